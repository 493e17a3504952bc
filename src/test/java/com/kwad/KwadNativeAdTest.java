package com.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.kwad.components.ad.interstitial.c.InterstitialPresenter;
import com.kwad.components.ad.interstitial.view.HorizontalInterstitialView;
import com.kwad.components.ad.nativead.ExposureTracker;
import com.kwad.components.ad.nativead.NativeAdLoader;
import com.kwad.components.ad.netreport.NetworkErrorReporter;
import com.kwad.components.core.monitor.AdLoadMonitor;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.kwai.SdkStatusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** NativeAdLoader turns a response string into ads or an error; a failed scene load is reported by position id. */
@RunWith(RobolectricTestRunner.class)
public class KwadNativeAdTest {
    private int code;

    private final KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
        public void onError(int c, String msg) { code = c; }
        public void onNativeAdLoad(List<KsNativeAd> list) { }
    };

    private void load(String response) {
        code = 0;
        NativeAdLoader.loadNativeAd(response, listener);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void responseStringGivesAdsOrTheMatchingError() {
        load("");
        assertEquals(NetworkError.EMPTY_RESULT.errorCode, code);
        load("{not json");
        assertEquals(NetworkError.PARSE_ERROR.errorCode, code);
        load("{\"result\":40,\"errorMsg\":\"bad\"}");
        assertEquals(40, code);
        load("{\"result\":1}");
        assertEquals(NetworkError.EMPTY_RESULT.errorCode, code);
    }

    @Test
    public void failedSceneLoadIsReportedWithItsPositionAndSubCode() {
        NetworkErrorReporter.getInstance().init();
        AdLoadMonitor.getInstance().loadErrors.clear();
        NativeAdLoader.loadNativeAd(new KsScene.Builder(77L).build(), listener);
        ShadowLooper.idleMainLooper();
        assertEquals(NetworkError.NETWORK_ERROR.errorCode, code);
        long[] report = AdLoadMonitor.getInstance().loadErrors.get(0);
        assertEquals(77L, report[0]);
        assertEquals(21001, report[1]);
    }

    @Test
    public void collectedViewGetsNoExposure() {
        ExposureTracker tracker = new ExposureTracker();
        tracker.trackedViews.add(new ExposureTracker.TrackedView(d -> fail(), null)); // its view was collected
        ExposureTracker.notifyRatio(tracker, 1.0);
    }

    @Test
    public void interstitialPauseHidesThePageAndResumeShowsIt() {
        List<String> events = new ArrayList<>();
        ServiceProvider.put(SdkStatusService.class, new SdkStatusService() {
            public Context getContext() { return null; }
            public boolean hasInitFinish() { return true; }
            public boolean getIsExternal() { return false; }
        });
        HorizontalInterstitialView view = new HorizontalInterstitialView(RuntimeEnvironment.getApplication());
        view.presenter = new InterstitialPresenter() {
            public void notifyPageShow() { events.add("show"); }
            public void notifyPageHide() { events.add("hide"); }
        };
        view.pause();
        view.resume();
        assertEquals(Arrays.asList("hide", "show"), events);
    }
}
