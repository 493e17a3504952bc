// Stand-in for the Kuaishou SDK's AdRequestModel model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.request.model;

import org.json.JSONArray;

public class AdRequestModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String stringValue1;
    public String stringValue2;
    public String stringValue3;
    public String stringValue4;
    public String stringValue5;
    public String stringValue6;
    public String stringValue7;
    public String stringValue8;
    public int intValue1;
    public int intValue2;
    public String stringValue9;
    public String stringValue10;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public int intValue6;
    public String stringValue11;
    public String stringValue12;
    public String stringValue13;
    public int intValue7;
    public String stringValue14;
    public String stringValue15;
    public String stringValue16;
    public String stringValue17;
    public JSONArray arrayValue;
    public String stringValue18;
    public int intValue8;
    public String stringValue19;
    public String stringValue20;
    public String stringValue21;
    public long longValue;
    public String stringValue22;
    public String stringValue23;
}
