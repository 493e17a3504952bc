/*
 * Converts WebViewLoadMsg to and from JSON: a url, an int state and three more string fields.
 * fromJson reads each string with optString, then resets it to "" if the key holds JSON null.
 * toJson writes back only non-empty strings and a non-zero state. interval and costTime are kept
 * as strings in both directions, not as numbers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgJson implements JsonParser {
   public static void fromJson(WebViewLoadMsg msg, JSONObject json) {
      if (json != null) {
         msg.url = json.optString(StringDecoder.decode("BgEf"));
         if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            msg.url = "";
         }

         // An absent state key reads as 0, the same value toJson treats as unset.
         msg.state = json.optInt(StringDecoder.decode("AAcSBxY"));
         msg.interval = json.optString(StringDecoder.decode("Gh0HFgEFEh8"));
         if (json.opt(StringDecoder.decode("Gh0HFgEFEh8")) == JSONObject.NULL) {
            msg.interval = "";
         }

         // As with url and interval, a JSON null here becomes "", and toJson then drops the field
         // entirely.
         msg.failReason = json.optString(StringDecoder.decode("FRIaHywBFhIAHB0"));
         if (json.opt(StringDecoder.decode("FRIaHywBFhIAHB0")) == JSONObject.NULL) {
            msg.failReason = "";
         }

         msg.costTime = json.optString(StringDecoder.decode("EBwABywHGh4W"));
         if (json.opt(StringDecoder.decode("EBwABywHGh4W")) == JSONObject.NULL) {
            msg.costTime = "";
         }
      }

   }

   /**
    * Fills json in place, or a new object when json is null. For example, a message with url "",
    * state 2 and the other strings null yields an object holding only the state key.
    */
   public static JSONObject toJson(WebViewLoadMsg msg, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      String value = msg.url;
      if (value != null && !value.equals("")) {
         value = msg.url;
         JsonUtils.putValue(result, StringDecoder.decode("BgEf"), value);
      }

      int state = msg.state;
      if (state != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("AAcSBxY"), state);
      }

      value = msg.interval;
      if (value != null && !value.equals("")) {
         value = msg.interval;
         JsonUtils.putValue(result, StringDecoder.decode("Gh0HFgEFEh8"), value);
      }

      value = msg.failReason;
      if (value != null && !value.equals("")) {
         value = msg.failReason;
         JsonUtils.putValue(result, StringDecoder.decode("FRIaHywBFhIAHB0"), value);
      }

      value = msg.costTime;
      if (value != null && !value.equals("")) {
         value = msg.costTime;
         JsonUtils.putValue(result, StringDecoder.decode("EBwABywHGh4W"), value);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((WebViewLoadMsg)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((WebViewLoadMsg)model, json);
   }
}
