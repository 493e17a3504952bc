// Stand-in for the AnyThink SDK's d (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a;

public class d {
    public static com.anythink.core.common.h_2 get(java.lang.String p0) { return null; }
    public static void remove(java.lang.String p0) { }
}
