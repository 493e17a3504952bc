// Stand-in for the AnyThink SDK's BaseInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class BaseInfo extends com.anythink.core.common.ad.PlacementConfig2 {
    public int altEventSwitch;
    public int getAltEventSwitch() { return altEventSwitch; }
    public boolean cacheMode;
    public boolean getCacheMode() { return cacheMode; }
    public java.lang.Object downloadTimeout;
    public java.lang.Object getDownloadTimeout() { return downloadTimeout; }
    public int eventSwitch;
    public int getEventSwitch() { return eventSwitch; }
    public int format;
    public int getFormat() { return format; }
    public int loadTimeout;
    public int getLoadTimeout() { return loadTimeout; }
    public int progressThreshold;
    public int getProgressThreshold() { return progressThreshold; }
    public int requiredProgress;
    public int getRequiredProgress() { return requiredProgress; }
    public int timeout;
    public int getTimeout() { return timeout; }
}
