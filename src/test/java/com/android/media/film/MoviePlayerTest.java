package com.android.media.film;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.media.film.bean.AnchorDetails;
import com.android.media.film.controller.MovieVerticalController;
import com.android.media.film.widget.MovieDetailsActivity;
import com.android.media.film.widget.MovieVerticalPlayerView;
import com.android.player.model.PlayerState;
import com.brooch.disproof.criticism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.PlayerController;

@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {

    private MovieDetailsActivity start() {
        PlayerController.instance = null;
        PlayerController.state = PlayerState.STATE_STOP;
        Intent intent = new Intent().putExtra("Ghc", "7").putExtra("BxoHHxY", "A film");
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    }

    private AnchorDetails details(String mark) {
        AnchorDetails details = new AnchorDetails();
        details.setId("7");
        details.setDescption("About the film");
        details.setMark(mark);
        details.setMovie("http://media.example/film.mp4");
        return details;
    }

    @Test
    public void detailsShowLoadingThenStopAtTheHiddenLookups() {
        MovieDetailsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        // A playable movie stops at AppUtils' application lookup (hidden reflection names), a
        // locked one at the unlock dialog's window service (a hidden name): both give null.
        assertThrows(NullPointerException.class, () -> activity.showAnchor(details("Qw")));
        assertThrows(NullPointerException.class, () -> start().showAnchor(details("1")));
    }

    @Test
    public void detailsLoadedAgainKeepOnePlayer() {
        MovieDetailsActivity activity = start();
        activity.initPlayer();
        activity.initPlayer();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.video_player)).getChildCount());
    }

    @Test
    public void seekBarTakesTheNextVideosLengthAfterAReset() {
        MovieVerticalController controller = new MovieVerticalController(start());
        controller.init();
        controller.updateNetworkProgress(0, 60000);
        controller.resetView();
        controller.updateNetworkProgress(0, 90000);
        assertEquals(90000, controller.seekBar.getMax());
    }

    @Test
    public void controllerShowsAndHidesItsViewsWithTheState() {
        MovieDetailsActivity activity = start();
        MovieVerticalPlayerView playerView = new MovieVerticalPlayerView(activity);
        playerView.setController(new MovieVerticalController(activity), false);
        playerView.prepare();
        MovieVerticalController controller = playerView.getController();
        assertNotNull(controller);
        PlayerController pc = PlayerController.getInstance();

        pc.notifyStateChanged(PlayerState.STATE_PREPARE, null);
        assertEquals(View.VISIBLE, controller.loadingBar.getVisibility());
        assertEquals(View.INVISIBLE, controller.playView.getVisibility());

        pc.notifyStateChanged(PlayerState.STATE_START, null);
        assertEquals(View.INVISIBLE, controller.loadingBar.getVisibility());
        assertEquals(View.INVISIBLE, controller.playView.getVisibility());

        pc.notifyStateChanged(PlayerState.STATE_ON_PAUSE, null);
        assertEquals(View.VISIBLE, controller.playView.getVisibility());

        pc.notifyStateChanged(PlayerState.STATE_MOBILE, null);
        assertEquals(View.VISIBLE, controller.mobileView.getVisibility());
        assertEquals(View.INVISIBLE, controller.playView.getVisibility());
    }
}
