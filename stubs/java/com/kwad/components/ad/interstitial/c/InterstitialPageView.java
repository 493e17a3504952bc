// Stand-in for the Kuaishou SDK's interstitial page context: what the interstitial presenters are bound to.
package com.kwad.components.ad.interstitial.c;

public class InterstitialPageView {
}
