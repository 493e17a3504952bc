// Stand-in for the Kuaishou SDK's b_2 model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler.w;

public class b_2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public double TE;
    public int status;
    public long totalBytes;
}
