// Stand-in for the AnyThink SDK's w (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class w {
    public static java.lang.Object a(android.content.Context p0) { return null; }
}
