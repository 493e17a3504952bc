// Stand-in for the AnyThink SDK's t (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.h;

public class t {
    public static java.lang.Object a(java.lang.String p0, android.content.Context p1) { return null; }
}
