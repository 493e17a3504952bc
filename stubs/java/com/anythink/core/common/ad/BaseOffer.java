// Stand-in for the AnyThink SDK's BaseOffer (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class BaseOffer {
    public java.lang.String winNoticeUrl;
    public long useType;
    public java.lang.String token;
    public long sortPrice;
    public long price;
    public long originPrice;
    public long loseNoticeUrl;
    public boolean isSuccess;
    public long errorMsg;
    public java.lang.String displayNoticeUrl;
    public java.lang.String currency;
    public java.lang.Object biddingNotice;
    public int compareTo(java.lang.Object p0) { return 0; }
    public double getPrice() { return 0; }
    public double getSortPrice() { return 0; }
    public boolean successWithUseType;
    public boolean isSuccessWithUseType() { return successWithUseType; }
}
