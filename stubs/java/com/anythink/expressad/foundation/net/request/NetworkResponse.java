// Stand-in for the AnyThink SDK's NetworkResponse (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.net.request;

public class NetworkResponse {
    public void onRequestCanceled(com.anythink.expressad.foundation.request.AdTracker p0) { }
    public void onRequestRetry(com.anythink.expressad.foundation.request.AdTracker p0) { }
}
