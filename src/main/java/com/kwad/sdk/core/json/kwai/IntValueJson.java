/*
 * Converts the single int value of an IntValueParams to and from a JSONObject under a key decoded
 * at runtime. toJson writes the value unconditionally, zero included. As a result, the fallback in
 * parseFromJson applies only when the key is missing or its value cannot be read as an int.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.IntValueParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IntValueJson implements JsonParser {
    public static void parseFromJson(IntValueParams intValueParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is built at runtime by parsing a decoded string into an Integer and
        // unboxing it.
        intValueParams.value = json.optInt(StringDecoder.decode("ABscBDAcBh0H"), new Integer(StringDecoder.decode("Qw")).intValue());
    }

    public static JSONObject toJson(IntValueParams intValueParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = intValueParams.value;
        // There is no zero check here, so a value of 0 is written and parses back as 0 rather than
        // as the fallback.
        JsonUtils.putValue(json, StringDecoder.decode("ABscBDAcBh0H"), value);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((IntValueParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((IntValueParams) jsonModel, json);
    }
}
