// Stand-in for the AnyThink SDK's AdCacheManager$1 (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AdCacheManager$1 {
    public AdCacheManager$1(com.anythink.core.config.AdCacheManager p0, com.anythink.core.config.AdResponse p1, java.lang.String p2, com.anythink.core.config.AdCacheManager.AdLoadCallback p3, java.lang.String p4, java.lang.String p5, java.util.Map<java.lang.String,java.lang.Object> p6) {}
    public java.lang.String unitId;
    public java.lang.String requestTag;
    public java.lang.String placementId;
    public com.anythink.core.config.AdCacheManager manager;
    public java.lang.Object callback;
    public java.lang.Object adResponse;
}
