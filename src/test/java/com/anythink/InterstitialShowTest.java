package com.anythink;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anythink.interstitial.ad.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialShowTest {

    @Test
    public void onePlacementSharesOneInterstitialAndAPendingShowBlocksTheNext() {
        InterstitialAd ad = InterstitialAd.getInstance(RuntimeEnvironment.getApplication(), "inter-1");
        assertSame(ad, InterstitialAd.getInstance(RuntimeEnvironment.getApplication(), "inter-1"));
        assertNotSame(ad, InterstitialAd.getInstance(RuntimeEnvironment.getApplication(), "inter-2"));

        // A mixed-format show is still pending: the next show returns before reading the cache.
        InterstitialAd.getLoadingFlag(ad).set(true);
        ad.showAd(null, "s", null, null, null);
        assertTrue(InterstitialAd.getLoadingFlag(ad).get());
    }
}
