/*
 * Converts the four int fields of a StreamStatsParams, streamType and value1 to value3, to and
 * from a JSONObject. Each field has its own key, decoded at runtime. parseFromJson reads each key
 * with optInt, which yields 0 for a missing key, and toJson writes a field only when it is
 * non-zero. A model of all zeros therefore adds nothing to the object and still parses back to all
 * zeros.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.media.kwai.stream.StreamStatsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StreamStatsJson implements JsonParser {
    public static void parseFromJson(StreamStatsParams streamStatsParams, JSONObject json) {
        // With a null JSONObject, the model keeps whatever values it already had.
        if (json == null) {
            return;
        }
        streamStatsParams.streamType = json.optInt(StringDecoder.decode("AAcBFhIeJwoDFg"));
        streamStatsParams.value1 = json.optInt(StringDecoder.decode("HhILJRwfBh4W"));
        streamStatsParams.value2 = json.optInt(StringDecoder.decode("HhodJRwfBh4W"));
        streamStatsParams.value3 = json.optInt(StringDecoder.decode("EAYBARYdByUcHwYeFg"));
    }

    public static JSONObject toJson(StreamStatsParams streamStatsParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int streamType = streamStatsParams.streamType;
        // The same non-zero test guards each field below; negative values are still written.
        if (streamType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBFhIeJwoDFg"), streamType);
        }
        int value1 = streamStatsParams.value1;
        if (value1 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HhILJRwfBh4W"), value1);
        }
        int value2 = streamStatsParams.value2;
        if (value2 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HhodJRwfBh4W"), value2);
        }
        int value3 = streamStatsParams.value3;
        if (value3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdByUcHwYeFg"), value3);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((StreamStatsParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((StreamStatsParams) jsonModel, json);
    }
}
