package com.android.media.window;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
