package com.android.movie.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.android.movie.player.controller.VerticalContronller;
import com.android.movie.player.player.VerticalVideoPlayer;
import com.android.movie.player.view.TextureViewContainer;
import com.android.movie.player.view.VideoTextureView;

import app.player.display.DisplayTypeConfig;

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

    @Test
    public void widthFillingDisplayTypeScalesTheHeightWithTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextureViewContainer container = new TextureViewContainer(activity);
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        VideoTextureView textureView = container.getTextureView();
        textureView.setVideoSize(1920, 1080);
        DisplayTypeConfig.getInstance().setDisplayType(3);
        try {
            // A 1920x1080 video fits a 1000x1000 spec as 1000x562; filling the 1080 width keeps 16:9.
            textureView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            assertEquals(1080, textureView.getMeasuredWidth());
            assertEquals(606, textureView.getMeasuredHeight());
        } finally {
            DisplayTypeConfig.getInstance().setDisplayType(0);
        }
    }
}
