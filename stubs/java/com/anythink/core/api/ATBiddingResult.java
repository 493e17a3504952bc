// Stand-in for the AnyThink SDK's ATBiddingResult: a bidder's offer as the SDK's public API hands it over.
package com.anythink.core.api;

public class ATBiddingResult extends com.anythink.core.common.ad.BaseOffer {
    public ATBiddingResult(boolean isSuccess, double price, String token, String errorMsg) {
        super(isSuccess, price, token, null, null, null, errorMsg, ATAdConst.CURRENCY.USD);
    }

    public static ATBiddingResult fail(String errorMsg) { return new ATBiddingResult(false, 0, null, errorMsg); }
}
