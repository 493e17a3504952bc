// Stand-in for the AnyThink SDK's SplashImageCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class SplashImageCallback {
    public SplashImageCallback() {}
    public void onImageReady() { }
    public void onImageError() { }
}
