// Stand-in for the AnyThink SDK's ATBiddingResult (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class ATBiddingResult extends com.anythink.core.common.ad.BaseOffer {
    public java.lang.String errorMsg;
    public java.lang.Object biddingNotice;
    public static com.anythink.core.api.ATBiddingResult fail(java.lang.String p0) { return null; }
}
