// Stand-in for the AnyThink SDK's ATSplashView (generated from its callers): a plain relative layout with only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class ATSplashView extends android.widget.RelativeLayout {
    public ATSplashView(android.content.Context p0) { super(p0); }
    public void changeCloseBtnState(int p0) { }
    public void clearResState() { }
    public void destroy() { }
    public com.anythink.expressad.splash.js.SplashJSBridgeImpl splashJSBridgeImpl;
    public com.anythink.expressad.splash.js.SplashJSBridgeImpl getSplashJSBridgeImpl() { return splashJSBridgeImpl; }
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView splashWebview;
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView getSplashWebview() { return splashWebview; }
    public boolean dynamicView;
    public boolean isDynamicView() { return dynamicView; }
    public boolean h5Ready;
    public boolean isH5Ready() { return h5Ready; }
    public boolean imageReady;
    public boolean isImageReady() { return imageReady; }
    public boolean videoReady;
    public boolean isVideoReady() { return videoReady; }
    public void onPause() { }
    public void onResume() { }
    public void resetLoadState() { }
    public void setCloseView(java.lang.Object p0) { }
    public void setDevContainer(android.view.ViewGroup p0) { }
    public void setDynamicView(boolean p0) { this.dynamicView = p0; }
    public void setH5Ready(boolean p0) { this.h5Ready = p0; }
    public void setIconVg(android.view.View p0, android.widget.RelativeLayout.LayoutParams p1) { }
    public void setImageReady(boolean p0) { this.imageReady = p0; }
    public void setSplashJSBridgeImpl(com.anythink.expressad.splash.js.SplashJSBridgeImpl p0) { this.splashJSBridgeImpl = p0; }
    public void setSplashWebview(com.anythink.expressad.splash.view.ATSplashWebview p0) { }
    public void setVideoReady(boolean p0) { this.videoReady = p0; }
    public void show() { }
    public void updateCountdown(int p0) { }
}
