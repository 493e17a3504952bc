// Stand-in for the AnyThink SDK's e_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.request;

public class e_2 {
    public e_2(int p0, java.lang.Object p1, com.anythink.core.common.ad.z p2, java.util.Map<java.lang.String,java.lang.Object> p3) {}
    public void a(int p0, com.anythink.core.common.g.h_2 p1) { }
}
