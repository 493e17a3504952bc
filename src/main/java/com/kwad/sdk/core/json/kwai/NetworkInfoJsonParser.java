/*
 * Copies a NetworkInfo2 to and from a JSONObject with seven encoded keys: five text fields and two
 * int fields. fromJson sets every field, using an empty string or 0 when a key is missing or null.
 * toJson leaves out empty text and zero numbers, which keeps a round trip stable.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NetworkInfoJsonParser
        implements JsonParser {
    /**
     * Replaces all seven fields on each call, but does nothing when the JSON object is null.
     */
    public static void fromJson(NetworkInfo2 networkInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString falls back to "" for a missing key but gives "null" for a JSON null, so the
        // check below maps that case to "".
        networkInfo2.url = jSONObject.optString(StringDecoder.decode("BgEf"));
        if (jSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            networkInfo2.url = "";
        }
        networkInfo2.host = jSONObject.optString(StringDecoder.decode("GxwABw"));
        if (jSONObject.opt(StringDecoder.decode("GxwABw")) == JSONObject.NULL) {
            networkInfo2.host = "";
        }
        // optInt gives 0 when the key is missing or not numeric; for example, an absent code
        // leaves httpCode at 0.
        networkInfo2.httpCode = jSONObject.optInt(StringDecoder.decode("GwcHAywQHBcW"));
        networkInfo2.errorMsg = jSONObject.optString(StringDecoder.decode("FgEBHAEsHgAU"));
        if (jSONObject.opt(StringDecoder.decode("FgEBHAEsHgAU")) == JSONObject.NULL) {
            networkInfo2.errorMsg = "";
        }
        networkInfo2.extraText = jSONObject.optString(StringDecoder.decode("ARYCLAcKAxY"));
        if (jSONObject.opt(StringDecoder.decode("ARYCLAcKAxY")) == JSONObject.NULL) {
            networkInfo2.extraText = "";
        }
        networkInfo2.extraCode = jSONObject.optInt(StringDecoder.decode("BgAWLBoD"));
        networkInfo2.detailText = jSONObject.optString(StringDecoder.decode("HBgsGwcHAywFFgEAGhwd"));
        if (jSONObject.opt(StringDecoder.decode("HBgsGwcHAywFFgEAGhwd")) == JSONObject.NULL) {
            networkInfo2.detailText = "";
        }
    }

    /**
     * Adds only the non-empty text and non-zero ints to the given object, or to a new one when it
     * is null, and returns that object.
     */
    public static JSONObject toJson(NetworkInfo2 networkInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both skipped, matching the "" that fromJson produces for a missing key.
        if (networkInfo2.url != null && !networkInfo2.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgEf"), networkInfo2.url);
        }
        if (networkInfo2.host != null && !networkInfo2.host.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GxwABw"), networkInfo2.host);
        }
        if (networkInfo2.httpCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GwcHAywQHBcW"), networkInfo2.httpCode);
        }
        if (networkInfo2.errorMsg != null && !networkInfo2.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FgEBHAEsHgAU"), networkInfo2.errorMsg);
        }
        if (networkInfo2.extraText != null && !networkInfo2.extraText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYCLAcKAxY"), networkInfo2.extraText);
        }
        if (networkInfo2.extraCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgAWLBoD"), networkInfo2.extraCode);
        }
        if (networkInfo2.detailText != null && !networkInfo2.detailText.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("HBgsGwcHAywFFgEAGhwd"), networkInfo2.detailText);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not a NetworkInfo2.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((NetworkInfo2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NetworkInfo2) jsonModel, jSONObject);
    }
}
