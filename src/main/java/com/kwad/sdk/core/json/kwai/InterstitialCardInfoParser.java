/*
 * Maps the two nested models of an AdMatrixInfo.InterstitialCardInfo to and from child JSON
 * objects. Reading replaces both with fresh instances and lets each one parse its own child
 * object. Writing hands both to JsonUtils.putModel under the same decoded keys. How each nested
 * value is parsed or serialized is decided by those model classes, not here.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser {
    public static void readInterstitialCard(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        // A null object returns before either nested model is replaced, so existing nested
        // instances stay untouched.
        if (jSONObject == null) {
            return;
        }
        // Creating a new instance on every read discards earlier nested state, so values from a
        // previous parse cannot leak into this one.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject yields null when the key is missing or holds a non-object value, and that
        // null is passed straight to parseJson.
        interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Gh0HFgESEAcaHB06HRUc")));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("EAoQHxYyFBQBFhQSBxY6HRUc")));
    }

    public static JSONObject writeInterstitialCard(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The same decoded keys as in readInterstitialCard must be used so that written output
        // parses back into the same nested fields.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("Gh0HFgESEAcaHB06HRUc"), interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("EAoQHxYyFBQBFhQSBxY6HRUc"), interstitialCardInfo.cycleAggregateInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not an InterstitialCardInfo.
        readInterstitialCard((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeInterstitialCard((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
    }
}
