// Stand-in for the Kuaishou SDK's ViewStateParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class ViewStateParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int viewState;
}
