/*
 * Converts a MaterialSize model to and from a JSONObject holding two integer keys; the JsonParser
 * methods cast the model and hand off to the static readJson and writeJson.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeConverter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdInfo.MaterialSize) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdInfo.MaterialSize) jsonModel, jSONObject);
    }

    /**
     * Leaves the model unchanged on a null JSON; otherwise a missing or non-numeric key sets width
     * or height to 0.
     */
    public static void readJson(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        materialSize.width = jSONObject.optInt(StringDecoder.decode("BBoXBxs"));
        materialSize.height = jSONObject.optInt(StringDecoder.decode("GxYaFBsH"));
    }

    /**
     * A zero dimension is omitted, so a 0 x 0 size writes nothing and returns the object
     * unchanged, or empty if it was created here.
     */
    public static JSONObject writeJson(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (materialSize.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BBoXBxs"), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GxYaFBsH"), materialSize.height);
        }
        return jSONObject;
    }
}
