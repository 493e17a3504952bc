/*
 * Reads and writes the single nested interactionInfo of an AdMatrixInfo.SplashInfo. parseInfo
 * builds a new AdMatrixInfo.AdInteractionInfo and lets its own parseJson consume the nested
 * JSONObject, while toJson hands that model to JsonUtils.putModel under the same key. The
 * JsonParser overrides just cast the generic JsonModel and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashInteractionParser implements JsonParser {
    public static void parseInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The new AdInteractionInfo is attached before parsing and replaces any existing one, even
        // when the nested key is absent.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("Gh0HFgESEAcaHB06HRUc")));
    }

    public static JSONObject toJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode("Gh0HFgESEAcaHB06HRUc"), splashInfo.interactionInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((AdMatrixInfo.SplashInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.SplashInfo) model, jsonObject);
    }
}
