package com.android.movie.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.android.movie.player.controller.VerticalContronller;
import com.android.movie.player.player.VerticalVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VerticalPlayerControllerTest {

    @Test
    public void controllerShowsLoadingOrPlayPerStateAndTogglesDanmu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalVideoPlayer player = new VerticalVideoPlayer(activity, null);
        VerticalContronller controller = new VerticalContronller(activity);
        player.setController(controller);

        controller.showLoading();
        assertEquals(View.VISIBLE, controller.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, controller.playView.getVisibility());

        controller.onStart();
        assertEquals(View.INVISIBLE, controller.loadingView.getVisibility());
        assertEquals(View.VISIBLE, controller.playView.getVisibility());

        controller.hideAllControls();
        assertEquals(View.INVISIBLE, controller.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, controller.playView.getVisibility());

        // The danmu icon on the controller hides the player's barrage area, and shows it again.
        controller.danmuButton.performClick();
        assertEquals(View.INVISIBLE, player.danmuContainer.getVisibility());
        controller.danmuButton.performClick();
        assertEquals(View.VISIBLE, player.danmuContainer.getVisibility());
    }
}
