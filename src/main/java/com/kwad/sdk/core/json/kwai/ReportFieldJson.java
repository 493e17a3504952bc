/*
 * Stores the single value string of a ReportField in a JSONObject and reads it back, under a key
 * produced by StringDecoder.decode. The JsonParser methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportField;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ReportFieldJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((ReportField) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ReportField) model, json);
    }

    public static void fromJson(ReportField reportField, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the object is non-null, value ends up non-null: "" for a missing key or a JSON
        // null.
        reportField.value = json.optString(StringDecoder.decode("HxwU"));
        if (json.opt(StringDecoder.decode("HxwU")) == JSONObject.NULL) {
            reportField.value = "";
        }
    }

    public static JSONObject toJson(ReportField reportField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String value = reportField.value;
        // Only non-empty values are written, so the object may come back without this key at all.
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HxwU"), reportField.value);
        }
        return json;
    }
}
