// Stand-in for the Kuaishou SDK's WebViewRequests class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.request;

public class WebViewRequests {
    public static class WebViewRequest extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String url;
        public String method;
        public String params;
    }
}
