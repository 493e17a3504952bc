// Stand-in for the Kuaishou SDK's WebViewFlags model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebViewFlags extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean showTopBar;
    public boolean showCloseButton;
    public int showTime;
    public long lastTime;
}
