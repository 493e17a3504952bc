// Stand-in (generated): stand-in for the AnyThink SDK's HttpResponse, with only the members the SDK files use.
package com.anythink.expressad.foundation.network.request.response;

public class HttpResponse {
    public java.io.InputStream getContent() { return null; }
    public java.util.List<com.anythink.expressad.foundation.network.multipart.NameValuePair> getHeaders() { return null; }
}
