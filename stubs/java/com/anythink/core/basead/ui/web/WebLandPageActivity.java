// Stand-in for the AnyThink SDK's WebLandPageActivity (generated from its callers): only the members the SDK files use.
package com.anythink.core.basead.ui.web;

public class WebLandPageActivity {
    public static void start(android.content.Context p0, java.lang.Object p1) { }
}
