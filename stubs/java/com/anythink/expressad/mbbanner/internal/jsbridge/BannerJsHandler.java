// Stand-in for the AnyThink SDK's BannerJsHandler (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.internal.jsbridge;

public class BannerJsHandler {
    public BannerJsHandler(java.lang.Object p0, java.lang.String p1, java.lang.String p2) {}
    public void release() { }
    public void setCallback(com.anythink.expressad.mbbanner.internal.presenter.BannerCallback p0) { }
    public void setCampaigns(java.util.List p0) { }
    public void setTemplateType(int p0) { }
}
