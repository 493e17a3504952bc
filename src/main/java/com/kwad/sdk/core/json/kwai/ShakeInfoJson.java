/*
 * Maps an AdMatrixInfo.ShakeInfo to and from a JSONObject: two strings, two ints and a boolean,
 * each under a key decoded at run time. readFromJson turns missing values into defaults ("" , 0,
 * false), and toJson omits exactly those defaults. As a result, reading back a written object
 * restores every field except a null string, which comes back as "". The overrides cast JsonModel
 * to ShakeInfo and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJson implements JsonParser {
    public static void readFromJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        shakeInfo.title = json.optString(StringDecoder.decode("BxoHHxY"));
        // JSON null is mapped to "" explicitly, so the result does not depend on how optString
        // renders a null value.
        if (json.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = json.optString(StringDecoder.decode("AAYRBxoHHxY"));
        if (json.opt(StringDecoder.decode("AAYRBxoHHxY")) == JSONObject.NULL) {
            shakeInfo.subtitle = "";
        }
        // Missing numeric keys read as 0 and a missing flag reads as false, matching what toJson
        // skips.
        shakeInfo.acceleration = json.optInt(StringDecoder.decode("EhAQFh8WARIHGhwd"));
        shakeInfo.clickDisabled = json.optBoolean(StringDecoder.decode("EB8aEBg3GgASER8WFw"));
        shakeInfo.componentIndex = json.optInt(StringDecoder.decode("EBweAxwdFh0HOh0XFgs"));
    }

    public static JSONObject toJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Null and "" are both skipped. Because optString returns "" for a missing key, a null
        // title becomes "" after a round trip.
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("BxoHHxY"), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("AAYRBxoHHxY"), shakeInfo.subtitle);
        }
        // The test is inequality, not sign: a negative acceleration such as -3 is still written,
        // and only exactly 0 is dropped.
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("EhAQFh8WARIHGhwd"), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(result, StringDecoder.decode("EB8aEBg3GgASER8WFw"), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("EBweAxwdFh0HOh0XFgs"), shakeInfo.componentIndex);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdMatrixInfo.ShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.ShakeInfo) model, json);
    }
}
