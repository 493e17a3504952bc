/*
 * Maps the two int fields of AdStyleInfo.AdBrowseInfo to and from JSON. fromJson reads them with
 * optInt, so an absent key gives 0, and toJson omits any field equal to 0.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoJson implements JsonParser {
   public static void fromJson(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
      if (json != null) {
         info.enableAdBrowse = json.optInt(StringDecoder.decode("Fh0SER8WMhcxARwEABY"));
         info.adBrowseDuration = json.optInt(StringDecoder.decode("EhcxARwEABY3BgESBxocHQ"));
      }

   }

   /**
    * Writes into json when it is given, otherwise into a new JSONObject, and returns whichever was
    * used; because 0 is never written, parsing the result yields 0 again for those fields.
    */
   public static JSONObject toJson(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int value = info.enableAdBrowse;
      if (value != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("Fh0SER8WMhcxARwEABY"), value);
      }

      value = info.adBrowseDuration;
      if (value != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EhcxARwEABY3BgESBxocHQ"), value);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdStyleInfo.AdBrowseInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.AdBrowseInfo)model, json);
   }
}
