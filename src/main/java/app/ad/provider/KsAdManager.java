/*
 * Loads and delivers ads from the KsAdSDK library for five formats: splash, interstitial, reward
 * video, full-screen video and feed. Each load method first checks AdConstants.APP_ID, the post id
 * and canLoad, then reuses a cached ad if there is one, and otherwise requests a new ad through
 * the SDK load manager. SDK listener events are passed on to the app's callback interfaces, and
 * some of them are also sent to AdReporter. The singleton keeps one cached ad and one callback per
 * format in shared fields, and the clear*State methods reset them. Feed loads are the exception:
 * each keeps its callback in its own FeedAdLoader.
 */
package app.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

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

import app.ad.callback.AdLoadCallback;
import app.ad.callback.InterstitialCallback;
import app.ad.callback.RewardCallback;
import app.ad.callback.SplashCallback;
import app.ad.constant.AdConstants;

/**
 * An ad is cached in a field only when its load finishes while no callback is registered, so
 * calling a load method with a null callback preloads it. A later call with a callback receives
 * the cached ad at once, without a new SDK request.
 */
public final class KsAdManager extends AdBaseManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance: another thread must never
     * see a reference to a partly built object.
     */
    public static volatile KsAdManager instance;

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock stops two threads that both saw null from each creating a manager.
     */
    public static KsAdManager getInstance() {
        if (instance == null) {
            synchronized (KsAdManager.class) {
                if (instance == null) {
                    instance = new KsAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The SDK load manager is fetched on every call and never stored, so no reference to it
     * outlives a call.
     */
    public KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }

    /**
     * With an empty APP_ID the SDK is not initialised. Every load method checks the same condition
     * and reports an error instead, so no request reaches the SDK.
     */
    public void init(Context context) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder().appId(AdConstants.APP_ID).appName(AdConstants.APP_NAME).appKey("").debug(false)
                .showNotification(true).build());
    }

    public KsSplashScreenAd splashAd;
    public SplashCallback splashCallback;
    /**
     * The reward video and full-screen video flows both read and write rewardCallback. Clearing
     * either flow's state therefore also drops the callback the other flow uses.
     */
    public KsRewardVideoAd rewardAd;
    public KsFullScreenVideoAd fullScreenAd;
    public RewardCallback rewardCallback;
    public KsInterstitialAd interstitialAd;
    public InterstitialCallback interstitialCallback;

    /**
     * The checks run in order: app id, post id, canLoad. A missing app id goes to
     * onRetryableError, but a missing post id goes to plain onError, unlike loadRewardVideo, which
     * uses onRetryableError for both.
     */
    public void loadFullScreenVideo(String postId, RewardCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null)
                callback.onRetryableError(AdConstants.AD_TYPE_FULL_SCREEN, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(postId)) {
            if (callback != null)
                callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        // When canLoad returns false, the method returns before any callback is stored or any
        // request is made.
        if (!canLoad(callback)) return;
        // The callback is only replaced when the new one is non-null. A null argument keeps
        // whatever callback an earlier call left registered.
        if (callback != null)
            this.rewardCallback = callback;
        // A cached ad is handed over without being cleared here. It stays in the field until
        // clearFullScreenState runs, for example after the page is dismissed.
        if (fullScreenAd != null) {
            if (rewardCallback != null)
                rewardCallback.onKsFullScreenReady(fullScreenAd);
            return;
        }
        if (rewardCallback != null)
            rewardCallback.onLoading();
        // toAdId parses the post id as a long. A non-numeric id throws NumberFormatException from
        // here, before any request starts.
        KsScene scene = new KsScene.Builder(toAdId(postId)).build();
        getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (rewardCallback != null) {
                    rewardCallback.onRetryableError(AdConstants.AD_TYPE_FULL_SCREEN, code, msg);
                }
                // On a failed load, both the cached full-screen ad and the shared rewardCallback
                // are cleared.
                clearFullScreenState();
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                if (list != null && list.size() > 0) {
                    KsFullScreenVideoAd ad = list.get(0);
                    // SDK events map as follows: play start goes to onShow, play end to onSuccess,
                    // a skipped video to onRewardVerify, and dismiss to onClose and then a state
                    // clear. A playback error goes to onRetryableError and then a state clear.
                    ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (rewardCallback != null) {
                                rewardCallback.onClick();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            if (rewardCallback != null) {
                                rewardCallback.onClose();
                            }
                            clearFullScreenState();
                        }

                        @Override
                        public void onVideoPlayError(int errorCode, int extra) {
                            if (rewardCallback != null) {
                                // The config's play-error text is used as a String.format
                                // template, with errorCode as its only argument.
                                rewardCallback.onRetryableError(AdConstants.AD_TYPE_FULL_SCREEN, errorCode, String.format(ConfigLoader.getInstance().getConfig().getAd_play_error(), errorCode));
                            }
                            clearFullScreenState();
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            if (rewardCallback != null) {
                                rewardCallback.onSuccess();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            if (rewardCallback != null) {
                                rewardCallback.onShow();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (rewardCallback != null) {
                                rewardCallback.onRewardVerify();
                            }
                        }
                    });
                    // With a registered callback the ad is delivered at once and not cached. With
                    // none, it is kept in fullScreenAd for the next call.
                    if (rewardCallback != null) {
                        rewardCallback.onKsFullScreenReady(ad);
                    } else {
                        fullScreenAd = ad;
                    }
                } else {
                    if (rewardCallback != null) {
                        rewardCallback.onRetryableError(AdConstants.AD_TYPE_FULL_SCREEN, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                    }
                }
            }
        });
    }

    /**
     * Unlike the video formats, every validation failure here is reported through onError, and
     * onLoading is never called.
     */
    public void loadInterstitial(final String postId, InterstitialCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null) callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(postId)) {
            if (callback != null) callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(callback)) return;
        // The callback is assigned even when it is null, so passing null removes any earlier
        // interstitial callback.
        interstitialCallback = callback;
        if (interstitialAd != null) {
            if (callback != null)
                callback.showKsAd(interstitialAd);
            return;
        }
        KsScene scene = new KsScene.Builder(toAdId(postId)).build();
        // Only one ad is requested, which fits the listener below: it uses just the first entry of
        // the returned list.
        scene.setAdNum(1);
        getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The numeric error code is turned into a string for the status report before the
                // callback sees the error.
                AdReporter.getInstance().reportAdStatus(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_INTERSTITIAL, postId, code + "", msg);
                if (interstitialCallback != null) {
                    interstitialCallback.onError(code, msg);
                }
                clearInterstitialState();
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // The load is reported before the list is checked, so an empty or null result is
                // counted as a load too.
                AdReporter.getInstance().reportAdLoad(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_INTERSTITIAL, postId);
                if (list != null && list.size() > 0) {
                    KsInterstitialAd ad = list.get(0);
                    ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (interstitialCallback != null) {
                                // A click is passed on as a status change with the value 5, not
                                // through a dedicated click method.
                                interstitialCallback.onStatusChanged(5);
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            // Dismissing or skipping the ad clears only the cached ad. The
                            // callback stays registered, unlike on the error paths, which call
                            // clearInterstitialState.
                            interstitialAd = null;
                            if (interstitialCallback != null) {
                                interstitialCallback.onClose();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            interstitialAd = null;
                            if (interstitialCallback != null) {
                                interstitialCallback.onClose();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int errorCode, int extra) {
                            if (interstitialCallback != null) {
                                interstitialCallback.onError(errorCode, String.format(ConfigLoader.getInstance().getConfig().getAd_play_error(), errorCode));
                            }
                            clearInterstitialState();
                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onAdShow() {
                            // reportAdRequest is sent when the ad is actually shown, not when the
                            // load request is made.
                            AdReporter.getInstance().reportAdRequest(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_INTERSTITIAL, postId);
                            if (interstitialCallback != null) {
                                interstitialCallback.onShow();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    // Without a callback the ad is cached for showInterstitial or a later load.
                    // With one, the callback is asked to show it through showKsAd.
                    if (interstitialCallback == null) {
                        interstitialAd = ad;
                    } else {
                        interstitialCallback.showKsAd(ad);
                    }
                } else {
                    if (interstitialCallback != null) {
                        interstitialCallback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                    }
                    clearInterstitialState();
                }
            }
        });
    }

    /**
     * Every validation failure here goes to onRetryableError, tagged AD_TYPE_REWARD, so the caller
     * can tell which format failed.
     */
    public void loadRewardVideo(final String postId, RewardCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null)
                callback.onRetryableError(AdConstants.AD_TYPE_REWARD, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(postId)) {
            if (callback != null)
                callback.onRetryableError(AdConstants.AD_TYPE_REWARD, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(callback)) return;
        // This assignment is unconditional and overwrites the shared rewardCallback, including one
        // that a pending full-screen load may still be relying on.
        rewardCallback = callback;
        if (rewardAd != null) {
            if (callback != null)
                callback.onKsRewardReady(rewardAd);
            return;
        }
        if (callback != null)
            callback.onLoading();
        KsScene scene = new KsScene.Builder(toAdId(postId)).build();
        getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load error is reported twice, as a status report and as an error-code report
                // using the application context. The callback is then informed and the reward
                // state is cleared.
                AdReporter.getInstance().reportAdStatus(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_REWARD, postId, code + "", msg);
                AdReporter.getInstance().reportErrorCode(App.getInstance().getContext(), postId, code, msg, AdConstants.PLATFORM);
                if (rewardCallback != null) {
                    rewardCallback.onRetryableError(AdConstants.AD_TYPE_REWARD, code, msg);
                }
                clearRewardState();
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // As with interstitials, the load is reported before the list is checked.
                AdReporter.getInstance().reportAdLoad(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_REWARD, postId);
                if (list != null && list.size() > 0) {
                    KsRewardVideoAd ad = list.get(0);
                    ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (rewardCallback != null) {
                                rewardCallback.onClick();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            // The cached ad and the callback are cleared before onClose, so a
                            // load made from onClose keeps its own callback.
                            rewardAd = null;
                            RewardCallback closingCallback = rewardCallback;
                            rewardCallback = null;
                            if (closingCallback != null) {
                                closingCallback.onClose();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int errorCode, int extra) {
                            if (rewardCallback != null) {
                                rewardCallback.onRetryableError(AdConstants.AD_TYPE_REWARD, errorCode, String.format(ConfigLoader.getInstance().getConfig().getAd_play_error(), errorCode));
                            }
                            clearRewardState();
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            if (rewardCallback != null) {
                                rewardCallback.onSuccess();
                            }
                        }

                        @Override
                        public void onVideoSkipToEnd(long playDuration) {

                        }

                        @Override
                        public void onVideoPlayStart() {
                            // The request report and onShow both happen when playback starts, so
                            // an ad that loads but never plays produces no request report.
                            AdReporter.getInstance().reportAdRequest(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_REWARD, postId);
                            if (rewardCallback != null) {
                                rewardCallback.onShow();
                            }
                        }

                        // Only the main reward verification is passed on. Step and extra reward
                        // verifications are received but ignored.
                        @Override
                        public void onRewardVerify() {
                            if (rewardCallback != null) {
                                rewardCallback.onRewardVerify();
                            }
                        }

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStepNum) {

                        }

                        @Override
                        public void onExtraRewardVerify(int extraRewardType) {

                        }
                    });
                    // The same deliver-or-cache rule as the full-screen flow: a ready callback
                    // gets the ad directly, otherwise it waits in rewardAd.
                    if (rewardCallback != null) {
                        rewardCallback.onKsRewardReady(ad);
                    } else {
                        rewardAd = ad;
                    }
                } else {
                    if (rewardCallback != null) {
                        rewardCallback.onRetryableError(AdConstants.AD_TYPE_REWARD, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                    }
                }
            }
        });
    }

    /**
     * The splash flow follows the interstitial pattern: errors go to onError, the callback is
     * assigned unconditionally, and a cached ad is returned with the post id.
     */
    public void loadSplash(String postId, SplashCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null) callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(postId)) {
            if (callback != null) callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(callback)) return;
        splashCallback = callback;
        if (splashAd != null) {
            if (callback != null)
                callback.onSuccess(splashAd, postId);
            return;
        }
        KsScene scene = new KsScene.Builder(toAdId(postId)).build();
        getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdReporter.getInstance().reportAdStatus(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_SPLASH, postId, code + "", msg);
                if (splashCallback != null) {
                    splashCallback.onError(code, msg);
                }
                // Only the cached ad is cleared on error. splashCallback stays registered until
                // clearSplashState is called.
                splashAd = null;
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                AdReporter.getInstance().reportAdLoad(AdConstants.AD_SOURCE, AdConstants.PLATFORM, AdConstants.AD_TYPE_SPLASH, postId);
                if (splashCallback != null) {
                    splashCallback.onSuccess(ad, postId);
                } else {
                    splashAd = ad;
                }
            }
        });
    }

    /**
     * After the shared checks, the request is handed to a fresh FeedAdLoader, so no feed state is
     * kept on the manager.
     */
    public void loadFeed(String postId, int count, AdLoadCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null) callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            return;
        }
        if (TextUtils.isEmpty(postId)) {
            if (callback != null) callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            return;
        }
        if (!canLoad(callback)) return;
        // A new loader per call means that overlapping feed loads each report to their own
        // callback and cannot overwrite each other.
        new FeedAdLoader().loadFeed(postId, count, callback);
    }

    /**
     * Because rewardCallback is shared, this also removes the callback of any reward video flow in
     * progress.
     */
    public void clearFullScreenState() {
        fullScreenAd = null;
        rewardCallback = null;
    }

    public void clearInterstitialState() {
        interstitialCallback = null;
        interstitialAd = null;
    }

    public void clearRewardState() {
        rewardAd = null;
        rewardCallback = null;
    }

    public void clearSplashState() {
        splashAd = null;
        splashCallback = null;
    }

    /**
     * The post id must be a decimal long: "945123" gives 945123L. An empty or null id gives 0, and
     * text such as "abc" throws NumberFormatException.
     */
    public final long toAdId(String postId) {
        long adId = 0;
        if (!TextUtils.isEmpty(postId))
            adId = Long.parseLong(postId);
        return adId;
    }

    /**
     * True only while an interstitial is cached, that is, after a load finished with no callback
     * registered and before the ad was dismissed, skipped or failed.
     */
    public boolean isInterstitialReady() {
        return interstitialAd != null;
    }

    /**
     * The listener replaces the stored interstitial callback, so the listener set up during
     * loading then receives show, click and close events.
     */
    public void showInterstitial(InterstitialCallback listener) {
        this.interstitialCallback = listener;
        try {
            // The ad is shown only on a live activity from App.getTempActivity. A missing or
            // finishing activity, or no cached ad, is reported as an unknown-ad error.
            Activity activity = App.getInstance().getTempActivity();
            if (interstitialAd != null && activity != null && !activity.isFinishing()) {
                // The ad plays in portrait with sound disabled.
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                config.setVideoSoundEnable(false);
                interstitialAd.showInterstitialAd(activity, config);
            } else {
                if (interstitialCallback != null) {
                    interstitialCallback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                }
                clearInterstitialState();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (interstitialCallback != null) interstitialCallback.onError(0, e.getMessage());
            clearInterstitialState();
        }
    }

    /**
     * An inner class, so it reuses the outer manager's toAdId and getLoadManager while keeping its
     * callback apart from the manager's shared fields.
     */
    public class FeedAdLoader {
        public AdLoadCallback feedCallback;

        public void loadFeed(String postId, int count, AdLoadCallback callback) {
            feedCallback = callback;
            // count is passed as the number of ads to request. The whole returned list is
            // delivered, not just the first ad.
            KsScene scene = new KsScene.Builder(toAdId(postId)).adNum(count).build();
            getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (feedCallback != null) {
                        feedCallback.onError(code, msg);
                    }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    // A null or empty list is reported as an unknown-ad error through onError, so
                    // the callback never receives an empty list.
                    if (list != null && list.size() > 0) {
                        if (feedCallback != null) {
                            feedCallback.onFeedAdLoaded(list);
                        }
                    } else {
                        if (feedCallback != null) {
                            feedCallback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_ad());
                        }
                    }
                }
            });
        }
    }
}
