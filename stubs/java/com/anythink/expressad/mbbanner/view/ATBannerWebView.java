// Stand-in (generated): stand-in for the AnyThink SDK's ATBannerWebView, with only the members the SDK files use.
package com.anythink.expressad.mbbanner.view;

public class ATBannerWebView {
    public ATBannerWebView(java.lang.Object p0) {}
    public java.lang.Object getParent() { return null; }
    public int getVisibility() { return 0; }
    public void loadDataWithBaseURL(java.lang.Object p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.Object p4) { }
    public void loadUrl(java.lang.String p0) { }
    public void release() { }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) { }
    public void setObject(com.anythink.expressad.mbbanner.internal.jsbridge.BannerJsHandler p0) { }
    public void setVisibility(int p0) { }
    public void setWebViewClient(com.anythink.expressad.mbbanner.view.BannerWebViewClient p0) { }
    public void setWebViewListener(com.anythink.expressad.atsignalcommon.base.WebViewListener p0) { }
}
