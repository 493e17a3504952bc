// Stand-in for the AnyThink SDK's AdEventListener (generated from its callers): only the members the SDK files use.
package com.anythink.basead.listener;

public class AdEventListener {
    public void onAdClick(int p0) { }
    public void onAdShow() { }
    public void onAdClosed() { }
    public void onDeeplinkCallback(boolean p0) { }
}
