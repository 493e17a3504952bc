// Stand-in for the AnyThink SDK's CloseTouchListener: the touch listener on the interstitial's overlay view; leaves touches unconsumed.
package com.anythink.interstitial.ad;

public class CloseTouchListener implements android.view.View.OnTouchListener {
    public CloseTouchListener(com.anythink.interstitial.ad.InterstitialAd p0) {}
    @Override public boolean onTouch(android.view.View v, android.view.MotionEvent e) { return false; }
}
