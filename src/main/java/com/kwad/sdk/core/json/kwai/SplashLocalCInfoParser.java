/*
 * Stores a SplashLocalCInfo's long timestamp and int count as JSON and restores them. It uses the
 * same two keys as SplashLocalAInfoParser, so JSON written for either model can be read by the
 * other parser. Missing keys read as 0 through optLong and optInt, and toJson skips zero fields,
 * so zeros travel as absent keys. Given null, toJson builds a fresh JSONObject; otherwise it adds
 * to the caller's object and returns it.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.splashscreen.local.SplashLocalCInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashLocalCInfoParser implements JsonParser {
    public static void parseInfo(SplashLocalCInfo splashLocalCInfo, JSONObject jsonObject) {
        // Null input is a no-op rather than a reset of timestamp and count.
        if (jsonObject == null) {
            return;
        }
        splashLocalCInfo.timestamp = jsonObject.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
        splashLocalCInfo.count = jsonObject.optInt(StringDecoder.decode("EAYBARYdBzcSGh8KMBwGHQc"));
    }

    public static JSONObject toJson(SplashLocalCInfo splashLocalCInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long timestamp = splashLocalCInfo.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), timestamp);
        }
        int count = splashLocalCInfo.count;
        if (count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EAYBARYdBzcSGh8KMBwGHQc"), count);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((SplashLocalCInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((SplashLocalCInfo) model, jsonObject);
    }
}
