// Stand-in for the AnyThink SDK's HttpResponse (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.net.retry;

public class HttpResponse extends com.anythink.expressad.foundation.network.request.response.HttpResponse {
    public int statusCode;
    public int getStatusCode() { return statusCode; }
}
