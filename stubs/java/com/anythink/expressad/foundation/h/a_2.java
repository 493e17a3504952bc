// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.h;

public class a_2 {
    public static java.lang.String a(java.lang.String p0) { return null; }
}
