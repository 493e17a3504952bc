// Stand-in for the Kuaishou SDK's VisibilityHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {
    public static class ViewVisibilityInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int visibility;
    }
}
