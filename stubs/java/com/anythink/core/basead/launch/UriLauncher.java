// Stand-in for the AnyThink SDK's UriLauncher (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.launch;

public class UriLauncher {
    public static boolean launch(android.content.Context p0, java.lang.Object p1, boolean p2) { return false; }
}
