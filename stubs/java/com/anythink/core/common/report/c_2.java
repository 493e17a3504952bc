// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.report;

public class c_2 {
    public static void a(com.anythink.core.common.ad.j p0, com.anythink.core.common.ad.i_2 p1, java.lang.Object p2, java.lang.String p3, java.lang.String p4, java.lang.String p5) { }
}
