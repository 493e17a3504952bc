// Stand-in for the AnyThink SDK's NativeAdvancedResourceLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativead;

public class NativeAdvancedResourceLoader {
    public static void prepare(com.anythink.expressad.advanced.view.ATNativeAdvancedView p0, java.lang.Object p1, java.lang.String p2, java.lang.String p3, int p4, com.anythink.expressad.advanced.nativead.NativeAdvancedResourceLoader.Callback p5) { }
    public static class Callback {
        public Callback() {}
        public void onReady() { }
        public void onFailed() { }
    }
}
