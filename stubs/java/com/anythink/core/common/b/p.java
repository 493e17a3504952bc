// Stand-in (generated): stand-in for the AnyThink SDK's p, with only the members the SDK files use.
package com.anythink.core.common.b;

public class p {
    public static java.lang.Object a(java.lang.Object p0) { return null; }
}
