// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e.a;

public class b_2 {
    public b_2(com.anythink.core.common.e.a.e_2 p0) {}
}
