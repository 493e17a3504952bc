// Stand-in for the Kuaishou SDK's WebViewFlagHolderB model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebViewFlagHolderB extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean flagB;
}
