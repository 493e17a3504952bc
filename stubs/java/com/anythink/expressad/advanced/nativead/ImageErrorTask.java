// Stand-in for the AnyThink SDK's ImageErrorTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativead;

public class ImageErrorTask implements java.lang.Runnable {
    public ImageErrorTask(com.anythink.expressad.advanced.nativead.ImageCallback p0) {}
    public void run() {}
}
