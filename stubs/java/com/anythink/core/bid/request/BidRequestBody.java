// Stand-in for the AnyThink SDK's BidRequestBody (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.request;

public class BidRequestBody {
    public BidRequestBody() {}
    public java.lang.String unitInfo;
    public java.lang.String strategyInfo;
    public java.lang.Object strategyId;
    public java.lang.String requestParams;
    public java.lang.String priceInfo;
    public java.lang.Object metaInfo;
    public java.lang.Object bidExtra;
}
