// Stand-in for the AnyThink SDK's AdRevenueInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdRevenueInfo {
    public AdRevenueInfo() {}
    public com.anythink.core.common.ad.AdBid2 winner;
    public int winSdkType;
    public double winPrice;
    public com.anythink.core.common.ad.AdBid2 winOffer;
    public int type;
    public double price;
    public com.anythink.core.common.ad.AdOfferInfo offerInfo;
    public int lossType;
    public com.anythink.core.common.ad.AdBid2 loser;
    public com.anythink.core.common.ad.AdBid2 loseOffer;
    public com.anythink.core.common.ad.AdBid2 compareSource;
    public com.anythink.core.common.ad.AdBid2 adSource;
}
