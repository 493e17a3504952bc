// Stand-in for the AnyThink SDK's BaseSdkSplashAdView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class BaseSdkSplashAdView {
    public static boolean isSinglePicture(java.lang.Object p0, java.lang.Object p1) { return false; }
}
