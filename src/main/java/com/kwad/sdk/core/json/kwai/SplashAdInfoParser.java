/*
 * Converts a StatusInfo.SplashAdInfo, which is a daily show count plus a nested
 * StatusInfo.SplashStyleControl, between model and JSON form. parseInfo reads the count with
 * optInt and delegates the nested object to SplashStyleControl.parseJson. toJson writes the count
 * only when it is non-zero and serialises the nested model with JsonUtils.putModel. The JsonParser
 * overrides cast the generic model and call these static helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoParser implements JsonParser {
    public static void parseInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        splashAdInfo.dailyShowCount = jsonObject.optInt(StringDecoder.decode("FxIaHwogGxwEMBwGHQc"));
        // A new SplashStyleControl is created and attached even if the nested key is missing, so
        // earlier nested state is replaced.
        StatusInfo.SplashStyleControl splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl = splashStyleControl;
        splashStyleControl.parseJson(jsonObject.optJSONObject(StringDecoder.decode("AAMfEgAbIAcKHxYwHB0HARwf")));
    }

    public static JSONObject toJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int dailyShowCount = splashAdInfo.dailyShowCount;
        // Zero can be skipped because optInt returns 0 for a missing key, so an omitted count
        // still reads back as 0.
        if (dailyShowCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxIaHwogGxwEMBwGHQc"), dailyShowCount);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode("AAMfEgAbIAcKHxYwHB0HARwf"), splashAdInfo.splashStyleControl);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((StatusInfo.SplashAdInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((StatusInfo.SplashAdInfo) model, jsonObject);
    }
}
