// Stand-in for the AnyThink SDK's AdCallbackManager (generated from its callers): only the members the SDK files use.
package com.anythink.basead.listener;

public class AdCallbackManager {
    public AdCallbackManager() {}
    public void addCallback(java.lang.String p0, com.anythink.basead.listener.AdCallbackManager.AdShowCallback p1) { }
    private static com.anythink.basead.listener.AdCallbackManager sInstance;
    public static com.anythink.basead.listener.AdCallbackManager getInstance() { if (sInstance == null) sInstance = new com.anythink.basead.listener.AdCallbackManager(); return sInstance; }
    public void removeCallback(java.lang.String p0) { }
    public static class AdShowCallback {
        public AdShowCallback() {}
        public void onAdShow() { }
        public void onVideoAdPlayStart() { }
        public void onVideoAdPlayEnd() { }
        public void onAdClosed() { }
        public void onShowFailed(com.anythink.basead.model.StringPair p0) { }
        public void onAdClick(int p0) { }
        public void onDeeplinkCallback(boolean p0) { }
        public void onRewarded() { }
    }
}
