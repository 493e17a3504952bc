// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k_2;

public class b_2 {
    public void a(java.lang.Object p0) { }
}
