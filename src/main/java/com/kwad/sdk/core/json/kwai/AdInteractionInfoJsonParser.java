/*
 * Reads and writes an ad interaction info model as JSON: four scalar settings plus four nested
 * models for shake, rotate, slide and action-bar data, each under its own key.
 * parseAdInteractionInfo fills the model, buildAdInteractionInfoJson writes it, and the JsonParser
 * overrides only cast and delegate to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInteractionInfoJsonParser implements JsonParser {
   /**
    * With a null json nothing changes. Otherwise each nested model is replaced by a new instance,
    * so values from an earlier parse do not carry over. Each new instance is given optJSONObject's
    * result, which is null when the key is missing or does not hold an object.
    */
   public static void parseAdInteractionInfo(AdMatrixInfo.AdInteractionInfo info, JSONObject json) {
      if (json != null) {
         info.interactiveStyle = json.optInt(StringDecoder.decode("Gh0HFgESEAcaBRYgBwofFg"));
         // This style and the switch time below fall back to decoded defaults rather than 0 when
         // absent.
         info.interactivityDefaultStyle = json.optInt(StringDecoder.decode("Gh0HFgESEAcaBRoHCjcWFRIGHwcgBwofFg"), new Integer(StringDecoder.decode("Rw")));
         info.isMediaDisable = json.optBoolean(StringDecoder.decode("GgA-FhcaEjcaABIRHxY"));
         info.switchDefaultTime = json.optLong(StringDecoder.decode("AAQaBxAbNxYVEgYfBycaHhY"), new Long(StringDecoder.decode("QkZDQw")));
         info.shakeInfo = new AdMatrixInfo.ShakeInfo();
         info.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode("ABsSGBY6HRUc")));
         info.rotateInfo = new AdMatrixInfo.RotateInfo();
         info.rotateInfo.parseJson(json.optJSONObject(StringDecoder.decode("ARwHEgcWOh0VHA")));
         info.slideInfo = new AdMatrixInfo.SplashSlideInfo();
         info.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode("AB8aFxY6HRUc")));
         info.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
         info.splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhAHGhwdMRIBOh0VHA")));
      }
   }

   /**
    * Writes into json, or into a new object when it is null, and returns it. The interactive style
    * and the media flag are skipped at 0 or false, which matches their parse fallbacks.
    */
   public static JSONObject buildAdInteractionInfoJson(AdMatrixInfo.AdInteractionInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      int intValue = info.interactiveStyle;
      if (intValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decode("Gh0HFgESEAcaBRYgBwofFg"), intValue);
      }

      // Always written because its parse fallback is not 0; omitting a stored 0 would change it on
      // the next read. switchDefaultTime below is written for the same reason.
      intValue = info.interactivityDefaultStyle;
      JsonUtils.putValue(result, StringDecoder.decode("Gh0HFgESEAcaBRoHCjcWFRIGHwcgBwofFg"), intValue);
      boolean mediaDisabled = info.isMediaDisable;
      if (mediaDisabled) {
         JsonUtils.putValue(result, StringDecoder.decode("GgA-FhcaEjcaABIRHxY"), mediaDisabled);
      }

      long switchDefaultTime = info.switchDefaultTime;
      JsonUtils.putValue(result, StringDecoder.decode("AAQaBxAbNxYVEgYfBycaHhY"), switchDefaultTime);
      // The four nested models are stored through putModel under the same keys the parser reads
      // them from.
      AdMatrixInfo.ShakeInfo shakeInfo = info.shakeInfo;
      JsonUtils.putModel(result, StringDecoder.decode("ABsSGBY6HRUc"), shakeInfo);
      AdMatrixInfo.RotateInfo rotateInfo = info.rotateInfo;
      JsonUtils.putModel(result, StringDecoder.decode("ARwHEgcWOh0VHA"), rotateInfo);
      AdMatrixInfo.SplashSlideInfo slideInfo = info.slideInfo;
      JsonUtils.putModel(result, StringDecoder.decode("AB8aFxY6HRUc"), slideInfo);
      AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = info.splashActionBarInfo;
      JsonUtils.putModel(result, StringDecoder.decode("EhAHGhwdMRIBOh0VHA"), splashActionBarInfo);
      return result;
   }

   /**
    * A model of any other type fails with ClassCastException in either override.
    */
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildAdInteractionInfoJson((AdMatrixInfo.AdInteractionInfo) model, json);
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseAdInteractionInfo((AdMatrixInfo.AdInteractionInfo) model, json);
   }
}
