package com.android.media.film;

import static org.junit.Assert.assertEquals;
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
    public void detailsShowLoadingThenTheirResult() {
        MovieDetailsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());

        activity.showAnchor(details("1"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        assertEquals("About the film", ((TextView) activity.findViewById(R.id.tv_desp)).getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.video_player)).getChildCount());
        // a locked movie is not played: the shared player is told it has completed
        assertEquals(PlayerState.STATE_COMPLETION, PlayerController.getInstance().getState());
    }

    @Test
    public void controllerShowsAndHidesItsViewsWithTheState() {
        MovieDetailsActivity activity = start();
        activity.showAnchor(details("1"));
        MovieVerticalController controller = activity.playerView.getController();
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
