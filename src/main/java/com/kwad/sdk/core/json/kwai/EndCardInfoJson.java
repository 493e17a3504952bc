/*
 * Moves the two int fields of AdMatrixInfo.EndCardInfo between the model and a JSONObject, under
 * keys decoded by StringDecoder.decode. Zero acts as the "unset" value in both directions. The
 * JsonParser methods cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdMatrixInfo.EndCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.EndCardInfo) model, json);
    }

    public static void fromJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for an absent key or a value that is not a number; a numeric string is
        // coerced to int.
        endCardInfo.cardShowPlayCount = json.optInt(StringDecoder.decode("EBIBFyAbHAQjHxIKMBwGHQc"));
        endCardInfo.cardType = json.optInt(StringDecoder.decode("EBIBFycKAxY"));
    }

    public static JSONObject toJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int cardShowPlayCount = endCardInfo.cardShowPlayCount;
        // Zero is never written. For example, a cardType of 0 writes no key, and fromJson reads it
        // back as 0, so zero and absent are equivalent.
        if (cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBIBFyAbHAQjHxIKMBwGHQc"), cardShowPlayCount);
        }
        int cardType = endCardInfo.cardType;
        if (cardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBIBFycKAxY"), cardType);
        }
        return json;
    }
}
