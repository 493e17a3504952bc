/*
 * Persists a ShowCountRecord's last show time (a long) and show count (an int) to and from JSON.
 * Writing omits any field equal to zero. Reading uses optLong and optInt, whose missing-key result
 * is also zero. As a result, a zero field round-trips correctly without its key ever being stored.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.interstitial.a.ShowCountRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class InterstitialAdParser implements JsonParser {
    public static void readInterstitialAd(ShowCountRecord showCountRecord, JSONObject jSONObject) {
        // A null object leaves the record unchanged.
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value is not numeric.
        showCountRecord.lastShowTime = jSONObject.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
        showCountRecord.showCount = jSONObject.optInt(StringDecoder.decode("EhQUARYUEgcWMhcgGxwEMBwGHQc"));
    }

    public static JSONObject writeInterstitialAd(ShowCountRecord showCountRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long lastShowTime = showCountRecord.lastShowTime;
        // Zero is treated as unset; skipping it still reads back as 0.
        if (lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), lastShowTime);
        }
        int showCount = showCountRecord.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EhQUARYUEgcWMhcgGxwEMBwGHQc"), showCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for other JsonModel types.
        readInterstitialAd((ShowCountRecord) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeInterstitialAd((ShowCountRecord) model, jSONObject);
    }
}
