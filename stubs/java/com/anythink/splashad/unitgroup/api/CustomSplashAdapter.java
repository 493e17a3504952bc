// Stand-in for the AnyThink SDK's CustomSplashAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.unitgroup.api;

public class CustomSplashAdapter {
    public int getMixedFormatAdType() { return 0; }
    public java.lang.Object getUnitGroupInfo() { return null; }
    public void internalShow(android.app.Activity p0, android.view.ViewGroup p1, com.anythink.splashad.a.f_2 p2) { }
    public boolean isSupportCustomSkipView() { return false; }
    public void refreshActivityContext(android.app.Activity p0) { }
    public void setAdDownloadListener(java.lang.Object p0) { }
    public void setSplashSkipInfo(com.anythink.splashad.api.ATSplashSkipInfo p0) { }
}
