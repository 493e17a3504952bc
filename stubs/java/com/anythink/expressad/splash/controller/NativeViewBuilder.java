// Stand-in for the AnyThink SDK's NativeViewBuilder (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class NativeViewBuilder {
    public static void build(com.anythink.expressad.splash.view.ATSplashView p0, com.anythink.expressad.splash.config.SplashConfig p1, com.anythink.expressad.splash.controller.LoadCallback p2) { }
    public static class InstanceHolder {
        public static void getInstance() { }
    }
}
