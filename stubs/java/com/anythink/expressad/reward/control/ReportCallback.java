// Stand-in for the AnyThink SDK's ReportCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.reward.control;

public interface ReportCallback {
    void onLoad();
    void onComplete();
    void onError(java.lang.String p0);
}
