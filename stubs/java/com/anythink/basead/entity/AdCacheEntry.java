// Stand-in for the AnyThink SDK's AdCacheEntry (generated from its callers): only the members the SDK files use.
package com.anythink.basead.entity;

public class AdCacheEntry extends com.anythink.basead.model.ClickInfo {
    public AdCacheEntry(java.lang.String p0, java.lang.String p1, java.lang.String p2) { clickUrl = p0; finalUrl = p1; clickId = p2; }
    public java.lang.String finalUrl;
    public java.lang.String clickUrl;
    public java.lang.String clickId;
}
