// Stand-in for the Kuaishou SDK's CreativeIdHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class CreativeIdHandler {
    public static class CreativeInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public long creativeId;
    }
}
