/*
 * Converts a DetailWebCardInfo model to and from a JSONObject field by field, getting each JSON
 * key at call time from StringDecoder.decode. fromJson fills an existing model, toJson writes only
 * non-default fields, and the two JsonParser methods cast a generic JsonModel and delegate to the
 * static pair. Both directions use the same key per field, so toJson output read back by fromJson
 * restores omitted fields as 0 or "".
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DetailWebCardJsonConverter implements JsonParser {
    public static void fromJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonObject) {
        // A null JSON leaves the model untouched. The model itself must be non-null, since it is
        // not checked.
        if (jsonObject == null) {
            return;
        }
        // Each optInt or optLong call yields 0 when the key is absent or not numeric, overwriting
        // any earlier value in the model.
        detailWebCardInfo.style = jsonObject.optInt(StringDecoder.decode("AAcKHxY"));
        detailWebCardInfo.maxTimeOut = jsonObject.optLong(StringDecoder.decode("HhILJxoeFjwGBw"));
        detailWebCardInfo.typeLandscape = jsonObject.optLong(StringDecoder.decode("BwoDFj8SHRcAEBIDFg"));
        detailWebCardInfo.typePortrait = jsonObject.optLong(StringDecoder.decode("BwoDFiMcAQcBEhoH"));
        detailWebCardInfo.cardUrl = jsonObject.optString(StringDecoder.decode("EBIBFyYBHw"));
        // optString turns an explicit JSON null into the text "null", so this resets it to "" to
        // match an absent key.
        if (jsonObject.opt(StringDecoder.decode("EBIBFyYBHw")) == JSONObject.NULL) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jsonObject.optString(StringDecoder.decode("EBIBFzcSBxI"));
        if (jsonObject.opt(StringDecoder.decode("EBIBFzcSBxI")) == JSONObject.NULL) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jsonObject.optLong(StringDecoder.decode("EBIBFyAbHAQnGh4W"));
        detailWebCardInfo.cardType = jsonObject.optInt(StringDecoder.decode("EBIBFycKAxY"));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonObject) {
        // Given a non-null object, the fields are added to the caller's instance and that same
        // instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int style = detailWebCardInfo.style;
        // Zero is skipped, so style 0 writes no key; fromJson reads the missing key back as 0.
        if (style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AAcKHxY"), style);
        }
        long maxTimeOut = detailWebCardInfo.maxTimeOut;
        if (maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HhILJxoeFjwGBw"), maxTimeOut);
        }
        long typeLandscape = detailWebCardInfo.typeLandscape;
        if (typeLandscape != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwoDFj8SHRcAEBIDFg"), typeLandscape);
        }
        long typePortrait = detailWebCardInfo.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwoDFiMcAQcBEhoH"), typePortrait);
        }
        // Both null and "" are omitted, and both come back as "" through fromJson.
        if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIBFyYBHw"), detailWebCardInfo.cardUrl);
        }
        if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIBFzcSBxI"), detailWebCardInfo.cardData);
        }
        long cardShowTime = detailWebCardInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIBFyAbHAQnGh4W"), cardShowTime);
        }
        int cardType = detailWebCardInfo.cardType;
        if (cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIBFycKAxY"), cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is any other JsonModel type.
        fromJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jsonObject);
    }
}
