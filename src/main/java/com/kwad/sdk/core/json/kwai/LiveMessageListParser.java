/*
 * Converts a live message list: parsing builds one item model per array slot and lets each item
 * read its own object, and writing passes the whole list to JsonUtils.putValue under the same key.
 * The interface methods cast and delegate.
 */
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
  public static void parseMessageList(AdLiveMessageInfoList messageList, JSONObject json)
  {
    // A null source leaves the list unchanged, which may still be null.
    if (json == null) {
      return;
    }
    // Replaced before lookup, so a missing array gives an empty list.
    messageList.adLiveMessageInfos = new ArrayList();
    JSONArray messageArray = json.optJSONArray(StringDecoder.decode("Ehc_GgUWPhYAABIUFjodFRwA"));
    if (messageArray != null)
    {
      int i = 0;
      while (i < messageArray.length())
      {
        AdLiveMessageInfoList.AdLiveMessageItemInfo messageItem = new AdLiveMessageInfoList.AdLiveMessageItemInfo();
        // Field parsing is left to the item; a non-object slot still adds an entry.
        messageItem.parseJson(messageArray.optJSONObject(i));
        messageList.adLiveMessageInfos.add(messageItem);
        i += 1;
      }
    }
  }
  
  public static JSONObject toMessageListJson(AdLiveMessageInfoList messageList, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putValue(json, StringDecoder.decode("Ehc_GgUWPhYAABIUFjodFRwA"), messageList.adLiveMessageInfos);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseMessageList((AdLiveMessageInfoList) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toMessageListJson((AdLiveMessageInfoList) model, json);
  }
}
