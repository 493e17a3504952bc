// Stand-in for the AnyThink SDK's IconErrorTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativead;

public class IconErrorTask implements java.lang.Runnable {
    public IconErrorTask(com.anythink.expressad.advanced.nativead.IconCallback p0) {}
    public void run() {}
}
