// Stand-in for the AnyThink SDK's PlacementStrategyManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class PlacementStrategyManager {
    public com.anythink.core.config.AdResponse getCachedAd(java.lang.String p0) { return null; }
    public static com.anythink.core.config.PlacementStrategyManager getInstance(android.content.Context p0) { return null; }
    public com.anythink.core.config.AdResponse loadAd(java.lang.String p0) { return null; }
}
