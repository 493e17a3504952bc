/*
 * Maps the four string fields of a TKAdLiveShopItemInfo (itemId, imageUrl, title and price) to and
 * from JSON, with price kept as text. Parsing turns missing or JSON-null entries into "".
 * Serialising omits any null or empty field. A parsed object therefore always has non-null
 * strings, and an emitted object carries only the filled-in ones.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoJsonParser implements JsonParser {
    public static void parseFromJson(
            TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        // A null source leaves all four fields unchanged.
        if (jSONObject == null) {
            return;
        }
        tKAdLiveShopItemInfo.itemId = jSONObject.optString(StringDecoder.decode("GgcWHjoX"));
        // This check comes after optString because that call returns the text form of a JSON null.
        // The override keeps such a field at "".
        if (jSONObject.opt(StringDecoder.decode("GgcWHjoX")) == JSONObject.NULL) {
            tKAdLiveShopItemInfo.itemId = "";
        }
        tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(StringDecoder.decode("Gh4SFBYmAR8"));
        if (jSONObject.opt(StringDecoder.decode("Gh4SFBYmAR8")) == JSONObject.NULL) {
            tKAdLiveShopItemInfo.imageUrl = "";
        }
        tKAdLiveShopItemInfo.title = jSONObject.optString(StringDecoder.decode("BxoHHxY"));
        if (jSONObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            tKAdLiveShopItemInfo.title = "";
        }
        // price is read with optString, so a numeric JSON value such as 12.5 arrives as the string
        // "12.5".
        tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecoder.decode("AwEaEBY"));
        if (jSONObject.opt(StringDecoder.decode("AwEaEBY")) == JSONObject.NULL) {
            tKAdLiveShopItemInfo.price = "";
        }
    }

    public static JSONObject toJson(
            TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, itemId "" with title "x" produces an object that holds only the title key.
        if (tKAdLiveShopItemInfo.itemId != null
                && !tKAdLiveShopItemInfo.itemId.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("GgcWHjoX"), tKAdLiveShopItemInfo.itemId);
        }
        if (tKAdLiveShopItemInfo.imageUrl != null
                && !tKAdLiveShopItemInfo.imageUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("Gh4SFBYmAR8"), tKAdLiveShopItemInfo.imageUrl);
        }
        if (tKAdLiveShopItemInfo.title != null
                && !tKAdLiveShopItemInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxoHHxY"), tKAdLiveShopItemInfo.title);
        }
        if (tKAdLiveShopItemInfo.price != null
                && !tKAdLiveShopItemInfo.price.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AwEaEBY"), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((TKAdLiveShopItemInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TKAdLiveShopItemInfo) model, json);
    }
}
