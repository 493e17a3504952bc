/*
 * Reads and writes the position and size of a WebPageInfoModel in a JSONObject: two doubles and
 * two integers under keys decoded where they are used. The JsonParser methods cast the model and
 * hand off to readFields and writeFields, and each field is left out on write when it is zero.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.WebPageInfoModel;
import com.kwad.sdk.utils.JsonUtils;

public final class WebViewRectConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebPageInfoModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebPageInfoModel) model, json);
    }

    public static void readFields(WebPageInfoModel object, JSONObject json) {
        if (json == null) {
            return;
        }
        // The explicit 0.0 fallback matters because optDouble without a fallback reads a missing
        // key as NaN. With it, a coordinate left out for being 0 reads back as 0.
        object.x = json.optDouble(StringDecoder.decode("Cw"), 0.0);
        object.y = json.optDouble(StringDecoder.decode("Cg"), 0.0);
        object.width = json.optInt(StringDecoder.decode("BBoXBxs"));
        object.height = json.optInt(StringDecoder.decode("GxYaFBsH"));
    }

    public static JSONObject writeFields(WebPageInfoModel object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (object.x != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode("Cw"), object.x);
        }

        if (object.y != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode("Cg"), object.y);
        }

        if (object.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BBoXBxs"), object.width);
        }

        if (object.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsH"), object.height);
        }

        return json;
    }
}
