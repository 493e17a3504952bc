// Stand-in for the Kuaishou SDK's JsResultHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class JsResultHandler {
    public static class JsResultModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int status;
        public String errorMsg;
    }
}
