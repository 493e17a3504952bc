/*
 * Maps a CreativeIdHandler.CreativeInfo to and from a JSONObject under one encoded key. The
 * JsonParser methods cast the generic model and delegate to the static readFromJson and
 * writeToJson, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CreativeIdParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((CreativeIdHandler.CreativeInfo) jsonModel, jsonObject);
    }

    /**
     * A null JSON object returns early and leaves creativeInfo unchanged.
     */
    public static void readFromJson(CreativeIdHandler.CreativeInfo creativeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is parsed from a decoded string on every call, and optLong returns it when
        // the key is missing or its value cannot be read as a long.
        long creativeId = new Long(StringDecoder.decode("XkI"));
        creativeInfo.creativeId = jsonObject.optLong(StringDecoder.decode("EAEWEgcaBRY6Fw"), creativeId);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((CreativeIdHandler.CreativeInfo) jsonModel, jsonObject);
    }

    public static JSONObject writeToJson(CreativeIdHandler.CreativeInfo creativeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long creativeId = creativeInfo.creativeId;
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EAEWEgcaBRY6Fw"), creativeId);
        return jsonObject;
    }

}
