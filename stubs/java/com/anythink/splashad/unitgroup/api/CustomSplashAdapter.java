// Stand-in for the AnyThink SDK's CustomSplashAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.unitgroup.api;

public class CustomSplashAdapter extends com.anythink.core.api.ATBaseAdAdapter {
    public int mixedFormatAdType;
    public int getMixedFormatAdType() { return mixedFormatAdType; }
    public void internalShow(android.app.Activity p0, android.view.ViewGroup p1, com.anythink.splashad.a.f_2 p2) { }
    public boolean supportCustomSkipView;
    public boolean isSupportCustomSkipView() { return supportCustomSkipView; }
    public void refreshActivityContext(android.app.Activity p0) { }
    public void setSplashSkipInfo(com.anythink.splashad.api.ATSplashSkipInfo p0) { }
}
