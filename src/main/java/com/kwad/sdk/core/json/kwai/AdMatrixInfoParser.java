/*
 * Fills and writes a matrix record made of two nested models and a list of tag entries, each under
 * a key decoded at every use. Parsing builds fresh nested objects and lets each one parse its own
 * sub-object, while writing hands the nested models to JsonUtils.putModel and the list to
 * putValue. The interface methods cast and delegate.
 */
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
  public static void parseMatrixInfo(AdMatrixInfo matrixInfo, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // Nested models are created even when their keys are absent, so after a parse styles and
    // adDataV2 are never null; their contents then depend on their own parseJson given null.
    matrixInfo.styles = new AdMatrixInfo.Styles();
    matrixInfo.styles.parseJson(json.optJSONObject(StringDecoder.decode("AAcKHxYA")));
    matrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
    matrixInfo.adDataV2.parseJson(json.optJSONObject(StringDecoder.decode("Ehc3EgcSJUE")));
    // A new list each time, so a missing array gives an empty tag list.
    matrixInfo.tag = new ArrayList();
    JSONArray tagArray = json.optJSONArray(StringDecoder.decode("BxIU"));
    if (tagArray != null)
    {
      int i = 0;
      while (i < tagArray.length())
      {
        AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
        matrixTag.parseJson(tagArray.optJSONObject(i));
        matrixInfo.tag.add(matrixTag);
        i += 1;
      }
    }
  }
  
  public static JSONObject toMatrixInfoJson(AdMatrixInfo matrixInfo, JSONObject json)
  {
    // With a non-null target the three keys are added into the caller's object.
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putModel(json, StringDecoder.decode("AAcKHxYA"), matrixInfo.styles);
    JsonUtils.putModel(json, StringDecoder.decode("Ehc3EgcSJUE"), matrixInfo.adDataV2);
    JsonUtils.putValue(json, StringDecoder.decode("BxIU"), matrixInfo.tag);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseMatrixInfo((AdMatrixInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toMatrixInfoJson((AdMatrixInfo) model, json);
  }
}
