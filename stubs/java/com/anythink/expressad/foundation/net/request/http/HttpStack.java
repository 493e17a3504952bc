// Stand-in for the AnyThink SDK's HttpStack (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.net.request.http;

public class HttpStack {
    public com.anythink.expressad.foundation.net.retry.HttpResponse performRequest(com.anythink.expressad.foundation.request.AdTracker p0) throws java.io.IOException { throw new java.io.IOException("no HTTP stack"); }
}
