// Stand-in for the AnyThink SDK's CacheKeyStore (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class CacheKeyStore {
    public CacheKeyStore() {}
    private static com.anythink.expressad.videocommon.cache2.CacheKeyStore sInstance;
    public static com.anythink.expressad.videocommon.cache2.CacheKeyStore getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.videocommon.cache2.CacheKeyStore(); return sInstance; }
    public java.lang.String getLocalPath(java.lang.String p0) { return null; }
    public void init() { }
    public java.lang.String lookup(java.lang.String p0) { return null; }
    public static class Holder {
        public static class INSTANCE {
            public static java.lang.Object getCachedFile(java.lang.String p0) { return null; }
        }
    }
}
