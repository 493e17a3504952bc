/*
 * Moves a SceneImpl's two nested models, eight numeric fields and three strings to and from a
 * JSONObject. parseJson builds fresh URLPackage and NativeAdExtraDataImpl objects and lets each
 * fill itself from its own sub-object. It reads the scalars with org.json's opt methods, which
 * fall back to 0 or the empty string. toJson follows the same order, writing the two nested models
 * every time and the scalars only when they are non-zero or non-empty. The overrides at the end
 * adapt the static pair to the JsonParser interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SceneImplJson implements com.kwad.sdk.core.JsonParser {
    public static void parseJson(SceneImpl sceneImpl, JSONObject json) {
        if (json == null) {
            return;
        }

        // A new URLPackage replaces any existing one, so state held by the old instance is not
        // carried over. It is filled from the nested object, which optJSONObject returns as null
        // when the key is absent or not an object.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(json.optJSONObject(StringDecoder.decode("BgEfIxIQGBIUFg")));
        // optLong and optInt yield 0 for a missing or non-numeric value, matching the zero values
        // that toJson skips.
        sceneImpl.posId = json.optLong(StringDecoder.decode("AxwAOhc"));
        sceneImpl.entryScene = json.optLong(StringDecoder.decode("Fh0HAQogEBYdFg"));
        sceneImpl.adNum = json.optInt(StringDecoder.decode("Ehc9Bh4"));
        sceneImpl.action = json.optInt(StringDecoder.decode("EhAHGhwd"));
        sceneImpl.width = json.optInt(StringDecoder.decode("BBoXBxs"));
        sceneImpl.height = json.optInt(StringDecoder.decode("GxYaFBsH"));
        sceneImpl.adStyle = json.optInt(StringDecoder.decode("EhcgBwofFg"));
        sceneImpl.screenOrientation = json.optInt(StringDecoder.decode("ABABFhYdPAEaFh0HEgcaHB0"));
        // Built and filled the same way as urlPackage above, replacing any earlier instance.
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(json.optJSONObject(StringDecoder.decode("HRIHGgUWMhc2CwcBEjcSBxI")));
        sceneImpl.backUrl = json.optString(StringDecoder.decode("ERIQGCYBHw"));
        // Maps an explicit JSON null to the empty string instead of whatever text optString gives
        // for it; the same check follows each string field.
        if (json.opt(StringDecoder.decode("ERIQGCYBHw")) == JSONObject.NULL) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = json.optString(StringDecoder.decode("ERoXIRYAAxwdABY"));
        if (json.opt(StringDecoder.decode("ERoXIRYAAxwdABY")) == JSONObject.NULL) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = json.optString(StringDecoder.decode("ERoXIRYAAxwdABYlQQ"));
        if (json.opt(StringDecoder.decode("ERoXIRYAAxwdABYlQQ")) == JSONObject.NULL) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    public static JSONObject toJson(SceneImpl sceneImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        URLPackage urlPackage = sceneImpl.urlPackage;
        // Written with no null check, unlike the scalars; how a null model is stored is up to
        // JsonUtils.putModel.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("BgEfIxIQGBIUFg"), urlPackage);
        long posId = sceneImpl.posId;
        // A zero id is left out; parseJson reads the missing key back as 0, so the value survives
        // the round trip.
        if (posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AxwAOhc"), posId);
        }
        long entryScene = sceneImpl.entryScene;
        if (entryScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Fh0HAQogEBYdFg"), entryScene);
        }
        int adNum = sceneImpl.adNum;
        if (adNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Ehc9Bh4"), adNum);
        }
        int action = sceneImpl.action;
        if (action != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EhAHGhwd"), action);
        }
        int width = sceneImpl.width;
        if (width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BBoXBxs"), width);
        }
        int height = sceneImpl.height;
        if (height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsH"), height);
        }
        int adStyle = sceneImpl.adStyle;
        if (adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EhcgBwofFg"), adStyle);
        }
        int screenOrientation = sceneImpl.screenOrientation;
        if (screenOrientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ABABFhYdPAEaFh0HEgcaHB0"), screenOrientation);
        }
        NativeAdExtraDataImpl nativeAdExtraDataImpl = sceneImpl.nativeAdExtraData;
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("HRIHGgUWMhc2CwcBEjcSBxI"), nativeAdExtraDataImpl);
        String backUrl = sceneImpl.backUrl;
        // Skips null and empty text; parseJson reads either case back as the empty string.
        if (backUrl != null && !backUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERIQGCYBHw"), sceneImpl.backUrl);
        }
        String bidResponse = sceneImpl.bidResponse;
        if (bidResponse != null && !bidResponse.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERoXIRYAAxwdABY"), sceneImpl.bidResponse);
        }
        String bidResponseV2 = sceneImpl.bidResponseV2;
        if (bidResponseV2 != null && !bidResponseV2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERoXIRYAAxwdABYlQQ"), sceneImpl.bidResponseV2);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseJson((SceneImpl) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        // Casting a model of another class throws ClassCastException; a null model reaches the
        // static toJson and fails on its first field access.
        return toJson((SceneImpl) model, json);
    }
}
