// Stand-in for the Kuaishou SDK's interstitial bottom-card presenter: the ad it shows.
package com.kwad.components.ad.interstitial.c;

import com.kwad.sdk.core.response.model.AdInfo;

public class AdBottomCardPresenter extends InterstitialPresenter {
    public final AdInfo adInfo;

    public AdBottomCardPresenter(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
