// Stand-in for the Kuaishou SDK's WebTemplateInfo model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class WebTemplateInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String templateId;
}
