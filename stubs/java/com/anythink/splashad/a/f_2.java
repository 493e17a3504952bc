// Stand-in for the AnyThink SDK's f_2 (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a;

public class f_2 {
    public f_2(com.anythink.splashad.unitgroup.api.CustomSplashAdapter p0, com.anythink.splashad.a.a_2 p1) {}
    public void a(int p0) { }
    public void onDeeplinkCallback(boolean p0) { }
    public void onDownloadConfirm(android.content.Context p0, com.anythink.core.api.ATNetworkConfirmInfo p1) { }
    public void onSplashAdClicked() { }
    public void onSplashAdDismiss() { }
    public void onSplashAdShow() { }
    public void onSplashAdShowFail(com.anythink.core.api.AdError p0) { }
}
