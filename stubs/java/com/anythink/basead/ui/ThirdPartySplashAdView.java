// Stand-in for the AnyThink SDK's ThirdPartySplashAdView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class ThirdPartySplashAdView extends android.widget.FrameLayout {
    public ThirdPartySplashAdView(android.content.Context p0, com.anythink.core.common.e.a.c_2 p1, com.anythink.core.common.e.a.b_2 p2, com.anythink.splashad.a.c_2.a p3, java.lang.String p4) { super(p0); }
    public void registerNativeClickListener(android.view.ViewGroup p0) { }
    public void setDontCountDown(boolean p0) { }
}
