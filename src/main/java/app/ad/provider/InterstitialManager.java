/*
 * Chooses and shows interstitial ads across three providers. preloadAd reads the insert config and
 * asks the matching provider manager to load with no listener. loadAd first shows any ad a
 * provider already holds, checking KsAdManager, then GdtAdManager, then AdManager, and only
 * otherwise picks a config and loads with adListener. adListener's onClose clears every provider's
 * cached interstitial and preloads again, closing the cycle. loadAdDelayed schedules loadAd on a
 * main-thread Handler, dropping any earlier pending request.
 */
package app.ad.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.media.App;
import com.android.media.platform.data.PostConfig;
import com.anythink.interstitial.api.ATInterstitial;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ad.callback.InterstitialCallback;
import app.ad.constant.AdConstants;

/**
 * 插屏广告管理器
 * 管理插屏广告的加载和展示
 */
public class InterstitialManager extends AdBaseManager {

    public static volatile InterstitialManager instance;
    /**
     * Created lazily by getHandler on the main looper; it stays null until the first delayed load,
     * which is why loadAdDelayed checks it before clearing.
     */
    public Handler handler;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求插屏广告
     */
    public void preloadAd() {
        // Both source and code must be non-empty, otherwise nothing is preloaded.
        PostConfig config = AdConfigManager.getInstance().getInsert();
        if (config != null && !TextUtils.isEmpty(config.getAd_source()) && 
            !TextUtils.isEmpty(config.getAd_code())) {
            // The source is matched against three constants; any other source value loads nothing.
            if (AdConstants.KS_SOURCE.equals(config.getAd_source())) {
                // A null listener means the loaded ad is only cached; loadAd later finds it
                // through the readiness checks and shows it with adListener.
                KsAdManager.getInstance().loadInterstitial(config.getAd_code(), null);
            } else if (AdConstants.GDT_SOURCE.equals(config.getAd_source())) {
                GdtAdManager.getInstance().loadInterstitial(config.getAd_code(), null);
            } else if (AdConstants.AT_SOURCE.equals(config.getAd_source())) {
                // The AT_SOURCE path alone needs an Activity, taken from App's temporary activity.
                AdManager.getInstance().loadInterstitial(
                    App.getInstance().getTempActivity(), 
                    config.getAd_code(), 
                    null
                );
            }
        }
    }

    // 设置广告展示状态
    public void setAdShowing(boolean showing) {
    }
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    // 内部类：插屏广告回调
    public InterstitialCallback adListener = new InterstitialCallback() {

        @Override
        public void onShow() {
            setAdShowing(true);
        }

        @Override
        public void onError(int code, String message) {
            setAdShowing(false);
        }

        @Override
        public void onClose() {
            setAdShowing(false);
            // All three providers are cleared regardless of which one showed, so loadAd's
            // readiness checks start from an empty state before preloadAd refills one.
            GdtAdManager.getInstance().clearInterstitial();
            KsAdManager.getInstance().clearInterstitialState();
            AdManager.getInstance().clearInterstitial();
            
            // 广告关闭后重新预加载下一个广告
            preloadAd();
        }

        @Override
        public void showKsAd(KsInterstitialAd ksInterstitialAd) {
            // When canLoad rejects, this returns without touching the showing state.
            if (!canLoad(null)) {
                return;
            }
            // Any Throwable from building or showing the ad is logged and the showing state reset,
            // instead of escaping the callback.
            try {
                Activity tempActivity = App.getInstance().getTempActivity();
                // The ad is shown only on a live Activity; a missing or finishing temp activity,
                // or a null ad, sets showing to false instead.
                if (ksInterstitialAd != null && tempActivity != null && !tempActivity.isFinishing()) {
                    // 设置广告展示状态为进行中
                    setAdShowing(true);
                    // 配置插屏广告
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .showLandscape(false)
                            .build();
                    // The play config is built for portrait (showLandscape false) and then has
                    // video sound turned off before showing.
                    videoPlayConfig.setVideoSoundEnable(false);
                    // 显示广告
                    ksInterstitialAd.showInterstitialAd(tempActivity, videoPlayConfig);
                } else {
                    setAdShowing(false);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                setAdShowing(false);
            }
        }

        @Override
        public void showGdtAd(final UnifiedInterstitialAD unifiedInterstitialAD) {
            // Same canLoad gate as the KS path, but no try/catch surrounds this show call, so its
            // exceptions leave this method.
            if (!canLoad(null)) {
                return;
            }
            final Activity tempActivity = App.getInstance().getTempActivity();
            if (unifiedInterstitialAD != null && tempActivity != null && !tempActivity.isFinishing()) {
                // 设置广告展示状态为进行中
                setAdShowing(true);
                // 调用显示插屏广告的方法
                unifiedInterstitialAD.show(tempActivity);
            } else {
                setAdShowing(false);

            }
        }

        @Override
        public void showAtAd(ATInterstitial atInterstitial) {
            // Unlike the KS and GDT paths there is no canLoad gate, so an AT ad is shown whenever
            // the ad and activity are usable.
            final Activity tempActivity = App.getInstance().getTempActivity();
            if (atInterstitial != null && tempActivity != null && !tempActivity.isFinishing()) {
                // 设置广告展示状态为进行中
                setAdShowing(true);
                // 调用显示插屏广告的方法
                atInterstitial.show(tempActivity);
            } else {
                setAdShowing(false);
            }
        }

        @Override
        public void onStatusChanged(int status) {

        }
    };

    public final void loadAd() {
        // The order of checks sets priority: a ready KS ad wins over GDT, and GDT over AT; each
        // branch returns after showing, so at most one cached ad is shown per call.
        if (KsAdManager.getInstance().isInterstitialReady()) {
            KsAdManager.getInstance().showInterstitial(adListener);
            return;
        }
        if (GdtAdManager.getInstance().hasInterstitialAd()) {
            GdtAdManager.getInstance().showInterstitial(adListener);
            return;
        }
        if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().showInterstitial(adListener);
            return;
        }
        // Reached only when no provider holds a ready ad; pickInsert(true) supplies the config,
        // and adListener is passed here where preloadAd passes null.
        PostConfig config = AdConfigManager.getInstance().pickInsert(true);
        if (config != null && !TextUtils.isEmpty(config.getAd_source()) && !TextUtils.isEmpty(config.getAd_code())) {
            if (AdConstants.KS_SOURCE.equals(config.getAd_source())) {
                KsAdManager.getInstance().loadInterstitial(config.getAd_code(), adListener);
            } else if (AdConstants.GDT_SOURCE.equals(config.getAd_source())) {
                GdtAdManager.getInstance().loadInterstitial(config.getAd_code(), adListener);
            } else if (AdConstants.AT_SOURCE.equals(config.getAd_source())) {
                // The AT path uses loadInterstitialAuto without an Activity argument, unlike the
                // preload path.
                AdManager.getInstance().loadInterstitialAuto(config.getAd_code(), adListener);
            }
        }
    }

    /**
     * Static bridge used by the delayed Runnable to call loadAd on the given manager.
     */
    public static void loadAdInstance(InterstitialManager interstitialManager) {
        interstitialManager.loadAd();
    }

    public void loadAdDelayed(long delayMillis) {
        // Pending delayed loads are cancelled first, so repeated calls keep only the latest; e.g.
        // calls with 2000 ms then 500 ms run loadAd once, about 500 ms after the second call.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }

        // A zero or negative delay loads at once on the calling thread, not through the handler.
        if (delayMillis <= 0) {
            loadAd();
        } else {

            // getHandler is used rather than the field, so the handler is created on first use and
            // the post runs on the main thread.
            InterstitialManager.this.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialManager.loadAdInstance(InterstitialManager.this);
                }
            }, delayMillis);

        }
    }


}
