// Stand-in for the AnyThink SDK's FileUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class FileUtils {
    public static java.lang.String readFile(java.io.File p0) { return null; }
}
