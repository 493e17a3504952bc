/*
 * Copies the two string fields of a ConfigItemValue to and from a JSONObject, each stored under a
 * key that StringDecoder produces on every call. fromJson fills the model from JSON and leaves it
 * untouched when the object is null. toJson writes the non-empty fields into the given object, or
 * into a new one. The two JsonParser overrides cast the generic model and delegate, so passing any
 * other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.ReminderConfigGroup;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser {
    public static void fromJson(ReminderConfigGroup.ConfigItemValue configItemValue, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        configItemValue.key = jSONObject.optString(StringDecoder.decode("Gh4WGg"));
        // optString turns a JSON null into the text "null", so this check resets the field to ""
        // instead.
        if (jSONObject.opt(StringDecoder.decode("Gh4WGg")) == JSONObject.NULL) {
            configItemValue.key = "";
        }
        configItemValue.value = jSONObject.optString(StringDecoder.decode("HBIaFw"));
        if (jSONObject.opt(StringDecoder.decode("HBIaFw")) == JSONObject.NULL) {
            configItemValue.value = "";
        }
    }

    public static JSONObject toJson(ReminderConfigGroup.ConfigItemValue configItemValue, JSONObject jSONObject) {
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        String key = configItemValue.key;
        // Null and "" are both skipped, so either one reads back through fromJson as "".
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("Gh4WGg"), configItemValue.key);
        }
        String value = configItemValue.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("HBIaFw"), configItemValue.value);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ReminderConfigGroup.ConfigItemValue) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReminderConfigGroup.ConfigItemValue) jsonModel, jSONObject);
    }
}
