// Stand-in (generated): stand-in for the AnyThink SDK's BaseSplashAdView, with only the members the SDK files use.
package com.anythink.basead.ui;

public class BaseSplashAdView {
    public void destroy() { }
    public void setDontCountDown(boolean p0) { }
}
