// Stand-in for the AnyThink SDK's aa (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class aa {
    public static java.lang.Object c(java.lang.String p0) { return null; }
}
