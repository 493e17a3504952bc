/*
 * Converts an AdStyleInfo to and from a JSONObject whose keys are stored as encoded strings and
 * turned into text by StringDecoder.decode at each use. readJson builds a fresh object for each
 * nested info field and has that object parse its own sub-object, then copies one string and one
 * boolean. writeJson does the reverse: it puts each nested model through JsonUtils.putModel and
 * leaves out the scalar values that equal what a read would give for a missing key. parseJson and
 * toJson are the JsonParser entry points; they cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdStyleInfoJsonParser implements JsonParser {
  /**
   * A null object leaves adStyleInfo unchanged. Otherwise every nested field is replaced with a
   * new instance, even when its sub-object is absent, so no nested state from before the call
   * survives the read.
   */
  public static void readJson(AdStyleInfo adStyleInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
    adStyleInfo.playDetailInfo.parseJson(
        json.optJSONObject(StringDecoder.decode("Ax8SCjcWBxIaHzodFRw")));
    adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
    adStyleInfo.playEndInfo.parseJson(
        json.optJSONObject(StringDecoder.decode("Ax8SCjYdFzodFRw")));
    adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
    adStyleInfo.feedAdInfo.parseJson(
        json.optJSONObject(StringDecoder.decode("FRYWFzIXOh0VHA")));
    adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
    adStyleInfo.adBrowseInfo.parseJson(
        json.optJSONObject(StringDecoder.decode("EhcxARwEABY6HRUc")));
    adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
    adStyleInfo.extraDisplayInfo.parseJson(
        json.optJSONObject(StringDecoder.decode("FgsHARI3GgADHxIKOh0VHA")));
    adStyleInfo.playableExtraData = json.optString(StringDecoder.decode("Ax8SChIRHxY2CwcBEjcSBxI"));
    // A JSON null under this key is replaced with an empty string, overriding whatever optString
    // returned for it. After this step the field holds either real text or an empty string.
    if (json.opt(StringDecoder.decode("Ax8SChIRHxY2CwcBEjcSBxI")) == JSONObject.NULL) {
      adStyleInfo.playableExtraData = "";
    }
    adStyleInfo.slideClick = json.optBoolean(StringDecoder.decode("AB8aFxYwHxoQGA"));
  }

  /**
   * Fills the given object, or a new one when it is null, and returns it. Its keys must match
   * those in readJson, or the output will not read back into the same fields.
   */
  public static JSONObject writeJson(AdStyleInfo adStyleInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    AdStyleInfo.PlayDetailInfo playDetailInfo = adStyleInfo.playDetailInfo;
    JsonUtils.putModel(json, StringDecoder.decode("Ax8SCjcWBxIaHzodFRw"), playDetailInfo);
    AdStyleInfo.PlayEndInfo playEndInfo = adStyleInfo.playEndInfo;
    JsonUtils.putModel(json, StringDecoder.decode("Ax8SCjYdFzodFRw"), playEndInfo);
    AdStyleInfo.FeedAdInfo feedAdInfo = adStyleInfo.feedAdInfo;
    JsonUtils.putModel(json, StringDecoder.decode("FRYWFzIXOh0VHA"), feedAdInfo);
    AdStyleInfo.AdBrowseInfo adBrowseInfo = adStyleInfo.adBrowseInfo;
    JsonUtils.putModel(json, StringDecoder.decode("EhcxARwEABY6HRUc"), adBrowseInfo);
    AdStyleInfo.ExtraDisplayInfo extraDisplayInfo = adStyleInfo.extraDisplayInfo;
    JsonUtils.putModel(json, StringDecoder.decode("FgsHARI3GgADHxIKOh0VHA"), extraDisplayInfo);
    // Null and empty text are both skipped. This still round-trips, because readJson turns a
    // missing key back into an empty string.
    if (adStyleInfo.playableExtraData != null) {
      if (!adStyleInfo.playableExtraData.equals("")) {
        String playableExtraData = adStyleInfo.playableExtraData;
        JsonUtils.putValue(json, StringDecoder.decode("Ax8SChIRHxY2CwcBEjcSBxI"), playableExtraData);
      }
    }
    // Only true is written. False is omitted because optBoolean reads a missing key as false.
    if (adStyleInfo.slideClick) {
      JsonUtils.putValue(json, StringDecoder.decode("AB8aFxYwHxoQGA"), adStyleInfo.slideClick);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readJson((AdStyleInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeJson((AdStyleInfo) model, json);
  }
}
