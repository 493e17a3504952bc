// Stand-in for the AnyThink SDK's BannerAdView (generated from its callers): a plain empty view.
package com.anythink.basead.ui;

public class BannerAdView extends android.widget.RelativeLayout {
    public BannerAdView(android.content.Context p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { super(p0); }
}
