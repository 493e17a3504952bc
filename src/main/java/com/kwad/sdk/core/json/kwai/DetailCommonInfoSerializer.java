/*
 * Reads and writes the three int settings of a DetailCommonInfo using decoded JSON keys. Zero is
 * the default in both directions: optInt returns 0 for a missing or non-numeric key, and toJson
 * leaves out any field equal to 0. A value of 0 and an absent key are therefore treated alike.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdStyleInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class DetailCommonInfoSerializer implements JsonParser {
  public static void fromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt also accepts numeric strings and drops any fraction, so "3" reads as 3 and 2.7 reads
    // as 2.
    detailCommonInfo.middleEndcardShowTime = json.optInt(StringDecoder.decode("HhoXFx8WNh0XEBIBFyAbHAQnGh4W"));
    detailCommonInfo.rewardFullClickSwitch = json.optInt(StringDecoder.decode("ARYEEgEXNQYfHzAfGhAYIAQaBxAb"));
    detailCommonInfo.rewardInteractionType = json.optInt(StringDecoder.decode("ARYEEgEXOh0HFgESEAcaHB0nCgMW"));
  }

  public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int middleEndcardShowTime = detailCommonInfo.middleEndcardShowTime;
    // Skipping zero keeps the output small; reading it back gives 0 again through optInt's
    // default.
    if (middleEndcardShowTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("HhoXFx8WNh0XEBIBFyAbHAQnGh4W"), middleEndcardShowTime);
    }
    int rewardFullClickSwitch = detailCommonInfo.rewardFullClickSwitch;
    if (rewardFullClickSwitch != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("ARYEEgEXNQYfHzAfGhAYIAQaBxAb"), rewardFullClickSwitch);
    }
    int rewardInteractionType = detailCommonInfo.rewardInteractionType;
    if (rewardInteractionType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("ARYEEgEXOh0HFgESEAcaHB0nCgMW"), rewardInteractionType);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
  }
}
