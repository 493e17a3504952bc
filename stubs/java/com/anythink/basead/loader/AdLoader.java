// Stand-in for the AnyThink SDK's AdLoader (generated from its callers): only the members the SDK files use.
package com.anythink.basead.loader;

public class AdLoader {
    public AdLoader() {}
    public static void applyCampaignIds(com.anythink.core.common.ad.ExtAdInfo p0, java.util.List p1) { }
    public static void copyCampaignToSetting(com.anythink.core.common.ad.ExtAdInfo p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
    private static com.anythink.basead.loader.AdLoader sInstance;
    public static com.anythink.basead.loader.AdLoader getInstance() { if (sInstance == null) sInstance = new com.anythink.basead.loader.AdLoader(); return sInstance; }
    public void loadAd(com.anythink.core.common.ad.ExtAdInfo p0, com.anythink.core.common.ad.AdKeyInfo p1, com.anythink.expressad.foundation.entity.CampaignSet p2, com.anythink.basead.loader.AdLoader.LoadCallback p3) { }
    public static void setRewardCount(com.anythink.core.common.ad.AdKeyInfo p0, java.util.List p1) { }
    public static class LoadCallback {
        public LoadCallback() {}
        public void onSuccess(com.anythink.core.common.cache.StringProvider p0) { }
        public void onError(com.anythink.basead.model.StringPair p0) { }
    }
}
