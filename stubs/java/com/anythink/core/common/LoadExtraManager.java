// Stand-in for the AnyThink SDK's LoadExtraManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class LoadExtraManager {
    public LoadExtraManager() {}
    public java.util.Map<java.lang.String,java.lang.Object> getExtras(java.lang.String p0) { return null; }
    private static com.anythink.core.common.LoadExtraManager sInstance;
    public static com.anythink.core.common.LoadExtraManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.LoadExtraManager(); return sInstance; }
    public com.anythink.core.common.BaseAdLoader getLoader(java.lang.String p0) { return null; }
    public java.lang.Object getLock(java.lang.String p0) { return null; }
    public com.anythink.core.common.ad.AdSourceInfo getShowedInfo(java.lang.String p0) { return null; }
    public boolean isAdReady(java.lang.String p0) { return false; }
    public void putLoader(java.lang.String p0, com.anythink.core.common.BaseAdLoader p1) { }
    public void recordTrace(java.lang.String p0, java.lang.StackTraceElement[] p1) { }
}
