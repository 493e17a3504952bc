// Stand-in for the AnyThink SDK's HttpClientStack (runs a request over HttpURLConnection): only the members the SDK files use.
package com.anythink.expressad.foundation.tools.request.stack;

import com.anythink.expressad.foundation.net.retry.HttpResponse;
import com.anythink.expressad.foundation.network.multipart.NameValuePair;
import com.anythink.expressad.foundation.request.AdTracker;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpClientStack extends HttpStack {
    private final javax.net.ssl.SSLSocketFactory sslSocketFactory;
    public HttpClientStack(javax.net.ssl.SSLSocketFactory p0, java.lang.Object p1) { sslSocketFactory = p0; }

    @Override
    public HttpResponse performRequest(AdTracker request) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        if (sslSocketFactory != null && c instanceof javax.net.ssl.HttpsURLConnection) ((javax.net.ssl.HttpsURLConnection) c).setSSLSocketFactory(sslSocketFactory);
        for (Object e : request.getHeaders().entrySet()) c.setRequestProperty(String.valueOf(((Map.Entry) e).getKey()), String.valueOf(((Map.Entry) e).getValue()));
        if (request.getMethod() == 1) { c.setRequestMethod("POST"); c.setDoOutput(true); java.io.DataOutputStream out = new java.io.DataOutputStream(c.getOutputStream()); byte[] b = request.getBodyBytes(); if (b != null) out.write(b); request.writeBody(out); out.flush(); }
        HttpResponse r = new HttpResponse();
        r.statusCode = c.getResponseCode();
        r.content = r.statusCode >= 400 ? c.getErrorStream() : c.getInputStream();
        List<NameValuePair> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) if (h.getKey() != null) for (String v : h.getValue()) headers.add(new NameValuePair(h.getKey(), v));
        r.headers = headers;
        return r;
    }
}
