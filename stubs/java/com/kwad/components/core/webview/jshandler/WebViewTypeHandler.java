// Stand-in for the Kuaishou SDK's WebViewTypeHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class WebViewTypeHandler {
    public static class JsHandlerParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int type;
        public int timeInterval;
    }
}
