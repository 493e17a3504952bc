// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class i_2 {
    public java.lang.String q;
    public java.lang.String o;
    public java.lang.String n_2;
    public java.lang.String l;
    public java.util.List b(com.anythink.core.common.e.k p0) { return null; }
    public java.lang.String n() { return null; }
    public int B() { return 0; }
    public boolean F() { return false; }
    public java.lang.String q() { return null; }
}
