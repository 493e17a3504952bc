// Stand-in for the Kuaishou SDK's WebIntModel model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebIntModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int intValue;
}
