// Stand-in for the AnyThink SDK's ContentUtils: trims content text before it is hashed into a file name.
package com.anythink.expressad.foundation.device;

public class ContentUtils {
    public static java.lang.String normalize(java.lang.String p0) { return p0 == null ? "" : p0.trim(); }
}
