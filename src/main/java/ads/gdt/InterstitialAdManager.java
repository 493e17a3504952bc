/*
 * Decides whether an interstitial is shown now, and from which of three ad managers, then keeps
 * one loading for the next time. loadAd stops for VIP users or while AdvLauncher is active.
 * Otherwise it shows the first cached ad, trying AdManager, then AdManager2, then
 * AdConfigManager2, and if none is cached it loads one by the insert config's source and code. The
 * shared adListener shows each loaded ad on App's temp activity, and on close it resets all three
 * managers and preloads the configured ad. showAfterSeconds and showAfterDelay run loadAd on a
 * main-looper handler, dropping any earlier pending run.
 */
package ads.gdt;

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

import app.ad.constant.AdConstants;
import app.ads.callback.InterstitialAdListener;
import app.res.EventTracker;
import strings.codec.StringDecoder;

public class InterstitialAdManager {
    public static volatile InterstitialAdManager instance;
    public Handler handler;

    // 插屏广告监听器
    public InterstitialAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onGdtInterstitialLoaded(UnifiedInterstitialAD unifiedInterstitialAD) {
            Activity tmp = App.getInstance().getTempActivity();
            if (unifiedInterstitialAD == null || tmp == null || tmp.isFinishing()) {
                onAdStateChanged(false);
            } else {
                onAdStateChanged(true);
                unifiedInterstitialAD.show(tmp);
            }
        }

        @Override
        public void onAtInterstitialLoaded(ATInterstitial mInterstitialAd) {
            Activity tmp = App.getInstance().getTempActivity();
            // Shows only when the ad exists and the temp activity is alive; otherwise this
            // callback reports no state change at all.
            if (mInterstitialAd != null && tmp != null && !tmp.isFinishing()) {
                onAdStateChanged(true);
                mInterstitialAd.show(tmp);
            }
        }

        @Override
        public void onKsInterstitialLoaded(KsInterstitialAd kwInterstitialAd) {
            Activity tmp = App.getInstance().getTempActivity();
            if (kwInterstitialAd == null || tmp == null ||tmp.isFinishing()) {
                onAdStateChanged(false);
            } else {
                onAdStateChanged(true);
                // Portrait playback with sound enabled.
                KsVideoPlayConfig configs = new KsVideoPlayConfig
                        .Builder()
                        .showLandscape(false)
                        .build();
                // 声音开启状态 true 开启，false 关闭
                configs.setVideoSoundEnable(true);
                kwInterstitialAd.showInterstitialAd(tmp, configs);
            }
        }


        @Override
        public void onShow() {
            onAdStateChanged(true);
        }

        @Override
        public void onClick() {

        }

        @Override
        public void onClose() {
            // Clears interstitial state in all three managers before preloading, and
            // preloadConfiguredAd passes a null listener, so the ad it loads does not come back
            // through adListener.
            onAdStateChanged(false);
            AdManager2.getInstance().resetInterstitial();
            AdManager.getInstance().clearInterstitialState();
            AdConfigManager2.getInstance().resetInterstitial();
            preloadConfiguredAd();

        }

        @Override
        public void onError(int code, String msg) {
            onAdStateChanged(false);
        }
    };

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    public void preloadConfiguredAd() {
        // Uses getInsertConfig here, while loadAd uses selectInsertConfig(true).
        PostConfig insertConfig = AdConfigManager.getInstance().getInsertConfig();
        // A missing config, source or code returns without loading, and a source matching none of
        // the three constants also loads nothing.
        if (insertConfig == null || TextUtils.isEmpty(insertConfig.getAd_source())
                || TextUtils.isEmpty(insertConfig.getAd_code())){
            return;
        }
        if (AdConstants.AD_SOURCE_PRIMARY.equals(insertConfig.getAd_source())) {
            AdManager.getInstance().loadInterstitial(insertConfig.getAd_code(), null);
        } else if(AdConstants.AD_SOURCE_SECONDARY.equals(insertConfig.getAd_source())) {
            AdManager2.getInstance().loadInterstitialOnTopActivity(insertConfig.getAd_code(), null);
        } else if(AdConstants.AD_SOURCE_EXTRA.equals(insertConfig.getAd_source())) {
            // The temp activity is passed as it stands and may be null at this point.
            AdConfigManager2.getInstance().preloadInterstitial(App.getInstance().getTempActivity(), insertConfig.getAd_code(), null);
        }
    }

    public void onAdStateChanged(boolean shown) {

    }

    public Handler getHandler() {
        // Created lazily, so showAfterDelay's cancel step has nothing to clear until getHandler
        // has run once.
        if (handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public final void loadAd() {
        // Both checks are repeated here because a delayed run may fire after VIP status or the
        // launcher state has changed since scheduling.
        if (App.getInstance().isVipShow()) {
            return;
        }
        if (AdvLauncher.getInstance().isActive()){
            return;
        }
        // Only the first manager with a ready ad is used, in this fixed order; the others are not
        // touched.
        if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().showInterstitial(adListener); // 展示插屏广告
        } else if (AdManager2.getInstance().hasInterstitialAd()){
            AdManager2.getInstance().showInterstitial(adListener);
        } else if (AdConfigManager2.getInstance().hasInterstitialAd()) {
            AdConfigManager2.getInstance().showInterstitial(adListener);
        } else {
            // 本地没有可展示的插屏，则按插屏配置加载广告代码
            PostConfig config = AdConfigManager.getInstance().selectInsertConfig(true);
            // Unlike preloadConfiguredAd, adListener is passed, so the loaded callbacks show the
            // ad as soon as it arrives.
            if (config != null && !TextUtils.isEmpty(config.getAd_source()) &&
                    !TextUtils.isEmpty(config.getAd_code())) {
                if (AdConstants.AD_SOURCE_PRIMARY.equals(config.getAd_source())) {
                    AdManager.getInstance().loadInterstitial(config.getAd_code(), adListener);
                } else if (AdConstants.AD_SOURCE_SECONDARY.equals(config.getAd_source())) {
                    AdManager2.getInstance().loadInterstitialOnTopActivity(config.getAd_code(), adListener);
                } else if(AdConstants.AD_SOURCE_EXTRA.equals(config.getAd_source())) {
                    AdConfigManager2.getInstance().loadInterstitial(config.getAd_code(), adListener);
                }
            }
        }
    }

    /**
     * x秒后展开广告
     */
    public void showAfterSeconds(double time) {
        long ms = 0;
        // Seconds to milliseconds with truncation: 1.5 gives 1500, 0.0004 gives 0, and zero or
        // negative keeps 0, which means an immediate run.
        if (time > 0)
            ms = (long) (time*1000);
        showAfterDelay(ms);
    }

    public void showAfterDelay(long delay) {
        if (handler != null){
            // Removes every pending run so only the latest request stays scheduled: calls with
            // 3000 and then 5000 leave only the 5000 ms run.
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
        if (App.getInstance().isVipShow()) {
            return;
        }
        if (AdvLauncher.getInstance().isActive()){
            return;
        }
        if (delay > 0) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the load when EventTracker.matches returns true for these two encoded
                    // arguments, checked when the delay ends, not when it was scheduled.
                    if (!EventTracker.getInstance().matches(StringDecoder.decode("Oh0AFgEHPhIdEhQWAQ"), StringDecoder.decode("SQ"))) {
                        loadAd();
                    }
                }
            }, delay);
        } else {
            // With no delay the check and loadAd run synchronously on the caller's thread instead
            // of the main looper.
            if (!EventTracker.getInstance().matches(StringDecoder.decode("Oh0AFgEHPhIdEhQWAQ"), StringDecoder.decode("SQ"))) {
                loadAd();
            }
        }
    }
}
