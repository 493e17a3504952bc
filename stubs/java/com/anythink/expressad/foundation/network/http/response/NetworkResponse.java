// Stand-in for the AnyThink SDK's NetworkResponse (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.network.http.response;

public class NetworkResponse {
    public java.io.InputStream getContent() { return null; }
    public java.util.List<com.anythink.expressad.foundation.network.multipart.NameValuePair> getHeaders() { return null; }
}
