/*
 * Wraps the KsAdSDK loader in a lazily created singleton that loads reward video, full-screen
 * video, interstitial, splash and feed ads, and forwards SDK events to the app's own listener
 * interfaces. init must run with a non-empty AdConstants.FORMAT_2 as app id. Each load method
 * checks that same value and a non-empty numeric codeId, and reports localized error strings from
 * TabManager when either is missing. Listeners and loaded ads live in shared public fields, and an
 * ad that arrives while no listener is registered is cached and handed out on the next load call
 * of that kind. Reward and full-screen loads share one adCallback field.
 */
package ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ads.callback.FeedAdListener;
import app.ads.callback.InterstitialAdListener;
import app.ads.callback.RewardVideoAdListener;
import app.ads.callback.SplashAdListener;
import app.session.TabManager;

import com.android.media.App;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

import app.ad.constant.AdConstants;

/**
 * 快手广告管理类
 */
public final class AdManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads. The field is public and not final, so other code can also
     * overwrite it.
     */
    public volatile static AdManager instance;

    /**
     * Creates the singleton on first use. The second null check inside the lock stops two threads
     * that both saw null from each constructing an instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the SDK with FORMAT_2 as app id and FORMAT_1 as app name, with debug off and
     * notifications shown. With an empty FORMAT_2 nothing is initialized, and every load method
     * then stops at its own FORMAT_2 check before touching the SDK.
     */
    public void init(Context context) {
        if (TextUtils.isEmpty(AdConstants.FORMAT_2)) {
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(AdConstants.FORMAT_2)
                .appName(AdConstants.FORMAT_1)
                .appKey("")
                .debug(false)
                .showNotification(true)
                .build());
    }

    /**
     * Every load fetches the SDK's load manager through this call each time instead of holding it
     * in a field.
     */
    public final KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }

    // region 激励视频
    public RewardVideoAdListener adCallback;
    /**
     * Holds a reward ad that finished loading while adCallback was null, so that the next
     * loadRewardVideo hands it over without a new request. adCallback, declared above, is also
     * written by loadFullScreenVideo, so only one reward or full-screen listener is tracked at a
     * time.
     */
    public KsRewardVideoAd rewardAd;

    /**
     * Requests one reward video for the numeric codeId. The listener replaces adCallback before
     * the cache check, even when it is null, so a result arriving with no listener ends up cached
     * in rewardAd. SDK events read adCallback at the moment they fire, so they go to whichever
     * listener is registered then, which may not be the one passed here.
     */
    public void loadRewardVideo(final String codeId, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(AdConstants.FORMAT_2)) {
            if (listener != null) {
                listener.onRewardVideoError(AdConstants.AD_REWARD, 0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onRewardVideoError(AdConstants.AD_REWARD, 0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }
        adCallback = listener;
        if (rewardAd != null) {
            if (listener != null) {
                listener.onKsRewardVideoLoaded(rewardAd);
            }
            return;
        }

        if (listener != null) {
            listener.onAdPlayEnd();
        }

        // parseAdId turns codeId into the long slot id. A non-numeric codeId such as "abc" throws
        // NumberFormatException here, before any request is made.
        KsScene scene = new KsScene.Builder(parseAdId(codeId)).build();
        getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int error, String msg) {
                // A request error is reported twice, once with the code as text and once with the
                // app context. Only after that is the listener told and the reward state cleared.
                AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.AD_REWARD, codeId, error + "", msg);
                AdReporter.getInstance().reportAdError(App.getInstance().getContext(), codeId, error, msg, AdConstants.AD_INTERSTITIAL);
                if (adCallback != null) {
                    adCallback.onRewardVideoError(AdConstants.AD_REWARD, error, msg);
                }
                // clearRewardState drops both the cached ad and adCallback, so the listener gets
                // no further events from this request.
                clearRewardState();
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AdReporter.getInstance().reportSuccess(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.AD_REWARD, codeId);
                // Only the first ad of the returned list is used. A null or empty list is reported
                // as an unknown-ad error and leaves adCallback registered.
                if (list != null && list.size() > 0) {
                    KsRewardVideoAd ad = list.get(0);
                    // The interaction listener is attached before the ad is handed out, so that
                    // show, click and reward events from the SDK reach adCallback.
                    ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (adCallback != null) {
                                adCallback.onClick();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            // The ad and the callback field are cleared before onClose runs, using
                            // a local copy of the callback. This way a new loadRewardVideo started
                            // from inside onClose keeps the listener it registers.
                            rewardAd = null;
                            RewardVideoAdListener closingCallback = adCallback;
                            adCallback = null;
                            if (closingCallback != null) {
                                closingCallback.onClose();
                            }

                        }

                        @Override
                        public void onVideoPlayError(int errorCode, int extra) {
                            if (adCallback != null) {
                                // The errorCode is substituted into the localized play-error
                                // template to build the message passed to the listener.
                                adCallback.onRewardVideoError(AdConstants.AD_REWARD, errorCode, String.format(TabManager.getInstance().getStrings().getAd_play_error(), errorCode));
                            }
                            clearRewardState();
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            if (adCallback != null) {
                                adCallback.onAdLoaded();
                            }
                        }

                        @Override
                        public void onVideoSkipToEnd(long skipTimeMills) {

                        }

                        @Override
                        public void onVideoPlayStart() {

                            AdReporter.getInstance().reportFailure(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.AD_REWARD, codeId);
                            if (adCallback != null) {
                                adCallback.onShow();
                            }
                        }

                        @Override
                        public void onRewardVerify() {
                            if (adCallback != null) {
                                adCallback.onRewardVerify();
                            }
                        }

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStepNum) {

                        }

                        @Override
                        public void onExtraRewardVerify(int extraRewardType) {

                        }
                    });

                    // When a listener is present the ad goes straight to it and is not cached.
                    // Only when there is no listener is it kept in rewardAd for the next load
                    // call.
                    if (adCallback != null) {
                        adCallback.onKsRewardVideoLoaded(ad);
                    } else {
                        rewardAd = ad;
                    }
                } else {
                    if (adCallback != null) {
                        adCallback.onRewardVideoError(AdConstants.AD_REWARD, 0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                    }
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable @org.jetbrains.annotations.Nullable List<KsRewardVideoAd> list) {

            }
        });
    }

    /**
     * Resets both reward fields. Because adCallback is shared, this also detaches a listener
     * registered by loadFullScreenVideo.
     */
    public void clearRewardState() {
        rewardAd = null;
        adCallback = null;
    }
    // endregion

    // region 全屏视频
    public KsFullScreenVideoAd fullScreenAd;

    /**
     * Follows loadRewardVideo for full-screen video and tags errors with AD_FULL_SCREEN. A null
     * listener here leaves adCallback unchanged, so a listener registered earlier by either load
     * method keeps receiving events. An empty codeId is reported through onError rather than
     * onRewardVideoError.
     */
    public void loadFullScreenVideo(final String codeId, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(AdConstants.FORMAT_2)) {
            if (listener != null) {
                listener.onRewardVideoError(AdConstants.AD_FULL_SCREEN, 0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }
        if (listener != null) {
            adCallback = listener;
        }
        // A full-screen ad cached by an earlier load is delivered at once, and no request is made.
        if (fullScreenAd != null) {
            if (adCallback != null) {
                adCallback.onKsFullScreenVideoLoaded(fullScreenAd);
            }
            return;
        }
        if (adCallback != null) {
            adCallback.onAdPlayEnd();
        }
        //创建参数，传入广告位 ID
        KsScene scene = new KsScene.Builder(parseAdId(codeId)).build();
        getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int error, String msg) {
                if (adCallback != null) {
                    adCallback.onRewardVideoError(AdConstants.AD_FULL_SCREEN, error, msg);
                }
                // Clears fullScreenAd and the shared adCallback after the error has been
                // delivered.
                clearFullScreenState();
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                if (list != null && list.size() > 0) {
                    KsFullScreenVideoAd ad = list.get(0);

                    //设置视频播放状态回调
                    ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (adCallback != null) {
                                adCallback.onClick();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            if (adCallback != null) {
                                adCallback.onClose();
                            }
                            // onClose runs before clearFullScreenState, which then drops
                            // adCallback and any cached full-screen ad.
                            clearFullScreenState();
                        }

                        @Override
                        public void onVideoPlayError(int errorCode, int extra) {
                            if (adCallback != null) {
                                adCallback.onRewardVideoError(AdConstants.AD_FULL_SCREEN, errorCode, String.format(TabManager.getInstance().getStrings().getAd_play_error(), errorCode));
                            }
                            clearFullScreenState();
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            if (adCallback != null) {
                                adCallback.onAdLoaded();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            if (adCallback != null) {
                                adCallback.onShow();
                            }
                        }

                        // Skipping the full-screen video is forwarded to the listener as
                        // onRewardVerify.
                        @Override
                        public void onSkippedVideo() {
                            if (adCallback != null) {
                                adCallback.onRewardVerify();
                            }
                        }
                    });

                    // Uses the same hand-off rule as the reward path: the ad goes to the listener
                    // if one is set, and is cached in fullScreenAd otherwise.
                    if (adCallback != null) {
                        adCallback.onKsFullScreenVideoLoaded(ad);
                    } else {
                        fullScreenAd = ad;
                    }
                } else {
                    if (adCallback != null) {
                        adCallback.onRewardVideoError(AdConstants.AD_FULL_SCREEN, 0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                    }
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable @org.jetbrains.annotations.Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    /**
     * Also clears adCallback, which a pending reward load reads as well.
     */
    public void clearFullScreenState() {
        fullScreenAd = null;
        adCallback = null;
    }
    // endregion

    // region 插屏
    public InterstitialAdListener interstitialListener;
    /**
     * Holds an interstitial that loaded while no listener was registered, and showInterstitial can
     * only show an ad held here. interstitialListener, declared above, is read by every
     * interstitial SDK callback at the moment it fires.
     */
    public KsInterstitialAd interstitialAd;

    /**
     * Loads one interstitial and reports every failure through onError. It always assigns
     * interstitialListener, so with a null listener the result is stored in interstitialAd rather
     * than delivered.
     */
    public void loadInterstitial(final String codeId, InterstitialAdListener listener) {
        if (TextUtils.isEmpty(AdConstants.FORMAT_2)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        this.interstitialListener = listener;
        // A held interstitial is delivered without a new request.
        if (interstitialAd != null) {
            if (this.interstitialListener != null) {
                this.interstitialListener.onKsInterstitialLoaded(interstitialAd);
            }
            return;
        }


        KsScene scene = new KsScene.Builder(parseAdId(codeId)).build();
        getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onError(int code, String msg) {
                // Interstitial errors, successes and shows are all reported with LEVEL_NONE as the
                // sub-type. After a request error the held ad is cleared.
                AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.LEVEL_NONE, codeId, code + "", msg);
                if (interstitialListener != null) {
                    interstitialListener.onError(code, msg);
                }
                interstitialAd = null;
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {

                AdReporter.getInstance().reportSuccess(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.LEVEL_NONE, codeId);
                // Only the first interstitial of the list is used. A null or empty list is
                // reported as an unknown-ad error.
                if (list != null && list.size() > 0) {
                    KsInterstitialAd ad = list.get(0);
                    ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (interstitialListener != null) {
                                interstitialListener.onClick();
                            }
                        }

                        @Override
                        public void onAdShow() {

                            AdReporter.getInstance().reportFailure(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.LEVEL_NONE, codeId);
                            if (interstitialListener != null) {
                                interstitialListener.onShow();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            if (interstitialListener != null) {
                                interstitialListener.onClose();
                            }
                            // Closing, dismissing or a play error each drops the held ad, so
                            // isInterstitialReady turns false and another load is needed.
                            interstitialAd = null;
                        }

                        @Override
                        public void onPageDismiss() {
                            if (interstitialListener != null) {
                                interstitialListener.onClose();
                            }
                            interstitialAd = null;
                        }

                        @Override
                        public void onVideoPlayError(int errorCode, int extra) {
                            if (interstitialListener != null) {
                                interstitialListener.onError(errorCode, String.format(TabManager.getInstance().getStrings().getAd_play_error(), errorCode));
                            }
                            interstitialAd = null;
                        }

                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onSkippedAd() {

                            // A skip is reported as a close. Unlike onAdClosed, it leaves
                            // interstitialAd in place.
                            if (interstitialListener != null) {
                                interstitialListener.onClose();
                            }
                        }
                    });

                    if (interstitialListener != null) {
                        interstitialListener.onKsInterstitialLoaded(ad);
                    } else {
                        interstitialAd = ad;
                    }
                } else {
                    if (interstitialListener != null) {
                        interstitialListener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                    }
                }
            }
        });
    }

    /**
     * True only while an interstitial is held, that is, one loaded with no listener registered
     * that has not yet been closed or cleared.
     */
    public boolean isInterstitialReady() {
        return interstitialAd != null;
    }

    /**
     * Shows the held interstitial on the activity from App.getTempActivity. The listener replaces
     * interstitialListener first, so the show, click and close callbacks reach it. A missing ad, a
     * null or finishing activity, or any Throwable from the SDK is reported through onError and
     * clears both interstitial fields.
     */
    public void showInterstitial(InterstitialAdListener listener) {
        interstitialListener = listener;
        try {
            Activity activity = App.getInstance().getTempActivity();
            if (interstitialAd == null || activity == null || activity.isFinishing()) {
                if (interstitialListener != null) {
                    interstitialListener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                }
                clearInterstitialState();
                return;
            }

            // showLandscape(false) requests the non-landscape layout, and
            // setVideoSoundEnable(false) starts the video with sound off.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            playConfig.setVideoSoundEnable(false);
            interstitialAd.showInterstitialAd(activity, playConfig);

        } catch (Throwable thr) {
            thr.printStackTrace();
            if (interstitialListener != null) {
                // getMessage can be null for some throwables, in which case the listener receives
                // a null message.
                interstitialListener.onError(0, thr.getMessage());
            }
            clearInterstitialState();
        }
    }

    /**
     * Resets the listener and the held ad together. Every failed show goes through here.
     */
    public void clearInterstitialState() {
        this.interstitialListener = null;
        this.interstitialAd = null;
    }
    // endregion

    // region 开屏
    public KsSplashScreenAd splashAd;
    /**
     * The splash callbacks read this field when they fire, so setSplashListener can redirect a
     * load that is still in flight.
     */
    public SplashAdListener splashListener;

    /**
     * Loads one splash ad and tags its reports with AD_SPLASH. A splash ad that arrives with no
     * listener is held in splashAd, from which getSplashAd returns it or the next loadSplash
     * delivers it. Both success paths pass codeId along with the ad.
     */
    public void loadSplash(final String codeId, SplashAdListener listener) {
        if (TextUtils.isEmpty(AdConstants.FORMAT_2)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }

        this.splashListener = listener;
        if (splashAd != null) {
            if (splashListener != null) {
                splashListener.onSuccess(splashAd, codeId);
            }
            return;
        }

        KsScene scene = new KsScene.Builder(parseAdId(codeId)).build();
        getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onError(int code, String msg) {
                AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.AD_SPLASH, codeId, code + "", msg);
                if (splashListener != null) {
                    splashListener.onError(code, msg);
                }
                // The held splash ad is cleared on a request error, after the listener has been
                // told.
                splashAd = null;
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                AdReporter.getInstance().reportSuccess(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.AD_SPLASH, codeId);
                // The ad is passed on exactly as the SDK supplies it, and the annotation allows it
                // to be null.
                if (splashListener != null) {
                    splashListener.onSuccess(splashScreenAd, codeId);
                } else {
                    splashAd = splashScreenAd;
                }
            }
        });
    }

    /**
     * Returns the splash ad held from a load that finished without a listener, or null if there is
     * none.
     */
    public KsSplashScreenAd getSplashAd() {
        return splashAd;
    }

    /**
     * Drops the held splash ad and its listener together, so a load still pending then caches its
     * result instead of delivering it.
     */
    public void clearSplashState() {
        this.splashAd = null;
        this.splashListener = null;
    }
    // endregion

    // region 列表
    public void loadFeedAd(String codeId, int adCount, FeedAdListener listener) {
        // Feed loads validate like the others but create a fresh FeedLoader per call, so
        // concurrent feed requests each keep their own listener instead of sharing a field.
        // Nothing is cached, and every call sends a new request.
        if (TextUtils.isEmpty(AdConstants.FORMAT_2)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) {
                listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_postid());
            }
            return;
        }
        FeedLoader loader = new FeedLoader();
        loader.requestFeedAd(codeId, adCount, listener);
    }

    /**
     * Holds the listener of a single feed request. requestFeedAd sets feedListener before the
     * request starts, and the SDK callbacks read it when they fire.
     */
    public class FeedLoader {

        public FeedAdListener feedListener;

        public FeedLoader() {

        }

        public void requestFeedAd(String codeId, int adCount, FeedAdListener listener) {
            feedListener = listener;
            // The adCount argument is passed as the ad count of the request, for example 3 asks for
            // up to 3 feed ads.
            KsScene scene = new KsScene.Builder(parseAdId(codeId)).adNum(adCount) // 请求广告数量
                    .build();
            getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (feedListener != null) {
                        feedListener.onError(code, msg);
                    }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    // The whole non-empty list goes to the listener. A null or empty list becomes
                    // an unknown-ad error.
                    if (list != null && list.size() > 0) {
                        if (feedListener != null) {
                            feedListener.onKsFeedAdsLoaded(list);
                        }
                    } else {
                        if (feedListener != null) {
                            feedListener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_ad());
                        }
                    }
                }
            });
        }
    }
    // endregion

    public void setSplashListener(SplashAdListener listener) {
        // Lets a caller attach or replace the splash listener after loadSplash has been called. A
        // load still in flight then reports to this listener.
        this.splashListener = listener;
    }

    /**
     * Converts a decimal ad-slot id to a long. For example, "1234" gives 1234L, a null or empty
     * string gives 0, and anything non-numeric throws NumberFormatException. Every load method
     * rejects an empty codeId before calling this.
     */
    public final long parseAdId(String codeId) {
        return TextUtils.isEmpty(codeId) == false ? Long.parseLong(codeId) : 0;
    }
}
