// Stand-in for the AnyThink SDK's AdTracker (generated from its callers): only the members the SDK files use.
package com.anythink.basead.show;

public class AdTracker {
    public AdTracker() {}
    private static com.anythink.basead.show.AdTracker sInstance;
    public static com.anythink.basead.show.AdTracker getInstance() { if (sInstance == null) sInstance = new com.anythink.basead.show.AdTracker(); return sInstance; }
    public void putAd(java.lang.String p0, com.anythink.core.api.BaseAd p1) { }
}
