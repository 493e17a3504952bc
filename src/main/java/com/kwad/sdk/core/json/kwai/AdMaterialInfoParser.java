/*
 * Copies an ad material record to and from a JSONObject: an integer type, a boolean flag and a
 * list of feature entries, each under a key string decoded through StringDecoder at every use.
 * Reading and writing decode the same three key strings, so an object written here can be read
 * back by the parse method. The JsonConverter methods only cast the generic model and delegate to
 * the two static methods, so a model of another type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser
  implements JsonConverter
{
  public static void parseMaterialInfo(AdInfo.AdMaterialInfo materialInfo, JSONObject json)
  {
    // A null source leaves every field of the model as it was, including the old feature list.
    if (json == null) {
      return;
    }
    // Both fallbacks are decoded from strings on each call, so absent keys receive these decoded
    // defaults rather than 0 or false.
    int i = new Integer(StringDecoder.decode("QQ")).intValue();
    materialInfo.materialType = json.optInt(StringDecoder.decode("HhIHFgEaEh8nCgMW"), i);
    boolean defaultVideoVoice = new Boolean(StringDecoder.decode("FRIfABY")).booleanValue();
    materialInfo.videoVoice = json.optBoolean(StringDecoder.decode("BRoXFhwlHBoQFg"), defaultVideoVoice);
    // The list is replaced before the array is looked up, so a missing or non-array value leaves
    // an empty list instead of the earlier contents.
    materialInfo.materialFeatureList = new ArrayList();
    JSONArray featureArray = json.optJSONArray(StringDecoder.decode("HhIHFgEaEh81FhIHBgEW"));
    if (featureArray != null)
    {
      i = 0;
      while (i < featureArray.length())
      {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
        // Every array slot adds one entry, even a non-object slot for which optJSONObject returns
        // null.
        materialFeature.parseJson(featureArray.optJSONObject(i));
        materialInfo.materialFeatureList.add(materialFeature);
        i += 1;
      }
    }
  }
  
  public static JSONObject toMaterialInfoJson(AdInfo.AdMaterialInfo materialInfo, JSONObject json)
  {
    // A caller may pass an existing object to add these keys to it; that same instance is
    // returned.
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putValue(json, StringDecoder.decode("HhIHFgEaEh8nCgMW"), materialInfo.materialType);
    boolean videoVoice = materialInfo.videoVoice;
    JsonUtils.putValue(json, StringDecoder.decode("BRoXFhwlHBoQFg"), videoVoice);
    JsonUtils.putValue(json, StringDecoder.decode("HhIHFgEaEh81FhIHBgEW"), materialInfo.materialFeatureList);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseMaterialInfo((AdInfo.AdMaterialInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toMaterialInfoJson((AdInfo.AdMaterialInfo) model, json);
  }
}
