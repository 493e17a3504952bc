/*
 * Persists a KwaiAdDataConfig's last show time and show count as JSON. It uses the same
 * zero-skipping write and zero-default read as the other show-count parsers, so zero fields
 * round-trip without keys. The last-show-time key is decoded from the same encoded text that
 * ShowCountRecord's parser uses. The show-count key is different.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.kwai.kwai.kwai.KwaiAdDataConfig;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class KwaiAdDataParser implements JsonParser {
    public static void readKwaiAdData(KwaiAdDataConfig kwaiAdDataConfig, JSONObject jSONObject) {
        // A null object leaves the config unchanged.
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 for an absent or non-numeric value.
        kwaiAdDataConfig.lastShowTime = jSONObject.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
        kwaiAdDataConfig.showCount = jSONObject.optInt(StringDecoder.decode("ABscBDAcBh0H"));
    }

    public static JSONObject writeKwaiAdData(KwaiAdDataConfig kwaiAdDataConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long lastShowTime = kwaiAdDataConfig.lastShowTime;
        // Zero is treated as unset and omitted; it reads back as 0 anyway.
        if (lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), lastShowTime);
        }
        int showCount = kwaiAdDataConfig.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBDAcBh0H"), showCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException for any other JsonModel type.
        readKwaiAdData((KwaiAdDataConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeKwaiAdData((KwaiAdDataConfig) model, jSONObject);
    }
}
