// Stand-in for the AnyThink SDK's JSNotifyListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.signal;

public interface JSNotifyListener {
    void sendEvent();
    void sendPlaybackState(com.anythink.expressad.video.module.AnythinkVideoView.PlaybackState p0);
    void sendFourInts(int p0, int p1, int p2, int p3);
    void sendIntValue(int p0);
    void sendObjectValue(java.lang.Object p0);
    void sendIntAndString(int p0, java.lang.String p1);
}
