/*
 * Maps the three nested TemplateConfig members of SdkConfigData.TemplateConfigMap to and from
 * child JSON objects under decoded keys. Parsing builds a fresh TemplateConfig for each member and
 * lets it read its own sub-object. Writing hands each member to JsonUtils.putModel, and the
 * JsonParser overrides only cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser {
    /**
     * Each member is replaced with a new TemplateConfig before parsing, so values from an earlier
     * parse are dropped even when the sub-object is absent. optJSONObject returns null for a
     * missing or non-object key, and that null is what TemplateConfig.parseJson receives.
     */
    public static void parseTemplateConfig(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            return;
        }
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode("EBwGAxwdPAMWHTAcHRUaFA")));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode("EBwGAxwdOh0VHDAcHRUaFA")));
        templateConfigMap.rewardReflowConfig = new TemplateConfig();
        templateConfigMap.rewardReflowConfig.parseJson(json.optJSONObject(StringDecoder.decode("ARYEEgEXIRYVHxwEMBwdFRoU")));
    }

    /**
     * Unlike the other parsers here, no member is filtered by a null or default check. All three
     * are passed to putModel as they are.
     */
    public static JSONObject toTemplateConfigJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        TemplateConfig couponOpenConfig = templateConfigMap.couponOpenConfig;
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EBwGAxwdPAMWHTAcHRUaFA"), couponOpenConfig);
        TemplateConfig couponInfoConfig = templateConfigMap.couponInfoConfig;
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EBwGAxwdOh0VHDAcHRUaFA"), couponInfoConfig);
        TemplateConfig rewardReflowConfig = templateConfigMap.rewardReflowConfig;
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("ARYEEgEXIRYVHxwEMBwdFRoU"), rewardReflowConfig);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTemplateConfig((SdkConfigData.TemplateConfigMap) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toTemplateConfigJson((SdkConfigData.TemplateConfigMap) jsonModel, json);
    }
}
