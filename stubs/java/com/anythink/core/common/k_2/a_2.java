// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k_2;

public class a_2 {
    public a_2() {}
    public void a(java.lang.String p0, java.util.List<com.anythink.core.common.ad.ah> p1, java.util.List<com.anythink.core.common.ad.ah> p2) { }
    public void b(java.lang.String p0) { }
    public void a(java.lang.String p0) { }
}
