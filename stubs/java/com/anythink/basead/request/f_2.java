// Stand-in for the AnyThink SDK's f_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.request;

public class f_2 {
    public f_2(int p0, com.anythink.core.common.ad.z p1, java.lang.String p2, java.util.Map<java.lang.String,java.lang.Object> p3) {}
    public void a(int p0, com.anythink.core.common.g.h_2 p1) { }
    public void b(java.lang.Object p0) { }
}
