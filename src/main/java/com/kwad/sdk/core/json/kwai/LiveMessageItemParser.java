package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class LiveMessageItemParser
  implements JsonConverter
{
  /**
   * Fills one message item. A null JSON object leaves the item unchanged. The item must not be
   * null.
   */
  public static void parseMessageItem(AdLiveMessageInfoList.AdLiveMessageItemInfo paramAdLiveMessageItemInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A missing key gives "" from optString, so userName is never null after a parse of a non-null
    // object.
    paramAdLiveMessageItemInfo.userName = paramJSONObject.optString(StringDecoder.decode("BgAWAT0SHhY"));
    if (paramJSONObject.opt(StringDecoder.decode("BgAWAT0SHhY")) == JSONObject.NULL) {
      paramAdLiveMessageItemInfo.userName = "";
    }
    paramAdLiveMessageItemInfo.content = paramJSONObject.optString(StringDecoder.decode("EBwdBxYdBw"));
    if (paramJSONObject.opt(StringDecoder.decode("EBwdBxYdBw")) == JSONObject.NULL) {
      paramAdLiveMessageItemInfo.content = "";
    }
  }
  
  /**
   * userName and content are written only when non-null and non-empty. Reading that output back
   * turns an omitted field into "".
   */
  public static JSONObject toMessageItemJson(AdLiveMessageInfoList.AdLiveMessageItemInfo paramAdLiveMessageItemInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    if ((paramAdLiveMessageItemInfo.userName != null) && (!paramAdLiveMessageItemInfo.userName.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode("BgAWAT0SHhY"), paramAdLiveMessageItemInfo.userName);
    }
    if ((paramAdLiveMessageItemInfo.content != null) && (!paramAdLiveMessageItemInfo.content.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode("EBwdBxYdBw"), paramAdLiveMessageItemInfo.content);
    }
    return paramJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The model must be an AdLiveMessageItemInfo, or the cast throws ClassCastException.
    parseMessageItem((AdLiveMessageInfoList.AdLiveMessageItemInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toMessageItemJson((AdLiveMessageInfoList.AdLiveMessageItemInfo) paramJsonModel, paramJSONObject);
  }
}
