// Stand-in for the AnyThink SDK's PlacementConfig2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class PlacementConfig2 {
    public long getCacheTimeout() { return 0; }
    public boolean getCategory() { return false; }
    public java.lang.String getSubType() { return null; }
}
