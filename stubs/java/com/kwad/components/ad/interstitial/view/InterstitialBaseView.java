// Stand-in for the Kuaishou SDK's interstitial base view: a FrameLayout that binds an interstitial ad and follows page show and hide.
package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.components.ad.interstitial.InterstitialAdImpl;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class InterstitialBaseView extends FrameLayout {
    public InterstitialBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void bind(AdTemplate adTemplate, InterstitialAdImpl interstitialAd, KsAdVideoPlayConfig adVideoPlayConfig, KsInterstitialAd.AdInteractionListener adInteractionListener);

    public abstract void pause();

    public abstract void resume();

    public abstract void setAdInteractionListener(KsInterstitialAd.AdInteractionListener adInteractionListener);
}
