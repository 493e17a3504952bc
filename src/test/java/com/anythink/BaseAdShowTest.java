package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import com.anythink.basead.callback.RewardedVideoListener;
import com.anythink.basead.listener.AdLoadListener;
import com.anythink.basead.show.BannerAdAdapter;
import com.anythink.basead.show.BannerLoadListener;
import com.anythink.basead.show.RewardedVideoShow;
import com.anythink.basead.show.ShowConfig;
import com.anythink.basead.show.SplashAdShow;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.cache.LoaderRegistry;
import com.anythink.basead.cache.WebPageLoader;
import com.anythink.basead.model.AdErrorFactory;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import android.widget.FrameLayout;
import com.anythink.expressad.splash.provider.SplashProvider;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.ad.ExtAdInfo;
import com.anythink.core.common.cache.StringProvider;
import com.anythink.expressad.out.TemplateBannerView;
import com.anythink.expressad.reward.controller.RewardVideoController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdShowTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void rewardedVideoReportsTheRewardBeforeTheCloseOnlyForACompleteView() {
        RewardedVideoShow show = new RewardedVideoShow(RuntimeEnvironment.getApplication(), new ShowConfig(), new AdKeyInfo());
        RewardVideoController controller = new RewardVideoController();
        show.provider = controller;
        show.adReady = true;
        show.listener = new RewardedVideoListener() {
            @Override public void onRewarded() { events.add("rewarded"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        Map<String, Object> extras = new HashMap<>();
        extras.put("FgsHARIsABAWHRIBGhw", "user");
        extras.put("FgsHARIsHAEaFh0HEgcaHB0", 1);
        show.show(extras);

        RewardVideoController.getListener(controller).onAdClose(true, "", 0f);
        RewardVideoController.getListener(controller).onAdClose(false, "", 0f);
        assertEquals(List.of("rewarded", "closed", "closed"), events);
    }

    static final class Container extends TemplateBannerView implements StringProvider {
        Container() { super(RuntimeEnvironment.getApplication()); }
        @Override public boolean isReady() { return true; }
    }

    @Test
    public void completedBannerLoadHandsItsContainerToTheAdViewAndTellsTheListener() {
        ShowConfig config = new ShowConfig();
        config.settings = new BaseInfo();
        BannerAdAdapter banner = new BannerAdAdapter(RuntimeEnvironment.getApplication(), config, new AdKeyInfo());
        ExtAdInfo info = new ExtAdInfo();
        info.trackingSkipped = true;
        Container container = new Container();
        new BannerLoadListener(banner, new AdLoadListener() {
            @Override public void onAdCacheLoaded() { events.add("cached"); }
        }).onLoadCompleted(info, container);

        assertSame(info, banner.clickController.getOffer());
        assertSame(container, banner.getAdView());
        assertSame(banner.templateListener, container.bannerAdListener);
        assertEquals(List.of("cached"), events);
    }

    @Test
    public void splashProviderWithNothingToShowReportsAShowFailure() {
        // With an init context, SplashAdController looks its texts up by hidden resource names.
        com.anythink.core.common.diagnostic.InitManager.getInstance().setAppContext(null);
        SplashAdShow show = new SplashAdShow(RuntimeEnvironment.getApplication(), new ShowConfig(), new AdKeyInfo());
        show.provider = new SplashProvider(RuntimeEnvironment.getApplication(), "unit", "placement");
        show.adReady = true;
        show.listener = new com.anythink.basead.callback.AdEventListener() {
            @Override public void onShowFailed(StringPair error) { events.add("failed"); }
        };
        show.show(new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void resourceLoaderFailsOnceAndOnlyForAnErrorOnItsOwnUrl() {
        AdKeyInfo key = new AdKeyInfo();
        key.baseInfo = new BaseInfo();
        WebPageLoader loader = new WebPageLoader("placement", false, new AbstractTrackingEntity(), key);
        loader.pendingUrls = new ArrayList<>(List.of("http://res.example/own.png"));
        loader.callback = new WebPageLoader.LoadCallback() {
            @Override public void onComplete() { events.add("complete"); }
            @Override public void onFailure(StringPair error) { events.add("failed"); }
        };
        LoaderRegistry.getInstance().addListener(loader);
        StringPair error = AdErrorFactory.create("1", "download");
        LoaderRegistry.getInstance().notifyError("http://res.example/other.png", error);
        assertEquals(List.of(), events);
        LoaderRegistry.getInstance().notifyError("http://res.example/own.png", error);
        loader.onError("http://res.example/own.png", error);
        assertEquals(List.of("failed"), events);
    }
}
