/*
 * Adapts cache-load callbacks into the banner's AdLoadListener. On success it stores the ad info
 * on the banner, sends offer action 33 for the placement and signals cache loaded. Failures go to
 * BannerAdBase.handleLoadFailure with false as the last argument.
 */
package com.anythink.basead.show;

import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.click.AdOfferHelper;
import com.anythink.basead.cache2.CacheLoadManager;
import com.anythink.basead.listener.AdLoadListener;
import com.anythink.core.common.ad.NativeAdInfo;

public final class BannerCacheLoadListener implements CacheLoadManager.CacheLoadCallback {

    public final BannerAdBase bannerAd;
    public final AdLoadListener loadListener;

    public BannerCacheLoadListener(BannerAdBase bannerAdBase, AdLoadListener loadListener) {
        this.bannerAd = bannerAdBase;
        this.loadListener = loadListener;
    }

    @Override
    public final void onLoadStart() {
        // Data-loaded is signalled when the load starts, not when it succeeds.
        if (loadListener != null) {
            loadListener.onAdDataLoaded();
        }
    }

    @Override
    public final void onLoadSuccess(NativeAdInfo adInfo) {
        // Stored first, so the action-33 notification below and any listener code see the new ad
        // info.
        bannerAd.adInfo = adInfo;

        AdTrackEvent adTrackEvent = new AdTrackEvent(bannerAd.showConfig.placementId, "");
        AdOfferHelper.notifyOfferAction(33, bannerAd.adInfo, adTrackEvent);

        if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }

    @Override
    public final void onLoadFailure(NativeAdInfo adInfo, StringPair error) {
        // BannerLoadListener passes true here instead, and that boolean is the only difference
        // between the two failure paths.
        BannerAdBase.handleLoadFailure(bannerAd, adInfo, error, loadListener, false);
    }
}
