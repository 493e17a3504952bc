// Stand-in for the AnyThink SDK's SplashListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.listener;

public class SplashListener {
    public void onViewCreated(com.anythink.expressad.splash.view.ATSplashNativeView p0) { }
    public void onViewFailed(java.lang.String p0) { }
}
