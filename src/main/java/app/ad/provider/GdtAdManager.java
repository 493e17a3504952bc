/*
 * Wraps an ad SDK in one lazily created singleton that loads banner, interstitial, rewarded video,
 * splash and native express ads. Every load method first checks the app id from AdConstants and
 * the position id, and some also check the Activity. Failures are reported through the caller's
 * callback with messages from ConfigLoader, and the method then defers to canLoad from the base
 * class. Interstitial, reward and splash ads each keep one ad object and one listener in manager
 * fields, so SDK callbacks notify whichever listener is current and a later load can reuse a held
 * ad. Banner and native ads build a new holder per load with its own listener, and load, exposure
 * and error events also go to AdReporter.
 */
package app.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.media.App;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

import app.ad.constant.AdConstants;
import app.ad.callback.AdLoadCallback;
import app.ad.callback.InterstitialCallback;
import app.ad.callback.RewardCallback;
import app.ad.callback.SplashCallback;
import strings.codec.StringDecoder;

public class GdtAdManager extends AdBaseManager {
    /**
     * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed object, which the double-checked locking below relies on.
     */
    public volatile static GdtAdManager instance;

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from each creating a manager.
     */
    public static GdtAdManager getInstance() {
        if (instance == null) {
            synchronized (GdtAdManager.class) {
                if (instance == null) {
                    instance = new GdtAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * True from the moment loadInterstitialAd builds the ad until close, failure or a clear, so it
     * is already true while the request is still loading and does not mean the ad is ready to
     * show.
     */
    public boolean hasInterstitialAd() {
        return interstitialAd != null;
    }

    /**
     * 初始化核心插件
     */
    public void init(Context context) {
        // With no app id the SDK is never initialised. Later load calls do not depend on that,
        // because each one fails on its own app-id check first.
        if (TextUtils.isEmpty(AdConstants.gdtAppId))
            return;

        // The channel is set before GDTAdSdk.init, and the value is passed through unchanged.
        GlobalSetting.setChannel(999);
        GDTAdSdk.init(context, AdConstants.gdtAppId);
    }

    /**********************************************************************************************/
    //(1)横幅广告
    public void loadBanner(Activity activity, String posId, AdLoadCallback listener) {
        // The three checks report error code 0 with a config-supplied message and return before
        // any SDK object is created.
        if (TextUtils.isEmpty(AdConstants.gdtAppId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }

        // Unlike the interstitial and native paths, the Activity is checked before canLoad here.
        if (activity == null || activity.isFinishing()) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_context());
            return;
        }
        // When canLoad returns false the method returns without calling the listener here.
        if (!canLoad(listener)) {
            return;
        }
        // A new holder for each call keeps each banner's view and listener separate, so one
        // banner's callbacks never reach another caller.
        new BannerAd().load(activity, posId, listener);
    }

    /**
     * Holds one banner view and the callback it reports to. The SDK listener reads these fields
     * rather than locals, so onADReceive passes whatever bannerView holds at that moment.
     */
    public class BannerAd {
        public UnifiedBannerView bannerView;
        public AdLoadCallback listener;

        public void load(Activity activity, final String posId, AdLoadCallback callback) {
            listener = callback;
            // The listener is created before bannerView is assigned, but no callback can fire
            // until loadAD runs below, and by then bannerView refers to this view.
            bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    if (listener != null) {
                        listener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                    // Only the view is dropped after a failure. The listener stays set, so any
                    // later callback from this holder still reaches the caller.
                    bannerView = null;
                }

                @Override
                public void onADReceive() {
                    if (listener != null) {
                        listener.onUnifiedBannerLoaded(bannerView);
                    }
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                    if (listener != null) {
                        listener.onClose();
                    }
                    // After close the holder keeps its listener but no longer references the view.
                    bannerView = null;
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }
            });

            bannerView.loadAD();
        }
    }

    /**********************************************************************************************/
    //(2)插屏广告
    public InterstitialCallback interstitialListener;

    /**
     * Uses the app's current temporary Activity. If that is null or finishing, the context check
     * in loadInterstitialAd reports the error.
     */
    public void loadInterstitial(String posId, InterstitialCallback listener) {
        loadInterstitialAd(App.getInstance().getTempActivity(), posId, listener);
    }

    public UnifiedInterstitialAD interstitialAd;

    /**
     * Checks run in this order: app id, posId, canLoad, then activity. The first failing check
     * decides the result.
     */
    public void loadInterstitialAd(Activity activity, final String posId, InterstitialCallback listener) {
        if (TextUtils.isEmpty(AdConstants.gdtAppId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }

        if (!canLoad(listener)) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_context());
            return;
        }

        // Set before the reuse check, so a held ad is handed to the newest caller and all later
        // SDK callbacks go to that caller too.
        interstitialListener = listener;
        // Only one interstitial is held. When one exists no request is made and this call's posId
        // is ignored. The anonymous listener keeps the posId of the load that created the ad, and
        // that posId is what the reporter receives.
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {

                @Override
                public void onADReceive() {
                    // A received ad is passed to the listener's showGdtAd instead of being shown
                    // here, which leaves the timing of display to the caller.
                    AdReporter.getInstance().reportAdLoad(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeInterstitial, posId);
                    if (interstitialListener != null)
                        interstitialListener.showGdtAd(interstitialAd);
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError error) {
                    AdReporter.getInstance().reportAdStatus(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeInterstitial, posId, "" + error.getErrorCode(), error.getErrorMsg());
                    if (interstitialListener != null)
                        interstitialListener.onError(error.getErrorCode(), error.getErrorMsg());
                    // Clearing both the ad and the listener lets the next load start a fresh
                    // request instead of reusing a failed ad.
                    clearInterstitial();
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {
                    // Exposure is sent to the reporter through reportAdRequest before the listener
                    // hears onShow.
                    AdReporter.getInstance().reportAdRequest(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeInterstitial, posId);
                    if (interstitialListener != null) {
                        interstitialListener.onShow();
                    }
                }

                @Override
                public void onADClicked() {
                    if (interstitialListener != null) {
                        // A click is passed on as status code 3 through onStatusChanged, not as a
                        // separate click callback.
                        interstitialListener.onStatusChanged(3);
                    }
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    // Only the ad is dropped on close. The listener stays until a later load or
                    // show replaces it, or until clearInterstitial runs.
                    interstitialAd = null;
                    if (interstitialListener != null) {
                        interstitialListener.onClose();
                    }
                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onRenderFail() {
                    if (interstitialListener != null) {
                        // A render failure reports code 0 with a fixed message and then clears
                        // both fields, as onNoAD does.
                        interstitialListener.onError(0, StringDecoder.decode("AwEWBRoWBFMWAQEcAQ"));
                    }
                    clearInterstitial();
                }
            });
            interstitialAd.loadAD();
        } else {
            // Reuse path: the held ad is handed over again even if it has not finished loading
            // yet.
            if (interstitialListener != null)
                interstitialListener.showGdtAd(interstitialAd);
        }
    }

    /**
     * After this runs, SDK callbacks still arriving for the old ad find a null listener and notify
     * no one.
     */
    public void clearInterstitial() {
        interstitialListener = null;
        interstitialAd = null;
    }

    /**
     * 展示广告
     */
    public void showInterstitial(InterstitialCallback listener) {
        // The listener is replaced before anything else, so the error paths below report to this
        // caller and not to the one that loaded the ad.
        interstitialListener = listener;
        try {
            Activity curr = App.getInstance().getTempActivity();
            // The ad is shown in the app's current temporary Activity, which need not be the
            // Activity it was loaded with. A missing ad or a dead Activity gives the unknown-ad
            // error and clears the state.
            if (interstitialAd != null && curr != null && !curr.isFinishing()) {
                interstitialAd.show(curr);
            } else {
                if (interstitialListener != null) {
                    interstitialListener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                }
                clearInterstitial();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (interstitialListener != null) {
                interstitialListener.onError(0, e.getMessage());
            }
            clearInterstitial();
        }
    }

    /**********************************************************************************************/
    //(3)激励视频广告
    public RewardVideoAD rewardVideoAd;
    public RewardCallback rewardListener;

    /**
     * Reward failures go through onRetryableError tagged with the reward type. There is no
     * Activity parameter because the ad is built on the application context.
     */
    public void loadRewardVideo(final String posId, RewardCallback listener) {
        if (TextUtils.isEmpty(AdConstants.gdtAppId)) {
            if (listener != null)
                listener.onRetryableError(AdConstants.typeRewardVideo, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            if (listener != null)
                listener.onRetryableError(AdConstants.typeRewardVideo, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(listener)) {
            return;
        }
        // The listener is replaced even when a held ad is returned, so callbacks from the held ad
        // go to this caller.
        rewardListener = listener;
        // A held ad that has not been shown is returned through onGdtReady with no new request. An
        // ad that has already been shown, or no ad at all, leads to onLoading and a fresh request
        // that replaces the field.
        if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            if (rewardListener != null)
                rewardListener.onGdtReady(rewardVideoAd);
            return;
        }
        if (rewardListener != null)
            rewardListener.onLoading();
        rewardVideoAd = new RewardVideoAD(App.getInstance().getContext(), posId, new RewardVideoADListener() {
            @Override
            public void onADClick() {
                if (rewardListener != null) {
                    rewardListener.onClick();
                }
            }

            @Override
            public void onVideoComplete() {
                // Finishing the video maps to onSuccess. The separate reward callback below maps
                // to onRewardVerify, so callers can tell playback completion apart from reward
                // delivery.
                if (rewardListener != null) {
                    rewardListener.onSuccess();
                }
            }

            @Override
            public void onADExpose() {
                if (rewardListener != null) {
                    rewardListener.onShow();
                }
            }

            @Override
            public void onADClose() {
                // The ad and the listener are cleared before notifying, so the next load, even
                // one made from onClose, starts a new request with its own listener.
                rewardVideoAd = null;
                RewardCallback closingListener = rewardListener;
                rewardListener = null;
                if (closingListener != null) {
                    closingListener.onClose();
                }
            }

            @Override
            public void onADShow() {
                AdReporter.getInstance().reportAdRequest(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeRewardVideo, posId);
                if (rewardListener != null) {
                    rewardListener.onShow();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (rewardListener != null) {
                    rewardListener.onRewardVerify();
                }
            }

            @Override
            public void onError(AdError ad) {
                AdReporter.getInstance().reportAdStatus(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeRewardVideo, posId, "" + ad.getErrorCode(), ad.getErrorMsg());
                // Errors are reported twice: as an ad status with the code as text, and through
                // reportErrorCode with the numeric code.
                AdReporter.getInstance().reportErrorCode(App.getInstance().getContext(), posId, ad.getErrorCode(), ad.getErrorMsg(), AdConstants.gdtPlatform);
                if (rewardListener != null) {
                    rewardListener.onRetryableError(AdConstants.typeRewardVideo, ad.getErrorCode(), ad.getErrorMsg());
                }
                // Both fields are cleared after the error callback, so the next loadRewardVideo
                // builds a new ad rather than returning this one.
                clearRewardVideo();
            }

            @Override
            public void onVideoCached() {
                AdReporter.getInstance().reportAdLoad(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeRewardVideo, posId);
                // The field can be null here if clearRewardVideo or a close ran while caching. The
                // caller then gets a retryable error with code 0 and a fixed message instead of
                // onGdtReady.
                if (rewardVideoAd != null) {
                    if (rewardListener != null) {
                        rewardListener.onGdtReady(rewardVideoAd);
                    }
                } else {
                    if (rewardListener != null) {
                        rewardListener.onRetryableError(AdConstants.typeRewardVideo, 0, StringDecoder.decode("EhdTGgBTHQYfHw"));
                    }
                }
            }

            @Override
            public void onADLoad() {

            }
        });
        rewardVideoAd.loadAD();
    }

    public void clearRewardVideo() {
        rewardVideoAd = null;
        rewardListener = null;
    }

    /**********************************************************************************************/
    //(4)开屏广告
    public SplashAD splashAd;
    public SplashCallback splashListener;

    /**
     * The container decides the mode. With a container the ad is fetched and shown at once; with
     * none it is only preloaded and kept in splashAd for a later call.
     */
    public void loadSplash(final String posId, ViewGroup adContainer, SplashCallback listener) {
        if (TextUtils.isEmpty(AdConstants.gdtAppId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(listener)) {
            return;
        }
        splashListener = listener;
        // For a held ad with a non-null listener, the ad is handed over through onSuccess and is
        // not shown. The container is used here only when the listener is null.
        if (splashAd != null) {
            if (splashListener != null) {
                splashListener.onSuccess(splashAd);
                return;
            }
            if (adContainer != null) {
                splashAd.showAd(adContainer);
            }
            return;
        }

        // Callbacks from a new splash ad never call onSuccess. Callers receive the ad object that
        // way only on the reuse path above.
        splashAd = new SplashAD(App.getInstance().getContext(), posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (splashListener != null)
                    splashListener.onClose();
                // Dismissal and no-ad both clear the ad and the listener after notifying, so the
                // next loadSplash builds a new SplashAD.
                clearSplash();
            }

            @Override
            public void onNoAD(AdError adError) {
                AdReporter.getInstance().reportAdStatus(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeSplash, posId, adError.getErrorCode() + "", adError.getErrorMsg());
                if (splashListener != null)
                    splashListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                clearSplash();
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                if (splashListener != null)
                    splashListener.onClick();
            }

            @Override
            public void onADExposure() {
                AdReporter.getInstance().reportAdRequest(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeSplash, posId);
                if (splashListener != null)
                    splashListener.onShow();
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // A successful load is only reported, and the expiry timestamp is not used.
                AdReporter.getInstance().reportAdLoad(AdConstants.reportSource, AdConstants.gdtPlatform, AdConstants.typeSplash, posId);
            }
        });

        if (adContainer != null) {
            splashAd.fetchAndShowIn(adContainer);
        } else {
            splashAd.preLoad();
        }
    }

    public void clearSplash() {
        splashAd = null;
        splashListener = null;
    }

    /**********************************************************************************************/
    //(5)信息流广告
    public void loadNativeExpress(final Activity activity, final String posId, int count, float width, AdLoadCallback listener) {
        // The order matches the interstitial path: app id, posId, canLoad, then Activity.
        if (TextUtils.isEmpty(AdConstants.gdtAppId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(listener)) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (listener != null)
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_context());
            return;
        }
        // A new holder per call keeps concurrent feed loads from sharing a listener.
        new NativeExpressAd().load(activity, posId, count, width, listener);
    }

    /**
     * Holds one native request and its callback. Success is reported only after rendering, not
     * when the ad data arrives.
     */
    public class NativeExpressAd {
        public AdLoadCallback listener;
        public NativeExpressAD nativeAd;

        public void load(Activity activity, final String posId, int count, float width, AdLoadCallback callback) {
            listener = callback;
            // The width is converted from dp with ScreenUtils, and the height is left to the SDK
            // through AUTO_HEIGHT.
            nativeAd = new NativeExpressAD(activity,
                    new ADSize(ScreenUtils.getInstance().dpToPx(width), ADSize.AUTO_HEIGHT),
                    posId,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // Only the first returned view is rendered, even when count asked for
                            // more, and the rest are not used. A null or empty list gives code 0
                            // with the unknown-ad message.
                            if (list != null && list.size() > 0) {
                                // The caller gets the view later through onAdViewLoaded in
                                // onRenderSuccess, or gets an error from onRenderFail.
                                list.get(0).render();
                            } else {
                                if (listener != null) {
                                    listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            if (listener != null) {
                                listener.onError(0, StringDecoder.decode("ARYdFxYBUxUSGh8"));
                            }
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                            if (listener != null) {
                                listener.onAdViewLoaded(nativeExpressADView);
                            }
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            if (listener != null) {
                                listener.onClose();
                            }
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (listener != null) {
                                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
                            }
                            // Only the request object is dropped after a failure. The listener
                            // stays set on this holder.
                            nativeAd = null;
                        }
                    });

            nativeAd.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build()); // 设置视频选项
            // The count is the number of ads requested in a single call. As the load callback
            // above shows, only the first ad received is used.
            nativeAd.loadAD(count);

        }
    }
}
