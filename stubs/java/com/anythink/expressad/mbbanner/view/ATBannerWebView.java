// Stand-in for the AnyThink SDK's ATBannerWebView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.view;

public class ATBannerWebView extends com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView {
    public ATBannerWebView(android.content.Context p0) { super(p0); }
}
