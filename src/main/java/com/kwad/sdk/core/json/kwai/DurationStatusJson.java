/*
 * Converts a DurationStatusParams, which holds a double duration and an int status, to and from a
 * JSONObject under keys decoded at runtime. Both fields treat zero as the absent value. A null
 * JSONObject leaves the model unchanged on parse, and it makes toJson start from a new object.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.appstatus.DurationStatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DurationStatusJson implements JsonParser {
    public static void parseFromJson(DurationStatusParams durationStatusParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key yields 0.0, matching what toJson leaves out.
        durationStatusParams.duration = json.optDouble(StringDecoder.decode("AwEcFAEWAAA"), 0.0d);
        // optInt returns 0 for a missing key, which matches the zero status that toJson leaves
        // out.
        durationStatusParams.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
    }

    /**
     * A duration of exactly 0.0 is left out. Parsing that output yields 0.0 again.
     */
    public static JSONObject toJson(DurationStatusParams durationStatusParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double duration = durationStatusParams.duration;
        // The comparison is exact, so a tiny duration such as 1e-9 is still written. Negative zero
        // compares equal to 0.0, so it is omitted and parses back as 0.0.
        if (duration != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode("AwEcFAEWAAA"), duration);
        }
        int status = durationStatusParams.status;
        // Any non-zero status, negative included, is written.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((DurationStatusParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DurationStatusParams) jsonModel, json);
    }
}
