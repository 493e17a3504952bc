package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveMessageListParser
  implements JsonConverter
{
  /**
   * A null JSON object returns before the list is touched, so an existing list survives. Otherwise
   * the list is always rebuilt.
   */
  public static void parseMessageList(AdLiveMessageInfoList paramAdLiveMessageInfoList, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Replaced, not cleared. Earlier entries are dropped, and a missing or non-array key leaves an
    // empty list rather than null.
    paramAdLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode("Ehc_GgUWPhYAABIUFjodFRwA"));
    if (localJSONArray != null)
    {
      int i = 0;
      while (i < localJSONArray.length())
      {
        AdLiveMessageInfoList.AdLiveMessageItemInfo localAdLiveMessageItemInfo = new AdLiveMessageInfoList.AdLiveMessageItemInfo();
        // An element that is not an object gives null here. It still adds an item, so the list
        // length always equals the array length, in array order.
        localAdLiveMessageItemInfo.parseJson(localJSONArray.optJSONObject(i));
        paramAdLiveMessageInfoList.adLiveMessageInfos.add(localAdLiveMessageItemInfo);
        i += 1;
      }
    }
  }
  
  public static JSONObject toMessageListJson(AdLiveMessageInfoList paramAdLiveMessageInfoList, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Written with no null or empty check. This differs from the item fields, which are skipped
    // when empty.
    JsonUtils.putValue(paramJSONObject, StringDecoder.decode("Ehc_GgUWPhYAABIUFjodFRwA"), paramAdLiveMessageInfoList.adLiveMessageInfos);
    return paramJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The model must be an AdLiveMessageInfoList, or the cast throws ClassCastException.
    parseMessageList((AdLiveMessageInfoList) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toMessageListJson((AdLiveMessageInfoList) paramJsonModel, paramJSONObject);
  }
}
