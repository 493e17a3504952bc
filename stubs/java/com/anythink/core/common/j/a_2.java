// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.j;

public class a_2 {
    public static java.lang.Object a(android.content.Context p0) { return null; }
}
