// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.b;

public class b_2 {
    public b_2(com.anythink.core.common.e.a_2 p0) {}
}
