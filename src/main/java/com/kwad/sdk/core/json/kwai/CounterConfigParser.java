/*
 * Reads and writes the two int fields of AdCounterHolder.AdCounterConfig, maxCount and count, as
 * JSON entries under decoded keys. The JsonParser overrides cast the JsonModel and forward to the
 * static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.counter.kwai.kwai.AdCounterHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CounterConfigParser implements JsonParser {
    /**
     * Null json leaves both fields as they were. A missing or non-numeric key yields 0 from
     * optInt.
     */
    public static void parseCounterConfig(AdCounterHolder.AdCounterConfig adCounterConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        adCounterConfig.maxCount = json.optInt(StringDecoder.decode("BxoeFgE9Eh4W"));
        adCounterConfig.count = json.optInt(StringDecoder.decode("BxoeFg"));
    }

    /**
     * Zero values are omitted. A config with count 0 therefore serializes without that key and
     * still parses back to 0.
     */
    public static JSONObject toCounterConfigJson(AdCounterHolder.AdCounterConfig adCounterConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int maxCount = adCounterConfig.maxCount;
        if (maxCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxoeFgE9Eh4W"), maxCount);
        }
        int count = adCounterConfig.count;
        if (count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxoeFg"), count);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCounterConfig((AdCounterHolder.AdCounterConfig) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toCounterConfigJson((AdCounterHolder.AdCounterConfig) jsonModel, json);
    }
}
