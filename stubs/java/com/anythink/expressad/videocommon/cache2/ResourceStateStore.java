// Stand-in (generated): stand-in for the AnyThink SDK's ResourceStateStore, with only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class ResourceStateStore {
    public void addCampaigns(java.util.concurrent.CopyOnWriteArrayList p0) { }
    public static com.anythink.expressad.videocommon.cache2.ResourceStateStore getInstance() { return null; }
    public boolean isReady(java.lang.Object p0) { return false; }
    public void setCampaignState(java.lang.String p0, boolean p1) { }
    public static void setImageLoaded(java.lang.String p0) { }
    public void setPageState(java.lang.String p0, boolean p1) { }
    public void setResourceState(java.lang.String p0, boolean p1) { }
}
