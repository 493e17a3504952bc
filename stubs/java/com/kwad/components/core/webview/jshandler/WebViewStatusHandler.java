// Stand-in for the Kuaishou SDK's WebViewStatusHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class WebViewStatusHandler {
    public static class WebViewStatusInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int status;
    }
}
