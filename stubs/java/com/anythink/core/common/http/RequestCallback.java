// Stand-in for the AnyThink SDK's RequestCallback (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.http;

public interface RequestCallback {
    void onLoadStart(int p0);
    void onLoadFinish(int p0, java.lang.Object p1);
    void onLoadError(int p0, java.lang.String p1, com.anythink.core.api.AdError p2);
    void onLoadCanceled(int p0);
}
