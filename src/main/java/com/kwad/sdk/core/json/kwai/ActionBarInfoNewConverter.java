/*
 * Converts an action-bar model to and from a JSONObject, covering its two fields: a long and an
 * int. Each field sits under a key that StringDecoder decodes on every call. The static methods do
 * the work. The instance overrides cast the generic model and delegate, so a caller that holds
 * only the JsonParser interface reaches the typed code.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoNewConverter implements JsonParser {
    public static void parseJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = json.optLong(StringDecoder.decode("HhILJxoeFjwGBw"));
        actionBarInfoNew.cardType = json.optInt(StringDecoder.decode("EBIBFycKAxY"));
    }

    public static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long maxTimeOut = actionBarInfoNew.maxTimeOut;
        // A zero value is left out, so parsing gives 0 whether the key was missing or held 0, and
        // a round trip of 0 drops the key.
        if (maxTimeOut != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HhILJxoeFjwGBw"), maxTimeOut);
        }
        int cardType = actionBarInfoNew.cardType;
        if (cardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EBIBFycKAxY"), cardType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) model, json);
    }
}
