// Stand-in for the AnyThink SDK's LoadTimeoutListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.support.timer;

public class LoadTimeoutListener implements java.lang.Runnable {
    public LoadTimeoutListener() {}
    public void onStart() { }
    public void onTimeout() { }
    public void onCancel() { }
    public void run() {}
}
