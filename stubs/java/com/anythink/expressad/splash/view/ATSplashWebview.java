// Stand-in for the AnyThink SDK's ATSplashWebview (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class ATSplashWebview {
    public ATSplashWebview(android.content.Context p0) {}
    public void setOnTouchListener(android.view.View.OnTouchListener p0) { }
    public void setWebViewClient(com.anythink.expressad.splash.view.SplashWebViewClient p0) { }
}
