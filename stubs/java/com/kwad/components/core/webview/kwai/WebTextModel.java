// Stand-in for the Kuaishou SDK's WebTextModel model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.kwai;

public class WebTextModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String first;
    public String second;
}
