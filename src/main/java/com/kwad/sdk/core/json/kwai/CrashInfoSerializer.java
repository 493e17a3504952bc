/*
 * Copies a CrashInfo to and from a JSONObject as three string lists and one double rate. Each key
 * is an encoded literal passed through StringDecoder.decode on every call. fromJson and toJson use
 * the same literal for each field, so a key changed on one side must be changed on the other. The
 * two JsonModel methods are the generic entry points and only cast and forward to the static
 * methods.
 */
package com.kwad.sdk.core.json.kwai;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

public final class CrashInfoSerializer implements JsonParser {
  /**
   * A null json leaves every field as it was. Otherwise each list is replaced with a fresh list
   * even when its key is absent, so no list is null after a parse.
   */
  public static void fromJson(CrashInfo crashInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    crashInfo.primaryList = new ArrayList();
    JSONArray primaryArray = json.optJSONArray(StringDecoder.decode("EgMDOhc_GgAH"));
    if (primaryArray != null) {
      for (int i = 0; i < primaryArray.length(); i++) {
        // Each element is cast straight to String, so the array is expected to hold only strings.
        crashInfo.primaryList.add((String) primaryArray.opt(i));
      }
    }
    crashInfo.secondaryList = new ArrayList();
    JSONArray secondaryArray = json.optJSONArray(StringDecoder.decode("ABcYJRYBABocHT8aAAc"));
    if (secondaryArray != null) {
      for (int i = 0; i < secondaryArray.length(); i++) {
        crashInfo.secondaryList.add((String) secondaryArray.opt(i));
      }
    }
    crashInfo.extraList = new ArrayList();
    JSONArray extraArray = json.optJSONArray(StringDecoder.decode("AAcSEBgHARIQFj8aAAc"));
    if (extraArray != null) {
      for (int i = 0; i < extraArray.length(); i++) {
        crashInfo.extraList.add((String) extraArray.opt(i));
      }
    }
    // A missing or non-numeric rate falls back to the double parsed from the decoded default
    // string.
    crashInfo.rate = json.optDouble(StringDecoder.decode("EAESABsmAx8cEhchEgcW"), new Double(StringDecoder.decode("Ql1D")));
  }

  public static JSONObject toJson(CrashInfo crashInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Every field is written without an empty or zero check, unlike the other serializers in this
    // package.
    JsonUtils.putValue(json, StringDecoder.decode("EgMDOhc_GgAH"), crashInfo.primaryList);
    JsonUtils.putValue(json, StringDecoder.decode("ABcYJRYBABocHT8aAAc"), crashInfo.secondaryList);
    JsonUtils.putValue(json, StringDecoder.decode("AAcSEBgHARIQFj8aAAc"), crashInfo.extraList);
    JsonUtils.putValue(json, StringDecoder.decode("EAESABsmAx8cEhchEgcW"), crashInfo.rate);
    return json;
  }

  /**
   * Because of the cast, passing a JsonModel of any other type throws ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fromJson((CrashInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((CrashInfo) jsonModel, json);
  }
}
