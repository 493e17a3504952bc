/*
 * Converts between a JSON object and an AdMatrixInfo.AdDataV2 model in both directions. parseJson
 * gives each field of the model a newly built object (one list and many nested sub-models), and
 * each sub-model is filled from the child JSON object found under its key. toJson writes the same
 * fields back under the same keys, which StringDecoder.decode produces on every call. The two
 * instance overrides cast the generic JsonModel and hand off to the static methods, so code that
 * works through the JsonParser interface runs exactly the same logic. No state is kept between
 * calls.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

/**
 * Reads and writes every field of AdMatrixInfo.AdDataV2 under fixed keys. The key set in
 * parseJson and toJson must stay identical for a value to survive a round trip.
 */
public final class AdMatrixJsonParser implements JsonParser {
    /**
     * Mutates adData in place and returns nothing. Callers see the result only through the
     * object they passed in.
     */
    public static void parseJson(com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adData, org.json.JSONObject rootJson) {
        // A null root leaves every field of adData exactly as it was. A non-null root with a
        // null adData throws NullPointerException at the first assignment.
        if (rootJson != null) {
            // The list is replaced before the array is even looked up. A missing or non-array key
            // therefore leaves an empty list rather than null, and any entries from an earlier
            // parse are dropped. For example, an absent key gives size 0, and a three-element
            // array gives size 3.
            adData.templateDataList = new java.util.ArrayList<>();
            org.json.JSONArray valueArraytemplateDataList_json = rootJson.optJSONArray(StringDecoder.decode("BxYeAx8SBxY3EgcSAA"));
            if (valueArraytemplateDataList_json != null) {
                // Every array index produces exactly one TemplateData that is appended, as long as
                // nothing throws. The list length then equals the array length. An element that is
                // not a JSON object reaches TemplateData.parseJson as null through optJSONObject,
                // and the resulting item is still added.
                for (int i_templateDataList = 0; i_templateDataList < valueArraytemplateDataList_json.length(); ++i_templateDataList) {
                    com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData item = new com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData();
                    item.parseJson(valueArraytemplateDataList_json.optJSONObject(i_templateDataList));
                    adData.templateDataList.add(item);
                }
            }

            // Each sub-model is built before its child object is read, regardless of whether the
            // key exists. After a non-null root, every field listed here is therefore a fresh
            // non-null instance, and nothing from the previous state of adData survives.
            adData.bottomBannerInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo();
            adData.bottomBannerInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("ERwHBxweMRIdHRYBOh0VHA")));
            adData.actionBarInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew();
            adData.actionBarInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhAHGhwdMRIBOh0VHA")));
            adData.aggregationCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo();
            adData.aggregationCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhQUARYUEgcaHB0wEgEXOh0VHA")));
            // BaseMatrixTemplate is the shared type behind halfCardInfo and many of the TK and
            // card fields below. Only the key tells those fields apart, so a field's key must not
            // be swapped with another key of the same type.
            adData.halfCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.halfCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("GxIfFTASARc6HRUc")));
            adData.endCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo();
            adData.endCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("Fh0XMBIBFzodFRw")));
            adData.interstitialCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo();
            adData.interstitialCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("Gh0HFgEABxoHGhIfMBIBFzodFRw")));
            adData.feedInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo();
            adData.feedInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("FRYWFzodFRw")));
            // This is the second of three fields typed FeedInfo. Each one gets its own instance
            // and its own key, so filling one never touches the others.
            adData.adUnionFeedLiveMediaInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo();
            adData.adUnionFeedLiveMediaInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhcmHRocHTUWFhc_GgUWPhYXGhI6HRUc")));
            adData.adUnionFeedLiveTemplateInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo();
            adData.adUnionFeedLiveTemplateInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhcmHRocHTUWFhc_GgUWJxYeAx8SBxY6HRUc")));
            adData.complianceCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.complianceCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EBweAx8aEh0QFjASARc6HRUc")));
            adData.downloadConfirmCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.downloadConfirmCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("FxwEHR8cEhcwHB0VGgEeMBIBFzodFRw")));
            // A splash field with its own dedicated type. The later splash fields use
            // SplashPlayCardTKInfo, SplashEndCardTKInfo and BaseMatrixTemplate.
            adData.splashInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo();
            adData.splashInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("AAMfEgAbOh0VHA")));
            adData.neoVideoInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo();
            adData.neoVideoInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("HRYcJRoXFhw6HRUc")));
            adData.fullScreenInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo();
            adData.fullScreenInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("FQYfHyAQARYWHTodFRw")));
            adData.middleTKCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.middleTKCardInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("HhoXFx8WJzgwEgEXOh0VHA")));
            adData.actionBarTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.actionBarTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhAHGhwdMRIBJzg6HRUc")));
            adData.topBarTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.topBarTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("BxwDMRIBJzg6HRUc")));
            // Reads one nested object into its specific subtype. Like the rest, a missing key
            // still leaves a new, separately typed instance in place.
            adData.splashPlayCardTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo();
            adData.splashPlayCardTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("AAMfEgAbIx8SCjASARcnODodFRw")));
            adData.splashEndCardTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo();
            adData.splashEndCardTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("AAMfEgAbNh0XMBIBFyc4Oh0VHA")));
            adData.topFloorTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo();
            adData.topFloorTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("BxwDNR8cHAEnODodFRw")));
            adData.activityMiddlePageInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo();
            adData.activityMiddlePageInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhAHGgUaBwo-GhcXHxYjEhQWOh0VHA")));
            adData.confirmTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.confirmTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EBwdFRoBHic4Oh0VHA")));
            adData.playendTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.playendTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("Ax8SChYdFyc4Oh0VHA")));
            adData.activityTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.activityTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("EhAHGgUaBwonODodFRw")));
            adData.neoTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.neoTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("HRYcJzg6HRUc")));
            adData.rewardWatchOnceInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.rewardWatchOnceInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("ARYEEgEXJBIHEBs8HRAWOh0VHA")));
            // The reward-video fields each use a distinct model type and key. Adding a field means
            // editing both this block and the matching putModel line in toJson.
            adData.rewardVideoInteractInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo();
            adData.rewardVideoInteractInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("ARYEEgEXJRoXFhw6HQcWARIQBzodFRw")));
            adData.rewardVideoTaskInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo();
            adData.rewardVideoTaskInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("ARYEEgEXJRoXFhwnEgAYOh0VHA")));
            // The field name here starts with an m prefix, unlike its neighbours. The JSON key is
            // chosen independently of the Java field name, so renaming the field does not change
            // the key.
            adData.mRewardWebTaskCloseInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo();
            adData.mRewardWebTaskCloseInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("HiEWBBIBFyQWEScSABgwHxwAFjodFRw")));
            adData.merchantLiveReservationInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo();
            adData.merchantLiveReservationInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("HhYBEBsSHQc_GgUWIRYAFgEFEgcaHB06HRUc")));
            adData.pushTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo();
            adData.pushTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("AwYAGyc4Oh0VHA")));
            adData.splashActionBarInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            adData.splashActionBarInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("AAMfEgAbMhAHGhwdMRIBOh0VHA")));
            adData.videoLiveTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
            // This is the last field read. Any field added to AdDataV2 that is not listed in this
            // method keeps whatever value it had before the call.
            adData.videoLiveTKInfo.parseJson(rootJson.optJSONObject(StringDecoder.decode("BRoXFhw_GgUWJzg6HRUc")));
        }
    }

    /**
     * Serialises every field that parseJson reads, one write per field. A null object throws
     * NullPointerException at the first field access, before anything is written to json.
     */
    public static org.json.JSONObject toJson(com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 object, org.json.JSONObject json) {
        // Passing null lets the method create and return a new object. Passing an existing object
        // makes these keys get written into that object instead.
        if (json == null) {
            json = new org.json.JSONObject();
        }

        // The list goes through putValue, while every other field goes through putModel. This
        // mirrors the array-versus-object split in parseJson.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxYeAx8SBxY3EgcSAA"), object.templateDataList);
        // The keys in this method pair one-to-one with the keys in parseJson, for all 36 fields. A
        // key changed on only one side loses that field on a round trip.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("ERwHBxweMRIdHRYBOh0VHA"), object.bottomBannerInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhAHGhwdMRIBOh0VHA"), object.actionBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhQUARYUEgcaHB0wEgEXOh0VHA"), object.aggregationCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("GxIfFTASARc6HRUc"), object.halfCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("Fh0XMBIBFzodFRw"), object.endCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("Gh0HFgEABxoHGhIfMBIBFzodFRw"), object.interstitialCardInfo);
        // Writing order follows the read order in parseJson only for easy comparison. JSONObject
        // keys are unordered, so reordering these lines changes no output content.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("FRYWFzodFRw"), object.feedInfo);
        // Both FeedInfo-typed companions of feedInfo are written under their own keys, as they are
        // read.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhcmHRocHTUWFhc_GgUWPhYXGhI6HRUc"), object.adUnionFeedLiveMediaInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhcmHRocHTUWFhc_GgUWJxYeAx8SBxY6HRUc"), object.adUnionFeedLiveTemplateInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EBweAx8aEh0QFjASARc6HRUc"), object.complianceCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("FxwEHR8cEhcwHB0VGgEeMBIBFzodFRw"), object.downloadConfirmCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("AAMfEgAbOh0VHA"), object.splashInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("HRYcJRoXFhw6HRUc"), object.neoVideoInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("FQYfHyAQARYWHTodFRw"), object.fullScreenInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("HhoXFx8WJzgwEgEXOh0VHA"), object.middleTKCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhAHGhwdMRIBJzg6HRUc"), object.actionBarTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("BxwDMRIBJzg6HRUc"), object.topBarTKInfo);
        // The splash TK models are written separately, each under its own key, just as they are
        // read.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("AAMfEgAbIx8SCjASARcnODodFRw"), object.splashPlayCardTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("AAMfEgAbNh0XMBIBFyc4Oh0VHA"), object.splashEndCardTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("BxwDNR8cHAEnODodFRw"), object.topFloorTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhAHGgUaBwo-GhcXHxYjEhQWOh0VHA"), object.activityMiddlePageInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EBwdFRoBHic4Oh0VHA"), object.confirmTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("Ax8SChYdFyc4Oh0VHA"), object.playendTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EhAHGgUaBwonODodFRw"), object.activityTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("HRYcJzg6HRUc"), object.neoTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("ARYEEgEXJBIHEBs8HRAWOh0VHA"), object.rewardWatchOnceInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("ARYEEgEXJRoXFhw6HQcWARIQBzodFRw"), object.rewardVideoInteractInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("ARYEEgEXJRoXFhwnEgAYOh0VHA"), object.rewardVideoTaskInfo);
        // The m-prefixed field uses the same key here as in parseJson.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("HiEWBBIBFyQWEScSABgwHxwAFjodFRw"), object.mRewardWebTaskCloseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("HhYBEBsSHQc_GgUWIRYAFgEFEgcaHB06HRUc"), object.merchantLiveReservationInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("AwYAGyc4Oh0VHA"), object.pushTKInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("AAMfEgAbMhAHGhwdMRIBOh0VHA"), object.splashActionBarInfo);
        // The final write matches the final read in parseJson. A new field needs both a read line
        // and a write line.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("BRoXFhw_GgUWJzg6HRUc"), object.videoLiveTKInfo);
        // Returns the same instance the caller passed in when it was non-null, so the result can
        // be added straight into an enclosing JSON object.
        return json;
    }

    /**
     * Part of the JsonParser contract. Generic callers reach the typed static parseJson through
     * this method.
     */
    @Override
    public final void parseJson(JsonModel object, org.json.JSONObject json) {
        // Passing any JsonModel that is not an AdDataV2 fails here with ClassCastException, before
        // any field is read.
        parseJson((AdMatrixInfo.AdDataV2) object, json);
    }

    /**
     * The interface counterpart of the typed toJson. Its null-json behaviour and return value are
     * the same as the static method's.
     */
    @Override
    public final org.json.JSONObject toJson(JsonModel object, org.json.JSONObject json) {
        // The cast runs first, so a wrong model type throws ClassCastException before json is
        // created or written.
        return toJson((AdMatrixInfo.AdDataV2) object, json);
    }
}
