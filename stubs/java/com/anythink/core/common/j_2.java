// Stand-in for the AnyThink SDK's j_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class j_2 {
    public java.lang.Object g;
    public com.anythink.core.common.b.a_2 f;
    public int d;
}
