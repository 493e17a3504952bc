// Stand-in for the AnyThink SDK's BidSuccessTask: reports one unit's filled bid to the load's bid listener.
package com.anythink.core.bid;

public class BidSuccessTask implements Runnable {
    private final BidManager manager; private final com.anythink.core.common.ad.AdOfferInfo offer; private final com.anythink.core.common.ad.AdBid2 bid;
    public BidSuccessTask(BidManager manager, com.anythink.core.common.ad.AdOfferInfo offer, com.anythink.core.common.ad.AdBid2 bid) { this.manager = manager; this.offer = offer; this.bid = bid; }
    @Override public void run() {
        com.anythink.core.common.diagnostic.AdSourceStatusDispatcher l = BidManager.getRequestInfo(manager).placementGroup.bidListener;
        if (l != null) { l.notifyBiddingFilled(offer); manager.pendingAds.remove(bid.getUnitId()); }
    }
}
