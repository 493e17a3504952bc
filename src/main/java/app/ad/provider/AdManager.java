/*
 * Wraps the ad SDK in one process-wide singleton that checks its inputs, builds banner,
 * interstitial, rewarded-video, splash and native ad objects, and passes SDK events on to the
 * app's callback interfaces. Each load method first checks the app id, the placement id and, where
 * needed, the activity, and reports a failure through the callback with a message from the loaded
 * config. Only then does it reuse an existing ad object or build one, attach a listener and start
 * loading. Interstitial, rewarded and splash ads live in shared fields beside their current
 * callback, so a later call replaces the callback that in-flight listeners will notify. Banner and
 * native requests each get their own loader object instead. Load, show and failure events also go
 * to AdReporter, and rewarded-video click and download events update the shared TaskManager state.
 */
package app.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.media.App;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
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

import java.util.HashMap;
import java.util.Map;

import app.ad.callback.AdLoadCallback;
import app.ad.callback.InterstitialCallback;
import app.ad.callback.RewardCallback;
import app.ad.callback.SplashCallback;
import app.ad.constant.AdConstants;
import app.api.base.CommonParams;
import app.download.TaskManager;
import app.util.StringUtil;
import strings.codec.StringDecoder;

/**
 * 广告管理器
 * 负责各类广告的加载与展示
 */
public class AdManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference before construction has finished.
     */
    public static volatile AdManager instance;
    /**
     * This starts true. isInitialized only reports the field, and initSdk sets it to whether the
     * SDK was initialized.
     */
    public boolean initialized = true;
    
    // 广告对象
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Non-null from the moment a load starts until a load failure, video error, close or clear
     * nulls it, so it can also hold an ad that is still loading.
     */
    public ATInterstitial interstitialAd;
    public ATSplashAd splashAd;
    
    // 回调
    public RewardCallback rewardListener;
    /**
     * Each callback field is overwritten by the next load or show call, and the SDK listeners read
     * the field when an event fires, so events reach the most recent caller rather than the one
     * that started the load.
     */
    public InterstitialCallback interstitialListener;
    public SplashCallback splashListener;
    
    /**
     * Created lazily by getHandler; the rewarded-video click path uses it for its delayed check.
     */
    public Handler handler;
    
    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing threads from each creating one.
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
    
    public Handler getHandler() {
        if (handler == null) {
            // Binds to the looper of whichever thread calls first; every later call reuses this
            // handler, whatever thread it is called from.
            handler = new Handler(Looper.myLooper());
        }
        return handler;
    }
    
    /**
     * 检查插屏广告是否可用
     */
    public boolean isInterstitialReady() {
        return interstitialAd != null;
    }

    public void initSdk(Context context) {
        // An empty APP_ID leaves the SDK uninitialized, and every load method repeats the same
        // check and reports the appid error instead of touching the SDK.
        initialized = !TextUtils.isEmpty(AdConstants.APP_ID);
        if (!TextUtils.isEmpty(AdConstants.APP_ID)) {
            ATSDK.init(context, AdConstants.APP_ID, AdConstants.APP_KEY);
            ATSDK.setNetworkLogDebug(false);
            ATSDK.setAdLogoVisible(false);
            // The channel is the site id from CommonParams, so ad traffic is attributed per site.
            ATSDK.setChannel(CommonParams.getSiteId());
        }
    }
    
    /**
     * 检查是否已初始化
     */
    public boolean isInitialized() {
        return initialized;
    }
    
    /**
     * 加载Banner广告
     */
    public void loadBanner(Context context, String adId, float width, float height, AdLoadCallback listener) {
        // The checks run in a fixed order, app id then placement id, and each failure returns
        // error code 0 with a config message; a null listener just gets nothing.
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (listener != null) {
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            }
            return;
        }
        // A fresh loader per call keeps each banner's view and listener apart, so several banners
        // can load at once without overwriting each other.
        new BannerAdLoader().load(context, adId, width, height, listener);
    }
    
    /**
     * Banner广告加载器
     */
    public class BannerAdLoader {
        public ATBannerView bannerView;
        public AdLoadCallback listener;
        
        public void load(Context context, String adId, float width, float height, AdLoadCallback listener) {
            this.listener = listener;
            
            bannerView = new ATBannerView(context);
            bannerView.setPlacementId(adId);
            
            // Width is always converted from dp, while a height of 0 or less gives WRAP_CONTENT;
            // for example, loadBanner(ctx, id, 320, 0, cb) yields a layout of dpToPx(320) by
            // WRAP_CONTENT.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtils.getInstance().dpToPx(width),
                height > 0 ? ScreenUtils.getInstance().dpToPx(height) : ViewGroup.LayoutParams.WRAP_CONTENT
            );
            bannerView.setLayoutParams(layoutParams);
            
            bannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    // The loaded view goes to the callback, which is expected to attach it to its
                    // own container.
                    if (BannerAdLoader.this.listener != null) {
                        BannerAdLoader.this.listener.onBannerAdLoaded(bannerView);
                    }
                }
                
                @Override
                public void onBannerFailed(AdError error) {
                    if (BannerAdLoader.this.listener != null) {
                        BannerAdLoader.this.listener.onError(mapErrorCode(error), error.getFullErrorInfo());
                    }
                    // Dropping the reference here does not affect a view already handed out
                    // through onBannerAdLoaded.
                    bannerView = null;
                }
                
                @Override
                public void onBannerClicked(ATAdInfo adInfo) {}
                
                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {}
                
                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    if (BannerAdLoader.this.listener != null) {
                        BannerAdLoader.this.listener.onClose();
                    }
                    bannerView = null;
                }
                
                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {}
                
                @Override
                public void onBannerAutoRefreshFail(AdError adError) {}
            });
            
            // The same pixel size also goes to the SDK as local extras; unlike the layout height,
            // the second extra is dpToPx(height) even when height is 0 or less.
            Map<String, Object> localParams = new HashMap<>();
            localParams.put(StringDecoder.decode("GBYKLAQaFwcb"), ScreenUtils.getInstance().dpToPx(width));
            localParams.put(StringDecoder.decode("GBYKLBsWGhQbBw"), ScreenUtils.getInstance().dpToPx(height));
            bannerView.setLocalExtra(localParams);
            
            bannerView.loadAd();
        }
    }
    
    /**
     * 加载插屏广告
     */
    public void loadInterstitial(Activity activity, String adId, InterstitialCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null) {
                callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (callback != null) {
                callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            }
            return;
        }
        // The activity check comes after the id checks, so a missing activity is reported only
        // when both ids are present.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_context());
            }
            return;
        }
        // The callback is stored before the reuse check, so a load already in flight reports its
        // result to this newest caller.
        interstitialListener = callback;
        // An existing object is passed to showAtAd straight away without a readiness check, so the
        // caller may receive an ad whose load is still running.
        if (interstitialAd != null) {
            if (callback != null) {
                callback.showAtAd(interstitialAd);
            }
            return;
        }
        interstitialAd = new ATInterstitial(activity, adId);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A successful load is reported as a load, while the show callback below reports a
                // request, so the two counts stay separate.
                AdReporter.getInstance().reportAdLoad(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_INTER, adId);
                if (interstitialListener != null) {
                    interstitialListener.showAtAd(interstitialAd);
                }
            }
            
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdReporter.getInstance().reportAdStatus(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_INTER, adId, adError.getCode() + "", adError.getFullErrorInfo());
                if (interstitialListener != null) {
                    interstitialListener.onError(mapErrorCode(adError), adError.getFullErrorInfo());
                }
                // Clearing the field lets the next loadInterstitial build a new object instead of
                // reusing the failed one.
                interstitialAd = null;
            }
            
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                if (interstitialListener != null) {
                    // The click status is the network firm id of the serving network, mapped
                    // through RewardAdManager.
                    interstitialListener.onStatusChanged(RewardAdManager.getInstance().mapRewardType(entity.getNetworkFirmId()));
                }
			}
            
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                AdReporter.getInstance().reportAdRequest(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_INTER, adId);
                if (interstitialListener != null) {
                    interstitialListener.onShow();
                }
            }
            
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (interstitialListener != null) {
                    interstitialListener.onClose();
                }
                interstitialAd = null;
            }
            
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {}
            
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {}
            
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (interstitialListener != null) {
                    interstitialListener.onError(mapErrorCode(adError), adError.getFullErrorInfo());
                }
                // A video error is treated like a load failure: the callback gets the mapped code
                // and the object is dropped.
                interstitialAd = null;
            }
        });
        interstitialAd.load();
    }
    
    /**
     * 加载插屏广告（使用App记录的Activity）
     */
    public void loadInterstitialAuto(String adId, InterstitialCallback callback) {
        // Uses the activity App last recorded; if it is null or finishing, the callback gets the
        // context error from loadInterstitial.
        loadInterstitial(App.getInstance().getTempActivity(), adId, callback);
    }
    
    /**
     * 加载激励视频广告
     */
    public void loadRewardVideo(String adId, final RewardCallback callback) {
		// Rewarded-video errors go through onRetryableError tagged with the video ad type, with
		// code 0 for these input checks.
		if (TextUtils.isEmpty(AdConstants.APP_ID)) {
			if (callback != null) {
				callback.onRetryableError(AdConstants.TXT_ADTYPE_VIDEO, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
			}
			return;
		}
		if (TextUtils.isEmpty(adId)) {
			if (callback != null) {
				callback.onRetryableError(AdConstants.TXT_ADTYPE_VIDEO, 0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
			}
			return;
		}
		rewardListener = callback;
        // An existing object is reported only when it is ready; if it is still loading, the
        // replaced rewardListener gets onAnyThinkReady later from onRewardedVideoAdLoaded, and
        // onLoading is not called again.
        if (rewardVideoAd != null) {
            if (callback != null && rewardVideoAd.isAdReady()) {
                callback.onAnyThinkReady(rewardVideoAd);
            }
            return;
        }
        if (callback != null) {
            callback.onLoading();
        }
        // Built with the application context, not an activity, so loading does not depend on any
        // screen being alive.
        rewardVideoAd = new ATRewardVideoAd(App.getInstance().getContext(), adId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdReporter.getInstance().reportAdLoad(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_VIDEO, adId);
                if (rewardListener != null) {
                    rewardListener.onAnyThinkReady(rewardVideoAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                AdReporter.getInstance().reportAdStatus(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_VIDEO, adId, error.getCode() + "", error.getFullErrorInfo());
                // A failure is reported twice: as a status with the raw code string, and as an
                // error code with the code mapped to an int.
                AdReporter.getInstance().reportErrorCode(App.getInstance().getContext(), adId, mapErrorCode(error), error.getFullErrorInfo(), AdConstants.AD_SOURCE);
                // Nulled before the callback runs, so a retry started from inside onRetryableError
                // finds no object and sends a new request.
                rewardVideoAd = null;
                if (rewardListener != null) {
                    rewardListener.onRetryableError(AdConstants.TXT_ADTYPE_VIDEO, mapErrorCode(error), error.getFullErrorInfo());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                // The tag records which network started playing, as a type string derived from its
                // firm id.
                RewardAdManager.getInstance().setTag(TaskManager.getInstance().toTypeString(adInfo.getNetworkFirmId()));
                AdReporter.getInstance().reportAdRequest(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_VIDEO, adId);
                if (rewardListener != null) {
                    rewardListener.onEcpm(adInfo.getEcpm());
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

			@Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                rewardVideoAd = null;
                if (rewardListener != null) {
                    // Play failures carry code 0 and the config's play-error text formatted with
                    // an empty argument.
                    rewardListener.onRetryableError(AdConstants.TXT_ADTYPE_VIDEO, 0, String.format(ConfigLoader.getInstance().getConfig().getAd_play_error(), ""));
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                // Depending on the network firm id, the click either records the current APK list
                // from the external cache path, the one from the external files path, or resets
                // the task position to -1.
                if (8 == adInfo.getNetworkFirmId()) {
                    TaskManager.getInstance().setCacheFiles(TaskManager.getInstance().listFiles(TaskManager.EXTERNAL_CACHE_PATH, AdConstants.CACHE_APK_TYPE));
                } else if (28 == adInfo.getNetworkFirmId()) {
                    TaskManager.getInstance().setExternalFiles(TaskManager.getInstance().listFiles(TaskManager.EXTERNAL_FILES_PATH, AdConstants.FILES_APK_TYPE));
                } else {
                    TaskManager.getInstance().setPosition(-1);
                }
                RewardAdManager.getInstance().setTag(TaskManager.getInstance().toTypeString(adInfo.getNetworkFirmId()));
                // Gives a download 15 * 1000 = 15000 ms to begin; if no download callback has set
                // started by then, the task is marked finished.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TaskManager.getInstance().isStarted()) {
                            TaskManager.getInstance().setFinished(true);
                        }
                    }
                }, 15 * 1000);
                if (rewardListener != null) {
                    rewardListener.onClick();
                }
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                if (rewardListener != null) {
                    rewardListener.onRewardVerify(); // 广告激励奖励
                }
            }

			@Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // The listener is copied and the field cleared before onClose, so a new
                // loadRewardVideo started from onClose keeps its own listener instead of having it
                // wiped afterward.
                rewardVideoAd = null;
                RewardCallback closingListener = rewardListener;
				rewardListener = null;
                if (closingListener != null) {
                    closingListener.onClose();
                }
            }
        });
        // Download events drive TaskManager's position: 1 on start, pause or failure, 2 when
        // finished, and 3 or 4 after install, with started set along the way.
        rewardVideoAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                TaskManager.getInstance().setStarted(true);
                TaskManager.getInstance().addApkFile(fileName);
                TaskManager.getInstance().setPosition(1);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                TaskManager.getInstance().setStarted(true);
            }

            @Override
            public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                TaskManager.getInstance().setStarted(true);
                TaskManager.getInstance().setPosition(1);
            }

            @Override
            public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                TaskManager.getInstance().addApkFile(fileName);
                TaskManager.getInstance().setStarted(true);
                TaskManager.getInstance().setPosition(2);
                // After a finished download, the package name taken from the file path is passed
                // to ignore.
                TaskManager.getInstance().ignore(TaskManager.getInstance().getPackageNameOfPath(fileName));
            }

            @Override
            public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                TaskManager.getInstance().setStarted(true);
                TaskManager.getInstance().setPosition(1);
            }

            @Override
            public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                if (!TextUtils.isEmpty(fileName)) {
                    TaskManager.getInstance().setStarted(true);
                }
                // Position 3 needs both an installed file name and a current task id; for example,
                // an install with an empty task id sets position 4.
                if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(TaskManager.getInstance().getTaskId())) {
                    TaskManager.getInstance().setPosition(3);
                } else {
                    TaskManager.getInstance().setPosition(4);
                }
            }
        });
        rewardVideoAd.load();
    }
    
    /**
     * 加载开屏广告
     */
    public void loadSplash(String adId, SplashCallback callback) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (callback != null) {
                callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (callback != null) {
                callback.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            }
            return;
        }
        splashListener = callback;
        // A splash object that already exists is not requested again. A loaded one is handed
        // straight to the new callback; one still loading reaches it through onAdLoaded.
        if (splashAd != null) {
            if (callback != null && splashAd.isAdReady()) {
                callback.onSuccess(splashAd);
            }
            return;
        }
        // Built with the application context; the listener's fields are read at event time, so
        // they follow the current splashListener.
        splashAd = new ATSplashAd(App.getInstance().getContext(), adId, new ATSplashAdListener() {
            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                if (splashListener != null) {
                    splashListener.onClose();
                }
                // The callback is notified before clearSplash, because clearSplash nulls
                // splashListener.
                clearSplash();
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The isTimeout flag is not checked, so a late load is still reported and passed
                // to onSuccess.
                AdReporter.getInstance().reportAdLoad(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_OPEN, adId);
                if (splashListener != null) {
                    splashListener.onSuccess(splashAd);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (splashListener != null) {
                    splashListener.onTimeOut();
                }
                // A timeout also clears the object, so the next loadSplash sends a new request.
                clearSplash();
            }

            @Override
            public void onNoAdError(AdError error) {
                AdReporter.getInstance().reportAdStatus(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_OPEN, adId, error.getCode() + "", error.getFullErrorInfo());
                if (splashListener != null) {
                    splashListener.onError(mapErrorCode(error), error.getFullErrorInfo());
                }
                clearSplash();
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                AdReporter.getInstance().reportAdRequest(AdConstants.APP_NAME, AdConstants.AD_SOURCE, AdConstants.TXT_ADTYPE_OPEN, adId);
                if (splashListener != null) {
                    splashListener.onShow();
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (splashListener != null) {
                    splashListener.onClick();
                }
            }
		}, null);
		splashAd.loadAd();
    }
    
    /**
     * 加载原生广告
     */
    public void loadNative(final Activity activity, String adId, final int count, final float maxAdHeight, final AdLoadCallback listener) {
        if (TextUtils.isEmpty(AdConstants.APP_ID)) {
            if (listener != null) {
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_appid());
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_postid());
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onError(0, ConfigLoader.getInstance().getConfig().getAd_unknown_context());
            }
            return;
        }
        // As with banners, each native request gets its own loader, so overlapping requests keep
        // separate ad objects.
        new NativeAdLoader().load(activity, adId, count, maxAdHeight, listener);
    }
    
    /**
     * 原生广告加载器
     */
    public class NativeAdLoader {
        public ATNative nativeAd;
        public AdLoadCallback listener;
        
        public void load(Activity activity, String adId, int count, float maxAdHeight, AdLoadCallback listener) {
            this.listener = listener;
            
            nativeAd = new ATNative(activity, adId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    if (NativeAdLoader.this.listener != null) {
                        // The callback receives the ATNative object itself and renders the ads
                        // from it.
                        NativeAdLoader.this.listener.onNativeAdLoaded(nativeAd);
                    }
                }
                
                @Override
                public void onNativeAdLoadFail(AdError error) {
                    if (NativeAdLoader.this.listener != null) {
                        NativeAdLoader.this.listener.onError(mapErrorCode(error), error.getFullErrorInfo());
                    }
                    nativeAd = null;
                }
            });
            
            Map<String, Object> localParams = new HashMap<>();
            // Uses the same two extra keys as the banner, with the first given the pixel value of
            // maxAdHeight and the second set to 0; count is not passed on.
            localParams.put(StringDecoder.decode("GBYKLAQaFwcb"), ScreenUtils.getInstance().dpToPx(maxAdHeight));
            localParams.put(StringDecoder.decode("GBYKLBsWGhQbBw"), 0);
            nativeAd.setLocalExtra(localParams);
            nativeAd.makeAdRequest();
        }
    }

    /**
     * 清理资源
     */
    public void clearInterstitial() {
        // Only the references are dropped, so the next load builds a new object and late events
        // from the old one find no callback.
        interstitialListener = null;
        interstitialAd = null;
    }

    /**
     * 清理资源
     */
    public void clearRewardVideo() {
        rewardVideoAd = null;
        rewardListener = null;
    }

    /**
     * 清理资源
     */
    public void clearSplash() {
        splashAd = null;
        splashListener = null;
    }

    /**
     * 将广告错误转换为整数码
     */
    public final int mapErrorCode(AdError error) {
        // A null error maps to 0; otherwise the SDK's string code is parsed through
        // StringUtil.parseIntSafe.
        return error != null ? StringUtil.parseIntSafe(error.getCode()) : 0;
    }

    /**
     * 展示已加载的插屏广告
     */
	public void showInterstitial(InterstitialCallback listener) {
		// The listener is stored first, so both failure paths below report to this caller.
		this.interstitialListener = listener;
		try {
			Activity activity = App.getInstance().getTempActivity();
			// Showing needs an existing ad object and the app's recorded activity still alive;
			// otherwise the caller gets the unknown-ad error and the state is cleared.
			if (interstitialAd != null && activity != null && !activity.isFinishing()) {
				interstitialAd.show(activity);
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
}
