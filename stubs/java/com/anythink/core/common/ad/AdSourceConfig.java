// Stand-in for the AnyThink SDK's AdSourceConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceConfig {
    public int dayCap;
    public int getDayCap() { return dayCap; }
    public int hourCap;
    public int getHourCap() { return hourCap; }
    public int pacing;
    public int getPacing() { return pacing; }
    public java.lang.String unitId;
    public java.lang.String getUnitId() { return unitId; }
}
