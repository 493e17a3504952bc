// Stand-in for the AnyThink SDK's AdCacheHolder (generated from its callers): only the members the SDK files use.
package com.anythink.basead.loader.cache;

public class AdCacheHolder {
    public static void holdNativeAd(com.anythink.core.common.ad.NativeAdInfo p0) { }
    public static void holdOffer(com.anythink.core.common.ad.ExtAdInfo p0) { }
}
