// Stand-in (generated): stand-in for the AnyThink SDK's DismissTask, with only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class DismissTask {
    public DismissTask(com.anythink.expressad.splash.controller.SplashAdController p0) {}
}
