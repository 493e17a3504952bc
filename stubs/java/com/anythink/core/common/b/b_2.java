// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.b;

public class b_2 {
    public void b(com.anythink.core.common.e.e_2 p0, com.anythink.core.api.AdError p1) { }
    public void c(com.anythink.core.common.e.e_2 p0) { }
    public void d(com.anythink.core.common.e.e_2 p0) { }
}
