// Stand-in for the AnyThink SDK's ImageReadyTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativead;

public class ImageReadyTask implements java.lang.Runnable {
    public ImageReadyTask(com.anythink.expressad.advanced.nativead.ImageCallback p0) {}
    public void run() {}
}
