// Stand-in for the AnyThink SDK's c_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.b.g_2;

public class c_2 {
    public static java.lang.String d;
}
