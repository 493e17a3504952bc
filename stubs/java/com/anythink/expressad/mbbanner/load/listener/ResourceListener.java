// Stand-in for the AnyThink SDK's ResourceListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.listener;

public class ResourceListener {
    public ResourceListener() {}
    public ResourceListener(com.anythink.expressad.mbbanner.display.BannerLoader p0, java.lang.String p1) {}
}
