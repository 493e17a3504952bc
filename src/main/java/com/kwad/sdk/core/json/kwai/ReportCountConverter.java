/*
 * Maps the click and show counters of CountReport.ReportCount to and from a JSONObject, using keys
 * from StringDecoder.decode. A missing key reads as 0 and a zero count is never written. For
 * example, clickCount 3 and showCount 0 become a one-key object, which reads back as 3 and 0.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.CountReport;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportCountConverter implements JsonParser {
    public static void fromJson(CountReport.ReportCount reportCount, JSONObject json) {
        if (json == null) {
            return;
        }
        reportCount.clickCount = json.optInt(StringDecoder.decode("AxwAOhckGhcHGw"));
        reportCount.showCount = json.optInt(StringDecoder.decode("AxwAOhc7FhoUGwc"));
    }

    public static JSONObject toJson(CountReport.ReportCount reportCount, JSONObject json) {
        // Writes into the passed object when there is one, otherwise into a new one, and returns
        // it.
        JSONObject target = json == null ? new JSONObject() : json;
        int clickCount = reportCount.clickCount;
        if (clickCount != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("AxwAOhckGhcHGw"), clickCount);
        }
        int showCount = reportCount.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("AxwAOhc7FhoUGwc"), showCount);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((CountReport.ReportCount) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CountReport.ReportCount) jsonModel, json);
    }
}
