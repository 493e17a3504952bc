package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser
  implements JsonConverter
{
  /**
   * Every nested part is replaced with a fresh instance, even when its key is absent. This holds
   * only when the JSON object is non-null.
   */
  public static void parseMatrixInfo(AdMatrixInfo paramAdMatrixInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramAdMatrixInfo.styles = new AdMatrixInfo.Styles();
    // optJSONObject gives null for a missing or non-object key. Styles.parseJson then receives
    // null.
    paramAdMatrixInfo.styles.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("AAcKHxYA")));
    paramAdMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
    paramAdMatrixInfo.adDataV2.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("Ehc3EgcSJUE")));
    // Rebuilt on every parse. A missing or non-array key leaves an empty list, not the previous
    // tags.
    paramAdMatrixInfo.tag = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode("BxIU"));
    if (localJSONArray != null)
    {
      int i = 0;
      while (i < localJSONArray.length())
      {
        AdMatrixInfo.MatrixTag localMatrixTag = new AdMatrixInfo.MatrixTag();
        localMatrixTag.parseJson(localJSONArray.optJSONObject(i));
        paramAdMatrixInfo.tag.add(localMatrixTag);
        i += 1;
      }
    }
  }
  
  public static JSONObject toMatrixInfoJson(AdMatrixInfo paramAdMatrixInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // The nested models go through putModel and the tag list through putValue, both with no null
    // check here.
    JsonUtils.putModel(paramJSONObject, StringDecoder.decode("AAcKHxYA"), paramAdMatrixInfo.styles);
    JsonUtils.putModel(paramJSONObject, StringDecoder.decode("Ehc3EgcSJUE"), paramAdMatrixInfo.adDataV2);
    JsonUtils.putValue(paramJSONObject, StringDecoder.decode("BxIU"), paramAdMatrixInfo.tag);
    return paramJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The model must be an AdMatrixInfo, or the cast throws ClassCastException.
    parseMatrixInfo((AdMatrixInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toMatrixInfoJson((AdMatrixInfo) paramJsonModel, paramJSONObject);
  }
}
