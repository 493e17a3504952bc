// Stand-in for the AnyThink SDK's AsseblemSplashAdView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class AsseblemSplashAdView extends com.anythink.basead.ui.BaseSplashAdView {
    public AsseblemSplashAdView(android.content.Context p0, java.lang.Object p1, java.lang.Object p2, com.anythink.basead.listener.AdEventListener p3) { super(p0); }
}
