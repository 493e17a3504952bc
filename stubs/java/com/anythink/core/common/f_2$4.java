// Stand-in for the AnyThink SDK's f_2$4 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class f_2$4 implements Runnable {
    public void run() { }
    public f_2$4(com.anythink.core.common.f_2 p0, com.anythink.core.api.ATBaseAdAdapter p1, double p2, java.lang.String p3) {}
}
