/*
 * Performs the display step for a ShowAdTask. It sets the scenario and an optional download
 * listener on the adapter, then either lets the adapter show itself or routes through
 * InterstitialAd.startAdActivityFor, wrapping the caller's listener in an
 * InterstitialListenerProxy in both cases. Afterwards it removes the loading view and clears the
 * showPending flag that showAd set.
 */
package com.anythink.interstitial.ad;

import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.IExHandler;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

public final class ShowAdRunnable implements Runnable {
    public final ShowAdTask task;
    public final AdOfferInfo offer;
    public final CustomInterstitialAdapter adapter;

    public ShowAdRunnable(ShowAdTask showAdTask, CustomInterstitialAdapter customInterstitialAdapter, AdOfferInfo baseTracker) {
        this.task = showAdTask;
        this.adapter = customInterstitialAdapter;
        this.offer = baseTracker;
    }

    @Override
    public final void run() {
        this.adapter.setScenario(this.task.scenario);
        IExHandler exHandler = InitManager.getInstance().loadExHandler();
        // When no exception handler is available, the adapter keeps whatever download listener it
        // already had.
        if (exHandler != null) {
            ATBaseAdAdapter baseAdapter = this.adapter;
            baseAdapter.setAdDownloadListener(exHandler.createDownloadListener(baseAdapter, null, this.task.eventInterface));
        }
        // Any nonzero type, negative ones included, uses the adapter's own internalShow; zero goes
        // through the SDK activity path, which accepts only MixedAd base ads.
        if (this.adapter.getMixedFormatAdType() != 0) {
            this.adapter.internalShow(this.task.activity, new InterstitialListenerProxy(this.adapter, this.task.listener));
        } else {
            InterstitialAd.startAdActivityFor(this.task.interstitialAd, this.task.activity, new InterstitialListenerProxy(this.adapter, this.task.listener), this.task.cachedAd.getBaseAd(), this.offer, this.task.scenario);
        }
        // Removes the loading view once the ad is on screen
        if (this.task.mixedFormatAdType > 0 && InterstitialAd.getLoadingFlag(this.task.interstitialAd).get()) {
            if (InterstitialAd.getAdView(this.task.interstitialAd) != null) {
                ((ViewGroup) InterstitialAd.getAdView(this.task.interstitialAd).getParent()).removeView(InterstitialAd.getAdView(this.task.interstitialAd));
            }
            // The flag is cleared even when no loading view exists, so the next showAd call can
            // proceed.
            InterstitialAd.getLoadingFlag(this.task.interstitialAd).set(false);
        }
    }
}
