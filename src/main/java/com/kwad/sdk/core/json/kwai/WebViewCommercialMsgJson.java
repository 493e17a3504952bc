/*
 * Converts WebViewCommercialMsg to and from JSON: four string fields, two nested JSONObjects and
 * one double. fromJson fills the model from the given object. toJson writes back only non-empty
 * strings and a non-zero rate, but hands the two nested objects to JsonUtils.putValue without any
 * check. After each string read, a JSON null value is reset to "".
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgJson implements JsonParser {
   public static void fromJson(WebViewCommercialMsg msg, JSONObject json) {
      if (json != null) {
         msg.category = json.optString(StringDecoder.decode("EBIHFhQcAQo"));
         // The same reset to "" follows each string read here, so no field keeps whatever
         // optString returns for an explicit JSON null.
         if (json.opt(StringDecoder.decode("EBIHFhQcAQo")) == JSONObject.NULL) {
            msg.category = "";
         }

         msg.tag = json.optString(StringDecoder.decode("BxIU"));
         if (json.opt(StringDecoder.decode("BxIU")) == JSONObject.NULL) {
            msg.tag = "";
         }

         // optJSONObject gives null when the key is absent or holds something other than an
         // object, so msg and extraParam can be null after parsing.
         msg.msg = json.optJSONObject(StringDecoder.decode("HgAU"));
         msg.extraParam = json.optJSONObject(StringDecoder.decode("FgsHARIjEgESHg"));
         msg.eventId = json.optString(StringDecoder.decode("FgUWHQcsGhc"));
         if (json.opt(StringDecoder.decode("FgUWHQcsGhc")) == JSONObject.NULL) {
            msg.eventId = "";
         }

         // An absent key yields 0, which the zero test in toJson counts as unset.
         msg.rate = json.optDouble(StringDecoder.decode("ARIHFg"), 0.0D);
         msg.suffixRatio = json.optString(StringDecoder.decode("AAYVFRoLIRIHGhw"));
         if (json.opt(StringDecoder.decode("AAYVFRoLIRIHGhw")) == JSONObject.NULL) {
            msg.suffixRatio = "";
         }
      }

   }

   /**
    * Uses json as the target when it is non-null, otherwise a new object, and returns that target.
    */
   public static JSONObject toJson(WebViewCommercialMsg msg, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      String value = msg.category;
      if (value != null && !value.equals("")) {
         value = msg.category;
         JsonUtils.putValue(result, StringDecoder.decode("EBIHFhQcAQo"), value);
      }

      value = msg.tag;
      if (value != null && !value.equals("")) {
         value = msg.tag;
         JsonUtils.putValue(result, StringDecoder.decode("BxIU"), value);
      }

      JSONObject jsonValue = msg.msg;
      // Unlike the fields around them, the nested objects are passed on with no null check, so a
      // null msg or extraParam reaches putValue as it is.
      JsonUtils.putValue(result, StringDecoder.decode("HgAU"), jsonValue);
      jsonValue = msg.extraParam;
      JsonUtils.putValue(result, StringDecoder.decode("FgsHARIjEgESHg"), jsonValue);
      value = msg.eventId;
      if (value != null && !value.equals("")) {
         value = msg.eventId;
         JsonUtils.putValue(result, StringDecoder.decode("FgUWHQcsGhc"), value);
      }

      double rate = msg.rate;
      // A rate of exactly 0.0 is left out, and fromJson's default of 0.0 restores it; a rate of
      // 0.5 is written and reads back as 0.5.
      if (rate != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decode("ARIHFg"), rate);
      }

      value = msg.suffixRatio;
      if (value != null && !value.equals("")) {
         value = msg.suffixRatio;
         JsonUtils.putValue(result, StringDecoder.decode("AAYVFRoLIRIHGhw"), value);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((WebViewCommercialMsg)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((WebViewCommercialMsg)model, json);
   }
}
