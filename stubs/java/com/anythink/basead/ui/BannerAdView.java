// Stand-in for the AnyThink SDK's BannerAdView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class BannerAdView {
    public BannerAdView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}
