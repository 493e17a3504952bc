/*
 * Persists a DailyShowCache's last show time and show count as JSON, using decoded keys that
 * differ from those of the other show-count parsers. Writing skips zero values. Reading defaults
 * missing keys to zero through optLong and optInt, so a zero value round-trips without being
 * stored.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.interstitial.b.DailyShowCache;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class InterstitialPageParser implements JsonParser {
    public static void readInterstitialPage(DailyShowCache dailyShowCache, JSONObject jSONObject) {
        // A null object returns early and leaves both cached values as they were.
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value becomes 0, which matches what writing omits.
        dailyShowCache.lastShowTime = jSONObject.optLong(StringDecoder.decode("HxIAByAbHAQwEgEXJxoeFiAHEh4D"));
        dailyShowCache.showCount = jSONObject.optInt(StringDecoder.decode("EBIBFyAbHAQwHAYdBw"));
    }

    public static JSONObject writeInterstitialPage(DailyShowCache dailyShowCache, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long lastShowTime = dailyShowCache.lastShowTime;
        // Zero means nothing recorded yet, so no key is written for it.
        if (lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIAByAbHAQwEgEXJxoeFiAHEh4D"), lastShowTime);
        }
        int showCount = dailyShowCache.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBIBFyAbHAQwHAYdBw"), showCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model other than DailyShowCache.
        readInterstitialPage((DailyShowCache) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeInterstitialPage((DailyShowCache) model, jSONObject);
    }
}
