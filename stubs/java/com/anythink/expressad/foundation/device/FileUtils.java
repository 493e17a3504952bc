// Stand-in (generated): stand-in for the AnyThink SDK's FileUtils, with only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class FileUtils {
    public static java.lang.String readFile(java.io.File p0) { return null; }
}
