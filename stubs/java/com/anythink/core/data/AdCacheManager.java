// Stand-in for the AnyThink SDK's data-side AdCacheManager: reads placement responses from the SDK's config AdCacheManager store.
package com.anythink.core.data;

public class AdCacheManager {
    private final android.content.Context context;
    private AdCacheManager(android.content.Context context) { this.context = context; }
    private static AdCacheManager sInstance;
    public static synchronized com.anythink.core.data.AdCacheManager getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new AdCacheManager(p0 instanceof android.content.Context ? ((android.content.Context) p0).getApplicationContext() : null); return sInstance; }
    public com.anythink.core.config.AdResponse loadAd(java.lang.Object p0) { return com.anythink.core.config.AdCacheManager.getInstance(context).loadAd(p0 == null ? null : String.valueOf(p0)); }
}
