package app.player;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlayerListener;
import app.video.player.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

    @Test
    public void playerGoesThroughPrepareStartAndCompletion() {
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
        view.play();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(PlayerState.STATE_PREPARE, PlayerState.STATE_START), states);
        assertTrue(PlayerController.getInstance().mediaPlayer.isPlaying());
        assertTrue(view.findViewById(com.brooch.disproof.criticism.R.id.player_surface) != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(PlayerState.STATE_COMPLETION, states.get(states.size() - 1));
        PlayerController.getInstance().destroy();
    }
}
