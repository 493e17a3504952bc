// Stand-in for the AnyThink SDK's CacheCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public interface CacheCallback {
    void onSuccess(java.lang.String p0);
    void onFailed(java.lang.String p0, java.lang.String p1);
}
