// Stand-in for the Kuaishou SDK's WebFlags model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebFlags extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int errorType;
    public boolean enabled;
    public boolean visible;
}
