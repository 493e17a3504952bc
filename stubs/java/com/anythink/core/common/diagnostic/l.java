// Stand-in for the AnyThink SDK's l (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class l {
    public l() {}
    public void onAdImpressed() { }
    public void onAdDislikeButtonClick() { }
    public void onDeeplinkCallback(boolean p0) { }
    public void onDownloadConfirmCallback(android.content.Context p0, android.view.View p1, com.anythink.core.api.ATNetworkConfirmInfo p2) { }
    public void onAdVideoStart() { }
    public void onAdVideoProgress(int p0) { }
    public void onAdVideoEnd() { }
    public void onAdClicked(android.view.View p0) { }
}
