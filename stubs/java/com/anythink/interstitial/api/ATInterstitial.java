// Stand-in for the AnyThink SDK's public interstitial ad: a load answers at once with no fill; nothing is ever ready to show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.NoFill;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onInterstitialAdLoadFail(NoFill.error());
    }

    public boolean isAdReady() { return false; }
    public void show(Activity activity) {}
}
