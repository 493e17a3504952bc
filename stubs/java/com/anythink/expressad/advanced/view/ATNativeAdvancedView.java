// Stand-in for the AnyThink SDK's ATNativeAdvancedView: the layout holding a native-advanced ad's web view and close button.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedView extends android.widget.RelativeLayout {
    public ATNativeAdvancedView(android.content.Context p0) { super(p0); }
    public void changeCloseBtnState(int p0) { }
    public void clearResState() { }
    public void clearResStateAndRemoveClose() { }
    public void destroy() { }
    public com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl advancedNativeJSBridgeImpl;
    public com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl getAdvancedNativeJSBridgeImpl() { return advancedNativeJSBridgeImpl; }
    public ATNativeAdvancedWebview advancedNativeWebview;
    public ATNativeAdvancedWebview getAdvancedNativeWebview() { return advancedNativeWebview; }
    public boolean h5Ready;
    public boolean isH5Ready() { return h5Ready; }
    public void resetLoadState() { }
    public void setAdvancedNativeJSBridgeImpl(com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl p0) { this.advancedNativeJSBridgeImpl = p0; }
    public void setAdvancedNativeWebview(ATNativeAdvancedWebview p0) { this.advancedNativeWebview = p0; }
    public void setCloseView(android.widget.ImageView p0) { }
    public void setEndCardReady(boolean p0) { }
    public void setH5Ready(boolean p0) { this.h5Ready = p0; }
    public void setVideoReady(boolean p0) { }
    public void show() { }
}
