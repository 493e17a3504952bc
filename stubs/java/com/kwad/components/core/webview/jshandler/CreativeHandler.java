// Stand-in for the Kuaishou SDK's CreativeHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class CreativeHandler {
    public static class CreativeInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public long creativeId;
        public int adStyle;
    }
}
