// Stand-in for the AnyThink SDK's BannerAdListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class BannerAdListener {
    public void onClicked(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
    public void onClosed() { }
    public void onLoadFailed(java.lang.String p0) { }
    public void onLoaded() { }
    public void onShown() { }
}
