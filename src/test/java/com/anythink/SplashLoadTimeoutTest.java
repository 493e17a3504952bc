package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.splash.callback.SplashListener;
import com.anythink.expressad.splash.controller.SplashLoadManager;
import com.anythink.expressad.splash.view.ATSplashView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashLoadTimeoutTest {
    static final class Recorder extends SplashListener {
        final List<String> failures = new ArrayList<>();
        final List<CampaignInfo> loaded = new ArrayList<>();
        @Override public void onLoadFailed(String s) { failures.add(s); }
        @Override public void onLoadSuccess(CampaignInfo c, int type) { loaded.add(c); }
    }

    private static Recorder load(ATSplashView view, CampaignInfo campaign) {
        SplashLoadManager loader = new SplashLoadManager("unit", "placement", 3000L);
        Recorder r = new Recorder();
        loader.setListener(r);
        loader.setSplashView(view);
        CampaignSet set = new CampaignSet();
        set.campaigns = new ArrayList<>();
        set.campaigns.add(campaign);
        loader.onCampaignsLoaded(set);
        return r;
    }

    private static CampaignInfo campaign() {
        CampaignInfo c = new CampaignInfo();
        c.setUrl("https://example.invalid/splash.html");
        c.endCardUrl = "https://example.invalid/end.html";
        c.linkType = 1;
        return c;
    }

    @Test
    public void readyCampaignLoadsAtOnceAndTheTimeoutNeverFires() {
        ATSplashView view = new ATSplashView(RuntimeEnvironment.getApplication());
        view.setH5Ready(true);
        CampaignInfo c = campaign();
        Recorder r = load(view, c);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, r.loaded.size());
        assertSame(c, r.loaded.get(0));
        assertEquals(0, r.failures.size());
    }

    @Test
    public void campaignNeverReadyFailsOnceWhenTheTimeoutRuns() {
        Recorder r = load(new ATSplashView(RuntimeEnvironment.getApplication()), campaign());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, r.failures.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, r.failures.size());
        assertEquals(0, r.loaded.size());
    }
}
