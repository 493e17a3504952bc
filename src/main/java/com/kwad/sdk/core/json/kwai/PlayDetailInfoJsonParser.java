/*
 * Maps an AdStyleInfo.PlayDetailInfo to and from JSON: an int type and six nested info models,
 * each under its own key. readFromJson writes into the passed model and replaces every nested
 * object with a fresh instance that parses its own sub-object. writeToJson emits the same keys in
 * the same order through JsonUtils. parseJson and toJson cast the generic JsonModel and delegate,
 * so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdStyleInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number.
        playDetailInfo.type = jSONObject.optInt(StringDecoder.decode("BwoDFg"));
        // Each nested model is recreated before parsing, so nothing from an earlier read survives;
        // for a missing key the nested parseJson receives null from optJSONObject.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("FxYHEhofJBYRMBIBFzodFRw")));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("FxYHEhofJxwDJxwcHzESATodFRw")));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("EhAHGhwdMRIBOh0VHA")));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("AxIHEBsyFzodFRw")));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("FxYHEhofMBweHhwdOh0VHA")));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("FwESBDIXOh0VHA")));
    }

    public static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        // When an existing object is passed, these keys are merged into it and that same instance
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int type = playDetailInfo.type;
        // A type of 0 is skipped because optInt already reads an absent key as 0, so the parsed
        // result is unchanged.
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("BwoDFg"), type);
        }
        // The nested models are written unconditionally; how a null model is treated depends on
        // JsonUtils.putModel.
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("FxYHEhofJBYRMBIBFzodFRw"), playDetailInfo.detailWebCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("FxYHEhofJxwDJxwcHzESATodFRw"), playDetailInfo.detailTopToolBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("EhAHGhwdMRIBOh0VHA"), playDetailInfo.actionBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("AxIHEBsyFzodFRw"), playDetailInfo.patchAdInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("FxYHEhofMBweHhwdOh0VHA"), playDetailInfo.detailCommonInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("FwESBDIXOh0VHA"), playDetailInfo.drawAdInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((AdStyleInfo.PlayDetailInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo.PlayDetailInfo) model, jSONObject);
    }
}
