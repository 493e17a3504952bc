// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class d_2 {
    public static java.lang.String d(android.content.Context p0) { return null; }
    public static java.lang.String f() { return null; }
}
