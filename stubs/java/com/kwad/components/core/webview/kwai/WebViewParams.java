// Stand-in for the Kuaishou SDK's WebViewParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.kwai;

public class WebViewParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String url;
    public String title;
    public String params;
}
