/*
 * Maps AdMatrixInfo.SplashEndCardTKInfo, which has two int fields and two boolean fields, to and
 * from a JSONObject. parseInfo gives every key an explicit fallback decoded at runtime, so a
 * missing key yields that fallback rather than 0 or false. toJson, unlike the other parsers here,
 * writes all four fields unconditionally. The JsonParser overrides only cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTKInfoParser implements JsonParser {
    public static void parseInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both integer fields share the same default value
        String defaultIntValue = StringDecoder.decode("Rg");
        // new Integer(String) parses the decoded text on each call; text that is not a decimal
        // integer throws NumberFormatException before optInt runs.
        splashEndCardTKInfo.endCardCountDaily = jsonObject.optInt(StringDecoder.decode("Fh0XMBIBFzAcBh0HNxIaHwo"), new Integer(defaultIntValue).intValue());
        splashEndCardTKInfo.endCardShowSecond = jsonObject.optInt(StringDecoder.decode("Fh0XMBIBFyAbHAQgFhAcHRc"), new Integer(defaultIntValue).intValue());
        // new Boolean(String) is true only when the text equals "true", ignoring case, and false
        // for any other text, so each boolean fallback depends entirely on its decoded string.
        splashEndCardTKInfo.endCardFullScreenClick = jsonObject.optBoolean(StringDecoder.decode("Fh0XMBIBFzUGHx8gEAEWFh0wHxoQGA"), new Boolean(StringDecoder.decode("BwEGFg")).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jsonObject.optBoolean(StringDecoder.decode("Fh0XMBIBFyAbHAQwHAYdBzccBB0"), new Boolean(StringDecoder.decode("FRIfABY")).booleanValue());
    }

    public static JSONObject toJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Every field is written even when it matches its fallback, so the output always carries
        // all four keys.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("Fh0XMBIBFzAcBh0HNxIaHwo"), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("Fh0XMBIBFyAbHAQgFhAcHRc"), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("Fh0XMBIBFzUGHx8gEAEWFh0wHxoQGA"), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("Fh0XMBIBFyAbHAQwHAYdBzccBB0"), splashEndCardTKInfo.endCardShowCountDown);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((AdMatrixInfo.SplashEndCardTKInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.SplashEndCardTKInfo) model, jsonObject);
    }
}
