/*
 * Builds and serialises a StatusInfo made of two int codes, two nested objects and a list of
 * AdRequestModel2 read from a JSON array. The nested objects are parsed by their own parseJson and
 * written with JsonUtils.putModel. Each parse replaces the nested objects and the list with new
 * instances, so earlier contents are discarded rather than merged.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser2 implements JsonParser {
    public static void parseFromJson(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        statusInfo.firstCode = jSONObject.optInt(StringDecoder.decode("AxYBABwdEh8hFhAcHh4WHRc"));
        statusInfo.secondCode = jSONObject.optInt(StringDecoder.decode("AwEcFAESHh4SBxoQIRYQHB4eFh0X"));
        // A new SplashAdInfo is made even when its key is absent, and optJSONObject then hands
        // null to its parseJson.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("AAMfEgAbMhc6HRUc")));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(
                jSONObject.optJSONObject(StringDecoder.decode("HRIHGgUWMhc6HRUc")));
        // The list is recreated before the array is read, so a missing array leaves an empty list
        // and no old entries.
        statusInfo.adInfos =
                new ArrayList<AdRequestModel2>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("BxIAGCAHEgcA"));
        if (optJSONArray != null) {
            // One model is added per index. optJSONObject returns null for a non-object element
            // and that null is still passed on, so the list length always equals the array length.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdRequestModel2 adRequestModel2 =
                        new com.kwad.sdk.core.request.model.AdRequestModel2();
                adRequestModel2.parseJson(optJSONArray.optJSONObject(i));
                statusInfo.adInfos.add(adRequestModel2);
            }
        }
    }

    public static JSONObject toJson(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero codes are left out, but the nested objects and the list below go to JsonUtils
        // without any check.
        if (statusInfo.firstCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxYBABwdEh8hFhAcHh4WHRc"), statusInfo.firstCode);
        }
        if (statusInfo.secondCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AwEcFAESHh4SBxoQIRYQHB4eFh0X"), statusInfo.secondCode);
        }
        JsonUtils.putModel(
                jSONObject, StringDecoder.decode("AAMfEgAbMhc6HRUc"), statusInfo.splashAdInfo);
        JsonUtils.putModel(
                jSONObject,
                StringDecoder.decode("HRIHGgUWMhc6HRUc"),
                statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BxIAGCAHEgcA"), statusInfo.adInfos);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((StatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusInfo) model, json);
    }
}
