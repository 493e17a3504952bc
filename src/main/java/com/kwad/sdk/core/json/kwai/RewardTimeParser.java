/*
 * Copies WebViewRewardInfo.rewardTime between the object and a JSONObject under one encoded key.
 * parseJson and toJson cast the JsonModel and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewRewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * @description webview激励时长参数解析类
 */
public final class RewardTimeParser implements JsonParser {
    public static void readFromJson(WebViewRewardInfo webViewRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or unconvertible value reads as 0.
        webViewRewardInfo.rewardTime = jsonObject.optInt(StringDecoder.decode("ARYEEgEXJxoeFg"));
    }

    /**
     * A null target is replaced by a new JSONObject, and the returned object is the one that was
     * filled.
     */
    public static JSONObject writeToJson(WebViewRewardInfo webViewRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int rewardTime = webViewRewardInfo.rewardTime;
        // Zero counts as unset and is not written, and optInt's 0 default restores it on read.
        if (rewardTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYEEgEXJxoeFg"), rewardTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((WebViewRewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((WebViewRewardInfo) jsonModel, jsonObject);
    }
}
