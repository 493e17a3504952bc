// Stand-in for the AnyThink SDK's ATNativeAdvancedView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedView {
    public ATNativeAdvancedView(android.content.Context p0) {}
    public void addView(java.lang.Object p0, java.lang.Object p1) { }
    public void changeCloseBtnState(int p0) { }
    public void clearResState() { }
    public void clearResStateAndRemoveClose() { }
    public void destroy() { }
    public com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl advancedNativeJSBridgeImpl;
    public com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl getAdvancedNativeJSBridgeImpl() { return advancedNativeJSBridgeImpl; }
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView advancedNativeWebview;
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView getAdvancedNativeWebview() { return advancedNativeWebview; }
    public android.content.Context context;
    public android.content.Context getContext() { return context; }
    public int visibility;
    public int getVisibility() { return visibility; }
    public boolean h5Ready;
    public boolean isH5Ready() { return h5Ready; }
    public void postDelayed(java.lang.Runnable p0, int p1) { p0.run(); }
    public void resetLoadState() { }
    public void setAdvancedNativeJSBridgeImpl(com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl p0) { this.advancedNativeJSBridgeImpl = p0; }
    public void setAdvancedNativeWebview(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview p0) { }
    public void setCloseView(android.widget.ImageView p0) { }
    public void setEndCardReady(boolean p0) { }
    public void setH5Ready(boolean p0) { this.h5Ready = p0; }
    public void setVideoReady(boolean p0) { }
    public void setVisibility(int p0) { this.visibility = p0; }
    public void show() { }
}
