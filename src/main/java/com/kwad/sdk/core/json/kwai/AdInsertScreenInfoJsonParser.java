/*
 * Copies the fields of an ad insert-screen info model to and from JSON, one key per field.
 * parseInsertScreenInfo reads and buildInsertScreenInfoJson writes, using the same key strings so
 * a built object can be read back by the parser. The JsonParser overrides at the end only cast the
 * model and delegate to these two static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import strings.codec.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInsertScreenInfoJsonParser implements JsonParser {
   /**
    * Fills info in place; a null json leaves every field as it was. Absent keys fall back to
    * false, 0 or an empty string, except the daily show count, interval and guide show time, which
    * take the decoded numeric defaults.
    */
   public static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo info, JSONObject json) {
      if (json != null) {
         info.cycleAggregateSwitch = json.optBoolean(StringDecoder.decode("EAoQHxYyFBQBFhQSBxYgBBoHEBs"));
         // Shared default for the daily show count and the interval.
         String defaultValue = StringDecoder.decode("QkM");
         info.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decode("EAoQHxYyFBQBFhQSBxY3EhofCiAbHAQwHAYdBw"), new Integer(defaultValue));
         info.cycleAggregateStyle = json.optInt(StringDecoder.decode("EAoQHxYyFBQBFhQSBxYgBwofFg"));
         info.cycleAggregateInterval = json.optInt(StringDecoder.decode("EAoQHxYyFBQBFhQSBxY6HQcWAQUSHw"), new Integer(defaultValue));
         info.autoCloseTime = json.optInt(StringDecoder.decode("EgYHHDAfHAAWJxoeFg"));
         info.retainWindowStyle = json.optInt(StringDecoder.decode("ARYHEhodJBodFxwEIAcKHxY"));
         info.retainWindowText = json.optString(StringDecoder.decode("ARYHEhodJBodFxwEJxYLBw"));
         // optString turns an explicit JSON null into the text "null", so that case is reset to an
         // empty string here.
         if (json.opt(StringDecoder.decode("ARYHEhodJBodFxwEJxYLBw")) == JSONObject.NULL) {
            info.retainWindowText = "";
         }

         info.retainWindowBasedAdShowCount = json.optInt(StringDecoder.decode("ARYHEhodJBodFxwEMRIAFhcyFyAbHAQwHAYdBw"));
         info.retainWindowDailyShowCount = json.optInt(StringDecoder.decode("ARYHEhodJBodFxwENxIaHwogGxwEMBwGHQc"));
         info.guideShowStyle = json.optInt(StringDecoder.decode("FAYaFxYgGxwEIAcKHxY"));
         info.guideShowTime = json.optInt(StringDecoder.decode("FAYaFxYgGxwEJxoeFg"), new Integer(StringDecoder.decode("Rg")));
      }
   }

   /**
    * Writes into json when given, otherwise into a new object, and returns whichever was used.
    * Fields holding false, 0, null or an empty string are skipped, so on the next parse they get
    * the parser's plain fallbacks.
    */
   public static JSONObject buildInsertScreenInfoJson(AdInfo.AdInsertScreenInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      boolean switchValue = info.cycleAggregateSwitch;
      if (switchValue) {
         JsonUtils.putValue(result, StringDecoder.decode("EAoQHxYyFBQBFhQSBxYgBBoHEBs"), switchValue);
      }

      // Written even when 0. The parser's fallback for this key is not 0, so leaving a stored 0
      // out would turn it into that default on the next read.
      int intValue = info.cycleAggregateDailyShowCount;
      JsonUtils.putValue(result, StringDecoder.decode("EAoQHxYyFBQBFhQSBxY3EhofCiAbHAQwHAYdBw"), intValue);
      intValue = info.cycleAggregateStyle;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EAoQHxYyFBQBFhQSBxYgBwofFg"), intValue);
      }

      // Written unconditionally for the same reason as the daily show count.
      intValue = info.cycleAggregateInterval;
      JsonUtils.putValue(result, StringDecoder.decode("EAoQHxYyFBQBFhQSBxY6HQcWAQUSHw"), intValue);
      intValue = info.autoCloseTime;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("EgYHHDAfHAAWJxoeFg"), intValue);
      }

      intValue = info.retainWindowStyle;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("ARYHEhodJBodFxwEIAcKHxY"), intValue);
      }

      // Null and empty text are both left out; either one parses back as an empty string.
      String text = info.retainWindowText;
      if (text != null && !text.equals("")) {
         text = info.retainWindowText;
         JsonUtils.putValue(result, StringDecoder.decode("ARYHEhodJBodFxwEJxYLBw"), text);
      }

      intValue = info.retainWindowBasedAdShowCount;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("ARYHEhodJBodFxwEMRIAFhcyFyAbHAQwHAYdBw"), intValue);
      }

      intValue = info.retainWindowDailyShowCount;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("ARYHEhodJBodFxwENxIaHwogGxwEMBwGHQc"), intValue);
      }

      intValue = info.guideShowStyle;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("FAYaFxYgGxwEIAcKHxY"), intValue);
      }

      // Also written unconditionally, since its parse fallback is a decoded default rather than 0.
      intValue = info.guideShowTime;
      JsonUtils.putValue(result, StringDecoder.decode("FAYaFxYgGxwEJxoeFg"), intValue);
      return result;
   }

   /**
    * Both overrides cast model, so passing any other JsonModel type throws ClassCastException.
    */
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildInsertScreenInfoJson((AdInfo.AdInsertScreenInfo) model, json);
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) model, json);
   }
}
