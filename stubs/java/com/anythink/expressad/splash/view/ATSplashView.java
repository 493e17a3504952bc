// Stand-in for the AnyThink SDK's ATSplashView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class ATSplashView {
    public ATSplashView(android.content.Context p0) {}
    public void addOnAttachStateChangeListener(android.view.View.OnAttachStateChangeListener p0) { }
    public void addView(android.widget.TextView p0, android.widget.RelativeLayout.LayoutParams p1) { }
    public void changeCloseBtnState(int p0) { }
    public void clearResState() { }
    public void destroy() { }
    public android.content.Context getContext() { return null; }
    public com.anythink.expressad.splash.js.SplashJSBridgeImpl getSplashJSBridgeImpl() { return null; }
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView getSplashWebview() { return null; }
    public boolean isDynamicView() { return false; }
    public boolean isH5Ready() { return false; }
    public boolean isImageReady() { return false; }
    public boolean isVideoReady() { return false; }
    public void onPause() { }
    public void onResume() { }
    public void resetLoadState() { }
    public void setCloseView(java.lang.Object p0) { }
    public void setDevContainer(android.view.ViewGroup p0) { }
    public void setDynamicView(boolean p0) { }
    public void setH5Ready(boolean p0) { }
    public void setIconVg(android.view.View p0, android.widget.RelativeLayout.LayoutParams p1) { }
    public void setImageReady(boolean p0) { }
    public void setOnTouchListener(android.view.View.OnTouchListener p0) { }
    public void setSplashJSBridgeImpl(com.anythink.expressad.splash.js.SplashJSBridgeImpl p0) { }
    public void setSplashWebview(com.anythink.expressad.splash.view.ATSplashWebview p0) { }
    public void setVideoReady(boolean p0) { }
    public void show() { }
    public void updateCountdown(int p0) { }
}
