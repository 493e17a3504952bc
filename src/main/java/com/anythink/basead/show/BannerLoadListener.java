/*
 * Handles the banner's network load callbacks in two stages. Success passes the data to the banner
 * and signals data loaded. Completion installs the ad info, the container and a new click
 * controller, queues a LoadCompletedTask on it, sends offer action 33 and signals cache loaded.
 * Failures go to BannerAdBase.handleLoadFailure with true.
 */
package com.anythink.basead.show;

import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.click.AdOfferHelper;
import com.anythink.basead.click.OfferClickController;
import com.anythink.basead.listener.AdLoadListener;
import com.anythink.basead.loader.AdLoadManager;
import com.anythink.core.common.cache.StringProvider;
import com.anythink.core.common.ad.ExtAdInfo;

public final class BannerLoadListener implements AdLoadManager.LoadCallback {

    public final BannerAdBase bannerAd;
    public final AdLoadListener loadListener;

    public BannerLoadListener(BannerAdBase bannerAdBase, AdLoadListener loadListener) {
        this.bannerAd = bannerAdBase;
        this.loadListener = loadListener;
    }

    @Override
    public final void onLoadSuccess(ExtAdInfo adInfo) {
        // Banner is updated before the listener is told, so the listener's handler already sees
        // the loaded data.
        bannerAd.onDataLoaded(adInfo);
        if (loadListener != null) {
            loadListener.onAdDataLoaded();
        }
    }

    @Override
    public final void onLoadCompleted(ExtAdInfo adInfo, StringProvider adContainer) {
        bannerAd.adInfo = adInfo;
        bannerAd.adContainer = adContainer;

        // Replaced on every completion, so a repeated completion drops the earlier controller.
        bannerAd.clickController = new OfferClickController(bannerAd.context, bannerAd.showConfig, adInfo);

        // Needs clickController assigned on the line above. The task is queued before the
        // cache-loaded callback fires.
        bannerAd.clickController.post(new LoadCompletedTask(this));

        AdTrackEvent adTrackEvent = new AdTrackEvent(bannerAd.showConfig.placementId, "");
        AdOfferHelper.notifyOfferAction(33, adInfo, adTrackEvent);

        if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }

    @Override
    public final void onLoadFailure(ExtAdInfo adInfo, StringPair error) {
        BannerAdBase.handleLoadFailure(this.bannerAd, adInfo, error, this.loadListener, true);
    }
}
