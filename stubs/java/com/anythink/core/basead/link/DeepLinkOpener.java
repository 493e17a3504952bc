// Stand-in for the AnyThink SDK's DeepLinkOpener (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.link;

public class DeepLinkOpener {
    public static boolean isFinalUrl(java.lang.String p0) { return false; }
    public static boolean open(android.content.Context p0, java.lang.String p1, boolean p2) { return false; }
}
