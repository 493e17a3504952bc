// Stand-in for the AnyThink SDK's public interstitial auto-load listener.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);
    void onInterstitialAutoLoadFail(String placementId, AdError error);
}
