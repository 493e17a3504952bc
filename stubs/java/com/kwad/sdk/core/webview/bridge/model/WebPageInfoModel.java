// Stand-in for the Kuaishou SDK's WebPageInfoModel model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.bridge.model;

public class WebPageInfoModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public double x;
    public double y;
    public int width;
    public int height;
}
