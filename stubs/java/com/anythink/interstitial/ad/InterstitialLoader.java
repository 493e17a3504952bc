// Stand-in for the AnyThink SDK's InterstitialLoader: the interstitial format's source loader.
package com.anythink.interstitial.ad;

public class InterstitialLoader extends com.anythink.core.common.BaseAdLoader2 {
    public InterstitialLoader(android.content.Context p0) { super(p0); }
    @Override public void onAdAdapterReady(com.anythink.core.api.ATBaseAdAdapter adapter) { }
}
