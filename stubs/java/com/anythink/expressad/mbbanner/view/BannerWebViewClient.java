// Stand-in for the AnyThink SDK's BannerWebViewClient (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.view;

public class BannerWebViewClient extends android.webkit.WebViewClient {
    public BannerWebViewClient(java.lang.String p0, java.util.List p1, com.anythink.expressad.mbbanner.internal.presenter.BannerCallback p2) {}
}
