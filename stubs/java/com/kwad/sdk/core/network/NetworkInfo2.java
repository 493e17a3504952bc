// Stand-in for the Kuaishou SDK's NetworkInfo2 model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.network;

public class NetworkInfo2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String url;
    public String host;
    public int httpCode;
    public String errorMsg;
    public String extraText;
    public int extraCode;
    public String detailText;
}
