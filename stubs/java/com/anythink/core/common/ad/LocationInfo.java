// Stand-in for the AnyThink SDK's LocationInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class LocationInfo {
    public java.lang.String getAccuracy() { return null; }
    public long getCity() { return 0; }
    public long getCountry() { return 0; }
    public long getLatitude() { return 0; }
    public long getLongitude() { return 0; }
    public int getPrimarySwitch() { return 0; }
    public int getSecondarySwitch() { return 0; }
    public java.lang.String getTimestamp() { return null; }
}
