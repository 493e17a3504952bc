// Stand-in for the AnyThink SDK's BaseAdActivity (generated from its callers): only the members the SDK files use.
package com.anythink.basead.ui;

public class BaseAdActivity {
    public static void launch(java.lang.Object p0, com.anythink.core.basead.data.AdRequestParams p1) { }
    public static void start(android.content.Context p0, java.lang.Object p1) { }
}
