// Stand-in (generated): stand-in for the AnyThink SDK's j, with only the members the SDK files use.
package com.anythink.expressad.foundation.h;

public class j {
    public static java.lang.String a(java.lang.String p0) { return null; }
}
