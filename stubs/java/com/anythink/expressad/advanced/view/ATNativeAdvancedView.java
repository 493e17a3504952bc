// Stand-in for the AnyThink SDK's ATNativeAdvancedView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedView {
    public ATNativeAdvancedView(android.content.Context p0) {}
    public void addView(java.lang.Object p0, java.lang.Object p1) { }
    public void changeCloseBtnState(int p0) { }
    public void clearResState() { }
    public void clearResStateAndRemoveClose() { }
    public void destroy() { }
    public com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl getAdvancedNativeJSBridgeImpl() { return null; }
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView getAdvancedNativeWebview() { return null; }
    public android.content.Context getContext() { return null; }
    public int getVisibility() { return 0; }
    public boolean isH5Ready() { return false; }
    public void postDelayed(java.lang.Runnable p0, int p1) { p0.run(); }
    public void resetLoadState() { }
    public void setAdvancedNativeJSBridgeImpl(com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl p0) { }
    public void setAdvancedNativeWebview(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview p0) { }
    public void setCloseView(android.widget.ImageView p0) { }
    public void setEndCardReady(boolean p0) { }
    public void setH5Ready(boolean p0) { }
    public void setVideoReady(boolean p0) { }
    public void setVisibility(int p0) { }
    public void show() { }
}
