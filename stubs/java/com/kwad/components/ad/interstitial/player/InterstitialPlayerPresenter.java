// Stand-in for the Kuaishou SDK's interstitial player presenter: the video container and its progress interval.
package com.kwad.components.ad.interstitial.player;

import com.kwad.sdk.widget.KSFrameLayout;

public class InterstitialPlayerPresenter {
    public final KSFrameLayout containerView;
    public final int intervalMs;
    public boolean initialized;

    public InterstitialPlayerPresenter(KSFrameLayout containerView, int intervalMs) {
        this.containerView = containerView;
        this.intervalMs = intervalMs;
    }

    public void init() {
        initialized = true;
    }

    public void release() {
        initialized = false;
    }
}
