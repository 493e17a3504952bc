// Stand-in for the AnyThink SDK's TimeoutTimer (generated from its callers): the bid-timeout countdown BaseAdLoader starts and cancels.
package com.anythink.core.common;

public class TimeoutTimer extends android.os.CountDownTimer {
    public TimeoutTimer(long p0, long p1, com.anythink.core.common.ad.AdBid2 p2, com.anythink.core.common.ad.AdOfferInfo p3) { super(p0, p1); }
    @Override public void onTick(long millisUntilFinished) { }
    @Override public void onFinish() { }
}
