// Stand-in for the AnyThink SDK's ATBiddingNotice: what a bidder is told when its offer wins, loses or shows.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    void notifyBidWin(double price);

    void notifyBidLoss(String reason, double price, Map<String, Object> extra);

    void notifyBidDisplay(boolean click, double price);
}
