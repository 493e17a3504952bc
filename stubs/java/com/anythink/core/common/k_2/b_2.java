// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k_2;

public class b_2 {
    public boolean debug;
    public a_2 callback;
    public void a(boolean p0) { debug = p0; }
    public void a(a_2 p0) { callback = p0; }
}
