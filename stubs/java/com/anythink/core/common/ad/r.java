// Stand-in for the AnyThink SDK's r (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class r {
    public r() {}
    public com.anythink.core.common.e.e_2 e;
    public com.anythink.core.common.ad.ah d;
    public com.anythink.core.common.ad.ah c;
    public double b;
    public int a;
}
