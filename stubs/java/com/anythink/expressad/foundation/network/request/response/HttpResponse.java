// Stand-in for the AnyThink SDK's HttpResponse (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.network.request.response;

public class HttpResponse {
    public java.io.InputStream content;
    public java.io.InputStream getContent() { return content; }
    public java.util.List<com.anythink.expressad.foundation.network.multipart.NameValuePair> headers;
    public java.util.List<com.anythink.expressad.foundation.network.multipart.NameValuePair> getHeaders() { return headers; }
}
