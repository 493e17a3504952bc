// Stand-in for the AnyThink SDK's e_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class e_2 {
    public e_2(com.anythink.core.common.ad.ah p0, int p1) {}
    public com.anythink.core.common.ad.ah a() { return null; }
    public int b() { return 0; }
}
