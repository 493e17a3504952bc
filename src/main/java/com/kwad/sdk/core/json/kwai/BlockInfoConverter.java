/*
 * Maps a BlockInfo to and from a JSONObject: two strings and two flags, each under a key decoded
 * where it is used. parseJson and toJson cast the model and hand off to the static readFields and
 * writeFields. writeFields leaves out empty strings and false flags, and readFields gives those
 * back as empty strings and false, because that is how missing keys read.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo;
import com.kwad.sdk.utils.JsonUtils;

public final class BlockInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((BlockInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockInfo) model, json);
    }

    public static void readFields(BlockInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.threadName = json.optString(StringDecoder.decode("AwEaHQcWAT0SHhY"));
        // optString would otherwise return a JSON null as text, so it is forced to an empty
        // string; errorMsg below is handled the same way.
        if (json.opt(StringDecoder.decode("AwEaHQcWAT0SHhY")) == JSONObject.NULL) {
            object.threadName = "";
        }

        object.errorMsg = json.optString(StringDecoder.decode("FgEBHAE-ABQ"));
        if (json.opt(StringDecoder.decode("FgEBHAE-ABQ")) == JSONObject.NULL) {
            object.errorMsg = "";
        }

        object.fromMainThread = json.optBoolean(StringDecoder.decode("GgA3GgASER8W"));
        object.fromSystem = json.optBoolean(StringDecoder.decode("GxIAPhIHARoL"));
    }

    public static JSONObject writeFields(BlockInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (object.threadName != null && !object.threadName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AwEaHQcWAT0SHhY"), object.threadName);
        }

        if (object.errorMsg != null && !object.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FgEBHAE-ABQ"), object.errorMsg);
        }

        // Only true is written; a missing key reads back as false through optBoolean, so the flag
        // still round-trips.
        if (object.fromMainThread) {
            JsonUtils.putValue(json, StringDecoder.decode("GgA3GgASER8W"), object.fromMainThread);
        }

        if (object.fromSystem) {
            JsonUtils.putValue(json, StringDecoder.decode("GxIAPhIHARoL"), object.fromSystem);
        }

        return json;
    }
}
