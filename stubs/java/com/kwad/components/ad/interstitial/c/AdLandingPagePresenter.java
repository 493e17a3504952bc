// Stand-in for the Kuaishou SDK's interstitial child presenter AdLandingPagePresenter (its work is not in the tree).
package com.kwad.components.ad.interstitial.c;

public class AdLandingPagePresenter extends InterstitialPresenter {
}
