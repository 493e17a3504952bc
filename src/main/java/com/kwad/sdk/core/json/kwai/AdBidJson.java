/*
 * Copies the five fields of an AdBid to and from a JSONObject. fromJson reads each key with the
 * org.json opt getters, and toJson writes a key only when its field is non-zero or a non-empty
 * string. Each key is rebuilt through StringDecoder.decode where it is used. The two JsonParser
 * overrides cast the JsonModel to AdBid and delegate, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdBidJson implements JsonParser {
   /**
    * A null json leaves bid untouched; an absent key sets a number field to 0 and a string field
    * to "".
    */
   public static void fromJson(AdBid bid, JSONObject json) {
      if (json != null) {
         bid.creativeId = json.optLong(StringDecoder.decode("EAEWEgcaBRY6Fw"));
         bid.ecpm = json.optLong(StringDecoder.decode("FhADHg"));
         bid.bidEcpm = json.optInt(StringDecoder.decode("ERoXNhADHg"));
         bid.winNoticeUrl = json.optString(StringDecoder.decode("BBodPRwHGhAWJgEf"));
         // An explicit JSON null is mapped to empty, so the field never keeps whatever text
         // optString returns for null.
         if (json.opt(StringDecoder.decode("BBodPRwHGhAWJgEf")) == JSONObject.NULL) {
            bid.winNoticeUrl = "";
         }

         bid.materialId = json.optString(StringDecoder.decode("HhIHFgEaEh86Fw"));
         if (json.opt(StringDecoder.decode("HhIHFgEaEh86Fw")) == JSONObject.NULL) {
            bid.materialId = "";
         }
      }

   }

   /**
    * Fills json in place, or a fresh object when json is null, and returns it; an empty or null
    * string field is left out, so fromJson reads it back as "".
    */
   public static JSONObject toJson(AdBid bid, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      long longValue = bid.creativeId;
      if (longValue != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode("EAEWEgcaBRY6Fw"), longValue);
      }

      longValue = bid.ecpm;
      if (longValue != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode("FhADHg"), longValue);
      }

      int bidEcpm = bid.bidEcpm;
      if (bidEcpm != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("ERoXNhADHg"), bidEcpm);
      }

      String value = bid.winNoticeUrl;
      if (value != null && !value.equals("")) {
         value = bid.winNoticeUrl;
         JsonUtils.putValue(result, StringDecoder.decode("BBodPRwHGhAWJgEf"), value);
      }

      value = bid.materialId;
      if (value != null && !value.equals("")) {
         value = bid.materialId;
         JsonUtils.putValue(result, StringDecoder.decode("HhIHFgEaEh86Fw"), value);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdBid)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdBid)model, json);
   }
}
