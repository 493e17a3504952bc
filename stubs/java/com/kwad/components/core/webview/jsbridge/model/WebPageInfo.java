// Stand-in for the Kuaishou SDK's WebPageInfo model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebPageInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String pageName;
    public int pageIndex;
}
