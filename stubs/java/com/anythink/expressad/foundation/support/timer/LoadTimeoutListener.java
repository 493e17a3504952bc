// Stand-in for the AnyThink SDK's LoadTimeoutListener: a timer task whose run reports onTimeout.
package com.anythink.expressad.foundation.support.timer;

public class LoadTimeoutListener implements java.lang.Runnable {
    public LoadTimeoutListener() {}
    public void onStart() { }
    public void onTimeout() { }
    public void onCancel() { }
    public void run() { onTimeout(); }
}
