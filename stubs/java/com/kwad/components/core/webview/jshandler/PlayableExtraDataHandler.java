// Stand-in for the Kuaishou SDK's PlayableExtraDataHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class PlayableExtraDataHandler {
    public static class PlayableExtraDataHolder extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String playableExtraData;
    }
}
