// Stand-in for the AnyThink SDK's OfferItem (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class OfferItem {
    public java.lang.Object offerPostBackExt;
    public org.json.JSONObject toJsonObject() { return null; }
}
