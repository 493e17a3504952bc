// Stand-in for the Kuaishou SDK's a_2 model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler.am;

public class a_2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int jS;
}
