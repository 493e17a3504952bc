// Stand-in for the AnyThink SDK's BannerLoadCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.listener;

public class BannerLoadCallback {
    public BannerLoadCallback() {}
    public void onFinished(java.lang.String p0) { }
}
