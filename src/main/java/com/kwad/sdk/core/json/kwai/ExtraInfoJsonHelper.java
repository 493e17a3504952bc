/*
 * Moves an int count and a long timestamp between an ExtraInfo object and JSON keyed by decoded
 * strings. Parsing updates the object in place and does nothing for null JSON. Serializing writes
 * onto the given object or a new one and returns it, and the JsonParser methods only cast and
 * forward.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.extra.ExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoJsonHelper implements JsonParser {
    public static void parseExtraInfo(ExtraInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        info.count = jSONObject.optInt(StringDecoder.decode("EAYBARYdBzIQBxoFFjAcBh0H"));
        // optLong gives 0 for a missing or non-numeric value, which matches the zero checks used
        // when writing.
        info.timestamp = jSONObject.optLong(StringDecoder.decode("HxIABzUcARAWMhAHGgUWJxoeFgAHEh4D"));
    }

    public static JSONObject toExtraJson(ExtraInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int count = info.count;
        if (count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EAYBARYdBzIQBxoFFjAcBh0H"), count);
        }
        long timestamp = info.timestamp;
        // Zero is omitted, so a timestamp of 0 becomes an absent key and reads back as 0.
        if (timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIABzUcARAWMhAHGgUWJxoeFgAHEh4D"), timestamp);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseExtraInfo((ExtraInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toExtraJson((ExtraInfo) model, jSONObject);
    }
}
