// Stand-in for the Kuaishou SDK's WebViewModels class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.kwai;

public class WebViewModels {
    public static class PageInfo2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String url;
        public String packageName;
    }
}
