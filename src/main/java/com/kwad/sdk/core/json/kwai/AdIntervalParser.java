/*
 * Copies two integer interval settings between a KeyOnlyConfigItem.AdIntervalConfig and a
 * JSONObject, using keys produced at runtime by StringDecoder.decode. readAdInterval fills the
 * model, falling back to decoded defaults. writeAdInterval always emits both fields. The
 * JsonParser overrides only cast the model and delegate, so the read and write keys must stay
 * identical for a value to survive a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.config.item.KeyOnlyConfigItem;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdIntervalParser implements JsonParser {
    public static void readAdInterval(KeyOnlyConfigItem.AdIntervalConfig adIntervalConfig, JSONObject jSONObject) {
        // A null object leaves both fields at whatever they held before; they are not reset to
        // defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt returns the decoded default when the key is missing or not numeric. new Integer
        // throws NumberFormatException if the decoded default is not integer text.
        adIntervalConfig.primaryInterval = jSONObject.optInt(StringDecoder.decode("GxwBGgkcHQcSHyAbHAQ3BgESBxocHQ"), new Integer(StringDecoder.decode("QktDQ0ND")).intValue());
        adIntervalConfig.secondaryInterval = jSONObject.optInt(StringDecoder.decode("BRYBBxoQEh8gGxwENwYBEgcaHB0"), new Integer(StringDecoder.decode("SkNDQ0M")).intValue());
    }

    public static JSONObject writeAdInterval(KeyOnlyConfigItem.AdIntervalConfig adIntervalConfig, JSONObject jSONObject) {
        // A null target gets a fresh JSONObject, so callers must use the returned object rather
        // than assume their argument was filled.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode("GxwBGgkcHQcSHyAbHAQ3BgESBxocHQ"), adIntervalConfig.primaryInterval);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BRYBBxoQEh8gGxwENwYBEgcaHB0"), adIntervalConfig.secondaryInterval);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type.
        readAdInterval((KeyOnlyConfigItem.AdIntervalConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeAdInterval((KeyOnlyConfigItem.AdIntervalConfig) model, jSONObject);
    }
}
