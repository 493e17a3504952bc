// Stand-in for the analytics SDK's core request parameters: kind, action and the URL a request goes to.
package com.efs.sdk.base.core.request;

public class RequestParams {
    public final String kind;
    public final String action;
    public final String url;

    public RequestParams(String kind, String action, String url) {
        this.kind = kind;
        this.action = action;
        this.url = url;
    }
}
