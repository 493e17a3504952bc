// Stand-in for the Kuaishou ad SDK's KsLoadManager: every load answers at once with a no-fill error.
package com.kwad.sdk.api;

import java.util.List;

public class KsLoadManager {
    public static final int NO_FILL_CODE = 40003;
    public static final String NO_FILL_MSG = "no ad fill";

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) { listener.onError(NO_FILL_CODE, NO_FILL_MSG); }
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) { listener.onError(NO_FILL_CODE, NO_FILL_MSG); }
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) { listener.onError(NO_FILL_CODE, NO_FILL_MSG); }
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) { listener.onError(NO_FILL_CODE, NO_FILL_MSG); }
    public void loadFeedAd(KsScene scene, FeedAdListener listener) { listener.onError(NO_FILL_CODE, NO_FILL_MSG); }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> list);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> list);
    }
}
