// Stand-in for the Kuaishou SDK's WebViewFlagHolderA model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebViewFlagHolderA extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean flagA;
}
