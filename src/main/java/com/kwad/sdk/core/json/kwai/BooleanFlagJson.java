/*
 * Reads and writes the single boolean flag of a BooleanFlagParams under a key decoded at runtime.
 * toJson writes only true and leaves false out. For a missing key, optBoolean in parseFromJson
 * returns false, so both values survive a round trip unchanged.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.BooleanFlagParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BooleanFlagJson implements JsonParser {
    public static void parseFromJson(BooleanFlagParams booleanFlagParams, JSONObject json) {
        if (json == null) {
            return;
        }
        booleanFlagParams.flag = json.optBoolean(StringDecoder.decode("EgYHHCMfEgo"));
    }

    public static JSONObject toJson(BooleanFlagParams booleanFlagParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = booleanFlagParams.flag;
        // Leaving false out means the default state adds nothing to the output object.
        if (flag) {
            JsonUtils.putValue(json, StringDecoder.decode("EgYHHCMfEgo"), flag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((BooleanFlagParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((BooleanFlagParams) jsonModel, json);
    }
}
