// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.c;

public class d_2 {
    public java.lang.Object H() { return null; }
    public long R() { return 0; }
    public int T() { return 0; }
    public com.anythink.core.common.j_2 U() { return null; }
    public int X() { return 0; }
    public int a() { return 0; }
    public int am() { return 0; }
    public int j() { return 0; }
    public int k() { return 0; }
    public int aa() { return 0; }
    public int l() { return 0; }
    public long m() { return 0; }
    public long o() { return 0; }
    public java.lang.Object z() { return null; }
}
