// Stand-in for the AnyThink SDK's AdParser (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class AdParser {
    public static com.anythink.core.common.ad.ExtAdInfo parseOffer(java.lang.Object p0, org.json.JSONObject p1, java.lang.Object p2) { return null; }
}
