// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.h;

public class d_2 {
    public int a(int p0) { return 0; }
    public void a(java.lang.String p0) { }
}
