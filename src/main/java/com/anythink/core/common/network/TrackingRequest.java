/*
 * Sends a batch of offer events, or a prebuilt body, as request type 1. buildPayload merges the
 * app id, the error fields, the common info and the extra data into the header object. It encrypts
 * the header and the event array separately, signs the app key, the fixed labels and both
 * ciphertexts, and wraps everything in one JSON object. toBytes gzips either the stored body or a
 * fresh payload. When a send fails, onTrackResult reports the endpoint and the event count, then
 * hands a rebuilt payload, with every event marked, to TrackerManager; raw requests skip this.
 */
package com.anythink.core.common.network;

import android.text.TextUtils;

import com.anythink.core.common.TrackerManager;
import com.anythink.core.common.ad.OfferItem;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.network.CommonParams;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.HashUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingRequest extends BaseRequest {
    public String body;
    public List<OfferItem> events;
    /**
     * Set only by the String constructor; it switches toBytes to the stored body and disables
     * failure tracking.
     */
    public boolean raw;
    public final String tag = TrackingRequest.class.getSimpleName();

    public TrackingRequest(List<OfferItem> events) {
        this.events = events;
    }

    private String buildPayload(boolean forFailure) {
        JSONObject jSONObject = new JSONObject();
        // getFlags returns 2 here, so the header comes from createJson with that flag.
        JSONObject jSONObjectCreateJson = createJson();
        JSONObject commonInfo = CommonParams.getCommonInfo();
        try {
            jSONObjectCreateJson.put(StringDecoder.decode("EgMDLBoX"), InitManager.getInstance().getAppId());
            jSONObjectCreateJson.put(StringDecoder.decode("BxADLAcYLBcSLAcKAxY"), errorCode);
            jSONObjectCreateJson.put(StringDecoder.decode("BxADLAESBxY"), errorMessage);
            // Common-info keys are copied into the header last, so any that share a name with the
            // app id or error fields overwrite them.
            Iterator<String> itKeys = commonInfo.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                jSONObjectCreateJson.put(next, commonInfo.opt(next));
            }
            Map<String, Object> extraData = InitManager.getInstance().getExtraData();
            try {
                // Extra data is added only when the map is non-empty; null values are dropped and
                // the rest are stored as their toString text.
                if (extraData != null && extraData.size() > 0 && extraData != null) {
                    JSONObject extraJson = new JSONObject();
                    for (String key : extraData.keySet()) {
                        Object value = extraData.get(key);
                        if (value != null) {
                            extraJson.put(key, value.toString());
                        }
                    }
                    jSONObjectCreateJson.put(StringDecoder.decode("EAYABxwe"), extraJson);
                }
            } catch (Throwable unused) {
            }
        } catch (JSONException unused) {
        }
        // A JSONException above only stops the header from being filled further; the partly filled
        // header is still encrypted.
        String encryptedHeader = EncryptUtil.encrypt(jSONObjectCreateJson.toString());
        JSONArray eventsJson = new JSONArray();
        List<OfferItem> list = this.events;
        if (list != null) {
            Iterator<OfferItem> it = list.iterator();
            while (it.hasNext()) {
                JSONObject jSONObjectA = it.next().toJsonObject();
                // On the failure path each non-null event gets one extra field set to 1; null
                // events are put into the array unchanged.
                if (forFailure && jSONObjectA != null) {
                    try {
                        jSONObjectA.put(StringDecoder.decode("HBUf"), 1);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                eventsJson.put(jSONObjectA);
            }
        }
        String encryptedEvents = EncryptUtil.encrypt(eventsJson.toString());
        // The signed string is the app key, a labelled header segment, the header ciphertext, a
        // labelled data segment and the event ciphertext, in that order; changing the order or
        // labels changes the signature.
        StringBuilder sb = new StringBuilder();
        sb.append(InitManager.getInstance().getAppKey());
        sb.append(StringDecoder.decode("EgMaLAUWAU5CXUNVEBweHhwdTg"));
        sb.append(encryptedHeader);
        sb.append(StringDecoder.decode("VRcSBxJO"));
        sb.append(encryptedEvents);
        String signature = HashUtil.hash(sb.toString());
        try {
            jSONObject.put(StringDecoder.decode("EBweHhwd"), encryptedHeader);
            jSONObject.put(StringDecoder.decode("FxIHEg"), encryptedEvents);
            jSONObject.put(StringDecoder.decode("EgMaLAUWAQ"), StringDecoder.decode("Ql1D"));
            jSONObject.put(StringDecoder.decode("ABoUHQ"), signature);
        } catch (Exception unused) {
        }
        return jSONObject.toString();
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final void onTrackResult(String reason, String detail, String host, int port) {
        if (this.raw) {
            return;
        }
        String address = host + StringDecoder.decode("SQ") + port;
        List<OfferItem> list = this.events;
        // The count is sent as text and is "0" when there is no event list.
        StatReporter.reportSdkEvent(StringDecoder.decode("Bxg"), reason, detail, address, null, String.valueOf(list != null ? list.size() : 0), StringDecoder.decode("Qg"));
        String payload = buildPayload(true);
        TrackerManager.getInstance();
        // The failure payload is rebuilt with forFailure set to true, so the tracked copy carries
        // the marked events rather than the bytes that were sent.
        TrackerManager.track(3, "", "", payload);
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final byte[] toBytes() {
        if (TextUtils.isEmpty(this.body)) {
            List<OfferItem> list = this.events;
            // A null or empty event list gives a zero-length array, which SocketClient does not
            // write.
            return (list == null || list.size() <= 0) ? new byte[0] : BaseRequest.gzipString(buildPayload(false));
        }
        return BaseRequest.gzipString(this.body);
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final int getType() {
        return 1;
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final int getVersion() {
        return 3;
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final boolean isRaw() {
        return this.raw;
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final int getFlags() {
        return 2;
    }

    /**
     * Events stay null here, so toBytes gzips the given body and onTrackResult returns at once.
     */
    public TrackingRequest(String body) {
        this.raw = true;
        this.body = body;
    }
}
