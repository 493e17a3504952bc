// Stand-in for the AnyThink SDK's UnitStat (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class UnitStat {
    public java.lang.String getKey() { return null; }
    public int getPrimaryValue() { return 0; }
    public int getSecondaryValue() { return 0; }
}
