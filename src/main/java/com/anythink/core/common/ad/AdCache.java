/*
 * Keeps the cached ads of one placement, with most methods locking on the instance. pollBid
 * returns the first ad whose status is 0 or less and records whether it sits at the list's end,
 * and getAvailableBids collects every such ad. attachTracking keeps only loaded ads, passes
 * tracking info to their adapters and base ads, sets each one's status to -1, sets the cache state
 * to -1 and replaces the list.
 */
package com.anythink.core.common.ad;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;

import java.util.ArrayList;
import java.util.List;

public final class AdCache {

    public String placementId;
    public List<CachedAd> bids;
    public int state;

    public final void setBids(List<CachedAd> bids) {
        synchronized (this) {
            this.bids = bids;
        }
    }

    public final synchronized void clearBids() {
        if (this.bids != null) {
            this.bids.clear();
            this.bids = null;
        }
    }

    public final synchronized CachedAd pollBid() {
        if (this.bids != null) {
            for (CachedAd ad : this.bids) {
                if (ad.getStatus() <= 0) {
                    // Example: with three ads, an ad found at index 2 is marked last and one at
                    // index 0 is not.
                    ad.setLast(this.bids.indexOf(ad) >= (bids.size() - 1));
                    return ad;
                }
            }
        }
        return null;
    }

    public final List<CachedAd> getAvailableBids() {
        synchronized (this) {
            // Returns null, not an empty list, both when the list is unset and when no ad
            // qualifies.
            if (this.bids == null) return null;
            List<CachedAd> resultList = null;
            for (CachedAd ad : this.bids) {
                if (ad.getStatus() <= 0) {
                    if (resultList == null) {
                        resultList = new ArrayList<CachedAd>();
                    }
                    resultList.add(ad);
                }
            }
            return resultList;
        }
    }

    public final boolean hasBids() {
        // Runs without the lock; copying the field to a local keeps clearBids from nulling it
        // between the null check and size().
        List<CachedAd> bids = this.bids;
        return (bids != null && bids.size() > 0);
    }

    public final synchronized void removeBid(CachedAd cachedAd) {
        if (this.bids != null && this.bids.size() > 0) {
            this.bids.remove(cachedAd);
        }
    }

    public final void attachTracking(AdOfferInfo source) {
        synchronized (this) {
            List<CachedAd> result = new ArrayList<CachedAd>();
            this.state = -1;
            this.placementId = source.getPlacementId();
            if (bids != null) {
                for (CachedAd ad : bids) {
                    if (ad.isLoaded()) {
                        ATBaseAdAdapter adAdapter = ad.getAdapter();
                        adAdapter.setTrackingInfo(source);
                        // Each loaded ad overwrites this value, so the source ends up holding the
                        // network placement id of the last loaded ad in list order.
                        source.setNetworkPlacementId(adAdapter.getNetworkPlacementId());
                        // Status -1 still satisfies the status <= 0 test, so pollBid and
                        // getAvailableBids keep returning these ads afterwards.
                        ad.setStatus(-1);
                        BaseAd innerAd = ad.getBaseAd();
                        if (innerAd != null) {
                            innerAd.setTrackingInfo(source.getTrackingInfo());
                        }
                        result.add(ad);
                    }
                }
            }
            this.bids = result;
        }
    }
}
