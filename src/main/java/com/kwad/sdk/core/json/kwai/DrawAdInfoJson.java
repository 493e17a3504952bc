/*
 * Converts the single forcedWatch flag of DrawAdInfo to and from a JSONObject under a key decoded
 * at run time. The JsonParser methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
    }

    public static void fromJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value cannot be read as a
        // boolean.
        drawAdInfo.forcedWatch = json.optBoolean(StringDecoder.decode("FRwBEBYXJBIHEBs"));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean forcedWatch = drawAdInfo.forcedWatch;
        // Only true is written. A false flag is omitted, and optBoolean reads it back as false, so
        // the value survives a round trip.
        if (forcedWatch) {
            JsonUtils.putValue(json, StringDecoder.decode("FRwBEBYXJBIHEBs"), forcedWatch);
        }
        return json;
    }
}
