// Stand-in for the Kuaishou SDK's BooleanFlagParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jsbridge.model;

public class BooleanFlagParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean flag;
}
