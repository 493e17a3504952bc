/*
 * Converts a PatchEcInfo model to and from a JSONObject, using the same encoded keys for reading
 * and writing and decoding each one with StringDecoder.decode at every use. parseFromJson copies
 * nine string fields and one int from json into the model. toJson writes them back, leaving out
 * empty strings and a zero platformTypeCode. The JsonParser overrides cast the generic JsonModel
 * and call these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PatchEcInfoJsonHelper implements JsonParser {
    /**
     * Returns without changes when json is null. Missing string keys yield "", and the null checks
     * turn an explicit JSON null into "" as well, so after parsing every string field is non-null.
     */
    public static void parseFromJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStyleInfo.strongStyleItemId = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeOhc"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeOhc")) == JSONObject.NULL) {
            adStyleInfo.strongStyleItemId = "";
        }
        adStyleInfo.strongStylePicUrl = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYjGhAmAR8"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYjGhAmAR8")) == JSONObject.NULL) {
            adStyleInfo.strongStylePicUrl = "";
        }
        adStyleInfo.strongStyleItemUrl = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeJgEf"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeJgEf")) == JSONObject.NULL) {
            adStyleInfo.strongStyleItemUrl = "";
        }
        // Prices and amounts are taken as text through optString, so a numeric JSON value becomes
        // its string form, and no parsing or validation is done.
        adStyleInfo.strongStyleItemPrice = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeIwEaEBY"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeIwEaEBY")) == JSONObject.NULL) {
            adStyleInfo.strongStyleItemPrice = "";
        }
        adStyleInfo.strongStylePriceAfterComm = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYjARoQFjIVBxYBMBweHg"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYjARoQFjIVBxYBMBweHg")) == JSONObject.NULL) {
            adStyleInfo.strongStylePriceAfterComm = "";
        }
        adStyleInfo.strongStyleUserCommAmountBuying = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYmABYBMBweHjIeHAYdBzEGChodFA"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYmABYBMBweHjIeHAYdBzEGChodFA")) == JSONObject.NULL) {
            adStyleInfo.strongStyleUserCommAmountBuying = "";
        }
        adStyleInfo.strongStyleUserCommAmountSharing = json.optString(StringDecoder.decode("AAcBHB0UIAcKHxYmABYBMBweHjIeHAYdByAbEgEaHRQ"));
        if (json.opt(StringDecoder.decode("AAcBHB0UIAcKHxYmABYBMBweHjIeHAYdByAbEgEaHRQ")) == JSONObject.NULL) {
            adStyleInfo.strongStyleUserCommAmountSharing = "";
        }
        adStyleInfo.nebulaKwaiLink = json.optString(StringDecoder.decode("HRYRBh8SOAQSGj8aHRg"));
        if (json.opt(StringDecoder.decode("HRYRBh8SOAQSGj8aHRg")) == JSONObject.NULL) {
            adStyleInfo.nebulaKwaiLink = "";
        }
        adStyleInfo.linkCode = json.optString(StringDecoder.decode("HxodGDAcFxY"));
        if (json.opt(StringDecoder.decode("HxodGDAcFxY")) == JSONObject.NULL) {
            adStyleInfo.linkCode = "";
        }
        // This is the only numeric field. optInt returns 0 when the key is missing or not a
        // number, which matches toJson's rule that 0 means unset.
        adStyleInfo.platformTypeCode = json.optInt(StringDecoder.decode("Ax8SBxUcAR4nCgMWMBwXFg"));
    }

    /**
     * Writes into json, or into a new JSONObject when json is null, and returns that object. There
     * is no boolean here, so every field is conditional, and a model with all empty strings and 0
     * returns the input object with nothing added.
     */
    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty string is left out. parseFromJson restores both as "", so after a round
        // trip a null cannot be told apart from an empty string.
        if (adStyleInfo.strongStyleItemId != null && !adStyleInfo.strongStyleItemId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeOhc"), adStyleInfo.strongStyleItemId);
        }
        if (adStyleInfo.strongStylePicUrl != null && !adStyleInfo.strongStylePicUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYjGhAmAR8"), adStyleInfo.strongStylePicUrl);
        }
        if (adStyleInfo.strongStyleItemUrl != null && !adStyleInfo.strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeJgEf"), adStyleInfo.strongStyleItemUrl);
        }
        if (adStyleInfo.strongStyleItemPrice != null && !adStyleInfo.strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxY6BxYeIwEaEBY"), adStyleInfo.strongStyleItemPrice);
        }
        if (adStyleInfo.strongStylePriceAfterComm != null && !adStyleInfo.strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYjARoQFjIVBxYBMBweHg"), adStyleInfo.strongStylePriceAfterComm);
        }
        if (adStyleInfo.strongStyleUserCommAmountBuying != null && !adStyleInfo.strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYmABYBMBweHjIeHAYdBzEGChodFA"), adStyleInfo.strongStyleUserCommAmountBuying);
        }
        if (adStyleInfo.strongStyleUserCommAmountSharing != null && !adStyleInfo.strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcBHB0UIAcKHxYmABYBMBweHjIeHAYdByAbEgEaHRQ"), adStyleInfo.strongStyleUserCommAmountSharing);
        }
        if (adStyleInfo.nebulaKwaiLink != null && !adStyleInfo.nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HRYRBh8SOAQSGj8aHRg"), adStyleInfo.nebulaKwaiLink);
        }
        if (adStyleInfo.linkCode != null && !adStyleInfo.linkCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HxodGDAcFxY"), adStyleInfo.linkCode);
        }
        // A code of 0 is omitted. For example, platformTypeCode 0 writes no key and parses back as
        // 0, while 3 writes 3 and parses back as 3.
        if (adStyleInfo.platformTypeCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("Ax8SBxUcAR4nCgMWMBwXFg"), adStyleInfo.platformTypeCode);
        }
        return json;
    }

    /**
     * This is interface dispatch, and a model of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFromJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) object, json);
    }

    /**
     * Casts and forwards the same way for writing, and returns the json that the static toJson
     * filled.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }
}
