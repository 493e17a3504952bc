/*
 * Serializes the two button titles of a live-reservation play-end info to and from JSON; the
 * interface methods cast the generic model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationJson implements com.kwad.sdk.core.JsonParser {
    public static void parseReservationInfo(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo reservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When its key is missing, each title falls back to its own decoded default string instead
        // of optString's usual empty string.
        String detailDefault = StringDecoder.decode("lezWlO_4m9zVlfD2");
        reservationInfo.detailBtnTitle = json.optString(StringDecoder.decode("FxYHEhofMQcdJxoHHxY"), new String(detailDefault));
        String reservationDefault = StringDecoder.decode("lNj4lv7AmtH3lMnV");
        reservationInfo.reservationBtnTitle = json.optString(StringDecoder.decode("ARYAFgEFEgcaHB0xBx0nGgcfFg"), new String(reservationDefault));
    }

    public static JSONObject writeReservationInfo(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo reservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the numeric writers, both titles are written unconditionally, including when they
        // are empty; a null title is passed to JsonUtils.putValue as is.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxYHEhofMQcdJxoHHxY"), reservationInfo.detailBtnTitle);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ARYAFgEFEgcaHB0xBx0nGgcfFg"), reservationInfo.reservationBtnTitle);
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel liveReservationPlayEndInfo, JSONObject json) {
        parseReservationInfo((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) liveReservationPlayEndInfo, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel liveReservationPlayEndInfo, JSONObject json) {
        return writeReservationInfo((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) liveReservationPlayEndInfo, json);
    }
}
