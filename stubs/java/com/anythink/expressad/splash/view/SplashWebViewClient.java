// Stand-in for the AnyThink SDK's SplashWebViewClient (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class SplashWebViewClient {
    public SplashWebViewClient(java.lang.String p0, java.lang.Object p1) {}
}
