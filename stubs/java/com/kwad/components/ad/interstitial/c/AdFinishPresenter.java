// Stand-in for the Kuaishou SDK's interstitial child presenter AdFinishPresenter (its work is not in the tree).
package com.kwad.components.ad.interstitial.c;

public class AdFinishPresenter extends InterstitialPresenter {
}
