/*
 * Turns splash show events into SplashCallback calls, and forwards the ready and show events only
 * when the ad was not filtered when this listener was built. The constructor runs shouldShowAd
 * once and keeps the result in filtered. onSplashShow sets the provider's requested flag to true,
 * and onSplashClose and onSplashShowError set it back to false. Close and error events reach the
 * callback whether or not the ad was filtered.
 */
package com.anythink.expressad.splash.provider;

import android.text.TextUtils;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.out.SplashCallback;
import com.anythink.expressad.splash.listener.SplashShowListener;

import strings.codec.StringDecoder;

import java.util.Random;

/**
 * 开屏广告显示回调事件监听
 *
 */
public class SplashShowListenerImpl implements SplashShowListener {
    public static final String TAG = "SplashShowListenerImpl";
    public SplashCallback showListener;
    public SplashProvider splashAd;
    /**
     * When true, onAdShow and onAdReady are held back; the constructor sets it from shouldShowAd.
     */
    public boolean filtered;
    public CampaignInfo offer;

    public SplashShowListenerImpl(SplashProvider splashAd, SplashCallback listener, double filterNum, CampaignInfo offer) {
        this.splashAd = splashAd;
        this.showListener = listener;
        this.offer = offer;

        // The filter decision is made once here, so a later change in the cached config does not
        // affect this listener.
        this.filtered = shouldShowAd(filterNum, offer);
    }

    @SuppressWarnings("UnusedDeclaration")
    private void clearListener() {
        // 清除外部传入的监听器引用
        if (showListener != null) {
            showListener = null;
        }
    }

    @Override
    public final void onSplashShow() {
        if (this.splashAd != null) {
            // requested is true only while an ad is showing. Close and show error both set it
            // back to false.
            this.splashAd.requested = true;
        }

        StringBuffer sb = new StringBuffer();
        if (this.splashAd != null) {
            sb.append(StringDecoder.decode("HxwSFywHHE4")).append(this.splashAd.getTimeoutSeconds()).append(StringDecoder.decode("VRIfHxwELAAYGgNO")).append(this.splashAd.isSkipEnabled() ? 1 : 0).append(StringDecoder.decode("VRAcBh0HFxwEHU4")).append(this.splashAd.getCountDownSeconds()).append(StringDecoder.decode("VQ"));
        }

        // A filtered ad still sets requested above, but the callback is not told that it is
        // showing.
        if (this.showListener != null && !this.filtered) {
            this.showListener.onAdShow();
        }
    }

    @Override
    public final void onSplashClose() {
        if (this.showListener != null) {
            // Close is forwarded even for a filtered ad, so a callback can get onAdClose without
            // an earlier onAdShow.
            this.showListener.onAdClose();
        }

        if (this.splashAd != null) {
            this.splashAd.requested = false;
        }
    }

    @Override
    public final void onSplashShowError(String msg) {
        // The flag is cleared before the error is forwarded, and the error reaches the callback
        // even when the ad is filtered.
        if (this.splashAd != null) {
            this.splashAd.requested = false;
        }

        if (this.showListener != null) {
            this.showListener.onAdError(msg);
        }
    }

    @Override
    public final void onSplashReady(CampaignInfo info) {
        if (this.showListener != null && !this.filtered) {
            this.showListener.onAdReady(info);
        }
    }

    @Override
    public final void onSplashNoop() {
    }

    /**
     * 根据配置的时间区间与过滤比例，计算是否过滤该条广告
     */
    public static boolean shouldShowAd(double rate, CampaignInfo offer) {
        final String TAG = StringDecoder.decode("IAMfEgAbIBscBD8aAAcWHRYBOh4DHw");
        try {
            double filterRate = rate;

            // Both bounds stay 0 when no app id is set or no cached config exists; config values
            // are in seconds and are turned into milliseconds here, for example a timeout of 5
            // becomes 5000.
            long maxTime = 0;
            long minTime = 0;
            if (!TextUtils.isEmpty(AppContextHolder.getInstance().getAppId())) {
                AdConfig adConfig = ConfigManager.getInstance().getCacheStore();
                if (adConfig != null) {
                    maxTime = adConfig.getTimeout() * 1000L;
                    minTime = adConfig.getMinTime() * 1000L;
                }
            }
            Logger.debug(TAG, StringDecoder.decode("EBEDU0lT") + rate + StringDecoder.decode("UwMfEAdTSVM") + minTime + StringDecoder.decode("UwMfEAcRU0lT") + maxTime);

            // An offer inside the configured time range gets filter state 1 and returns true at
            // once, without the random draw.
            if (offer != null) {
                if (offer.isWithinRange(minTime, maxTime)) {
                    offer.setFilterState(1);
                    return true;
                } else {
                    offer.setFilterState(0);
                }
            }
            // Only offers that allow filtering reach the random draw; a null offer, or one marked
            // as no-filter, falls through to false.
            if (offer != null && !offer.isNoFilter()) {
                // A rate of exactly 1.0 never filters.
                if (filterRate == 1.0) {
                    return false;
                } else {
                    // nextDouble is in [0, 1), so with rate 0.8 a draw of 0.9 returns true and a
                    // draw of 0.5 returns false, which filters about 20% of offers; a rate of 0
                    // filters almost every draw.
                    double randomRate = new Random().nextDouble();
                    Logger.debug(TAG, StringDecoder.decode("GxoHU0lT") + randomRate + StringDecoder.decode("Uw") + (randomRate > filterRate));
                    return randomRate > filterRate;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the method returns false, so the ad is not filtered,
            // though the offer's filter state may already have been set.
            Logger.error(TAG, StringDecoder.decode("MDEjNiEhPCE"), e);
        }

        return false;
    }

    public static void onSplashPause() {
    }

    public static void onSplashResume() {
    }
}
