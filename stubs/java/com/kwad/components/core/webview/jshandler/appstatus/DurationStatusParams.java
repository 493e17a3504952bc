// Stand-in for the Kuaishou SDK's DurationStatusParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler.appstatus;

public class DurationStatusParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public double duration;
    public int status;
}
