// Stand-in for the AnyThink SDK's VideoCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public interface VideoCallback {
    void onVideoReady(java.lang.String p0);
    void onVideoError(java.lang.String p0, java.lang.String p1);
}
