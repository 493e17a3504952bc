package com.android.movie.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.brooch.disproof.criticism.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoadingViewsTest {

    @Test
    public void loadingViewSwitchesBetweenLoadingErrorAndEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView view = new LoadingView(activity);
        boolean[] refreshed = {false};
        view.setRefreshListener(() -> refreshed[0] = true);

        view.showLoading("wait");
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());
        assertEquals(View.GONE, view.loadingImage.getVisibility());
        assertEquals("wait", view.contentText.getText().toString());

        view.showError("failed");
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals(View.VISIBLE, view.loadingImage.getVisibility());
        assertEquals("failed", view.contentText.getText().toString());

        view.hideLoading();
        assertEquals(View.GONE, view.loadingImage.getVisibility());
        assertEquals("failed", view.contentText.getText().toString());

        view.findViewById(R.id.lv_root).performClick();
        assertTrue(refreshed[0]);
    }

    @Test
    public void videoLoadingViewTurnsToErrorAfterFiveSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoLoadingView view = new VideoLoadingView(activity, null);
        activity.setContentView(view);

        view.showLoadingState();
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.view_error).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(5000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view.findViewById(R.id.view_loading).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_error).getVisibility());
    }
}
