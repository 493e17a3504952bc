// Stand-in for the AnyThink SDK's ResourceLoader (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res;

public class ResourceLoader {
    private static ResourceLoader sInstance;
    public static synchronized com.anythink.core.common.res.ResourceLoader getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new ResourceLoader(); return sInstance; }
    public void load(com.anythink.core.common.res.ResourceRequest p0, com.anythink.core.common.res.ResourceLoader.LoadCallback p1) { }
    public static class LoadCallback {
        public LoadCallback() {}
        public void onSuccess(java.lang.String p0, android.graphics.Bitmap p1) { }
        public void onFail(java.lang.String p0, java.lang.String p1) { }
        public void onAdLoadFailed(com.anythink.core.api.AdError p0) { }
    }
}
