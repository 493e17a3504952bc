// Stand-in for the Kuaishou SDK's WebViewSettings model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.handler.model;

public class WebViewSettings extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int value;
    public boolean flag;
}
