/*
 * Maps the three boolean switches of StatusInfo.SplashStyleControl to and from JSON: disableShake,
 * disableRotate and disableSlide. parseJson and toJson cast the model and call fillFromJson or
 * buildJson, which use keys given by StringDecoder.decode.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonParser {
    public static void fillFromJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for an absent key, so a missing switch leaves its field false,
        // and a null json leaves all three untouched.
        splashStyleControl.disableShake = json.optBoolean(StringDecoder.decode("FxoAEhEfFiAbEhgW"));
        splashStyleControl.disableRotate = json.optBoolean(StringDecoder.decode("FxoAEhEfFiEcBxIHFg"));
        splashStyleControl.disableSlide = json.optBoolean(StringDecoder.decode("FxoAEhEfFiAfGhcW"));
    }

    public static JSONObject buildJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean disableShake = splashStyleControl.disableShake;
        // Only true is written, since false and an absent key both read back as false. For
        // example, disableShake true with the other two false yields an object with a single key,
        // and fillFromJson restores all three values from it.
        if (disableShake) {
            JsonUtils.putValue(json, StringDecoder.decode("FxoAEhEfFiAbEhgW"), disableShake);
        }
        boolean disableRotate = splashStyleControl.disableRotate;
        if (disableRotate) {
            JsonUtils.putValue(json, StringDecoder.decode("FxoAEhEfFiEcBxIHFg"), disableRotate);
        }
        boolean disableSlide = splashStyleControl.disableSlide;
        if (disableSlide) {
            JsonUtils.putValue(json, StringDecoder.decode("FxoAEhEfFiAfGhcW"), disableSlide);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((StatusInfo.SplashStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((StatusInfo.SplashStyleControl) model, json);
    }
}
