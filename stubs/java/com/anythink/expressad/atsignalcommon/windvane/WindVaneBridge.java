// Stand-in for the AnyThink SDK's WindVaneBridge (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.windvane;

public class WindVaneBridge {
    public static void fireEvent(java.lang.Object p0, java.lang.String p1, java.lang.String p2) { }
    private static final WindVaneBridge INSTANCE = new WindVaneBridge();
    public static WindVaneBridge getInstance() { return INSTANCE; }
    public static void init() { }
    public static void notifyPageFinished(android.webkit.WebView p0) { }
    public static void prepare(android.webkit.WebView p0) { }
    public static void send(java.lang.Object p0, java.lang.String p1, java.lang.String p2) { }
    public void send(java.lang.Object p0, java.lang.String p1) { }
    public static void sendEvent(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0, java.lang.String p1, java.lang.String p2) { }
}
