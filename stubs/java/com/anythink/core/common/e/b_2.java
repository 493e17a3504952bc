// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class b_2 {
    public void a(java.lang.Object p0) { }
    public int d() { return 0; }
    public com.anythink.core.api.ATBaseAdAdapter e() { return null; }
    public com.anythink.core.api.BaseAd f() { return null; }
    public com.anythink.core.common.e.e_2 h() { return null; }
}
