// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class d_2 {
    public int a() { return 0; }
    public boolean a(com.anythink.core.common.ad.ah p0) { return false; }
}
