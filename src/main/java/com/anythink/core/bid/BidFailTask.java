/*
 * Runnable that reports one ad unit's failed bid to the placement group's bid listener, with an
 * error code carrying the unit's bid error message, and then drops that unit's entry from the
 * manager's pendingAds map.
 */
package com.anythink.core.bid;

import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdOfferInfo;

import strings.codec.StringDecoder;

public final class BidFailTask implements Runnable {
    public final BidManager outer;
    public final AdBid2 bid;
    public final AdOfferInfo offer;

    public BidFailTask(BidManager outer, AdOfferInfo offer, AdBid2 bid) {

        this.outer = outer;
        this.offer = offer;
        this.bid = bid;
    }

    @Override
    public final void run() {
        //call fail
        if (BidManager.getRequestInfo(outer).placementGroup.bidListener != null) {
            if (offer != null) {
                BidManager.getRequestInfo(outer).placementGroup.bidListener.notifyBiddingFailed(offer, ErrorCode.getErrorCode(StringDecoder.decode("R0NDRA"), "", bid.getBidErrorMessage()));
            }
            // Removal happens only when a listener is set, which matches registerAdapter, since
            // that method fills pendingAds only in that case.
            outer.pendingAds.remove(bid.getUnitId());
        }
    }
}
