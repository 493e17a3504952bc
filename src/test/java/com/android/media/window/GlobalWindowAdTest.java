package com.android.media.window;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalWindowAdTest {

    private static final int WRAP = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
    private static final int EXACT = MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY);

    @Test
    public void measureHonoursTheSpecAndKeepsItsSizeAcrossPasses() {
        GlobalWindowAd ad = new GlobalWindowAd(RuntimeEnvironment.getApplication());
        ad.setPadding(10, 10, 10, 10);
        ad.measure(WRAP, WRAP);
        // The 80 px image plus the padding.
        assertEquals(100, ad.getMeasuredWidth());
        assertEquals(100, ad.getMeasuredHeight());
        ad.measure(EXACT, EXACT);
        ad.layout(0, 0, 500, 500);
        ad.measure(EXACT, EXACT);
        assertEquals(500, ad.mGroupWidth);
        assertEquals(500, ad.mGroupHeight);
    }
}
