// Stand-in for the Kuaishou SDK's interstitial ad object (the stand-in loader never fills one).
package com.kwad.components.ad.interstitial;

public class InterstitialAdImpl {
}
