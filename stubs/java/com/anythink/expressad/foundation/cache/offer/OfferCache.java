// Stand-in for the AnyThink SDK's OfferCache (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.cache.offer;

public class OfferCache {
    public OfferCache() {}
    private static com.anythink.expressad.foundation.cache.offer.OfferCache sInstance;
    public static com.anythink.expressad.foundation.cache.offer.OfferCache getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.foundation.cache.offer.OfferCache(); return sInstance; }
    public void save(org.json.JSONObject p0) { }
}
