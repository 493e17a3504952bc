package com.anythink;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.mbbanner.core.listener.BannerCallback;
import com.anythink.expressad.mbbanner.display.BannerShowManager;
import com.anythink.expressad.out.TemplateBannerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerShowTest {
    static final class Recorder extends BannerCallback {
        final List<String> events = new ArrayList<>();
        @Override public void onShowSuccess(List<CampaignInfo> c) { events.add("loaded"); }
        @Override public void onError(String m) { events.add("error"); }
        @Override public void onShown(CampaignInfo c, boolean handled) { events.add("shown"); }
    }

    private final Recorder recorder = new Recorder();
    private BannerShowManager manager;
    private CampaignSet set;

    @Before
    public void setUp() {
        InitManager.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        manager = new BannerShowManager(new TemplateBannerView(), recorder, "req", "unit", false, new AdConfig2());
        manager.configure(false, 1);
        CampaignInfo c = new CampaignInfo();
        c.setId("campaign");
        c.cachePath = "<html></html>";
        set = new CampaignSet();
        set.campaigns = new ArrayList<>();
        set.campaigns.add(c);
    }

    @Test
    public void finishedPageReportsTheLoadAndShowsOnceBothReadyFlagsAreSet() {
        manager.setWindowReady(true);
        manager.setContentReady(true);
        manager.showAd(set);
        manager.webViewListener.onPageFinished(manager.webView, "about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(List.of("loaded", "shown"), recorder.events);
    }

    @Test
    public void pageThatNeverFinishesFailsOnceAfterTheTimeout() {
        manager.showAd(set);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(List.of(), recorder.events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("error"), recorder.events);
    }
}
