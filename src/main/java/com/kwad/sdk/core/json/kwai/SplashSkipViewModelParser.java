/*
 * Maps the one int field of SplashSkipViewModel, skipSecond, to and from a JSONObject key given by
 * StringDecoder.decode. parseJson and toJson cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipViewModelParser implements JsonParser {
    public static void fillFromJson(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key gives 0 through optInt.
        splashSkipViewModel.skipSecond = json.optInt(StringDecoder.decode("ABgaAyAWEBwdFw"));
    }

    public static JSONObject buildJson(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int skipSecond = splashSkipViewModel.skipSecond;
        // Zero is left out, so 0 and an absent key read back the same. For example, 5 is written,
        // while 0 adds nothing and is read back as 0.
        if (skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABgaAyAWEBwdFw"), skipSecond);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((SplashSkipViewModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((SplashSkipViewModel) model, json);
    }
}
