/*
 * Converts AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from JSON: an icon string, five button
 * labels and an int type. The labels follow different rules from the other fields. fromJson gives
 * each label a built-in fallback text when its key is absent, and toJson writes every label
 * without filtering. The icon and the type keep the usual rule of being skipped when empty or
 * zero.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoJson implements JsonParser {
   public static void fromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo info, JSONObject json) {
      if (json != null) {
         info.widgetAdIcon = json.optString(StringDecoder.decode("BBoXFBYHMhc6EBwd"));
         // Only the icon gets the JSON null reset; the label reads below have no such check.
         if (json.opt(StringDecoder.decode("BBoXFBYHMhc6EBwd")) == JSONObject.NULL) {
            info.widgetAdIcon = "";
         }

         // The two-argument optString returns this fallback only when the key is absent, so an
         // empty string stored under the key stays empty.
         String fallback = new String(StringDecoder.decode("ls_zltT4l8v4m87O"));
         info.downloadStartLabel = json.optString(StringDecoder.decode("FxwEHR8cEhcgBxIBBz8SERYf"), fallback);
         fallback = new String(StringDecoder.decode("l8v4m87Ol8ve"));
         info.downloadOngoingLabel = json.optString(StringDecoder.decode("FxwEHR8cEhc8HRQcGh0UPxIRFh8"), fallback);
         fallback = new String(StringDecoder.decode("lfLRltf-l8v4m87O"));
         info.downloadResumeLabel = json.optString(StringDecoder.decode("FxwEHR8cEhchFgAGHhY_EhEWHw"), fallback);
         fallback = new String(StringDecoder.decode("ls_zltT4lt36m9D2"));
         info.installAppLabel = json.optString(StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf"), fallback);
         fallback = new String(StringDecoder.decode("lNj4lvvIlfrgls_z"));
         info.openAppLabel = json.optString(StringDecoder.decode("HAMWHTIDAz8SERYf"), fallback);
         // type reads as 0 when absent, and toJson skips 0, so a missing type stays missing after
         // a round trip.
         info.type = json.optInt(StringDecoder.decode("BwoDFg"));
      }

   }

   /**
    * Targets json when it is given, otherwise a new object, and returns the target after writing
    * the icon, the labels and the type.
    */
   public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      String value = info.widgetAdIcon;
      if (value != null && !value.equals("")) {
         value = info.widgetAdIcon;
         JsonUtils.putValue(result, StringDecoder.decode("BBoXFBYHMhc6EBwd"), value);
      }

      value = info.downloadStartLabel;
      // Labels are written with no null or empty check, so an object parsed and written again
      // carries all five label keys, holding the fallback text where the input lacked them.
      JsonUtils.putValue(result, StringDecoder.decode("FxwEHR8cEhcgBxIBBz8SERYf"), value);
      value = info.downloadOngoingLabel;
      JsonUtils.putValue(result, StringDecoder.decode("FxwEHR8cEhc8HRQcGh0UPxIRFh8"), value);
      value = info.downloadResumeLabel;
      JsonUtils.putValue(result, StringDecoder.decode("FxwEHR8cEhchFgAGHhY_EhEWHw"), value);
      value = info.installAppLabel;
      JsonUtils.putValue(result, StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf"), value);
      value = info.openAppLabel;
      JsonUtils.putValue(result, StringDecoder.decode("HAMWHTIDAz8SERYf"), value);
      int type = info.type;
      if (type != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("BwoDFg"), type);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)model, json);
   }
}
