// Stand-in for the AnyThink SDK's BaseRequest (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class BaseRequest extends AdLoader {
    public java.lang.String requestId;
    public java.lang.String placementId;
    public android.content.Context context;
    public com.anythink.core.common.ad.BidOffer bestBid;
    public com.anythink.core.common.ad.AdRequestConfig requestConfig;
    public BaseRequest(com.anythink.core.common.ad.AdRequestConfig c) {
        super(c);
        requestConfig = c; requestId = c.requestId; placementId = c.placementId; context = c.context;
    }
    public void sendRequest(java.util.List<org.json.JSONObject> p0, com.anythink.core.common.http.RequestCallback p1) { }
    public java.lang.String getRequestUrl() { return requestConfig.requestUrl; }
    public void onUnitLoaded(com.anythink.core.common.ad.AdBid2 p0, com.anythink.core.common.ad.LoadResultInfo p1, long p2) { }
}
