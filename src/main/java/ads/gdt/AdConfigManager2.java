package ads.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.android.media.App;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import app.ad.constant.AdConstants;
import app.ad.provider.ScreenUtils;
import app.ads.callback.FeedAdListener;
import app.ads.callback.InterstitialAdListener;
import app.ads.callback.RewardVideoAdListener;
import app.ads.callback.SplashAdListener;
import app.session.TabManager;
import app.util.StringUtil;

/**
 * AnyThink ads for the movie app (reward video, splash, interstitial, native feed, banner), the
 * counterpart of app.ad.provider.AdManager with the movie listeners. Like the other managers it
 * holds one pending ad and one listener per format.
 */
public final class AdConfigManager2 {
    public static volatile AdConfigManager2 instance;

    public ATRewardVideoAd rewardVideoAd;
    public RewardVideoAdListener rewardListener;
    public ATInterstitial interstitialAd;
    public InterstitialAdListener interstitialListener;
    public ATSplashAd splashAd;
    public SplashAdListener splashListener;
    /** When set, a failed reward load shows its error at once instead of trying another code. */
    public boolean retryDisabled;

    public static AdConfigManager2 getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager2.class) {
                if (instance == null) {
                    instance = new AdConfigManager2();
                }
            }
        }
        return instance;
    }

    public boolean isRetryDisabled() {
        return retryDisabled;
    }

    /** A missing app id or code is reported as an error; true when the request may go out. */
    private boolean checkIds(String code, ErrorSink sink) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            sink.error(TabManager.getInstance().getStrings().getAd_unknown_appid());
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            sink.error(TabManager.getInstance().getStrings().getAd_unknown_postid());
            return false;
        }
        return true;
    }

    private interface ErrorSink {
        void error(String msg);
    }

    private int code(AdError error) {
        return error != null ? StringUtil.parseIntSafe(error.getCode()) : 0;
    }

    // region reward video
    public void loadRewardVideo(final String code, RewardVideoAdListener listener) {
        if (!checkIds(code, msg -> { if (listener != null) listener.onRewardVideoError(AdConstants.AD_REWARD, 0, msg); })) {
            return;
        }
        rewardListener = listener;
        if (rewardVideoAd != null) {
            if (listener != null && rewardVideoAd.isAdReady()) listener.onAtRewardVideoLoaded(rewardVideoAd);
            return;
        }
        if (listener != null) listener.onAdPlayEnd();
        rewardVideoAd = new ATRewardVideoAd(App.getInstance().getContext(), code);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdReporter.getInstance().reportSuccess(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_REWARD, code);
                if (rewardListener != null) rewardListener.onAtRewardVideoLoaded(rewardVideoAd);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_REWARD, code, error.getCode(), error.getFullErrorInfo());
                rewardVideoAd = null;
                RewardVideoAdListener l = rewardListener;
                rewardListener = null;
                if (l != null) l.onRewardVideoError(AdConstants.AD_REWARD, code(error), error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                AdReporter.getInstance().reportFailure(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_REWARD, code);
                if (rewardListener != null) rewardListener.onShow();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                if (rewardListener != null) rewardListener.onAdLoaded();
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo adInfo) {
                rewardVideoAd = null;
                if (rewardListener != null) rewardListener.onRewardVideoError(AdConstants.AD_REWARD, code(error), error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                rewardVideoAd = null;
                RewardVideoAdListener l = rewardListener;
                rewardListener = null;
                if (l != null) l.onClose();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                if (rewardListener != null) rewardListener.onClick();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                if (rewardListener != null) rewardListener.onRewardVerify();
            }
        });
        rewardVideoAd.load();
    }

    /** Drops the pending reward ad and its listener, so the next load sends a new request. */
    public void reset() {
        rewardVideoAd = null;
        rewardListener = null;
    }
    // endregion

    // region splash
    public void loadSplash(final String code, SplashAdListener listener) {
        if (!checkIds(code, msg -> { if (listener != null) listener.onError(0, msg); })) {
            return;
        }
        splashListener = listener;
        if (splashAd != null) {
            if (listener != null && splashAd.isAdReady()) listener.onSuccess(splashAd);
            return;
        }
        splashAd = new ATSplashAd(App.getInstance().getContext(), code, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                AdReporter.getInstance().reportSuccess(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_SPLASH, code);
                // Kept for a later getSplashAd when nobody is listening.
                if (splashListener != null) splashListener.onSuccess(splashAd);
            }

            @Override
            public void onAdLoadTimeout() {
                SplashAdListener l = splashListener;
                resetSplash();
                if (l != null) l.onTimeOut();
            }

            @Override
            public void onNoAdError(AdError error) {
                AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_SPLASH, code, error.getCode(), error.getFullErrorInfo());
                SplashAdListener l = splashListener;
                resetSplash();
                if (l != null) l.onError(code(error), error.getFullErrorInfo());
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                AdReporter.getInstance().reportFailure(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_SPLASH, code);
                if (splashListener != null) splashListener.onShow();
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (splashListener != null) splashListener.onClick();
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo) {
                SplashAdListener l = splashListener;
                resetSplash();
                if (l != null) l.onClose();
            }
        }, null);
        splashAd.loadAd();
    }

    public ATSplashAd getSplashAd() {
        return splashAd;
    }

    public void setSplashListener(SplashAdListener listener) {
        this.splashListener = listener;
    }

    public void resetSplash() {
        splashAd = null;
        splashListener = null;
    }
    // endregion

    // region interstitial
    /** Loads on the app's top activity. */
    public void loadInterstitial(String code, InterstitialAdListener listener) {
        preloadInterstitial(App.getInstance().getTempActivity(), code, listener);
    }

    public void preloadInterstitial(Activity activity, final String code, InterstitialAdListener listener) {
        if (!checkIds(code, msg -> { if (listener != null) listener.onError(0, msg); })) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_context());
            return;
        }
        interstitialListener = listener;
        if (interstitialAd != null) {
            if (listener != null) listener.onAtInterstitialLoaded(interstitialAd);
            return;
        }
        interstitialAd = new ATInterstitial(activity, code);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                AdReporter.getInstance().reportSuccess(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_INTERSTITIAL, code);
                if (interstitialListener != null) interstitialListener.onAtInterstitialLoaded(interstitialAd);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_INTERSTITIAL, code, error.getCode(), error.getFullErrorInfo());
                interstitialAd = null;
                if (interstitialListener != null) interstitialListener.onError(code(error), error.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                if (interstitialListener != null) interstitialListener.onClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                AdReporter.getInstance().reportFailure(AdConstants.MODE_THIRD, AdConstants.MODE_THIRD, AdConstants.AD_INTERSTITIAL, code);
                if (interstitialListener != null) interstitialListener.onShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                interstitialAd = null;
                if (interstitialListener != null) interstitialListener.onClose();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError error) {
                interstitialAd = null;
                if (interstitialListener != null) interstitialListener.onError(code(error), error.getFullErrorInfo());
            }
        });
        interstitialAd.load();
    }

    public boolean hasInterstitialAd() {
        return interstitialAd != null && interstitialAd.isAdReady();
    }

    public void showInterstitial(InterstitialAdListener listener) {
        interstitialListener = listener;
        Activity activity = App.getInstance().getTempActivity();
        if (interstitialAd == null || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_ad());
            resetInterstitial();
            return;
        }
        interstitialAd.show(activity);
    }

    public void resetInterstitial() {
        interstitialAd = null;
        interstitialListener = null;
    }
    // endregion

    // region feed and banner
    /** Native feed ads; width is in dp. */
    public void loadFeedAd(Activity activity, String code, int count, float width, FeedAdListener listener) {
        if (!checkIds(code, msg -> { if (listener != null) listener.onError(0, msg); })) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_context());
            return;
        }
        final ATNative[] holder = new ATNative[1];
        holder[0] = new ATNative(activity, code, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (listener != null) listener.onATNativeLoaded(holder[0]);
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                if (listener != null) listener.onError(code(error), error.getFullErrorInfo());
            }
        });
        java.util.Map<String, Object> extra = new java.util.HashMap<>();
        extra.put(AdConstants.KEY_WIDTH, ScreenUtils.getInstance().dpToPx(width));
        holder[0].setLocalExtra(extra);
        holder[0].makeAdRequest();
    }

    /** A banner of width x height dp. */
    public void loadExpressBanner(Activity activity, String code, float width, float height, FeedAdListener listener) {
        if (!checkIds(code, msg -> { if (listener != null) listener.onError(0, msg); })) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError(0, TabManager.getInstance().getStrings().getAd_unknown_context());
            return;
        }
        final ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(code);
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getInstance().dpToPx(width),
                height > 0 ? ScreenUtils.getInstance().dpToPx(height) : FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                if (listener != null) listener.onATBannerLoaded(bannerView);
            }

            @Override
            public void onBannerFailed(AdError error) {
                if (listener != null) listener.onError(code(error), error.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                if (listener != null) listener.onClose();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError error) {
            }
        });
        bannerView.loadAd();
    }
    // endregion
}
