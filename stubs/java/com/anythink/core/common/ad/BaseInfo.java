// Stand-in for the AnyThink SDK's BaseInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class BaseInfo extends com.anythink.core.common.ad.PlacementConfig2 {
    public int getAltEventSwitch() { return 0; }
    public boolean getCacheMode() { return false; }
    public java.lang.Object getDownloadTimeout() { return null; }
    public int getEventSwitch() { return 0; }
    public int getFormat() { return 0; }
    public int getLoadTimeout() { return 0; }
    public int getProgressThreshold() { return 0; }
    public int getRequiredProgress() { return 0; }
    public int getTimeout() { return 0; }
}
