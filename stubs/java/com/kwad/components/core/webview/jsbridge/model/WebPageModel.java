// Stand-in for the Kuaishou SDK's WebPageModel model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebPageModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String url;
    public String title;
}
