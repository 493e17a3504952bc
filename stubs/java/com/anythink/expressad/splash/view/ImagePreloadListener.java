// Stand-in for the AnyThink SDK's ImagePreloadListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class ImagePreloadListener {
    public void onImageFailed() { }
    public void onImageLoaded() { }
}
