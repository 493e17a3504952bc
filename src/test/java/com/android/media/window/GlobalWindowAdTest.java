package com.android.media.window;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.brooch.disproof.criticism.R;

/** Covers the media GlobalWindowAd and its movie twin. */
@RunWith(RobolectricTestRunner.class)
public class GlobalWindowAdTest {

    private static final int WRAP = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
    private static final int EXACT = MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY);

    private static void assertMeasuresWithinTheSpec(View ad) {
        ad.setPadding(10, 10, 10, 10);
        ad.measure(WRAP, WRAP);
        // The 80 px image plus the padding.
        assertEquals(100, ad.getMeasuredWidth());
        assertEquals(100, ad.getMeasuredHeight());
        ad.measure(EXACT, EXACT);
        ad.layout(0, 0, 500, 500);
        ad.measure(EXACT, EXACT);
        assertEquals(500, ad.getMeasuredWidth());
        assertEquals(500, ad.getMeasuredHeight());
    }

    @Test
    public void measureHonoursTheSpecAndKeepsItsSizeAcrossPasses() {
        Context context = RuntimeEnvironment.getApplication();
        assertMeasuresWithinTheSpec(new GlobalWindowAd(context));
        assertMeasuresWithinTheSpec(new com.android.movie.window.GlobalWindowAd(context));
    }

    private static MotionEvent touch(int action, float x, float y) {
        // The group sits at (100, 200) on screen, so the raw position is offset by that.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x + 100, y + 200, 0);
        event.setLocation(x, y);
        return event;
    }

    private static void assertDragFollowsTheFinger(View ad, View image) {
        ad.measure(EXACT, EXACT);
        ad.layout(0, 0, 500, 500);
        ((View.OnTouchListener) ad).onTouch(image, touch(MotionEvent.ACTION_DOWN, 40, 40));
        ((View.OnTouchListener) ad).onTouch(image, touch(MotionEvent.ACTION_MOVE, 50, 45));
        assertEquals(10f, image.getX(), 0f);
        assertEquals(5f, image.getY(), 0f);
        // The image moves within the whole group, not a box of its own size that would clip it.
        assertEquals(500, ((View) image.getParent()).getWidth());
    }

    @Test
    public void dragMovesTheImageWithTheFingerWhenTheGroupIsOffTheScreenOrigin() {
        Context context = RuntimeEnvironment.getApplication();
        GlobalWindowAd ad = new GlobalWindowAd(context);
        ad.mImageView = ad.findViewById(R.id.window_tab);
        assertDragFollowsTheFinger(ad, ad.mImageView);
        com.android.movie.window.GlobalWindowAd twin =
                new com.android.movie.window.GlobalWindowAd(context);
        twin.mImageView = twin.findViewById(R.id.window_tab);
        assertDragFollowsTheFinger(twin, twin.mImageView);
    }
}
