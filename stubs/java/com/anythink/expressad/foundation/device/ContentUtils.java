// Stand-in for the AnyThink SDK's ContentUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ContentUtils {
    public static java.lang.Object normalize(java.lang.String p0) { return null; }
}
