// Stand-in for the AnyThink SDK's VideoCacheManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class VideoCacheManager {
    public VideoCacheManager() {}
    public void download(java.lang.String p0, com.anythink.expressad.mbbanner.load.listener.ResourceListener p1) { }
    public java.lang.Object getCachePath(java.lang.String p0) { return null; }
    public java.lang.String getCachedFilePath(java.lang.String p0) { return null; }
    public java.lang.String getCachedPath(java.lang.String p0) { return null; }
    private static com.anythink.expressad.videocommon.cache2.VideoCacheManager sInstance;
    public static com.anythink.expressad.videocommon.cache2.VideoCacheManager getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.videocommon.cache2.VideoCacheManager(); return sInstance; }
    public java.lang.String getResource(java.lang.Object p0) { return null; }
    public java.lang.String getResourcePath(java.lang.Object p0) { return null; }
    public void load(java.lang.Object p0) { }
    public void load(java.lang.String p0, java.lang.Object p1) { }
    public static interface CacheListener {
        void onSuccess(java.lang.String p0);
        void onFailed(java.lang.String p0, java.lang.String p1);
    }
    public static interface LoadCallback {
        void onSuccess(java.lang.String p0);
        void onFailure(java.lang.String p0, java.lang.String p1);
    }
    public static class ResourceListener {

    }
    public static interface ResultCallback {
        void onSuccess(java.lang.String p0);
        void onFailure(java.lang.String p0, java.lang.String p1);
    }
}
