// Stand-in for the AnyThink SDK's LoadExtraManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class LoadExtraManager {
    public LoadExtraManager() {}
    public java.util.Map<java.lang.String,java.lang.Object> getExtras(java.lang.String p0) { return null; }
    private static com.anythink.core.common.LoadExtraManager sInstance;
    public static com.anythink.core.common.LoadExtraManager getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.LoadExtraManager(); return sInstance; }
    private final java.util.Map<java.lang.String, com.anythink.core.common.BaseAdLoader> loaders = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<java.lang.String, java.lang.Object> locks = new java.util.concurrent.ConcurrentHashMap<>();
    public com.anythink.core.common.BaseAdLoader getLoader(java.lang.String p0) { return loaders.get(p0); }
    public java.lang.Object getLock(java.lang.String p0) { return locks.computeIfAbsent(p0, k -> new java.lang.Object()); }
    public com.anythink.core.common.ad.AdSourceInfo getShowedInfo(java.lang.String p0) { return null; }
    public boolean isAdReady(java.lang.String p0) { return false; }
    public void putLoader(java.lang.String p0, com.anythink.core.common.BaseAdLoader p1) { loaders.put(p0, p1); }
    public void recordTrace(java.lang.String p0, java.lang.StackTraceElement[] p1) { }
}
