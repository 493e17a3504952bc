// Stand-in for the AnyThink SDK's UrlUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class UrlUtils {
    public static java.lang.String clean(java.lang.String p0) { return p0; } // content kept as given: its hash names the cache file
    public static java.lang.String toLoadableUrl(java.lang.String p0) { return p0 != null && p0.startsWith("/") ? "file://" + p0 : p0; } // a local file path becomes a file: URL
}
