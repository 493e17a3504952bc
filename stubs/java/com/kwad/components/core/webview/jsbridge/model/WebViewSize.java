// Stand-in for the Kuaishou SDK's WebViewSize model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebViewSize extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int height;
}
