// Stand-in for the AnyThink SDK's BaseOffer: a bidder's answer (success, price, token, notice URLs).
package com.anythink.core.common.ad;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;

public class BaseOffer {
    public boolean isSuccess;
    public double price;
    public double sortPrice;
    public double originPrice;
    public int useType;
    public String token;
    public String winNoticeUrl;
    public String loseNoticeUrl;
    public String displayNoticeUrl;
    public String errorMsg;
    public String currency;
    public ATBiddingNotice biddingNotice;

    public BaseOffer(boolean isSuccess, double price, String token, String winNoticeUrl, String loseNoticeUrl,
                     String displayNoticeUrl, String errorMsg, ATAdConst.CURRENCY currency) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.sortPrice = price;
        this.originPrice = price;
        this.token = token;
        this.winNoticeUrl = winNoticeUrl;
        this.loseNoticeUrl = loseNoticeUrl;
        this.displayNoticeUrl = displayNoticeUrl;
        this.errorMsg = errorMsg;
        this.currency = String.valueOf(currency);
    }

    public double getPrice() { return price; }

    public double getSortPrice() { return sortPrice; }

    public boolean isSuccessWithUseType() { return isSuccess; }

    public void setBiddingNotice(ATBiddingNotice biddingNotice) { this.biddingNotice = biddingNotice; }
}
