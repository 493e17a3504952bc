// Stand-in for the AnyThink SDK's LoaderStartTask: starts one bid loader and hands its results back to the BidManager.
package com.anythink.core.bid;

public class LoaderStartTask implements Runnable {
    private final BidManager manager; private final AdLoader loader; private final Integer type;
    public LoaderStartTask(BidManager manager, AdLoader loader, Integer type) { this.manager = manager; this.loader = loader; this.type = type; }
    @Override public void run() {
        loader.startBidding(new com.anythink.core.bid.callback.BiddingCallback() {
            @Override public void onBiddingResult(java.util.List win, java.util.List fail) { BidManager.onUnitsLoaded(manager, type, win, fail); }
            @Override public void onStartBidding(com.anythink.core.common.ad.AdBid2 bid, com.anythink.core.api.ATBaseAdAdapter adapter) { BidManager.registerAdapter(manager, bid, adapter); }
        });
    }
}
