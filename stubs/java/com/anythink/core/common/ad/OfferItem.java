// Stand-in for the AnyThink SDK's OfferItem (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class OfferItem {
    public PostBackExt offerPostBackExt;
    public static class PostBackExt { public java.lang.String requestUrl; }
    public org.json.JSONObject toJsonObject() { return null; }
}
