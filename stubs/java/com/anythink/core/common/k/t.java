// Stand-in for the AnyThink SDK's t (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class t {
    public static boolean a(java.lang.Object p0) { return false; }
}
