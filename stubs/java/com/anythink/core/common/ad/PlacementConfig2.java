// Stand-in for the AnyThink SDK's PlacementConfig2 (a placement's settings holder): only the members the SDK files use.
package com.anythink.core.common.ad;

public class PlacementConfig2 extends BaseConfig {
    public long cacheTimeout;
    public int category;
    public String subType;
    public long getCacheTimeout() { return cacheTimeout; }
    public int getCategory() { return category; }
    public java.lang.String getSubType() { return subType; }
}
