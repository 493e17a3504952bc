// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.a;

public class c_2 {
    public static void a(boolean p0, com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView p1, java.lang.Object p2, com.anythink.expressad.foundation.d.c_2 p3, java.util.List p4, java.lang.Object p5, java.lang.String p6, com.anythink.expressad.videocommon.e.d_2 p7, java.lang.String p8, java.lang.Object p9) { }
    public static java.lang.Object b(com.anythink.expressad.reward.a.c_2 p0) { return null; }
}
