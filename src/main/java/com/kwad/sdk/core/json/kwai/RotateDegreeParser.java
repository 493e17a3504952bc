/*
 * Converts the rotateDegree and direction integers of an AdMatrixInfo.RotateDegreeInfo to and from
 * a JSONObject. Both fields become 0 on parse when missing, and toJson omits any field equal to 0,
 * so the two directions agree on zero.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeParser implements JsonParser {
    public static void parseJson(final AdMatrixInfo.RotateDegreeInfo RotateDegreeInfo, JSONObject jSONObject) {
        // A null object leaves both fields at their earlier values instead of resetting them.
        if (jSONObject == null) {
            return;
        }
        // Without a fallback, a missing or non-numeric value reads as 0.
        RotateDegreeInfo.rotateDegree = jSONObject.optInt(StringDecoder.decode("ARwHEgcWNxYUARYW"));
        RotateDegreeInfo.direction = jSONObject.optInt(StringDecoder.decode("FxoBFhAHGhwd"));
    }

    public static JSONObject toJson(final AdMatrixInfo.RotateDegreeInfo RotateDegreeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: rotateDegree 30 with direction 0 yields an object holding only the rotateDegree
        // key, and parsing that object sets direction back to 0.
        if (RotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARwHEgcWNxYUARYW"), RotateDegreeInfo.rotateDegree);
        }
        if (RotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxoBFhAHGhwd"), RotateDegreeInfo.direction);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }
}
