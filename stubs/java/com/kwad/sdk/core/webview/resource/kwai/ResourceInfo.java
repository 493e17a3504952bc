// Stand-in for the Kuaishou SDK's ResourceInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.resource.kwai;

public class ResourceInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int status;
    public String contentEncoding;
    public String detail;
    public String note;
    public com.kwad.sdk.core.webview.data.kwai.WebViewExtra extraInfo;
}
