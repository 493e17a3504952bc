// Stand-in for the AnyThink SDK's CountdownListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.countdown;

public class CountdownListener {
    public void onFinish() { }
    public void onTick(long p0) { }
}
