// Stand-in for the AnyThink SDK's ATBidRequestInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class ATBidRequestInfo {
    public static void fillBaseCommonParams(org.json.JSONObject p0, java.lang.String p1, com.anythink.core.config.AdResponse p2, com.anythink.core.common.ad.AdBid2 p3) { }
}
