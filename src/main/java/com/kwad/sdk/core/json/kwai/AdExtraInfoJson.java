/*
 * Maps an AdExtraInfo to and from a JSONObject, storing each field under a key obtained by
 * decoding a literal through StringDecoder. fromJson copies values into an existing model and
 * leaves it untouched when the object is null. toJson writes into the given object, or into a new
 * one, and returns it. The JsonParser methods cast the generic model and delegate, so any other
 * model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdExtraInfoJson implements JsonParser {
  /**
   * Every field is assigned, so a key absent from json resets that field to its default rather
   * than keeping an earlier value.
   */
  public static void fromJson(AdExtraInfo adExtraInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // Missing keys read as 0, 0 and false through the opt defaults, which matches toJson leaving
    // those values out.
    adExtraInfo.posId = json.optLong(StringDecoder.decode("AxwAOhc"));
    adExtraInfo.adStyle = json.optInt(StringDecoder.decode("EhcjGxwHHDAcBh0HNRwBPhYXGhI"));
    adExtraInfo.enablePreload = json.optBoolean(StringDecoder.decode("Fh0SER8WIwEWHxwSFw"));
    // Fallback values are parsed from encoded strings
    adExtraInfo.intervalTime = json.optLong(StringDecoder.decode("Gh0QARYSABYyFz8cEhcnGh4W"), new Long(StringDecoder.decode("QkNDQ0M")).longValue());
    adExtraInfo.adNum = json.optInt(StringDecoder.decode("Ehc_HBIXIAcBEgcWFAo"));
    adExtraInfo.dailyLimit = json.optInt(StringDecoder.decode("FwESBDIXNRwBEBYXJBIHEBsnGh4WAA"), new Integer(StringDecoder.decode("QA")).intValue());
  }

  public static JSONObject toJson(AdExtraInfo adExtraInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    long posId = adExtraInfo.posId;
    if (posId != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("AxwAOhc"), posId);
    }
    int adStyle = adExtraInfo.adStyle;
    if (adStyle != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EhcjGxwHHDAcBh0HNRwBPhYXGhI"), adStyle);
    }
    boolean enablePreload = adExtraInfo.enablePreload;
    if (enablePreload) {
      JsonUtils.putValue(json, StringDecoder.decode("Fh0SER8WIwEWHxwSFw"), enablePreload);
    }
    // intervalTime and dailyLimit are written even when zero, because fromJson substitutes the
    // decoded fallback for a missing key. Omitting a zero here would not read back as zero.
    JsonUtils.putValue(json, StringDecoder.decode("Gh0QARYSABYyFz8cEhcnGh4W"), adExtraInfo.intervalTime);
    int adNum = adExtraInfo.adNum;
    if (adNum != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("Ehc_HBIXIAcBEgcWFAo"), adNum);
    }
    JsonUtils.putValue(json, StringDecoder.decode("FwESBDIXNRwBEBYXJBIHEBsnGh4WAA"), adExtraInfo.dailyLimit);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((AdExtraInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((AdExtraInfo) model, json);
  }
}
