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
  /**
   * Fills the fields of an existing model from the JSON object. The model must not be null. A null
   * JSON object leaves every field as it was.
   */
  public static void parseShopInfo(AdLiveItemShopInfo paramAdLiveItemShopInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // When the key is missing or not a number, optInt gives 0. This matches toShopInfoJson, which
    // leaves out a status of 0, so an omitted status reads back as 0.
    paramAdLiveItemShopInfo.status = paramJSONObject.optInt(StringDecoder.decode("AAcSBwYA"));
    paramAdLiveItemShopInfo.title = paramJSONObject.optString(StringDecoder.decode("BxoHHxY"));
    if (paramJSONObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
      paramAdLiveItemShopInfo.title = "";
    }
    paramAdLiveItemShopInfo.url = paramJSONObject.optString(StringDecoder.decode("BgEf"));
    if (paramJSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
      paramAdLiveItemShopInfo.url = "";
    }
    paramAdLiveItemShopInfo.price = paramJSONObject.optString(StringDecoder.decode("AwEaEBY"));
    if (paramJSONObject.opt(StringDecoder.decode("AwEaEBY")) == JSONObject.NULL) {
      paramAdLiveItemShopInfo.price = "";
    }
  }
  
  /**
   * Writes only fields that hold a value. A status of 0 and a null or empty string are left out.
   * If no target object is given, a new one is created and returned.
   */
  public static JSONObject toShopInfoJson(AdLiveItemShopInfo paramAdLiveItemShopInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    int status = paramAdLiveItemShopInfo.status;
    if (status != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode("AAcSBwYA"), status);
    }
    // An empty title is skipped. Reading it back gives "" again, because optString returns "" for
    // a missing key.
    if ((paramAdLiveItemShopInfo.title != null) && (!paramAdLiveItemShopInfo.title.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode("BxoHHxY"), paramAdLiveItemShopInfo.title);
    }
    if ((paramAdLiveItemShopInfo.url != null) && (!paramAdLiveItemShopInfo.url.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode("BgEf"), paramAdLiveItemShopInfo.url);
    }
    if ((paramAdLiveItemShopInfo.price != null) && (!paramAdLiveItemShopInfo.price.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode("AwEaEBY"), paramAdLiveItemShopInfo.price);
    }
    return paramJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The model must be an AdLiveItemShopInfo, or the cast throws ClassCastException.
    parseShopInfo((AdLiveItemShopInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toShopInfoJson((AdLiveItemShopInfo) paramJsonModel, paramJSONObject);
  }
}
