// Stand-in for the AnyThink SDK's AdSourceConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceConfig {
    public int getDayCap() { return 0; }
    public int getHourCap() { return 0; }
    public int getPacing() { return 0; }
    public java.lang.String getUnitId() { return null; }
}
