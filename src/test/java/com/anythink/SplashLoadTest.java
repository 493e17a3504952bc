package com.anythink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.CachedAd;
import com.anythink.core.common.diagnostic.AdNetworkRegistry;
import com.anythink.expressad.splash.provider.SplashProvider;
import com.anythink.splashad.a.b_2;
import com.anythink.splashad.a.c_2;
import com.anythink.splashad.a.g_2;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashLoadTest {

    @Test
    public void onlySplashListenersHoldARequestAndItsAdIsServedUntilShown() {
        Application app = RuntimeEnvironment.getApplication();
        c_2 splash = c_2.a(app, "splash-1");
        assertSame(splash, c_2.a(app, "splash-1"));
        g_2 request = new g_2();
        request.a(app);
        request.c = "splash-1";

        // A listener that is not a splash listener is refused and nothing is held.
        assertFalse(splash.tryLoad("req-1", "payload", request, new AdNetworkRegistry()));
        assertNull(splash.a);
        assertTrue(splash.tryLoad("req-1", "payload", request, new b_2()));
        assertTrue(splash.supportsBidding());

        CachedAd held = new CachedAd();
        held.adapter = new CustomSplashAdapter();
        held.adapter.setTrackingInfo(new AdOfferInfo());
        splash.a.d = held;
        assertTrue(splash.isReadyInternal());
        assertSame(held, splash.getAvailableAd(app, false, false, null));

        // Showing takes the held ad: its play count rises and it is no longer offered.
        splash.a(null, null, null, null, null, "scene", null);
        assertSame(1, held.getPlayCount());
        assertNull(splash.a.d);
        assertFalse(splash.isReadyInternal());
    }

    @Test
    public void splashProviderIsNotReadyBeforeAnyLoadIsRequested() {
        // With an init context, SplashAdController looks its texts up by hidden resource names.
        com.anythink.core.common.diagnostic.InitManager.getInstance().setAppContext(null);
        assertFalse(new SplashProvider(RuntimeEnvironment.getApplication(), "unit", "placement").isReady());
    }
}
