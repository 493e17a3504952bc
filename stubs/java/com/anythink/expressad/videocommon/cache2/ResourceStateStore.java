// Stand-in for the AnyThink SDK's ResourceStateStore (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class ResourceStateStore {
    public ResourceStateStore() {}
    public void addCampaigns(java.util.concurrent.CopyOnWriteArrayList p0) { }
    private static com.anythink.expressad.videocommon.cache2.ResourceStateStore sInstance;
    public static com.anythink.expressad.videocommon.cache2.ResourceStateStore getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.videocommon.cache2.ResourceStateStore(); return sInstance; }
    public boolean isReady(java.lang.Object p0) { return false; }
    public void setCampaignState(java.lang.String p0, boolean p1) { }
    public static void setImageLoaded(java.lang.String p0) { }
    public void setPageState(java.lang.String p0, boolean p1) { }
    public void setResourceState(java.lang.String p0, boolean p1) { }
}
