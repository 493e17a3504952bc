/*
 * Maps a live shop item to and from JSON: an integer status and three strings. Parsing turns a
 * missing status into 0 and missing or JSON-null strings into "", and writing skips status 0 and
 * null or empty strings, so default values drop out of the output and come back unchanged on
 * reading. For example status 0 with title "x" writes only the title key, and reading that gives
 * status 0, title "x", and url and price "".
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener.AdLiveItemShopInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class LiveShopInfoParser
  implements JsonConverter
{
  public static void parseShopInfo(AdLiveItemShopInfo liveShopInfo, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // optInt yields 0 when the key is absent or cannot be read as a number.
    liveShopInfo.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
    liveShopInfo.title = json.optString(StringDecoder.decode("BxoHHxY"));
    // Each string gets the same JSON-null check, mapping null to "".
    if (json.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
      liveShopInfo.title = "";
    }
    liveShopInfo.url = json.optString(StringDecoder.decode("BgEf"));
    if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
      liveShopInfo.url = "";
    }
    liveShopInfo.price = json.optString(StringDecoder.decode("AwEaEBY"));
    if (json.opt(StringDecoder.decode("AwEaEBY")) == JSONObject.NULL) {
      liveShopInfo.price = "";
    }
  }
  
  public static JSONObject toShopInfoJson(AdLiveItemShopInfo liveShopInfo, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    int status = liveShopInfo.status;
    // Zero is left out because a missing key reads back as 0.
    if (status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
    }
    if ((liveShopInfo.title != null) && (!liveShopInfo.title.equals(""))) {
      JsonUtils.putValue(json, StringDecoder.decode("BxoHHxY"), liveShopInfo.title);
    }
    if ((liveShopInfo.url != null) && (!liveShopInfo.url.equals(""))) {
      JsonUtils.putValue(json, StringDecoder.decode("BgEf"), liveShopInfo.url);
    }
    if ((liveShopInfo.price != null) && (!liveShopInfo.price.equals(""))) {
      JsonUtils.putValue(json, StringDecoder.decode("AwEaEBY"), liveShopInfo.price);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseShopInfo((AdLiveItemShopInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toShopInfoJson((AdLiveItemShopInfo) model, json);
  }
}
