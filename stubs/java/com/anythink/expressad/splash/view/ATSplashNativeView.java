// Stand-in for the AnyThink SDK's ATSplashNativeView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class ATSplashNativeView {
    public ATSplashNativeView(android.content.Context p0, com.anythink.expressad.splash.view.ATSplashView p1, com.anythink.expressad.splash.config.SplashModel p2) {}
}
