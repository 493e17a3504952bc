/*
 * Maps an AdMatrixInfo.RotateInfo, with its title, subtitle, download texts and three
 * RotateDegreeInfo children, to and from a JSONObject. Strings are handled directly here. Each
 * nested object goes to that model's own parseJson when reading and to JsonUtils.putModel when
 * writing, so the shape of those sub-objects is set by their own code. The overrides adapt the
 * static methods to the JsonParser interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser {
    public static void parseJson(final AdMatrixInfo.RotateInfo RotateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key or a JSON null both leave title and subTitle as "".
        RotateInfo.title = jSONObject.optString(StringDecoder.decode("BxoHHxY"));
        if (jSONObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            RotateInfo.title = "";
        }
        RotateInfo.subTitle = jSONObject.optString(StringDecoder.decode("AAYRJxoHHxY"));
        if (jSONObject.opt(StringDecoder.decode("AAYRJxoHHxY")) == JSONObject.NULL) {
            RotateInfo.subTitle = "";
        }
        // A fresh DownloadTexts replaces any earlier one before parsing, so values from a previous
        // parse never carry over. When the key is absent, optJSONObject passes null to the nested
        // parseJson.
        RotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        RotateInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decode("FxwEHR8cEhcnFgsHAA")));
        // The three degree children are handled the same way. Each gets a new instance filled from
        // its own decoded key, even when that key is missing.
        RotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
        RotateInfo.x.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Cw")));
        RotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
        RotateInfo.y.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Cg")));
        RotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
        RotateInfo.z.parseJson(jSONObject.optJSONObject(StringDecoder.decode("CQ")));
    }

    public static JSONObject toJson(final AdMatrixInfo.RotateInfo RotateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Empty strings are omitted. The nested models are passed to putModel with no null check
        // here.
        if (RotateInfo.title != null && !RotateInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxoHHxY"), RotateInfo.title);
        }
        if (RotateInfo.subTitle != null && !RotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAYRJxoHHxY"), RotateInfo.subTitle);
        }
        // The write order and keys mirror the read order, so a serialised RotateInfo parses back
        // into the same structure.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("FxwEHR8cEhcnFgsHAA"), RotateInfo.downloadTexts);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("Cw"), RotateInfo.x);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("Cg"), RotateInfo.y);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("CQ"), RotateInfo.z);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }
}
