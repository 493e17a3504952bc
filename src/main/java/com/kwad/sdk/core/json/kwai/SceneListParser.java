/*
 * Converts a SceneModel, made of a scene id and a list of ApkAdInfo entries, to and from a
 * JSONObject. parseFields rebuilds the list from a JSON array and hands each element to
 * ApkAdInfo.parseJson. toJson writes the id when it is non-empty and passes the list to
 * JsonUtils.putValue as it is. The JsonParser overrides cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.packages.kwai.ApkAdInfo;
import com.kwad.sdk.packages.kwai.SceneModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneListParser implements JsonParser {
    public static void parseFields(SceneModel sceneModel, JSONObject json) {
        if (json == null) {
            return;
        }
        sceneModel.sceneId = json.optString(StringDecoder.decode("ABAWHRY6Fw"));
        if (json.opt(StringDecoder.decode("ABAWHRY6Fw")) == JSONObject.NULL) {
            sceneModel.sceneId = "";
        }
        // The list is replaced on every parse of a non-null object, so a missing array leaves an
        // empty list and earlier entries are discarded.
        sceneModel.apkAdInfos = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decode("AxIQGBIUFgA"));
        if (array != null) {
            // One ApkAdInfo is added per array index, so an array of 3 gives 3 entries even when
            // an element is not an object and optJSONObject yields null.
            for (int i = 0; i < array.length(); i++) {
                ApkAdInfo apkAdInfo = new ApkAdInfo();
                apkAdInfo.parseJson(array.optJSONObject(i));
                sceneModel.apkAdInfos.add(apkAdInfo);
            }
        }
    }

    public static JSONObject toJson(SceneModel sceneModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sceneId = sceneModel.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ABAWHRY6Fw"), sceneId);
        }
        List<ApkAdInfo> list = sceneModel.apkAdInfos;
        // Unlike the id, the list is passed on without an empty check.
        JsonUtils.putValue(json, StringDecoder.decode("AxIQGBIUFgA"), list);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((SceneModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SceneModel) jsonModel, json);
    }
}
