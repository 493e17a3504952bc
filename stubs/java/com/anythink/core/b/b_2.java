// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.b;

public class b_2 extends com.anythink.core.common.k_2.b_2 {
    public com.anythink.core.common.e.a_2 params;
    public b_2(com.anythink.core.common.e.a_2 p0) { params = p0; }
}
