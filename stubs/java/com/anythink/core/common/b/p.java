// Stand-in for the AnyThink SDK's p (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.b;

public class p {
    public static java.lang.Object a(java.lang.Object p0) { return null; }
}
