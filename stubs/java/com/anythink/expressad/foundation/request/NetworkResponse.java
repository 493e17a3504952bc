// Stand-in for the AnyThink SDK's NetworkResponse (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public interface NetworkResponse {
    void postResponse(com.anythink.expressad.foundation.request.AdTracker<?> p0, com.anythink.expressad.foundation.request.Response2<?> p1);
    void postCancel(com.anythink.expressad.foundation.request.AdTracker<?> p0);
    void postFinish(com.anythink.expressad.foundation.request.AdTracker<?> p0);
    void postStart(com.anythink.expressad.foundation.request.AdTracker<?> p0);
    void postRetry(com.anythink.expressad.foundation.request.AdTracker<?> p0);
    void postError(com.anythink.expressad.foundation.request.AdTracker<?> p0, com.anythink.expressad.foundation.network.http.error.NetworkError p1);
    void postComplete(com.anythink.expressad.foundation.request.AdTracker<?> p0);
    void postProgress(com.anythink.expressad.foundation.request.AdTracker<?> p0, long p1, long p2);
}
