// Stand-in for the AnyThink SDK's LocationInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class LocationInfo {
    public java.lang.String accuracy;
    public java.lang.String getAccuracy() { return accuracy; }
    public long city;
    public long getCity() { return city; }
    public long country;
    public long getCountry() { return country; }
    public long latitude;
    public long getLatitude() { return latitude; }
    public long longitude;
    public long getLongitude() { return longitude; }
    public int primarySwitch;
    public int getPrimarySwitch() { return primarySwitch; }
    public int secondarySwitch;
    public int getSecondarySwitch() { return secondarySwitch; }
    public java.lang.String timestamp;
    public java.lang.String getTimestamp() { return timestamp; }
}
