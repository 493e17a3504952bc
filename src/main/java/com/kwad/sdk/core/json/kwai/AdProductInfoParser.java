/*
 * Maps an AdProductInfo to and from a JSONObject. parseProductInfo fills the model's fields from
 * JSON, and toProductJson writes them back into a caller's object or a new one. parseJson and
 * toJson cast the generic JsonModel and hand off to these two. Every key is produced by
 * StringDecoder.decode, and each field's read and write use the same encoded key, so the two
 * directions match field by field. A JSON null is read as an empty string, and empty strings are
 * left out on output, so a null-valued string field comes back as a missing key.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser implements JsonParser {
    /**
     * A null jSONObject returns at once and leaves every field of the model as it was, including
     * couponList and seckillInfo.
     */
    public static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives "" from optString, but a JSON null gives the text "null", so the
        // following opt check resets it to "". The same pair is used for each string field below.
        adProductInfo.icon = jSONObject.optString(StringDecoder.decode("GhAcHQ"));
        if (jSONObject.opt(StringDecoder.decode("GhAcHQ")) == JSONObject.NULL) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jSONObject.optString(StringDecoder.decode("HRIeFg"));
        if (jSONObject.opt(StringDecoder.decode("HRIeFg")) == JSONObject.NULL) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jSONObject.optString(StringDecoder.decode("AwEaEBY"));
        if (jSONObject.opt(StringDecoder.decode("AwEaEBY")) == JSONObject.NULL) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jSONObject.optString(StringDecoder.decode("HAEaFBodIwEaEBY"));
        if (jSONObject.opt(StringDecoder.decode("HAEaFBodIwEaEBY")) == JSONObject.NULL) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced even when the key is absent, so after a non-null parse couponList
        // is an empty list rather than a leftover one.
        adProductInfo.couponList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("EBwGAxwdPxoABw"));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                // optJSONObject returns null for an entry that is not an object, yet a CouponInfo
                // is still added for it, so the list length always equals the array length.
                couponInfo.parseJson(optJSONArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jSONObject.optString(StringDecoder.decode("BRwfBh4W"));
        if (jSONObject.opt(StringDecoder.decode("BRwfBh4W")) == JSONObject.NULL) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jSONObject.optString(StringDecoder.decode("ARIHGh0U"));
        if (jSONObject.opt(StringDecoder.decode("ARIHGh0U")) == JSONObject.NULL) {
            adProductInfo.rating = "";
        }
        // A fresh SpikeInfo is set before parsing, even when the key is absent and optJSONObject
        // passes null.
        AdProductInfo.SpikeInfo spikeInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo = spikeInfo;
        spikeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("ABYQGBofHzodFRw")));
    }

    public static JSONObject toProductJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String icon = adProductInfo.icon;
        // Null and "" are both skipped, so a field holding "" never appears in the output.
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GhAcHQ"), adProductInfo.icon);
        }
        String name = adProductInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HRIeFg"), adProductInfo.name);
        }
        String price = adProductInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AwEaEBY"), adProductInfo.price);
        }
        String originPrice = adProductInfo.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HAEaFBodIwEaEBY"), adProductInfo.originPrice);
        }
        List<CouponInfo> list = adProductInfo.couponList;
        // Unlike the string fields, the coupon list and the spike model are handed to JsonUtils
        // with no emptiness check.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("EBwGAxwdPxoABw"), list);
        String volume = adProductInfo.volume;
        if (volume != null && !volume.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRwfBh4W"), adProductInfo.volume);
        }
        String rating = adProductInfo.rating;
        if (rating != null && !rating.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARIHGh0U"), adProductInfo.rating);
        }
        AdProductInfo.SpikeInfo spikeInfo = adProductInfo.seckillInfo;
        JsonUtils.putModel(jSONObject, StringDecoder.decode("ABYQGBofHzodFRw"), spikeInfo);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if model is not an AdProductInfo.
        parseProductInfo((AdProductInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toProductJson((AdProductInfo) model, jSONObject);
    }
}
