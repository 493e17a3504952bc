/*
 * Converts a WebCardConfig to and from JSON: two flags, several integer type codes, a long
 * creative id, a label string and a nested WebPageParamsModel. On read, some fields fall back to
 * decoded defaults and the others to false, zero or an empty string. On write, a field is omitted
 * only when it equals that implicit fallback (enabled false, actionType, itemType or sceneType
 * zero, empty label); the rest are always written. A round trip therefore keeps every scalar
 * field, except that a null label comes back empty.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.WebCardConfig;
import com.kwad.sdk.core.webview.jsbridge.model.WebPageParamsModel;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebCardParser implements JsonParser {
    public static void readWebCard(WebCardConfig webCardConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null object returns early, so no field is touched and pageParams is not replaced.
            return;
        }
        webCardConfig.enabled = jSONObject.optBoolean(StringDecoder.decode("EB8aEBgyEAcaHB0xBgcHHB0"));
        webCardConfig.actionType = jSONObject.optInt(StringDecoder.decode("EgEWEg"));
        webCardConfig.itemType = jSONObject.optInt(StringDecoder.decode("GgcWHjAfGhAYJwoDFg"));
        // shared default for the numeric fields below
        String defaultNumber = StringDecoder.decode("XkI");
        webCardConfig.convertType = jSONObject.optInt(StringDecoder.decode("EBwdBRYBByMSFBYnCgMW"), new Integer(defaultNumber).intValue());
        webCardConfig.pageParams = new WebPageParamsModel();
        // A new WebPageParamsModel is built on each read. optJSONObject passes null to it when the
        // key is missing or not an object.
        webCardConfig.pageParams.parseJson(jSONObject.optJSONObject(StringDecoder.decode("HxwUIxIBEh4")));
        // new Boolean(String) is true only for text equal to "true" ignoring case, and it never
        // throws. Any other decoded text makes this default false.
        webCardConfig.optionEnabled = jSONObject.optBoolean(StringDecoder.decode("HRYWFyEWAxwBBw"), new Boolean(StringDecoder.decode("BwEGFg")).booleanValue());
        webCardConfig.creativeId = jSONObject.optLong(StringDecoder.decode("EAEWEgcaBRY6Fw"), new Long(defaultNumber).longValue());
        webCardConfig.label = jSONObject.optString(StringDecoder.decode("HxoFFjoHFh46Fw"));
        // An explicit JSON null is checked separately and always ends as an empty label, whatever
        // optString returned for it.
        if (jSONObject.opt(StringDecoder.decode("HxoFFjoHFh46Fw")) == JSONObject.NULL) {
            webCardConfig.label = "";
        }
        webCardConfig.sceneType = jSONObject.optInt(StringDecoder.decode("ABAWHRYnCgMW"));
        webCardConfig.adStyle = jSONObject.optInt(StringDecoder.decode("EhcgBwofFg"), new Integer(defaultNumber).intValue());
    }

    public static JSONObject writeWebCard(WebCardConfig webCardConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean enabled = webCardConfig.enabled;
        // Only true is written; a missing key reads back as false through optBoolean.
        if (enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EB8aEBgyEAcaHB0xBgcHHB0"), enabled);
        }
        int actionType = webCardConfig.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgEWEg"), actionType);
        }
        int itemType = webCardConfig.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GgcWHjAfGhAYJwoDFg"), itemType);
        }
        // convertType is written even when zero. Its decoded read default therefore applies only
        // to JSON lacking the key, never to output from this method.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EBwdBRYBByMSFBYnCgMW"), webCardConfig.convertType);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("HxwUIxIBEh4"), webCardConfig.pageParams);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("HRYWFyEWAxwBBw"), webCardConfig.optionEnabled);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EAEWEgcaBRY6Fw"), webCardConfig.creativeId);
        // Both a null label and an empty label are omitted. Reading the result back gives an empty
        // string from optString's missing-key default.
        if (webCardConfig.label != null && !webCardConfig.label.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxoFFjoHFh46Fw"), webCardConfig.label);
        }
        int sceneType = webCardConfig.sceneType;
        if (sceneType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABAWHRYnCgMW"), sceneType);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EhcgBwofFg"), webCardConfig.adStyle);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a WebCardConfig.
        readWebCard((WebCardConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeWebCard((WebCardConfig) model, jSONObject);
    }
}
