// Stand-in for the Kuaishou SDK's ValueJsHandler: only the model its JSON holder maps.
package com.kwad.components.core.webview.jshandler;

public class ValueJsHandler {
    public static class JsHandlerParam extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int value;
    }
}
