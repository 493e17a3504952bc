// Stand-in for the Kuaishou SDK's Kwai-style interstitial presenter (its work is not in the tree).
package com.kwad.components.ad.interstitial.presenter.kwai;

import com.kwad.components.ad.interstitial.c.InterstitialPresenter;

public class KwaiAdPresenter extends InterstitialPresenter {
}
