// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e.a;

public class c_2 extends com.anythink.core.common.ad.AdKeyInfo {
    public c_2(com.anythink.core.common.e.a.a_2 p0, com.anythink.core.common.e.e_2 p1, int p2) {}
}
