/*
 * Reads and writes the three numbers of an AdProductInfo.SpikeInfo, one long and two ints, through
 * keys decoded at run time. readFromJson leaves the model untouched on null input and otherwise
 * reads any missing key as 0. toJson skips zero values, so a zero and an absent key are
 * interchangeable. The overrides cast JsonModel and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SpikeInfoJson implements JsonParser {
    public static void readFromJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit value. A missing key yields 0L, the same value toJson
        // skips.
        spikeInfo.endTime = json.optLong(StringDecoder.decode("Fh0XJxoeFg"));
        spikeInfo.soldStock = json.optInt(StringDecoder.decode("ABwfFyAHHBAY"));
        spikeInfo.originalStock = json.optInt(StringDecoder.decode("HAEaFBodEh8gBxwQGA"));
    }

    public static JSONObject toJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Only exact zero is dropped; negative values are still written.
        if (spikeInfo.endTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode("Fh0XJxoeFg"), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("ABwfFyAHHBAY"), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("HAEaFBodEh8gBxwQGA"), spikeInfo.originalStock);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdProductInfo.SpikeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdProductInfo.SpikeInfo) model, json);
    }
}
