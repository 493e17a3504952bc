// Stand-in for the Kuaishou SDK's CounterHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.kwai;

public class CounterHandler {
    public static class WebViewCounterHolder extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int count;
    }
}
