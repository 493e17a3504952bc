// Stand-in for the AnyThink SDK's m (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class m extends com.anythink.core.common.ad.m {
    public double o;
    public com.anythink.core.common.ad.ah notified;
    public void a(com.anythink.core.common.ad.ah p0) { notified = p0; }
    public boolean a() { return notified != null; }
    public java.lang.Object sortPrice;
    public java.lang.Object getSortPrice() { return sortPrice; }
}
