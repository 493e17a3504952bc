/*
 * Reads and writes the long and int fields of SplashPreloadManager.PreLoadPara as JSON. The field
 * names match those of RewardSpreadModel, but the keys here are different strings, so JSON written
 * by one parser does not fill the other's model. Nonzero values are written and absent ones read
 * as 0. The JsonParser overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.splash.SplashPreloadManager;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashPreLoadParser implements JsonParser {
    public static void readFromJson(SplashPreloadManager.PreLoadPara preLoadPara, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        preLoadPara.spreadTime = jSONObject.optLong(StringDecoder.decode("AAMBFhIXJxoeFg"));
        // optInt gives 0 when the key is missing, matching the value writeToJson omits.
        preLoadPara.isValidReturned = jSONObject.optInt(StringDecoder.decode("GgAlEh8aFyEWBwYBHRYX"));
    }

    public static JSONObject writeToJson(SplashPreloadManager.PreLoadPara preLoadPara, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long spreadTime = preLoadPara.spreadTime;
        // For example, spreadTime 0 with isValidReturned 1 produces an object holding only the
        // second key.
        if (spreadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAMBFhIXJxoeFg"), spreadTime);
        }
        int isValidReturned = preLoadPara.isValidReturned;
        if (isValidReturned != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GgAlEh8aFyEWBwYBHRYX"), isValidReturned);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SplashPreloadManager.PreLoadPara) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashPreloadManager.PreLoadPara) jsonModel, jSONObject);
    }
}
