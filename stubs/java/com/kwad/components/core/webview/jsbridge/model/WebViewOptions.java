// Stand-in for the Kuaishou SDK's WebViewOptions model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebViewOptions extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean enabled;
}
