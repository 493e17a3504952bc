// Stand-in for the Kuaishou SDK's WebViewCommercialMsg model: only the fields its JSON holders read and write.
package com.kwad.sdk.commercial.model;

import org.json.JSONObject;

public class WebViewCommercialMsg extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String category;
    public String tag;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
