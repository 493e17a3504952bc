// Stand-in for the AnyThink SDK's BidRequestSender (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.request;

public class BidRequestSender {
    public BidRequestSender(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.util.List<org.json.JSONObject> p3, int p4) {}
    public void setRequestBody(com.anythink.core.bid.request.BidRequestBody p0) { }
    public void start(int p0, com.anythink.core.common.http.RequestCallback p1) { }
}
