/*
 * Copies an ad's base-info model to and from a flat JSON object, with one key per field; each
 * key's text is produced at run time by StringDecoder.decode, and the read and write paths use the
 * same encoded argument for a given field. fillAdBaseInfo reads values from a JSONObject into the
 * model. adBaseInfoToJson writes them back, leaving out most fields that hold zero, false, null or
 * empty text, because a later read restores the same value from the opt defaults. The two
 * JsonParser methods at the end only cast the model and call these static methods, so a new field
 * has to be added on both paths with matching keys.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models; all per-ad data lives in the
 * AdInfo.AdBaseInfo passed in.
 */
public final class AdBaseInfoJson implements JsonParser {
   /**
    * Overwrites fields of info in place and leaves info untouched when json is null. A missing
    * numeric key gives 0, a missing text key gives an empty string, and a missing boolean gives
    * false. The four cache fields are the exception, since they get explicit fallbacks further
    * down.
    */
   public static void fillAdBaseInfo(AdInfo.AdBaseInfo info, JSONObject json) {
      if (json != null) {
         // Each field's key is decoded again on every call, once to read it and once more for the
         // NULL check on text fields. The two encoded arguments for one field must stay identical,
         // or the check tests a different key than the read.
         info.creativeId = json.optLong(StringDecoder.decode("EAEWEgcaBRY6Fw"));
         info.adSourceType = json.optInt(StringDecoder.decode("EhcgHAYBEBYnCgMW"));
         info.liveStreamId = json.optString(StringDecoder.decode("HxoFFiAHARYSHjoX"));
         // Makes an explicit JSON null store an empty string, the same value a missing key gets.
         // Code that reads liveStreamId after a parse therefore sees text, never null. Every text
         // field below follows the same two-step pattern.
         if (json.opt(StringDecoder.decode("HxoFFiAHARYSHjoX")) == JSONObject.NULL) {
            info.liveStreamId = "";
         }

         info.universeLiveType = json.optInt(StringDecoder.decode("Bh0aBRYBABY_GgUWJwoDFg"));
         info.viewCount = json.optLong(StringDecoder.decode("BRoWBDAcBh0H"));
         info.sdkExtraData = json.optString(StringDecoder.decode("ABcYNgsHARI3EgcS"));
         if (json.opt(StringDecoder.decode("ABcYNgsHARI3EgcS")) == JSONObject.NULL) {
            info.sdkExtraData = "";
         }

         info.adDescription = json.optString(StringDecoder.decode("Ehc3FgAQARoDBxocHQ"));
         if (json.opt(StringDecoder.decode("Ehc3FgAQARoDBxocHQ")) == JSONObject.NULL) {
            info.adDescription = "";
         }

         info.installAppLabel = json.optString(StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf"));
         if (json.opt(StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf")) == JSONObject.NULL) {
            info.installAppLabel = "";
         }

         info.openAppLabel = json.optString(StringDecoder.decode("HAMWHTIDAz8SERYf"));
         if (json.opt(StringDecoder.decode("HAMWHTIDAz8SERYf")) == JSONObject.NULL) {
            info.openAppLabel = "";
         }

         info.adMarkIcon = json.optString(StringDecoder.decode("Ehc-EgEYOhAcHQ"));
         if (json.opt(StringDecoder.decode("Ehc-EgEYOhAcHQ")) == JSONObject.NULL) {
            info.adMarkIcon = "";
         }

         info.adGrayMarkIcon = json.optString(StringDecoder.decode("Ehc0ARIKPhIBGDoQHB0"));
         if (json.opt(StringDecoder.decode("Ehc0ARIKPhIBGDoQHB0")) == JSONObject.NULL) {
            info.adGrayMarkIcon = "";
         }

         info.adSourceDescription = json.optString(StringDecoder.decode("EhcgHAYBEBY3FgAQARoDBxocHQ"));
         if (json.opt(StringDecoder.decode("EhcgHAYBEBY3FgAQARoDBxocHQ")) == JSONObject.NULL) {
            info.adSourceDescription = "";
         }

         info.adOperationType = json.optInt(StringDecoder.decode("Ehc8AxYBEgcaHB0nCgMW"));
         info.adActionDescription = json.optString(StringDecoder.decode("EhcyEAcaHB03FgAQARoDBxocHQ"));
         if (json.opt(StringDecoder.decode("EhcyEAcaHB03FgAQARoDBxocHQ")) == JSONObject.NULL) {
            info.adActionDescription = "";
         }

         info.adActionBarColor = json.optString(StringDecoder.decode("EhcyEAcaHB0xEgEwHB8cAQ"));
         if (json.opt(StringDecoder.decode("EhcyEAcaHB0xEgEwHB8cAQ")) == JSONObject.NULL) {
            info.adActionBarColor = "";
         }

         info.adShowDuration = json.optInt(StringDecoder.decode("EhcgGxwENwYBEgcaHB0"));
         info.appName = json.optString(StringDecoder.decode("EgMDPRIeFg"));
         if (json.opt(StringDecoder.decode("EgMDPRIeFg")) == JSONObject.NULL) {
            info.appName = "";
         }

         info.appIconUrl = json.optString(StringDecoder.decode("EgMDOhAcHSYBHw"));
         if (json.opt(StringDecoder.decode("EgMDOhAcHSYBHw")) == JSONObject.NULL) {
            info.appIconUrl = "";
         }

         info.appPackageName = json.optString(StringDecoder.decode("EgMDIxIQGBIUFj0SHhY"));
         if (json.opt(StringDecoder.decode("EgMDIxIQGBIUFj0SHhY")) == JSONObject.NULL) {
            info.appPackageName = "";
         }

         info.appScore = json.optInt(StringDecoder.decode("EgMDIBAcARY"));
         info.appDownloadCountDesc = json.optString(StringDecoder.decode("EgMDNxwEHR8cEhcwHAYdBzcWABA"));
         if (json.opt(StringDecoder.decode("EgMDNxwEHR8cEhcwHAYdBzcWABA")) == JSONObject.NULL) {
            info.appDownloadCountDesc = "";
         }

         info.appCategory = json.optString(StringDecoder.decode("EgMDMBIHFhQcAQo"));
         if (json.opt(StringDecoder.decode("EgMDMBIHFhQcAQo")) == JSONObject.NULL) {
            info.appCategory = "";
         }

         info.appVersion = json.optString(StringDecoder.decode("EgMDJRYBABocHQ"));
         if (json.opt(StringDecoder.decode("EgMDJRYBABocHQ")) == JSONObject.NULL) {
            info.appVersion = "";
         }

         info.corporationName = json.optString(StringDecoder.decode("EBwBAxwBEgcaHB09Eh4W"));
         if (json.opt(StringDecoder.decode("EBwBAxwBEgcaHB09Eh4W")) == JSONObject.NULL) {
            info.corporationName = "";
         }

         // Read as a long, like creativeId and viewCount, so values beyond the int range survive.
         // The other numeric fields use optInt.
         info.packageSize = json.optLong(StringDecoder.decode("AxIQGBIUFiAaCRY"));
         // A fresh list replaces any earlier one, so parsing the same model twice does not append
         // duplicate URLs. When the array key is missing, the list stays empty.
         info.appImageUrl = new ArrayList();
         JSONArray imageUrls = json.optJSONArray(StringDecoder.decode("EgMDOh4SFBYmAR8"));
         if (imageUrls != null) {
            // Elements are taken by position, so the list keeps the array's order. Each element is
            // cast straight to String.
            for(int i = 0; i < imageUrls.length(); ++i) {
               info.appImageUrl.add((String)imageUrls.opt(i));
            }
         }

         // A new MaterialSize is built on every parse. optJSONObject yields null when the key is
         // missing or does not hold an object, and that null is passed to parseJson as is.
         info.appImageSize = new AdInfo.MaterialSize();
         info.appImageSize.parseJson(json.optJSONObject(StringDecoder.decode("EgMDOh4SFBYgGgkW")));
         info.appDescription = json.optString(StringDecoder.decode("EgMDNxYAEAEaAwcaHB0"));
         if (json.opt(StringDecoder.decode("EgMDNxYAEAEaAwcaHB0")) == JSONObject.NULL) {
            info.appDescription = "";
         }

         info.enableSkipAd = json.optInt(StringDecoder.decode("Fh0SER8WIBgaAzIX"));
         // Fallback used only when the key is absent or not numeric. It is parsed from decoded
         // text, so changing that text changes the default that adCacheSwitch gets.
         int cacheSwitchDefault = new Integer(StringDecoder.decode("Qw"));
         info.adCacheSwitch = json.optInt(StringDecoder.decode("EhcwEhAbFiAEGgcQGw"), cacheSwitchDefault);
         // Same approach as above, but parsed as a Long to match the long field adCacheSecond.
         long cacheSecondDefault = new Long(StringDecoder.decode("QktDQw"));
         info.adCacheSecond = json.optLong(StringDecoder.decode("EhcwEhAbFiAWEBwdFw"), cacheSecondDefault);
         // One decoded text feeds two fallbacks, adCacheStrategy and adCacheSize, so those two
         // fields always share the same default.
         String defaultText = StringDecoder.decode("Qg");
         int cacheStrategyDefault = new Integer(defaultText);
         info.adCacheStrategy = json.optInt(StringDecoder.decode("EhcwEhAbFiAHARIHFhQK"), cacheStrategyDefault);
         int cacheSizeDefault = new Integer(defaultText);
         info.adCacheSize = json.optInt(StringDecoder.decode("EhcwEhAbFiAaCRY"), cacheSizeDefault);
         info.skipSecond = json.optInt(StringDecoder.decode("ABgaAyAWEBwdFw"));
         info.ecpm = json.optInt(StringDecoder.decode("FhADHg"));
         info.videoPlayedNS = json.optString(StringDecoder.decode("BRoXFhwjHxIKFhc9IA"));
         if (json.opt(StringDecoder.decode("BRoXFhwjHxIKFhc9IA")) == JSONObject.NULL) {
            info.videoPlayedNS = "";
         }

         info.productName = json.optString(StringDecoder.decode("AwEcFwYQBz0SHhY"));
         if (json.opt(StringDecoder.decode("AwEcFwYQBz0SHhY")) == JSONObject.NULL) {
            info.productName = "";
         }

         // Set before the parse attempt, so mABParams is never null after this method, even when
         // the parse below fails.
         info.mABParams = new ABParams();

         try {
            // The AB parameters arrive as JSON text inside a string value, not as a nested object.
            // A missing key gives an empty string, which the JSONObject constructor rejects. The
            // exception is swallowed, and the freshly built ABParams stays as the result.
            info.mABParams.parseJson(new JSONObject(json.optString(StringDecoder.decode("FgsDIxIBEh4"))));
         } catch (Exception e) {
            // Ignore exception on parsing JSON
         }

         info.showUrl = json.optString(StringDecoder.decode("ABscBCYBHw"));
         if (json.opt(StringDecoder.decode("ABscBCYBHw")) == JSONObject.NULL) {
            info.showUrl = "";
         }

         info.clickUrl = json.optString(StringDecoder.decode("EB8aEBgmAR8"));
         if (json.opt(StringDecoder.decode("EB8aEBgmAR8")) == JSONObject.NULL) {
            info.clickUrl = "";
         }

         info.convUrl = json.optString(StringDecoder.decode("EBwdBSYBHw"));
         if (json.opt(StringDecoder.decode("EBwdBSYBHw")) == JSONObject.NULL) {
            info.convUrl = "";
         }

         info.adAttributeType = json.optInt(StringDecoder.decode("EhcyBwcBGhEGBxYnCgMW"));
         // Same pattern as appImageSize: a new H5Config on every parse, with null passed on when
         // the key is absent or not an object.
         info.apiExpParam = new AdInfo.H5Config();
         info.apiExpParam.parseJson(json.optJSONObject(StringDecoder.decode("EgMaNgsDIxIBEh4")));
         info.taskType = json.optInt(StringDecoder.decode("BxIAGCcKAxY"));
         info.campaignType = json.optInt(StringDecoder.decode("EBIeAxIaFB0nCgMW"));
         info.itemType = json.optInt(StringDecoder.decode("GgcWHicKAxY"));
         info.industryFirstLevelId = json.optInt(StringDecoder.decode("Gh0XBgAHAQo1GgEABz8WBRYfOhc"));
         // optBoolean falls back to false, which is why adBaseInfoToJson only writes these two
         // flags when they are true.
         info.extraClickReward = json.optBoolean(StringDecoder.decode("FgsHARIwHxoQGCEWBBIBFw"));
         info.enableClientProofreadTime = json.optBoolean(StringDecoder.decode("Fh0SER8WMB8aFh0HIwEcHBUBFhIXJxoeFg"));
      }

   }

   /**
    * Writes into json when one is given, so the caller's object is changed and also returned.
    * Otherwise it creates a new object. info and its mABParams must not be null.
    */
   public static JSONObject adBaseInfoToJson(AdInfo.AdBaseInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero is left out because optLong reads a missing key back as 0, so nothing is lost.
      // Example: creativeId 0 writes no key, and fillAdBaseInfo then sets creativeId to 0 again.
      if (info.creativeId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode("EAEWEgcaBRY6Fw"), info.creativeId);
      }

      if (info.adSourceType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcgHAYBEBYnCgMW"), info.adSourceType);
      }

      // Null and empty text are both skipped, so both come back from fillAdBaseInfo as an empty
      // string. A null liveStreamId therefore reads back as "", not null.
      if (info.liveStreamId != null && !info.liveStreamId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("HxoFFiAHARYSHjoX"), info.liveStreamId);
      }

      if (info.universeLiveType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("Bh0aBRYBABY_GgUWJwoDFg"), info.universeLiveType);
      }

      if (info.viewCount != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode("BRoWBDAcBh0H"), info.viewCount);
      }

      if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("ABcYNgsHARI3EgcS"), info.sdkExtraData);
      }

      if (info.adDescription != null && !info.adDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("Ehc3FgAQARoDBxocHQ"), info.adDescription);
      }

      if (info.installAppLabel != null && !info.installAppLabel.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf"), info.installAppLabel);
      }

      if (info.openAppLabel != null && !info.openAppLabel.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("HAMWHTIDAz8SERYf"), info.openAppLabel);
      }

      if (info.adMarkIcon != null && !info.adMarkIcon.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("Ehc-EgEYOhAcHQ"), info.adMarkIcon);
      }

      if (info.adGrayMarkIcon != null && !info.adGrayMarkIcon.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("Ehc0ARIKPhIBGDoQHB0"), info.adGrayMarkIcon);
      }

      if (info.adSourceDescription != null && !info.adSourceDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcgHAYBEBY3FgAQARoDBxocHQ"), info.adSourceDescription);
      }

      // Same zero rule as the other int fields: adOperationType 0 is omitted and reads back as 0.
      if (info.adOperationType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("Ehc8AxYBEgcaHB0nCgMW"), info.adOperationType);
      }

      if (info.adActionDescription != null && !info.adActionDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcyEAcaHB03FgAQARoDBxocHQ"), info.adActionDescription);
      }

      if (info.adActionBarColor != null && !info.adActionBarColor.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcyEAcaHB0xEgEwHB8cAQ"), info.adActionBarColor);
      }

      if (info.adShowDuration != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcgGxwENwYBEgcaHB0"), info.adShowDuration);
      }

      if (info.appName != null && !info.appName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDPRIeFg"), info.appName);
      }

      if (info.appIconUrl != null && !info.appIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDOhAcHSYBHw"), info.appIconUrl);
      }

      if (info.appPackageName != null && !info.appPackageName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDIxIQGBIUFj0SHhY"), info.appPackageName);
      }

      if (info.appScore != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDIBAcARY"), info.appScore);
      }

      if (info.appDownloadCountDesc != null && !info.appDownloadCountDesc.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDNxwEHR8cEhcwHAYdBzcWABA"), info.appDownloadCountDesc);
      }

      if (info.appCategory != null && !info.appCategory.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDMBIHFhQcAQo"), info.appCategory);
      }

      if (info.appVersion != null && !info.appVersion.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDJRYBABocHQ"), info.appVersion);
      }

      if (info.corporationName != null && !info.corporationName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EBwBAxwBEgcaHB09Eh4W"), info.corporationName);
      }

      // The long packageSize is omitted only at exactly 0, matching optLong's fallback.
      if (info.packageSize != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode("AxIQGBIUFiAaCRY"), info.packageSize);
      }

      // Written whether or not the list is empty. fillAdBaseInfo rebuilds the list from the array,
      // and always creates a new MaterialSize for the next key whether or not it is present.
      JsonUtils.putValue(result, StringDecoder.decode("EgMDOh4SFBYmAR8"), info.appImageUrl);
      JsonUtils.putModel(result, StringDecoder.decode("EgMDOh4SFBYgGgkW"), info.appImageSize);
      if (info.appDescription != null && !info.appDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EgMDNxYAEAEaAwcaHB0"), info.appDescription);
      }

      if (info.enableSkipAd != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("Fh0SER8WIBgaAzIX"), info.enableSkipAd);
      }

      // These four cache fields are always written, because on read a missing key falls back to a
      // decoded default, not to optInt's own zero. Leaving out a zero value here would turn it
      // into that default on the next parse.
      JsonUtils.putValue(result, StringDecoder.decode("EhcwEhAbFiAEGgcQGw"), info.adCacheSwitch);
      JsonUtils.putValue(result, StringDecoder.decode("EhcwEhAbFiAWEBwdFw"), info.adCacheSecond);
      JsonUtils.putValue(result, StringDecoder.decode("EhcwEhAbFiAHARIHFhQK"), info.adCacheStrategy);
      JsonUtils.putValue(result, StringDecoder.decode("EhcwEhAbFiAaCRY"), info.adCacheSize);
      // skipSecond and ecpm return to the zero rule, since their reads use plain optInt with no
      // explicit fallback.
      if (info.skipSecond != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("ABgaAyAWEBwdFw"), info.skipSecond);
      }

      if (info.ecpm != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("FhADHg"), info.ecpm);
      }

      if (info.videoPlayedNS != null && !info.videoPlayedNS.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("BRoXFhwjHxIKFhc9IA"), info.videoPlayedNS);
      }

      if (info.productName != null && !info.productName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("AwEcFwYQBz0SHhY"), info.productName);
      }

      // Stored as the string form of the ABParams JSON, matching fillAdBaseInfo, which expects
      // text and parses it with the JSONObject constructor.
      JsonUtils.putValue(result, StringDecoder.decode("FgsDIxIBEh4"), info.mABParams.toJson().toString());
      if (info.showUrl != null && !info.showUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("ABscBCYBHw"), info.showUrl);
      }

      if (info.clickUrl != null && !info.clickUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EB8aEBgmAR8"), info.clickUrl);
      }

      if (info.convUrl != null && !info.convUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode("EBwdBSYBHw"), info.convUrl);
      }

      // adAttributeType, taskType, campaignType, itemType and industryFirstLevelId all follow the
      // omit-on-zero rule, since each read uses optInt with no fallback.
      if (info.adAttributeType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcyBwcBGhEGBxYnCgMW"), info.adAttributeType);
      }

      // Like appImageSize, apiExpParam goes through putModel on every call, with no check on its
      // contents here.
      JsonUtils.putModel(result, StringDecoder.decode("EgMaNgsDIxIBEh4"), info.apiExpParam);
      if (info.taskType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("BxIAGCcKAxY"), info.taskType);
      }

      if (info.campaignType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EBIeAxIaFB0nCgMW"), info.campaignType);
      }

      if (info.itemType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("GgcWHicKAxY"), info.itemType);
      }

      if (info.industryFirstLevelId != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("Gh0XBgAHAQo1GgEABz8WBRYfOhc"), info.industryFirstLevelId);
      }

      // false is omitted because optBoolean reads a missing key as false. Example:
      // extraClickReward false writes no key and parses back as false.
      if (info.extraClickReward) {
         JsonUtils.putValue(result, StringDecoder.decode("FgsHARIwHxoQGCEWBBIBFw"), info.extraClickReward);
      }

      if (info.enableClientProofreadTime) {
         JsonUtils.putValue(result, StringDecoder.decode("Fh0SER8WMB8aFh0HIwEcHBUBFhIXJxoeFg"), info.enableClientProofreadTime);
      }

      // This is the caller's own json when one was passed, so chained calls keep adding to a
      // single object.
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if model is any JsonModel other than AdInfo.AdBaseInfo.
      fillAdBaseInfo((AdInfo.AdBaseInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      // Same cast as parseJson. A null json here produces a new object, while a non-null one is
      // filled and returned.
      return adBaseInfoToJson((AdInfo.AdBaseInfo) model, json);
   }
}
