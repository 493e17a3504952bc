// Stand-in for the AnyThink SDK's NativeAdvancedShowListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.listener;

public interface NativeAdvancedShowListener {
    void onShown();
    void onShowFailed();
    void onClosed();
    void onLeftApp();
    void onExpanded();
    void onClicked(com.anythink.expressad.foundation.entity.CampaignInfo p0);
    void onCollapsed();
}
