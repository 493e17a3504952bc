// Stand-in for the AnyThink SDK's e_2 (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a;

public class e_2 {
    public e_2(java.lang.Object p0) {}
    public java.lang.Object T;
    public void a(java.lang.Object p0) { }
    public void j() { }
}
