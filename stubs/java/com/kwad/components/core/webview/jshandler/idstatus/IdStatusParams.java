// Stand-in for the Kuaishou SDK's IdStatusParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler.idstatus;

public class IdStatusParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int id;
    public int status;
}
