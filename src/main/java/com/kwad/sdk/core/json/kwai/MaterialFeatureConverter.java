/*
 * Maps a MaterialFeature model to and from a flat JSONObject with one key per field, each key
 * produced at call time by StringDecoder.decode. parseJson and toJson are the JsonParser entry
 * points: they cast the generic model and hand off to the static readJson and writeJson, which
 * callers can also use directly. readJson fills every field through the opt getters, so absent
 * keys become 0 or empty text. writeJson emits a key only when its field is non-zero or non-empty,
 * so default values disappear on a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureConverter implements JsonParser {

    /**
     * The cast throws ClassCastException if this is handed any model other than a MaterialFeature;
     * toJson below has the same restriction.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    /**
     * A null JSON leaves every field as it was. Otherwise every field is overwritten, so a key
     * missing from the JSON resets its int or long field to 0 and its string field to empty text
     * instead of keeping the old value. For example, {} sets featureType to 0 and materialUrl to
     * "".
     */
    public static void readJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        materialFeature.featureType = jSONObject.optInt(StringDecoder.decode("FRYSBwYBFicKAxY"));
        materialFeature.materialUrl = jSONObject.optString(StringDecoder.decode("HhIHFgEaEh8mAR8"));
        // optString renders an explicit JSON null as the text "null", so this check replaces it
        // with empty text and null reads the same as missing. Every string field below follows the
        // same pattern.
        if (jSONObject.opt(StringDecoder.decode("HhIHFgEaEh8mAR8")) == JSONObject.NULL) {
            materialFeature.materialUrl = "";
        }
        // A value that is not a number and cannot be parsed as one reads as 0, the same as a
        // missing key.
        materialFeature.photoId = jSONObject.optLong(StringDecoder.decode("AxscBxw6Fw"));
        materialFeature.coverUrl = jSONObject.optString(StringDecoder.decode("EBwFFgEmAR8"));
        if (jSONObject.opt(StringDecoder.decode("EBwFFgEmAR8")) == JSONObject.NULL) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jSONObject.optInt(StringDecoder.decode("BRoXFhw3BgESBxocHQ"));
        materialFeature.firstFrame = jSONObject.optString(StringDecoder.decode("FRoBAAc1ARIeFg"));
        if (jSONObject.opt(StringDecoder.decode("FRoBAAc1ARIeFg")) == JSONObject.NULL) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jSONObject.optString(StringDecoder.decode("ER8GATESEBgUARwGHRcmAR8"));
        if (jSONObject.opt(StringDecoder.decode("ER8GATESEBgUARwGHRcmAR8")) == JSONObject.NULL) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jSONObject.optString(StringDecoder.decode("BBYRAzAcBRYBJgEf"));
        if (jSONObject.opt(StringDecoder.decode("BBYRAzAcBRYBJgEf")) == JSONObject.NULL) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = jSONObject.optInt(StringDecoder.decode("BRoXFhwkGhcHGw"));
        materialFeature.videoHeight = jSONObject.optInt(StringDecoder.decode("BRoXFhw7FhoUGwc"));
        materialFeature.likeCount = jSONObject.optLong(StringDecoder.decode("HxoYFjAcBh0H"));
        materialFeature.commentCount = jSONObject.optLong(StringDecoder.decode("EBweHhYdBzAcBh0H"));
        materialFeature.source = jSONObject.optInt(StringDecoder.decode("ABwGARAW"));
        materialFeature.ruleId = jSONObject.optString(StringDecoder.decode("AQYfFjoX"));
        if (jSONObject.opt(StringDecoder.decode("AQYfFjoX")) == JSONObject.NULL) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Writes into the given object, keeping any keys already there, or into a fresh one when it is
     * null, and returns that object. Each field is skipped while it holds its default (0, null or
     * empty text). A feature whose only set field is photoId = 5 therefore produces a single key,
     * and a key already present in a passed-in object is not cleared when its field is skipped.
     */
    public static JSONObject writeJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FRYSBwYBFicKAxY"), materialFeature.featureType);
        }
        // null and "" both count as absent here, which matches how readJson turns a JSON null into
        // "".
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HhIHFgEaEh8mAR8"), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxscBxw6Fw"), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBwFFgEmAR8"), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhw3BgESBxocHQ"), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FRoBAAc1ARIeFg"), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ER8GATESEBgUARwGHRcmAR8"), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BBYRAzAcBRYBJgEf"), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhwkGhcHGw"), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhw7FhoUGwc"), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxoYFjAcBh0H"), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBweHhYdBzAcBh0H"), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABwGARAW"), materialFeature.source);
        }
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AQYfFjoX"), materialFeature.ruleId);
        }
        return jSONObject;
    }
}
