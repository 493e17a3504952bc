// Stand-in for the AnyThink SDK's CodecUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class CodecUtils {
    public static java.lang.String encode(java.lang.String p0) { return null; }
}
