// Stand-in for the AnyThink SDK's PlacementStrategyManager: reads placement strategies from the SDK's own AdCacheManager store.
package com.anythink.core.config;

public class PlacementStrategyManager {
    private final android.content.Context context;
    private PlacementStrategyManager(android.content.Context context) { this.context = context; }
    public com.anythink.core.config.AdResponse getCachedAd(java.lang.String p0) { return AdCacheManager.getInstance(context).getCachedAd(p0); }
    private static PlacementStrategyManager sInstance;
    public static synchronized com.anythink.core.config.PlacementStrategyManager getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new PlacementStrategyManager(p0 == null ? null : p0.getApplicationContext()); return sInstance; }
    public com.anythink.core.config.AdResponse loadAd(java.lang.String p0) { return AdCacheManager.getInstance(context).loadAd(p0); }
}
