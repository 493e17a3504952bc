// Stand-in for the analytics SDK's HttpResponse: the HTTP and business outcome of one request.
package com.efs.sdk.base.http;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {
    public boolean succ = false;
    public String data;
    public Map<String, String> extra = new HashMap<>();
    private int httpCode;
    private String bizCode;
    private String reqUrl;

    public void setHttpCode(int code) { httpCode = code; }

    public int getHttpCode() { return httpCode; }

    public void setBizCode(String code) { bizCode = code; }

    public String getBizCode() { return bizCode; }

    public void setReqUrl(String url) { reqUrl = url; }

    public String getReqUrl() { return reqUrl; }

    @Override
    public String toString() {
        return "HttpResponse{succ=" + succ + ", httpCode=" + httpCode + ", bizCode=" + bizCode + ", reqUrl=" + reqUrl + ", data=" + data + "}";
    }
}
