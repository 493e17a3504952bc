// Stand-in for the Kuaishou SDK's WebResult model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebResult extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String result;
    public int errorCode;
    public String errorReason;
    public int errorType;
}
