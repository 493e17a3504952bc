// Stand-in for the AnyThink SDK's BaseSplashAdView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class BaseSplashAdView extends android.widget.RelativeLayout {
    public BaseSplashAdView(android.content.Context context) { super(context); }
    public void destroy() { }
    public void setDontCountDown(boolean p0) { }
}
