/*
 * Maps the three disable flags of a DisableControl to and from a JSONObject, using keys produced
 * at runtime by StringDecoder.decode. parseInfo fills the model from JSON and toJson writes it
 * back. The two JsonParser overrides only cast the generic JsonModel and delegate to those static
 * helpers. Writing omits any flag that is false, and optBoolean reads a missing key as false, so a
 * false flag survives a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.DisableControl;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DisableControlParser implements JsonParser {
    public static void parseInfo(DisableControl disableControl, JSONObject jsonObject) {
        // A null source leaves every flag at its current value rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        disableControl.disableShake = jsonObject.optBoolean(StringDecoder.decode("FxoAEhEfFiAbEhgW"));
        disableControl.disableRotate = jsonObject.optBoolean(StringDecoder.decode("FxoAEhEfFiEcBxIHFg"));
        disableControl.disableSlide = jsonObject.optBoolean(StringDecoder.decode("FxoAEhEfFiAfGhcW"));
    }

    public static JSONObject toJson(DisableControl disableControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean disableShake = disableControl.disableShake;
        if (disableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAEhEfFiAbEhgW"), disableShake);
        }
        boolean disableRotate = disableControl.disableRotate;
        if (disableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAEhEfFiEcBxIHFg"), disableRotate);
        }
        boolean disableSlide = disableControl.disableSlide;
        if (disableSlide) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAEhEfFiAfGhcW"), disableSlide);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model that is not a DisableControl fails here with ClassCastException.
        parseInfo((DisableControl) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DisableControl) model, jsonObject);
    }
}
