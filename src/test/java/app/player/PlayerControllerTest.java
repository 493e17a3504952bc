package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.media.user.widget.PlayerView;
import com.android.player.base.BasePlayer;
import com.android.player.model.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.player.AndroidMediaPlayer;
import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlayerListener;
import app.video.player.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

    @Test
    public void playbackStopsAtTheHiddenApplicationLookup() {
        PlayerController.instance = null;
        PlayerController.state = PlayerState.STATE_STOP;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://media.example/movie.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));

        PlayerView view = new PlayerView(activity, null);
        activity.setContentView(view);
        view.setOnPlayerActionListener(() -> new VideoPlayer(activity));
        view.prepare();
        List<PlayerState> states = new ArrayList<>();
        PlayerController.getInstance().addListener(new PlayerListener() {
            public void onStateChanged(PlayerState state, String message) { states.add(state); }
            public void onProgress(long position, long duration, int extra) { }
            public void onBufferingUpdate(int percent) { }
            public void onSourceEmpty() { }
            public BasePlayer getVideoPlayer() { return null; }
            public BasePlayer2 getMediaPlayer() { return null; }
        });

        view.setDataSource(url);
        // Preparing asks AppUtils for the current application through reflection names that are
        // hidden strings, so the lookup gives null and playback stops before the engine starts.
        assertThrows(NullPointerException.class, view::play);
        assertTrue(states.isEmpty());
        PlayerController.getInstance().destroy();
    }

    /** Engine that records the seek, start and pause calls it gets. */
    private static final class RecordingEngine extends AndroidMediaPlayer {
        final List<String> calls = new ArrayList<>();
        RecordingEngine() { super(RuntimeEnvironment.getApplication()); }
        @Override public void seekTo(long position, boolean fastMode) { calls.add("seek " + position); }
        @Override public void start() { calls.add("start"); }
        @Override public void pause() { calls.add("pause"); }
    }

    private static PlayerController controllerIn(PlayerState state, RecordingEngine engine) {
        PlayerController controller = new PlayerController();
        controller.url = "http://media.example/movie.mp4";
        controller.mediaPlayer = engine;
        PlayerController.state = state;
        return controller;
    }

    @Test
    public void seekWhilePausedMovesTheEngineThenResumes() {
        RecordingEngine engine = new RecordingEngine();
        PlayerController controller = controllerIn(PlayerState.STATE_PAUSE, engine);
        controller.seekTo(30000);
        controller.cancelTimers();
        assertEquals(Arrays.asList("seek 30000", "start"), engine.calls);
        assertEquals(PlayerState.STATE_PLAY, PlayerController.state);
        PlayerController.state = PlayerState.STATE_STOP;
    }

    @Test
    public void seekToZeroWhilePlayingRestartsInsteadOfPausing() {
        RecordingEngine engine = new RecordingEngine();
        PlayerController controller = controllerIn(PlayerState.STATE_PLAY, engine);
        controller.seekTo(0);
        assertEquals(Arrays.asList("seek 0"), engine.calls);
        assertEquals(PlayerState.STATE_PLAY, PlayerController.state);
        PlayerController.state = PlayerState.STATE_STOP;
    }
}
