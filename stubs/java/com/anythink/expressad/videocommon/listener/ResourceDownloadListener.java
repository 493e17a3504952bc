// Stand-in for the AnyThink SDK's ResourceDownloadListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.listener;

public interface ResourceDownloadListener {
    void onSuccess(java.lang.String p0);
    void onFailure(java.lang.String p0, java.lang.String p1);
}
