// Stand-in for the AnyThink SDK's BannerAdBase (generated from its callers): only the members the SDK files use.
package com.anythink.basead.show;

public class BannerAdBase {
    public com.anythink.basead.show.ShowConfig showConfig;
    public java.lang.Object provider;
    public com.anythink.basead.callback.AdEventListener listener;
    public com.anythink.core.common.ad.AdKeyInfo currentAd;
    public android.content.Context context;
    public com.anythink.basead.click.OfferClickController clickController;
    public com.anythink.core.common.ad.NativeAdInfo adInfo;
    public com.anythink.basead.listener.AdEventListener adEventListener;
    public com.anythink.core.common.cache.StringProvider adContainer;
    public BannerAdBase(android.content.Context context, com.anythink.basead.show.ShowConfig showConfig, com.anythink.core.common.ad.AdKeyInfo currentAd) {
        this.context = context; this.showConfig = showConfig; this.currentAd = currentAd;
    }
    public void destroy() { }
    public boolean canCreateView() { return false; }
    public java.lang.String getOnlyId(java.lang.Object p0) { return null; }
    public static void handleLoadFailure(com.anythink.basead.show.BannerAdBase p0, java.lang.Object p1, com.anythink.basead.model.StringPair p2, com.anythink.basead.listener.AdLoadListener p3, boolean p4) { }
    public boolean adReady;
    public boolean isAdReady() { return adReady; }
    public void onDataLoaded(com.anythink.core.common.ad.ExtAdInfo p0) { }
    public void handleCampaignClick(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.String p1) { }
    public void renderTemplate(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.String p1) { }
}
