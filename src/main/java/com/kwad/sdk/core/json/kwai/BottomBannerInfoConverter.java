/*
 * Writes the two integer fields of AdMatrixInfo.BottomBannerInfo into a JSONObject and reads them
 * back, using keys decoded where they are used. The JsonParser methods cast the model and hand off
 * to the static helpers. writeFields leaves out any field equal to 0, and readFields reads a
 * missing key as 0 through optInt, so a round trip keeps the values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class BottomBannerInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    public static void readFields(AdMatrixInfo.BottomBannerInfo object, JSONObject json) {
        // A null json leaves the model unchanged.
        if (json == null) {
            return;
        }
        object.bannerSizeType = json.optInt(StringDecoder.decode("ERIdHRYBIBoJFicKAxY"));
        object.bannerAdType = json.optInt(StringDecoder.decode("ERIdHRYBMhcnCgMW"));
    }

    public static JSONObject writeFields(AdMatrixInfo.BottomBannerInfo object, JSONObject json) {
        // A null target is replaced by a new object, so the result is never null.
        if (json == null) {
            json = new JSONObject();
        }

        if (object.bannerSizeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ERIdHRYBIBoJFicKAxY"), object.bannerSizeType);
        }

        if (object.bannerAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ERIdHRYBMhcnCgMW"), object.bannerAdType);
        }

        return json;
    }
}
