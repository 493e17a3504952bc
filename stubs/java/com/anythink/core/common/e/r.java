// Stand-in for the AnyThink SDK's r (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class r extends com.anythink.core.common.ad.r {
    public r() {}
    public com.anythink.core.common.e.e_2 e;
    public com.anythink.core.common.ad.ah d;
    public com.anythink.core.common.ad.ah c;
    public java.lang.Object b;
    public int a;
}
