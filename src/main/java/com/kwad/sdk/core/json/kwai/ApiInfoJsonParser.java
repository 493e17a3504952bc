/*
 * Maps an API info model to and from JSON: two integer codes, five text fields and a long
 * timestamp. parseApiInfo reads them, buildApiInfoJson writes them back, and the JsonParser
 * overrides cast the model and delegate. Every field uses the plain fallback of 0 or an empty
 * string, and the builder skips any field holding that fallback.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.ApiInfo;

import strings.codec.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ApiInfoJsonParser implements JsonParser {
   /**
    * A null json leaves info untouched. Each text field is read with optString and then checked
    * for an explicit JSON null, which optString would otherwise return as the text "null". Such a
    * value becomes an empty string, the same as a missing key.
    */
   public static void parseApiInfo(ApiInfo info, JSONObject json) {
      if (json != null) {
         info.typeCode = json.optInt(StringDecoder.decode("BxsaARcyFBY"));
         info.statusCode = json.optInt(StringDecoder.decode("BxsaARc0Fh0XFgE"));
         info.message = json.optString(StringDecoder.decode("BxsaARc6HQcWARYABw"));
         if (json.opt(StringDecoder.decode("BxsaARc6HQcWARYABw")) == JSONObject.NULL) {
            info.message = "";
         }

         info.title = json.optString(StringDecoder.decode("AwEWBScaBx8W"));
         if (json.opt(StringDecoder.decode("AwEWBScaBx8W")) == JSONObject.NULL) {
            info.title = "";
         }

         info.subtitle = json.optString(StringDecoder.decode("AxwABycaBx8W"));
         if (json.opt(StringDecoder.decode("AxwABycaBx8W")) == JSONObject.NULL) {
            info.subtitle = "";
         }

         info.description = json.optString(StringDecoder.decode("GxoABxwBCicaBx8W"));
         if (json.opt(StringDecoder.decode("GxoABxwBCicaBx8W")) == JSONObject.NULL) {
            info.description = "";
         }

         info.tag = json.optString(StringDecoder.decode("EBsSHR0WHw"));
         if (json.opt(StringDecoder.decode("EBsSHR0WHw")) == JSONObject.NULL) {
            info.tag = "";
         }

         // A missing or non-numeric value gives 0.
         info.timestamp = json.optLong(StringDecoder.decode("EAMeMRoXNR8cHAE"));
      }
   }

   /**
    * Writes into json or a new object and returns it. Because every parse fallback is 0 or an
    * empty string, skipping those values loses nothing on a round trip, except that a null string
    * reads back as empty.
    */
   public static JSONObject buildApiInfoJson(ApiInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int intValue = info.typeCode;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("BxsaARcyFBY"), intValue);
      }

      intValue = info.statusCode;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("BxsaARc0Fh0XFgE"), intValue);
      }

      // Null and empty text are treated alike; the same check repeats for each of the five string
      // fields.
      String text = info.message;
      if (text != null && !text.equals("")) {
         String message = info.message;
         JsonUtils.putValue(result, StringDecoder.decode("BxsaARc6HQcWARYABw"), message);
      }

      text = info.title;
      if (text != null && !text.equals("")) {
         text = info.title;
         JsonUtils.putValue(result, StringDecoder.decode("AwEWBScaBx8W"), text);
      }

      text = info.subtitle;
      if (text != null && !text.equals("")) {
         text = info.subtitle;
         JsonUtils.putValue(result, StringDecoder.decode("AxwABycaBx8W"), text);
      }

      text = info.description;
      if (text != null && !text.equals("")) {
         text = info.description;
         JsonUtils.putValue(result, StringDecoder.decode("GxoABxwBCicaBx8W"), text);
      }

      text = info.tag;
      if (text != null && !text.equals("")) {
         text = info.tag;
         JsonUtils.putValue(result, StringDecoder.decode("EBsSHR0WHw"), text);
      }

      // A timestamp of 0 is omitted and parses back as 0.
      long timestamp = info.timestamp;
      if (timestamp != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode("EAMeMRoXNR8cHAE"), timestamp);
      }

      return result;
   }

   /**
    * Passing a model other than ApiInfo throws ClassCastException in either override.
    */
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildApiInfoJson((ApiInfo) model, json);
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseApiInfo((ApiInfo) model, json);
   }
}
