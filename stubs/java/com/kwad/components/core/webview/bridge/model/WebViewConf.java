// Stand-in for the Kuaishou SDK's WebViewConf model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebViewConf extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int loadType;
}
