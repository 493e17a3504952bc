// Stand-in for the AnyThink SDK's SplashEventRelay (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.provider;

public class SplashEventRelay extends com.anythink.expressad.splash.callback.SplashListener {
    public SplashEventRelay(com.anythink.expressad.splash.provider.SplashProvider p0) {}
    public void emit(java.lang.String p0) { }
    public void reset(java.lang.String p0) { }
    public void setListener(com.anythink.expressad.out.SplashAdListener p0) { }
}
