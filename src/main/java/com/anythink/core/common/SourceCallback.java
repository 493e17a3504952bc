/*
 * Handles per-unit callbacks for a SourceTask and routes each one to the BaseAdLoader2 that
 * task.loader.loaders stores under the callback's unit id. A callback for an id with no entry
 * still updates the shared caches and timing records. A load that finishes splits the filtered
 * bids by the placement response's status before passing everything to the unit's loader.
 */
package com.anythink.core.common;

import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.ad.AdBid2;

import java.util.ArrayList;
import java.util.List;

public final class SourceCallback implements AdSourceLoader.AdSourceCallback {

  public final SourceTask task;

  public SourceCallback(SourceTask task) {
    this.task = task;
  }

  @Override
  public final void onLoadFinished(String unitId, List<AdBid2> ads, List<AdBid2> filteredAds) {
    // The response is looked up by the loader's placement id, and its status (1 or not) chooses
    // how the filtered bids are treated.
    AdResponse response = AdCacheManager.getInstance(task.loader.appContext).loadAd(task.loader.placementId);
    boolean isValid = response.getStatus() == 1;

    List<AdBid2> hbLoaders = null;
    // With status 1, bids of source order 1 or 3 whose layer index is not 1 get priority 7 and are
    // collected; the list is created only when needed, so null is passed on when none qualify.
    for (AdBid2 bid : filteredAds) {
      if (isValid) {
        if (bid.getSourceOrder() == 1 || bid.getSourceOrder() == 3) {
          if (bid.getLayerIndex() == 1) {
            continue;
          }
          if (hbLoaders == null) {
            hbLoaders = new ArrayList<>(4);
          }

          bid.setNetworkPriority(7);
          hbLoaders.add(bid);
        }
      }

      // With any other status, each bid with a nonzero expire time has the current time recorded
      // in ImpressionCapper under its unit id.
      if (!isValid) {
        if (bid.getExpireTime() != 0) {
          ImpressionCapper.getInstance().timeRecords.put(bid.getUnitId(), System.currentTimeMillis());
        }
      }
    }

    // Ads are cached under both the task's unit id and the callback's unit id, and only when there
    // are any.
    if (ads.size() > 0) {
      AdCacheManager2.getInstance().addAds(task.unitId, unitId, ads);
    }

    BaseAdLoader2 baseAdLoader = task.loader.loaders.get(unitId);
    if (baseAdLoader != null) {
      baseAdLoader.processSuccess((List) ads, (List) filteredAds, (List) hbLoaders);
    }
  }

  @Override
  public final void onAdExpired(String unitId) {
    // An expired ad is marked used in the cache before its unit's loader starts a new load.
    AdCacheManager2.getInstance().markUsed(task.unitId, unitId);

    BaseAdLoader2 baseAdLoader = task.loader.loaders.get(unitId);
    if (baseAdLoader != null) {
      baseAdLoader.startLoad();
    }
  }

  @Override
  public final void onLoadStarted(String unitId) {
    BaseAdLoader2 baseAdLoader = task.loader.loaders.get(unitId);
    if (baseAdLoader != null) {
      baseAdLoader.markForceReady();
    }
  }
}
