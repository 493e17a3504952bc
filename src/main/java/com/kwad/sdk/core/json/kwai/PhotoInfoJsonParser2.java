/*
 * Reads and writes a PhotoInfo as JSON: one string field plus two nested models, baseInfo and
 * videoInfo, each parsed by its own parseJson and written through JsonUtils.putModel. readFromJson
 * fills the model in place, and writeToJson adds keys to the given or a new object and returns it.
 * parseJson and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.PhotoInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoJsonParser2
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        photoInfo.mOriginJString =
                jSONObject.optString(StringDecoder.decode("HjwBGhQaHTkgBwEaHRQ"));
        // A missing key already gives "", but optString renders an explicit JSON null as non-empty
        // text, so that case is mapped to "" here.
        if (jSONObject.opt(StringDecoder.decode("HjwBGhQaHTkgBwEaHRQ")) == JSONObject.NULL) {
            photoInfo.mOriginJString = "";
        }
        // Nested models are rebuilt on every read, and parseJson receives whatever optJSONObject
        // returns, which is null when the key is missing or not an object.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("ERIAFjodFRw")));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("BRoXFhw6HRUc")));
    }

    public static JSONObject writeToJson(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both omitted, and both read back as "".
        if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("HjwBGhQaHTkgBwEaHRQ"), photoInfo.mOriginJString);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("ERIAFjodFRw"), photoInfo.baseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("BRoXFhw6HRUc"), photoInfo.videoInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((PhotoInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((PhotoInfo) model, jSONObject);
    }
}
