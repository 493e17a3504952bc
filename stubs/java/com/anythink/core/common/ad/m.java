// Stand-in for the AnyThink SDK's m (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class m {
    public java.lang.Object q;
    public void a(com.anythink.core.common.ad.r p0, boolean p1) { }
}
