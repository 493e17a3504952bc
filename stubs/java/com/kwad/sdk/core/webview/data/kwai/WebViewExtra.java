// Stand-in for the Kuaishou SDK's WebViewExtra model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.data.kwai;

public class WebViewExtra extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String name;
    public String desc;
    public String packageName;
    public String icon;
}
