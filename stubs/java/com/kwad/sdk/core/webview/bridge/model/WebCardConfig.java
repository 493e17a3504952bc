// Stand-in for the Kuaishou SDK's WebCardConfig model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.bridge.model;

public class WebCardConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean enabled;
    public int actionType;
    public int itemType;
    public int convertType;
    public com.kwad.sdk.core.webview.jsbridge.model.WebPageParamsModel pageParams;
    public boolean optionEnabled;
    public long creativeId;
    public String label;
    public int sceneType;
    public int adStyle;
}
