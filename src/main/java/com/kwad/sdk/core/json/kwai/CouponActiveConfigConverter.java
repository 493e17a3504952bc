/*
 * Converts a coupon activity config to and from a JSONObject: two int values, three strings and
 * three nested models, each under a key from StringDecoder.decode. Scalars are read with optInt or
 * optString and written only when non-zero or non-empty. Nested models are rebuilt on every parse
 * and delegated to their own parseJson; on write they are handed to JsonUtils.putModel with no
 * emptiness check. The JsonParser overrides cast the generic model and call the typed static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigConverter implements JsonParser {
    public static void parseJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        // Returning here also skips rebuilding the nested models, so they keep whatever they held
        // before.
        if (jsonObject == null) {
            return;
        }
        // Absent or non-numeric values give 0.
        couponActiveConfig.popUpShowTimeSeconds = jsonObject.optInt(StringDecoder.decode("AxwDJgMgGxwEJxoeFiAWEBwdFwA"));
        couponActiveConfig.title = jsonObject.optString(StringDecoder.decode("BxoHHxY"));
        // The second lookup catches an explicit JSON null, so title becomes "" whatever optString
        // returned for it; an absent key already yields "".
        if (jsonObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = jsonObject.optString(StringDecoder.decode("ABYQHB0XJxoHHxY"));
        if (jsonObject.opt(StringDecoder.decode("ABYQHB0XJxoHHxY")) == JSONObject.NULL) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = jsonObject.optString(StringDecoder.decode("ERwHBxweJxoHHxY"));
        if (jsonObject.opt(StringDecoder.decode("ERwHBxweJxoHHxY")) == JSONObject.NULL) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = jsonObject.optInt(StringDecoder.decode("BRoXFhwnGwEWABscHxc"));
        couponActiveConfig.videoSeconds = jsonObject.optInt(StringDecoder.decode("BRoXFhwgFhAcHRcA"));
        // A fresh TemplateConfig replaces any earlier one even when the nested key is missing. In
        // that case optJSONObject supplies null, and TemplateConfig.parseJson decides what to do
        // with it.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode("EBwGAxwdPAMWHTAcHRUaFA")));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode("EBwGAxwdOh0VHDAcHRUaFA")));
        // activityInfo follows the same rebuild: it is always a new ActivityInfo, given null if
        // the key is absent or not an object.
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("EhAHGgUaBwo6HRUc")));
    }

    public static JSONObject toJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int popUpShowTimeSeconds = couponActiveConfig.popUpShowTimeSeconds;
        if (popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxwDJgMgGxwEJxoeFiAWEBwdFwA"), popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        // Null and empty titles are both omitted, so a null title reads back as "" rather than
        // null.
        if (title != null && !title.equals("")) {
            String titleValue = couponActiveConfig.title;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxoHHxY"), titleValue);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (secondTitle != null && !secondTitle.equals("")) {
            String secondTitleValue = couponActiveConfig.secondTitle;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABYQHB0XJxoHHxY"), secondTitleValue);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (bottomTitle != null && !bottomTitle.equals("")) {
            String bottomTitleValue = couponActiveConfig.bottomTitle;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ERwHBxweJxoHHxY"), bottomTitleValue);
        }
        int videoThreshold = couponActiveConfig.videoThreshold;
        if (videoThreshold != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BRoXFhwnGwEWABscHxc"), videoThreshold);
        }
        int videoSeconds = couponActiveConfig.videoSeconds;
        if (videoSeconds != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BRoXFhwgFhAcHRcA"), videoSeconds);
        }
        // Nested models are written without any zero or empty check; JsonUtils decides what
        // putModel does with a null model.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("EBwGAxwdPAMWHTAcHRUaFA"), couponActiveConfig.couponOpenConfig);
        JsonUtils.putModel(jsonObject, StringDecoder.decode("EBwGAxwdOh0VHDAcHRUaFA"), couponActiveConfig.couponInfoConfig);
        JsonUtils.putModel(jsonObject, StringDecoder.decode("EhAHGgUaBwo6HRUc"), couponActiveConfig.activityInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast fails with ClassCastException for any other model type.
        parseJson((SdkConfigData.CouponActiveConfig) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((SdkConfigData.CouponActiveConfig) model, jsonObject);
    }
}
