/*
 * Maps the seven display strings of a coupon model to and from a JSONObject, under keys decoded at
 * run time by StringDecoder. Every field follows one pattern. On parse, it is read with optString
 * and then forced to "" if the stored value is an explicit JSON null. On write, it is added only
 * when the string is neither null nor empty. Because of that pairing, a null field comes back as
 * "" after a toJson/parseJson round trip, while non-empty text is kept as it is. The JsonParser
 * overrides cast and delegate to the typed static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoConverter implements JsonParser {
    public static void parseJson(CouponInfo couponInfo, JSONObject jsonObject) {
        // Null input does nothing: fields keep their prior values, so a reused CouponInfo is not
        // cleared.
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for an absent key and turns a non-string value, such as a number,
        // into its text form.
        couponInfo.displayName = jsonObject.optString(StringDecoder.decode("FxoAAx8SCj0SHhY"));
        // opt returns the raw value, so comparing it by identity with JSONObject.NULL catches an
        // explicit null and replaces whatever optString produced with "".
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCj0SHhY")) == JSONObject.NULL) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jsonObject.optString(StringDecoder.decode("FxoAAx8SCicaBx8W"));
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCicaBx8W")) == JSONObject.NULL) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jsonObject.optString(StringDecoder.decode("FxoAAx8SCiUSHwYW"));
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCiUSHwYW")) == JSONObject.NULL) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jsonObject.optString(StringDecoder.decode("FxoAAx8SCjESABY"));
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCjESABY")) == JSONObject.NULL) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jsonObject.optString(StringDecoder.decode("FxoAAx8SCicKAxY"));
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCicKAxY")) == JSONObject.NULL) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jsonObject.optString(StringDecoder.decode("FxoAAx8SCjIQBxocHSQcARcA"));
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCjIQBxocHSQcARcA")) == JSONObject.NULL) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jsonObject.optString(StringDecoder.decode("FxoAAx8SCjcaABAcBh0H"));
        if (jsonObject.opt(StringDecoder.decode("FxoAAx8SCjcaABAcBh0H")) == JSONObject.NULL) {
            couponInfo.displayDiscount = "";
        }
    }

    public static JSONObject toJson(CouponInfo couponInfo, JSONObject jsonObject) {
        // A caller can pass an existing object to add these keys to it; otherwise a new one is
        // made.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String displayName = couponInfo.displayName;
        // Empty and null both mean the field is left out. For example, a displayName of "" writes
        // nothing, and a passed-in object keeps any key of that name it already had.
        if (displayName != null && !displayName.equals("")) {
            String displayNameValue = couponInfo.displayName;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCj0SHhY"), displayNameValue);
        }
        String displayTitle = couponInfo.displayTitle;
        if (displayTitle != null && !displayTitle.equals("")) {
            String displayTitleValue = couponInfo.displayTitle;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCicaBx8W"), displayTitleValue);
        }
        String displayValue = couponInfo.displayValue;
        if (displayValue != null && !displayValue.equals("")) {
            String displayValueValue = couponInfo.displayValue;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCiUSHwYW"), displayValueValue);
        }
        String displayBase = couponInfo.displayBase;
        if (displayBase != null && !displayBase.equals("")) {
            String displayBaseValue = couponInfo.displayBase;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCjESABY"), displayBaseValue);
        }
        String displayType = couponInfo.displayType;
        if (displayType != null && !displayType.equals("")) {
            String displayTypeValue = couponInfo.displayType;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCicKAxY"), displayTypeValue);
        }
        String displayActionWords = couponInfo.displayActionWords;
        if (displayActionWords != null && !displayActionWords.equals("")) {
            String displayActionWordsValue = couponInfo.displayActionWords;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCjIQBxocHSQcARcA"), displayActionWordsValue);
        }
        String displayDiscount = couponInfo.displayDiscount;
        if (displayDiscount != null && !displayDiscount.equals("")) {
            String displayDiscountValue = couponInfo.displayDiscount;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAAx8SCjcaABAcBh0H"), displayDiscountValue);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a CouponInfo.
        parseJson((CouponInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((CouponInfo) model, jsonObject);
    }
}
