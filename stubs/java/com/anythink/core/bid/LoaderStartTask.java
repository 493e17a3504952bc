// Stand-in for the AnyThink SDK's LoaderStartTask (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class LoaderStartTask {
    public LoaderStartTask(com.anythink.core.bid.BidManager p0, com.anythink.core.bid.AdLoader p1, java.lang.Integer p2) {}
}
