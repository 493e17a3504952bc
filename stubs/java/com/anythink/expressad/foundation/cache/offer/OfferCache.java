// Stand-in (generated): stand-in for the AnyThink SDK's OfferCache, with only the members the SDK files use.
package com.anythink.expressad.foundation.cache.offer;

public class OfferCache {
    public static com.anythink.expressad.foundation.cache.offer.OfferCache getInstance() { return null; }
    public void save(org.json.JSONObject p0) { }
}
