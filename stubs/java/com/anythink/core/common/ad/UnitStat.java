// Stand-in for the AnyThink SDK's UnitStat (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class UnitStat {
    public java.lang.String key;
    public java.lang.String getKey() { return key; }
    public int primaryValue;
    public int getPrimaryValue() { return primaryValue; }
    public int secondaryValue;
    public int getSecondaryValue() { return secondaryValue; }
}
