// Stand-in for the AnyThink SDK's f_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class f_2 {
    public static java.lang.String a(java.lang.String p0) { return null; }
}
