// Stand-in for the Kuaishou SDK's interstitial child presenter AdCloseButtonPresenter (its work is not in the tree).
package com.kwad.components.ad.interstitial.c;

public class AdCloseButtonPresenter extends InterstitialPresenter {
}
