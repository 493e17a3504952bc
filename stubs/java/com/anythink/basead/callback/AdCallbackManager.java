// Stand-in for the AnyThink SDK's AdCallbackManager (generated from its callers): only the members the SDK files use.
package com.anythink.basead.callback;

public class AdCallbackManager {
    public AdCallbackManager() {}
    private static com.anythink.basead.callback.AdCallbackManager sInstance;
    public static com.anythink.basead.callback.AdCallbackManager getInstance() { if (sInstance == null) sInstance = new com.anythink.basead.callback.AdCallbackManager(); return sInstance; }
    public void register(java.lang.String p0, java.lang.Object p1) { }
    public void unregister(java.lang.String p0) { }
    public static class AdEventListener {
        public AdEventListener() {}
        public void onAdShow() { }
        public void onVideoStart() { }
        public void onVideoEnd() { }
        public void onAdClose() { }
        public void onVideoError(com.anythink.basead.model.StringPair p0) { }
        public void onAdClick(int p0) { }
        public void onDeeplinkCallback(boolean p0) { }
        public void onRewarded() { }
    }
    public static class AdShowCallback {
        public AdShowCallback() {}
        public void onAdShow() { }
        public void onVideoStart() { }
        public void onVideoEnd() { }
        public void onRewarded() { }
        public void onAdClosed() { }
        public void onShowFailed(com.anythink.basead.model.StringPair p0) { }
        public void onAdClick(int p0) { }
        public void onDeeplinkCallback(boolean p0) { }
    }
}
