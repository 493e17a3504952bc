/*
 * Copies an AdInfo.AdAggregateInfo to and from a JSONObject under three keys that
 * StringDecoder.decode produces at run time. readFromJson fills one int and two string fields, and
 * toJson writes only the fields that differ from their defaults. The two JsonParser overrides cast
 * the generic JsonModel and hand off to the static methods. A 0, an empty string or a null string
 * is left out on output, so reading that output back yields 0 or "".
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdAggregateInfoJson implements JsonParser {
    public static void readFromJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt falls back to 0 when the key is missing, which is the same value toJson leaves
        // out.
        adAggregateInfo.aggregateAdType = json.optInt(StringDecoder.decode("EhQUARYUEgcWMhcnCgMW"));
        adAggregateInfo.upperTab = json.optString(StringDecoder.decode("BgMDFgEnEhE"));
        // An explicit JSON null is forced to "" so the field never keeps whatever text optString
        // renders for it. "" is also the value toJson treats as absent.
        if (json.opt(StringDecoder.decode("BgMDFgEnEhE")) == JSONObject.NULL) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(StringDecoder.decode("GxwHJxIUJgEf"));
        if (json.opt(StringDecoder.decode("GxwHJxIUJgEf")) == JSONObject.NULL) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    public static JSONObject toJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        // When the caller passes an object, keys are added to it in place and that same instance
        // is returned. Only a null argument gets a fresh JSONObject.
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("EhQUARYUEgcWMhcnCgMW"), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("BgMDFgEnEhE"), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("GxwHJxIUJgEf"), adAggregateInfo.hotTagUrl);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is any other JsonModel type.
        readFromJson((AdInfo.AdAggregateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdAggregateInfo) model, json);
    }
}
