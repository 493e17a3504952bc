// Stand-in for the Kuaishou SDK's WebPageParamsModel model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.jsbridge.model;

public class WebPageParamsModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int pageType;
    public String pageUrl;
    public com.kwad.sdk.core.webview.bridge.model.WebPageInfoModel pageInfo;
}
