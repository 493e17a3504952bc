// Stand-in for the AnyThink SDK's MraidSplashAdView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class MraidSplashAdView extends com.anythink.basead.ui.BaseSplashAdView {
    public MraidSplashAdView(android.content.Context p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { super(p0); }
}
