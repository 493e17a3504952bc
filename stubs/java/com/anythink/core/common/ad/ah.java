// Stand-in for the AnyThink SDK's ah (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ah extends AdBid2 {
    public long B() { return 0; }
    public int L() { return 0; }
    public com.anythink.core.common.e.m N() { return null; }
    public int Z() { return 0; }
    public int a() { return 0; }
    public boolean aa() { return false; }
    public boolean ab() { return false; }
    public int ac() { return 0; }
    public int af() { return 0; }
    public double ag() { return 0; }
    public int c() { return 0; }
    public java.lang.String d() { return null; }
    public java.lang.String g() { return null; }
    public int loadReportSwitch;
    public int getLoadReportSwitch() { return loadReportSwitch; }
    public int mixedFormatAdType;
    public int getMixedFormatAdType() { return mixedFormatAdType; }
    public boolean j() { return false; }
    public int l() { return 0; }
    public long p() { return 0; }
    public java.lang.String t() { return null; }
    public java.lang.Object x() { return null; }
    public void y(int p0) { }
    public java.lang.String z() { return null; }
}
