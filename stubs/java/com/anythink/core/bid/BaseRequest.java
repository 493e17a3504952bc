// Stand-in for the AnyThink SDK's BaseRequest (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class BaseRequest {
    public java.lang.String requestId;
    public java.lang.String placementId;
    public java.lang.Object context;
    public java.lang.Object bestBid;
    public void sendRequest(java.util.List<org.json.JSONObject> p0, com.anythink.core.common.http.RequestCallback p1) { }
    public java.lang.String requestUrl;
    public java.lang.String getRequestUrl() { return requestUrl; }
    public void onUnitLoaded(com.anythink.core.common.ad.AdBid2 p0, com.anythink.core.common.ad.LoadResultInfo p1, long p2) { }
}
