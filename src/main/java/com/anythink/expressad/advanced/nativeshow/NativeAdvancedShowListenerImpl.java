/*
 * Receives show events from the controller and forwards them to the app's ad listener. The
 * constructor decides once, through shouldShowAd, whether the shown and click callbacks are
 * suppressed for this campaign, while onClosed is forwarded regardless. onShown and onClosed also
 * flip the provider's useNewPresenter flag, which the provider reads to pick its current source.
 */
package com.anythink.expressad.advanced.nativeshow;

import strings.codec.StringDecoder;

import com.anythink.expressad.advanced.listener.NativeAdvancedShowListener;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.out.NativeAdvancedAdListener;

import java.util.Random;

public final class NativeAdvancedShowListenerImpl implements NativeAdvancedShowListener {
    public static final String TAG = "NativeAdvancedShowListenerImpl";
    public NativeAdvancedProvider provider;
    public NativeAdvancedAdListener adListener;
    /**
     * True means onAdShown and onAdClicked are not forwarded; onClosed ignores it.
     */
    public boolean skipCallback;
    public CampaignInfo campaign;

    public NativeAdvancedShowListenerImpl(NativeAdvancedProvider provider2, NativeAdvancedAdListener advancedNativeAdListener, double showRate, CampaignInfo offer) {
        this.provider = provider2;
        this.adListener = advancedNativeAdListener;
        this.campaign = offer;
        this.skipCallback = shouldShowAd(showRate, this.campaign);
    }

    @Override
    public final void onShown() {
        if (this.provider != null) {
            this.provider.useNewPresenter = true;
        }
        new StringBuffer(StringDecoder.decode("HxwSFywHHE5DVRIfHxwELAAYGgNO")).append(this.provider.getOrientation()).append(StringDecoder.decode("VQ"));
        if (this.adListener != null && !skipCallback) {
            this.adListener.onAdShown();
        }
    }

    @Override
    public final void onShowFailed() {
    }

    @Override
    public final void onClosed() {
        // useNewPresenter is reset only when a listener exists; with a null listener the flag
        // stays true.
        if (this.adListener != null) {
            this.adListener.onAdClosed();
            if (this.provider != null) {
                this.provider.useNewPresenter = false;
            }
        }
    }

    @Override
    public final void onLeftApp() {
    }

    @Override
    public final void onExpanded() {
    }

    @Override
    public final void onClicked(CampaignInfo offer) {
        if (this.adListener != null && !skipCallback) {
            this.adListener.onAdClicked(offer);
        }
    }

    private void clearListener() {
        if (this.adListener != null) {
            this.adListener = null;
        }
    }

    @Override
    public final void onCollapsed() {
    }

    /**
     * Returns true when callbacks for the offer should be suppressed: either it is over its show
     * limit within the configured window, or a random draw exceeds showRate. Limit and expiry come
     * in seconds and become milliseconds, e.g. 60 becomes 60000. A null offer, or any exception,
     * yields false.
     */
    public static boolean shouldShowAd(double showRate, CampaignInfo offer) {
        String TAG = StringDecoder.decode("PRIHGgUWMhcFEh0QFhcgGxwEPxoABxYdFgE6HgMf");
        try {
            ConfigManager.getInstance();
            AdConfig adConfig = ConfigManager.buildCacheStore();
            long expire = adConfig.getExpireSeconds() * 1000L;
            long limit = adConfig.getLimitSeconds() * 1000L;
            Logger.d(TAG, new StringBuilder(StringDecoder.decode("EBEDU0lT")).append(showRate).append(StringDecoder.decode("UwMfEAdTSVM")).append(limit).append(StringDecoder.decode("UwMfEAcRU0lT")).append(expire).toString());
            if (offer != null) {
                if (offer.isOverShowLimit(limit, expire)) {
                    // State 1 marks the offer as over its limit; offers within the limit get 0.
                    offer.setShowLimitState(1);
                    return true;
                }
                offer.setShowLimitState(0);
            }
            
            // Campaigns not exempt are sampled against the show rate.
            if (offer != null && !offer.isShowRateExempt() && showRate != 1.0) {
                double nextDouble = new Random().nextDouble();
                Logger.d(TAG, new StringBuilder(StringDecoder.decode("GxoHU0lT")).append(nextDouble).append(StringDecoder.decode("Uw")).append(nextDouble > showRate).toString());
                if (nextDouble > showRate) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Logger.error(TAG, StringDecoder.decode("MDEjNiEhPCE"), e);
            return false;
        }
    }
}
