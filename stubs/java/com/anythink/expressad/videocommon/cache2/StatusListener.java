// Stand-in for the AnyThink SDK's StatusListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class StatusListener {
    public StatusListener() {}
    public void onStatusChanged(long p0, int p1) { }
}
