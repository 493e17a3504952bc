// Stand-in for the AnyThink SDK's SplashJsUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.js;

public class SplashJsUtils {
    public static void sendEventToH5(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0, java.lang.String p1, java.lang.String p2) { }
}
