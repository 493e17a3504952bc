/*
 * Maps the boolean and int fields of WebCloseStatus to and from JSON; the JsonParser overrides
 * cast the JsonModel argument and pass it to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusJson implements JsonParser {
   public static void fromJson(WebCloseStatus status, JSONObject json) {
      if (json != null) {
         // optBoolean yields false for an absent key, which matches toJson writing interactSuccess
         // only when it is true.
         status.interactSuccess = json.optBoolean(StringDecoder.decode("Gh0HFgESEAcgBhAQFgAA"));
         status.closeType = json.optInt(StringDecoder.decode("EB8cABYnCgMW"));
      }
   }

   /**
    * A false flag and a closeType of 0 are left out, e.g. a status holding false and 3 produces an
    * object with only the closeType key.
    */
   public static JSONObject toJson(WebCloseStatus status, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      boolean interactSuccess = status.interactSuccess;
      if (interactSuccess) {
         JsonUtils.putValue(result, StringDecoder.decode("Gh0HFgESEAcgBhAQFgAA"), interactSuccess);
      }

      int closeType = status.closeType;
      if (closeType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EB8cABYnCgMW"), closeType);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((WebCloseStatus)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((WebCloseStatus)model, json);
   }
}
