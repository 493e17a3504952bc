// Stand-in for the AnyThink SDK's CallMraidJS (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.mraid;

public class CallMraidJS {
    public CallMraidJS() {}
    public void fireChangeEventForPropertys(android.webkit.WebView p0, java.util.HashMap p1) { }
    public void fireReadyEvent(android.webkit.WebView p0) { }
    public void fireSetCurrentPosition(android.webkit.WebView p0, float p1, float p2, float p3, float p4) { }
    public void fireSetDefaultPosition(android.webkit.WebView p0, float p1, float p2, float p3, float p4) { }
    public void fireSetIsViewable(com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p0, java.lang.String p1) { }
    public void fireSetMaxSize(android.webkit.WebView p0, int p1, int p2) { }
    public void fireSetScreenSize(android.webkit.WebView p0, float p1, float p2) { }
    public void fireSizeChangeEvent(java.lang.Object p0, int p1, int p2) { }
    private static com.anythink.expressad.atsignalcommon.mraid.CallMraidJS sInstance;
    public static com.anythink.expressad.atsignalcommon.mraid.CallMraidJS getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.atsignalcommon.mraid.CallMraidJS(); return sInstance; }
}
