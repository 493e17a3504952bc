// Stand-in for the AnyThink SDK's DismissTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class DismissTask {
    public DismissTask(com.anythink.expressad.splash.controller.SplashAdController p0) {}
}
