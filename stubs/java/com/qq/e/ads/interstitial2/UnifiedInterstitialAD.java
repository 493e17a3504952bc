// Stand-in for the GDT ad SDK's UnifiedInterstitialAD: a load answers at once with a no-fill error.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() { listener.onNoAD(AdError.noFill()); }
    public void show(Activity activity) { }
}
