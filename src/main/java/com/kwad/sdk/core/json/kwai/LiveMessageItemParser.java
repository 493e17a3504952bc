/*
 * Reads and writes the two string fields of a live message item, turning absent or JSON-null
 * values into empty strings. Writing leaves out any field that is null or empty, and that field
 * reads back as "": for example userName "a" with content null writes only the userName key.
 */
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
  public static void parseMessageItem(AdLiveMessageInfoList.AdLiveMessageItemInfo messageItem, JSONObject json)
  {
    if (json == null) {
      return;
    }
    messageItem.userName = json.optString(StringDecoder.decode("BgAWAT0SHhY"));
    // Whatever optString returned for an explicit JSON null is replaced by "", so a null value and
    // a missing key end up alike.
    if (json.opt(StringDecoder.decode("BgAWAT0SHhY")) == JSONObject.NULL) {
      messageItem.userName = "";
    }
    messageItem.content = json.optString(StringDecoder.decode("EBwdBxYdBw"));
    if (json.opt(StringDecoder.decode("EBwdBxYdBw")) == JSONObject.NULL) {
      messageItem.content = "";
    }
  }
  
  public static JSONObject toMessageItemJson(AdLiveMessageInfoList.AdLiveMessageItemInfo messageItem, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    // Null and empty are both skipped, since either one parses back as "".
    if ((messageItem.userName != null) && (!messageItem.userName.equals(""))) {
      JsonUtils.putValue(json, StringDecoder.decode("BgAWAT0SHhY"), messageItem.userName);
    }
    if ((messageItem.content != null) && (!messageItem.content.equals(""))) {
      JsonUtils.putValue(json, StringDecoder.decode("EBwdBxYdBw"), messageItem.content);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseMessageItem((AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toMessageItemJson((AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
  }
}
