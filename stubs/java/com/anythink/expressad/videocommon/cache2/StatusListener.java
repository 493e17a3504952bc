// Stand-in (generated): stand-in for the AnyThink SDK's StatusListener, with only the members the SDK files use.
package com.anythink.expressad.videocommon.cache2;

public class StatusListener {
    public StatusListener() {}
    public void onStatusChanged(long p0, int p1) { }
}
