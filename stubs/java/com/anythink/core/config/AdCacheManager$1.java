// Stand-in for the AnyThink SDK's AdCacheManager$1 (the strategy request task of AdCacheManager.requestAd; the request is not in this build, so it ends as cancelled).
package com.anythink.core.config;

public class AdCacheManager$1 implements Runnable {
    public AdCacheManager$1(AdCacheManager p0, AdResponse p1, String p2, AdCacheManager.AdLoadCallback p3, String p4, String p5, java.util.Map<String, Object> p6) {
        manager = p0; adResponse = p1; placementId = p2; callback = p3; unitId = p4; requestTag = p5;
    }
    public String unitId;
    public String requestTag;
    public String placementId;
    public AdCacheManager manager;
    public AdCacheManager.AdLoadCallback callback;
    public AdResponse adResponse;
    public void run() { new PlainLoadListener(this).onLoadCanceled(0); }
}
