// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public class a_2 {
    public a_2() {}
    public com.anythink.core.common.ad.ah e;
    public com.anythink.core.common.e.e_2 d;
    public long c;
    public com.anythink.core.api.AdError b;
    public int a;
}
