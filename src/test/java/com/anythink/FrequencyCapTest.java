package com.anythink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.anythink.core.cap.ShowCountCache;
import com.anythink.core.cap.TimeCapManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.config.AdResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrequencyCapTest {

    @Test
    public void showCountCapHoldsAcrossInstancesAndLapsesAfterTheWindow() {
        Context context = RuntimeEnvironment.getApplication();
        AdResponse response = new AdResponse();
        response.showCapCount = 2;
        response.showCapDuration = 60_000L;

        ShowCountCache cache = new ShowCountCache();
        cache.recordShow(context, "p1", response);
        assertFalse(cache.isCapped(context, "p1", response));
        cache.recordShow(context, "p1", response);
        assertTrue(cache.isCapped(context, "p1", response));
        // A new cache reads the count back from the shared preferences.
        assertTrue(new ShowCountCache().isCapped(context, "p1", response));
        assertFalse(new ShowCountCache().isCapped(context, "p2", response));

        response.showCapDuration = -1;
        assertFalse(cache.isCapped(context, "p1", response));
    }

    @Test
    public void pacingCapsAShowTooSoonAfterTheLast() {
        InitManager.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        AdResponse response = new AdResponse();
        response.pacing = 60_000;
        assertFalse(TimeCapManager.isTimeCapped("s1", response));
        TimeCapManager.recordTime("s1");
        assertTrue(TimeCapManager.isTimeCapped("s1", response));
        response.pacing = -1;
        assertFalse(TimeCapManager.isTimeCapped("s1", response));
        assertTrue(TimeCapManager.isTimeCapped("s1", (AdResponse) null));
    }
}
