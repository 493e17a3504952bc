/*
 * Moves an ImageLoaderInfo's three int counts and its double duration between the model and a
 * JSONObject under decoded keys. fromJson reads each value with optInt or optDouble. toJson writes
 * a value only when it is non-zero, so zero and absent are treated alike in both directions. The
 * JsonParser overrides cast the generic model and delegate here.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.imageloader.ImageLoaderInfo;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonParser {
    public static void fromJson(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        // With a null object, the counts and the duration keep their previous values.
        if (jSONObject == null) {
            return;
        }
        imageLoaderInfo.totalCount = jSONObject.optInt(StringDecoder.decode("BxwHEh8sEBwGHQc"));
        imageLoaderInfo.failedCount = jSONObject.optInt(StringDecoder.decode("FRIaHxYXLBAcBh0H"));
        imageLoaderInfo.successCount = jSONObject.optInt(StringDecoder.decode("AAYQEBYAACwQHAYdBw"));
        // A missing duration reads as 0, like the counts.
        imageLoaderInfo.duration = jSONObject.optDouble(StringDecoder.decode("FwYBEgcaHB0"), 0.0d);
    }

    public static JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        // Writes into the caller's object when one is given and returns it; otherwise returns a
        // fresh object.
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        int totalCount = imageLoaderInfo.totalCount;
        // The counts are stored independently; nothing here checks that failedCount plus
        // successCount equals totalCount.
        if (totalCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("BxwHEh8sEBwGHQc"), totalCount);
        }
        int failedCount = imageLoaderInfo.failedCount;
        if (failedCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("FRIaHxYXLBAcBh0H"), failedCount);
        }
        int successCount = imageLoaderInfo.successCount;
        if (successCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("AAYQEBYAACwQHAYdBw"), successCount);
        }
        double duration = imageLoaderInfo.duration;
        // NaN is unequal to 0.0, so a NaN duration passes this check and reaches putValue. A
        // duration of 0.0 is omitted and reads back as 0.
        if (duration != 0.0d) {
            JsonUtils.putValue(result, StringDecoder.decode("FwYBEgcaHB0"), duration);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ImageLoaderInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ImageLoaderInfo) jsonModel, jSONObject);
    }
}
