// Stand-in for the AnyThink SDK's PostLoadRunnable (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class PostLoadRunnable {
    public PostLoadRunnable(com.anythink.core.common.BaseAdLoader p0, android.content.Context p1, java.lang.Object p2, java.lang.String p3, java.lang.String p4, com.anythink.core.config.AdResponse p5, boolean p6, java.util.List<com.anythink.core.common.ad.AdBid2> p7, com.anythink.core.common.ad.AdOfferInfo p8, com.anythink.core.common.ad.AdMeta p9, java.util.List<com.anythink.core.common.ad.AdBid2> p10, java.util.List<com.anythink.core.common.ad.AdBid2> p11) {}
}
