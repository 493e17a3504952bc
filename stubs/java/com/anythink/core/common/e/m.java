// Stand-in (generated): stand-in for the AnyThink SDK's m, with only the members the SDK files use.
package com.anythink.core.common.e;

public class m {
    public double o;
    public boolean a() { return false; }
    public void a(com.anythink.core.common.ad.ah p0) { }
    public void a(com.anythink.core.common.e.r p0, boolean p1) { }
    public java.lang.Object getSortPrice() { return null; }
}
