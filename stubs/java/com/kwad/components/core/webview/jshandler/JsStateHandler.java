// Stand-in for the Kuaishou SDK's JsStateHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class JsStateHandler {
    public static class State extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public boolean visible;
        public String text;
        public int type;
        public com.kwad.sdk.core.webview.jsbridge.model.WebPageParamsModel pageParams;
    }
}
