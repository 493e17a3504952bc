/*
 * Converts an AdInfo.SmallAppJumpInfo, which holds three strings, to and from a JSONObject under
 * keys decoded at run time. Each string follows the same rule: a missing key or a JSON null reads
 * as "", and a null or empty field is not written. Writing and then reading therefore keeps every
 * non-empty value and turns null into "". The JsonParser overrides cast the model and call the
 * static methods, so passing a different JsonModel type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoJson implements JsonParser {
    public static void readFromJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = json.optString(StringDecoder.decode("AB4SHx8yAwM5Bh4DJgEf"));
        // Without this reset, a JSON null could leave text other than "" in the field. Here it
        // always ends up as "".
        if (json.opt(StringDecoder.decode("AB4SHx8yAwM5Bh4DJgEf")) == JSONObject.NULL) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(StringDecoder.decode("HAEaFBodOhc"));
        if (json.opt(StringDecoder.decode("HAEaFBodOhc")) == JSONObject.NULL) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(StringDecoder.decode("HhYXGhIgHhIfHzIDAzoX"));
        if (json.opt(StringDecoder.decode("HhYXGhIgHhIfHzIDAzoX")) == JSONObject.NULL) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    public static JSONObject toJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        // An existing object is filled in place and returned; only a null argument creates a new
        // JSONObject.
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Any non-empty value, including whitespace, is written unchanged.
        if (smallAppJumpInfo.smallAppJumpUrl != null && !smallAppJumpInfo.smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("AB4SHx8yAwM5Bh4DJgEf"), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (smallAppJumpInfo.originId != null && !smallAppJumpInfo.originId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("HAEaFBodOhc"), smallAppJumpInfo.originId);
        }
        if (smallAppJumpInfo.mediaSmallAppId != null && !smallAppJumpInfo.mediaSmallAppId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("HhYXGhIgHhIfHzIDAzoX"), smallAppJumpInfo.mediaSmallAppId);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdInfo.SmallAppJumpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.SmallAppJumpInfo) model, json);
    }
}
