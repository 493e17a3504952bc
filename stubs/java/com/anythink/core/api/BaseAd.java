// Stand-in for the AnyThink SDK's BaseAd (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class BaseAd extends com.anythink.core.common.ad.mixed.MixedAd {
    public android.view.ViewGroup customAdContainer;
    public android.view.ViewGroup getCustomAdContainer() { return customAdContainer; }
    public void setNativeEventListener(com.anythink.core.common.diagnostic.l p0) { }
    public void setTrackingInfo(java.lang.Object p0) { }
}
