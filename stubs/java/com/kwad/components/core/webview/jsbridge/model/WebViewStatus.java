// Stand-in for the Kuaishou SDK's WebViewStatus model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebViewStatus extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int status;
}
