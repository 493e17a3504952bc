// Stand-in for the AnyThink SDK's FileNameUtils: a URL's cache file name is the MD5 hex of the URL.
package com.anythink.core.common.utils;

public class FileNameUtils {
    public static java.lang.String forUrl(java.lang.String p0) { return p0 == null || p0.isEmpty() ? null : com.anythink.core.common.util.HashUtil.hash(p0); }
}
