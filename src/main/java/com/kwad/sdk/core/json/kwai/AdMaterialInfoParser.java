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
  /**
   * Reads material data into the given model. A null JSON object returns before any field,
   * including the feature list, is changed.
   */
  public static void parseMaterialInfo(AdInfo.AdMaterialInfo paramAdMaterialInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The default for a missing materialType comes from a decoded string. new Integer throws
    // NumberFormatException if that text is not an integer.
    int i = new Integer(StringDecoder.decode("QQ")).intValue();
    paramAdMaterialInfo.materialType = paramJSONObject.optInt(StringDecoder.decode("HhIHFgEaEh8nCgMW"), i);
    // Boolean(String) is true only for "true", ignoring case. Any other text makes the default
    // false.
    boolean bool = new Boolean(StringDecoder.decode("FRIfABY")).booleanValue();
    paramAdMaterialInfo.videoVoice = paramJSONObject.optBoolean(StringDecoder.decode("BRoXFhwlHBoQFg"), bool);
    paramAdMaterialInfo.materialFeatureList = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode("HhIHFgEaEh81FhIHBgEW"));
    if (localJSONArray != null)
    {
      // i held the materialType default. It is reused as the loop index only after that value has
      // been consumed.
      i = 0;
      while (i < localJSONArray.length())
      {
        AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
        // A non-object element passes null to parseJson but still adds a feature, keeping array
        // order and length.
        localMaterialFeature.parseJson(localJSONArray.optJSONObject(i));
        paramAdMaterialInfo.materialFeatureList.add(localMaterialFeature);
        i += 1;
      }
    }
  }
  
  public static JSONObject toMaterialInfoJson(AdInfo.AdMaterialInfo paramAdMaterialInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // materialType and videoVoice are always written, even when 0 or false. A round trip therefore
    // keeps them and never falls back to the parse defaults.
    JsonUtils.putValue(paramJSONObject, StringDecoder.decode("HhIHFgEaEh8nCgMW"), paramAdMaterialInfo.materialType);
    boolean bool = paramAdMaterialInfo.videoVoice;
    JsonUtils.putValue(paramJSONObject, StringDecoder.decode("BRoXFhwlHBoQFg"), bool);
    JsonUtils.putValue(paramJSONObject, StringDecoder.decode("HhIHFgEaEh81FhIHBgEW"), paramAdMaterialInfo.materialFeatureList);
    return paramJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseMaterialInfo((AdInfo.AdMaterialInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toMaterialInfoJson((AdInfo.AdMaterialInfo) paramJsonModel, paramJSONObject);
  }
}
