// Stand-in for the Kuaishou SDK's WebMessage model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebMessage extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean enabled;
    public int type;
}
