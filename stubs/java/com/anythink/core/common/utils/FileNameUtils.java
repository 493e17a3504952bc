// Stand-in for the AnyThink SDK's FileNameUtils (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.utils;

public class FileNameUtils {
    public static java.lang.String forUrl(java.lang.String p0) { return null; }
}
