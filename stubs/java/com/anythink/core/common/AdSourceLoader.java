// Stand-in for the AnyThink SDK's AdSourceLoader (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class AdSourceLoader {
    public static interface AdSourceCallback {
        void onLoadFinished(java.lang.String p0, java.util.List<com.anythink.core.common.ad.AdBid2> p1, java.util.List<com.anythink.core.common.ad.AdBid2> p2);
        void onAdExpired(java.lang.String p0);
        void onLoadStarted(java.lang.String p0);
        default void onBidResult(java.lang.String p0, java.util.List<com.anythink.core.common.ad.AdBid2> p1, java.util.List<com.anythink.core.common.ad.AdBid2> p2) { }
        default void onFinished(java.lang.String p0) { }
        default void onTimeout(java.lang.String p0) { }
    }
    public static interface Bidder {
        void setPaused(boolean p0);
        void stop();
        void start(com.anythink.core.common.AdSourceLoader.AdSourceCallback p0);
    }
}
