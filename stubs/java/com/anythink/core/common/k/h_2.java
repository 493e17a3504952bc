// Stand-in for the AnyThink SDK's h_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class h_2 {
    public static java.util.Map<java.lang.String,java.lang.Object> c(java.lang.Object p0) { return null; }
}
