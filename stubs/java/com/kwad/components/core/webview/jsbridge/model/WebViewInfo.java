// Stand-in for the Kuaishou SDK's WebViewInfo model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebViewInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int value;
}
