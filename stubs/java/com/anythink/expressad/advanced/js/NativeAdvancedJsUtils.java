// Stand-in for the AnyThink SDK's NativeAdvancedJsUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.js;

public class NativeAdvancedJsUtils {
    public static void fireOnJSBridgeConnected(android.webkit.WebView p0) { }
    public static void sendEventToH5(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0, java.lang.String p1, java.lang.String p2) { }
    public static void sendThirdToH5(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview p0, java.lang.String p1, java.lang.String p2, java.lang.Object p3) { }
}
