/*
 * Converts an AdvertiserInfo to and from a JSONObject, using keys held as encoded strings and
 * decoded at each use. The fields are a user id, several display strings, a followed flag and a
 * fan count. readJson reads with org.json opt defaults and normalises JSON null strings to empty.
 * writeJson skips every value equal to those defaults, so a record read back from its own output
 * has the same fields. parseJson and toJson cast the model and delegate to these two static
 * methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdvertiserInfoJsonParser implements JsonParser {
  /**
   * A null object leaves advertiserInfo untouched. Each string field is read with optString and
   * then checked against JSONObject.NULL under the same key, so it ends up holding either text or
   * an empty string.
   */
  public static void readJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    advertiserInfo.userId = json.optLong(StringDecoder.decode("BgAWAToX"));
    advertiserInfo.userName = json.optString(StringDecoder.decode("BgAWAT0SHhY"));
    // The NULL check must come after the optString assignment, because it overwrites that result.
    // Swapping the two would let optString's value for a JSON null stand.
    if (json.opt(StringDecoder.decode("BgAWAT0SHhY")) == JSONObject.NULL) {
      advertiserInfo.userName = "";
    }
    advertiserInfo.rawUserName = json.optString(StringDecoder.decode("ARIEJgAWAT0SHhY"));
    if (json.opt(StringDecoder.decode("ARIEJgAWAT0SHhY")) == JSONObject.NULL) {
      advertiserInfo.rawUserName = "";
    }
    advertiserInfo.userGender = json.optString(StringDecoder.decode("BgAWATQWHRcWAQ"));
    if (json.opt(StringDecoder.decode("BgAWATQWHRcWAQ")) == JSONObject.NULL) {
      advertiserInfo.userGender = "";
    }
    advertiserInfo.portraitUrl = json.optString(StringDecoder.decode("AxwBBwESGgcmAR8"));
    if (json.opt(StringDecoder.decode("AxwBBwESGgcmAR8")) == JSONObject.NULL) {
      advertiserInfo.portraitUrl = "";
    }
    advertiserInfo.adAuthorText = json.optString(StringDecoder.decode("EhcyBgcbHAEnFgsH"));
    if (json.opt(StringDecoder.decode("EhcyBgcbHAEnFgsH")) == JSONObject.NULL) {
      advertiserInfo.adAuthorText = "";
    }
    advertiserInfo.authorIconGuide = json.optString(StringDecoder.decode("EgYHGxwBOhAcHTQGGhcW"));
    if (json.opt(StringDecoder.decode("EgYHGxwBOhAcHTQGGhcW")) == JSONObject.NULL) {
      advertiserInfo.authorIconGuide = "";
    }
    // A missing or non-boolean value reads as false. A missing fansCount reads as 0.
    advertiserInfo.followed = json.optBoolean(StringDecoder.decode("FRwfHxwEFhc"));
    advertiserInfo.fansCount = json.optInt(StringDecoder.decode("FRIdADAcBh0H"));
    advertiserInfo.brief = json.optString(StringDecoder.decode("EQEaFhU"));
    if (json.opt(StringDecoder.decode("EQEaFhU")) == JSONObject.NULL) {
      advertiserInfo.brief = "";
    }
  }

  /**
   * Uses the given object, or a new one when it is null, and returns it. Every field is written
   * only when it differs from its read default. Example: userId 0, userName "" and followed false
   * produce no keys at all.
   */
  public static JSONObject writeJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    long userId = advertiserInfo.userId;
    if (userId != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode("BgAWAToX"), userId);
    }
    // The null check guards the equals call, and the empty check drops values that readJson would
    // restore as an empty string anyway.
    if (advertiserInfo.userName != null) {
      if (!advertiserInfo.userName.equals("")) {
        String userName = advertiserInfo.userName;
        JsonUtils.putValue(json, StringDecoder.decode("BgAWAT0SHhY"), userName);
      }
    }
    if (advertiserInfo.rawUserName != null) {
      if (!advertiserInfo.rawUserName.equals("")) {
        String rawUserName = advertiserInfo.rawUserName;
        JsonUtils.putValue(json, StringDecoder.decode("ARIEJgAWAT0SHhY"), rawUserName);
      }
    }
    if (advertiserInfo.userGender != null) {
      if (!advertiserInfo.userGender.equals("")) {
        String userGender = advertiserInfo.userGender;
        JsonUtils.putValue(json, StringDecoder.decode("BgAWATQWHRcWAQ"), userGender);
      }
    }
    if (advertiserInfo.portraitUrl != null) {
      if (!advertiserInfo.portraitUrl.equals("")) {
        String portraitUrl = advertiserInfo.portraitUrl;
        JsonUtils.putValue(json, StringDecoder.decode("AxwBBwESGgcmAR8"), portraitUrl);
      }
    }
    if (advertiserInfo.adAuthorText != null) {
      if (!advertiserInfo.adAuthorText.equals("")) {
        String adAuthorText = advertiserInfo.adAuthorText;
        JsonUtils.putValue(json, StringDecoder.decode("EhcyBgcbHAEnFgsH"), adAuthorText);
      }
    }
    if (advertiserInfo.authorIconGuide != null) {
      if (!advertiserInfo.authorIconGuide.equals("")) {
        String authorIconGuide = advertiserInfo.authorIconGuide;
        JsonUtils.putValue(json, StringDecoder.decode("EgYHGxwBOhAcHTQGGhcW"), authorIconGuide);
      }
    }
    // Only a true flag is written, since optBoolean yields false for an absent key.
    if (advertiserInfo.followed) {
      JsonUtils.putValue(json, StringDecoder.decode("FRwfHxwEFhc"), advertiserInfo.followed);
    }
    // A fan count of 0 is left out; readJson restores it through optInt's default of 0.
    int fansCount = advertiserInfo.fansCount;
    if (fansCount != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("FRIdADAcBh0H"), fansCount);
    }
    if (advertiserInfo.brief != null) {
      if (!advertiserInfo.brief.equals("")) {
        String brief = advertiserInfo.brief;
        JsonUtils.putValue(json, StringDecoder.decode("EQEaFhU"), brief);
      }
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readJson((AdInfo.AdvertiserInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeJson((AdInfo.AdvertiserInfo) model, json);
  }
}
