// Stand-in for the Kuaishou SDK's Kwai-style interstitial settings: the SDK's config for them is not in the tree, so the close button stays on and the trigger type is 0.
package com.kwad.components.ad.interstitial.kwai;

public final class KwaiInterstitialPresenter {
    public static boolean isCloseButtonEnabled() {
        return true;
    }

    public static int getShowTriggerType() {
        return 0;
    }
}
