// Stand-in for the Kuaishou SDK's StatusHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class StatusHandler {
    public static class WebStatus extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int status;
    }
}
