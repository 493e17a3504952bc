// Stand-in for the AnyThink SDK's NativeAdvancedBridgeListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativeshow;

public class NativeAdvancedBridgeListener {
    public NativeAdvancedBridgeListener() {}
    public void onHide() { }
    public void onCloseBtnStateChanged(int p0) { }
    public void onClick(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onClickUrl(java.lang.String p0) { }
    public void onShowingChanged(boolean p0) { }
    public void onReady() { }
    public void onStatusChanged(int p0) { }
    public void onLoaded() { }
    public void onClose() { }
}
