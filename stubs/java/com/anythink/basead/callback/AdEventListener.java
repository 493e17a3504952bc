// Stand-in for the AnyThink SDK's AdEventListener (generated from its callers): only the members the SDK files use.
package com.anythink.basead.callback;

public class AdEventListener {
    public void onAdClick(int p0) { }
    public void onAdClosed() { }
    public void onAdShow() { }
    public void onDeeplinkCallback(boolean p0) { }
    public void onShowFailed(com.anythink.basead.model.StringPair p0) { }
}
