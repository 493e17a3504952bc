// Stand-in (generated): stand-in for the AnyThink SDK's CacheCallback, with only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public interface CacheCallback {
    void onSuccess(java.lang.String p0);
    void onFailed(java.lang.String p0, java.lang.String p1);
}
