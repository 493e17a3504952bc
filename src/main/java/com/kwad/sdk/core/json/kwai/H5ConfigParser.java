/*
 * Reads and writes the three integer flags and the tag tip text of AdInfo.H5Config against a
 * JSONObject. The static readFromJson and writeToJson do the work. parseJson and toJson cast the
 * generic JsonModel to H5Config and delegate, so any other model type throws ClassCastException.
 * Writing leaves out zero integers and null or empty text, and reading turns absent keys back into
 * 0 and empty text, so default values round-trip by being omitted.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonParser {

    public static void readFromJson(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing or unconvertible value, which is the same value the writer
        // treats as unset.
        h5Config.apiMisTouch = jsonObject.optInt(StringDecoder.decode("EgMaPhoAJxwGEBs"));
        h5Config.apiAdTag = jsonObject.optInt(StringDecoder.decode("EgMaMhcnEhQ"));
        h5Config.apiBreathLamp = jsonObject.optInt(StringDecoder.decode("EgMaMQEWEgcbPxIeAw"));
        h5Config.tagTip = jsonObject.optString(StringDecoder.decode("BxIUJxoD"));
        // optString turns an explicit JSON null into the text "null", so that case is reset to
        // empty text here.
        if (jsonObject.opt(StringDecoder.decode("BxIUJxoD")) == JSONObject.NULL) {
            h5Config.tagTip = "";
        }
    }

    public static JSONObject writeToJson(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero flag is skipped, so the key is absent from the output rather than holding 0.
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMaPhoAJxwGEBs"), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMaMhcnEhQ"), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMaMQEWEgcbPxIeAw"), h5Config.apiBreathLamp);
        }
        // Both null and empty text are skipped, and either one reads back as empty text.
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxIUJxoD"), h5Config.tagTip);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdInfo.H5Config) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdInfo.H5Config) jsonModel, jsonObject);
    }
}
