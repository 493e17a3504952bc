// Stand-in for the AnyThink SDK's AdConfigParser (generated from its callers): only the members the SDK files use.
package com.anythink.basead.cache2;

public class AdConfigParser {
    public static com.anythink.core.common.ad.NativeAdInfo parse(com.anythink.core.common.ad.AdKeyInfo p0, org.json.JSONObject p1) { return null; }
}
