/*
 * Builds a campaign request on top of HttpLoader, which drives the request and calls these
 * overrides for the URL, headers, body and params. load records a wall-clock time and a monotonic
 * start time. parseResponse reads them back to report a timed event once the response arrives,
 * after merging the stored extra data into the JSON response. getParams adds the app id, device
 * extras, device identifiers and source-state values to the base params. onFailed reports the
 * platform error code and message through StatReporter.
 */
package com.anythink.core.common.http;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.SourceStateManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignDataHolder extends HttpLoader {
    public static final String DEFAULT_TAG = "d";
    public static final String CUSTOM_TAG = "custom";

    public String cacheKey;
    public String secretKey;
    public Context context;

    /**
     * Taken from InitManager once, at construction; parseResponse merges it into the response when
     * non-null.
     */
    public Map<String, Object> extraData;

    /**
     * Both times are set in load and read in parseResponse; if parseResponse runs without load,
     * startElapsed is 0 and the reported duration is the whole time since boot.
     */
    public long startTime;
    public long startElapsed;

    public CampaignDataHolder(Context context, String appId, String appKey) {
        this.cacheKey = appId;
        this.secretKey = appKey;
        this.context = context;

        extraData = InitManager.getInstance().getExtraData();
    }

    @Override
    public final void load(int tag, RequestCallback callback) {
        // Both clocks are captured before the base load runs, so the measured span covers the
        // whole request.
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        super.load(tag, callback);
    }

    @Override
    public final String getCacheKey() {
        return cacheKey;
    }

    @Override
    public final String getSecretKey() {
        return secretKey;
    }

    @Override
    public final String getUrl() {
        // init runs before the URL is read, on every call.
        CommonManager.init();
        return CommonManager.getCampaignUrl();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppId() {
        return StringDecoder.decode("Ql1D");
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final Object parseResponse(String content) {
        // Trimmed text is parsed; if it is not a JSON object the exception is swallowed and the
        // trimmed text is returned as-is, and the timed event is still reported.
        String result = content.trim();
        try {
            JSONObject contentJSON = new JSONObject(result);
            if (extraData != null) {
                // The map is wrapped as a JSON object; a key of the same name already in the
                // response is overwritten.
                contentJSON.put(StringDecoder.decode("EAYABxwe"), new JSONObject(extraData));
            }

            result = contentJSON.toString();
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long endElapsed = SystemClock.elapsedRealtime();
        // The duration comes from the monotonic clock, so wall-clock changes during the request
        // don't skew it.
        long elapsed = endElapsed - startElapsed;
        StatReporter.reportTimedEvent(StringDecoder.decode("EgMD"), null, startTime, endTime, elapsed);
        return result;
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("MhAQFgMHXjYdEBwXGh0U"), StringDecoder.decode("FAkaAw"));
        headers.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        try {
            // Encodes with the named charset; if that throws, the query string is built again and
            // encoded with the platform default charset.
            return buildQueryString().getBytes(StringDecoder.decode("BgcVXks"));
        } catch (Exception e) {
        }
        return buildQueryString().getBytes();
    }

    @Override
    public final JSONObject getParams() {
        // Base params are extended in place; a JSONException at any put stops the remaining puts,
        // but keeps those already made.
        JSONObject params = super.getParams();
        try {
            params.put(StringDecoder.decode("EgMDLBoX"), cacheKey);
            params.put(StringDecoder.decode("HQQsBRYB"), DeviceInfo.getExtraJson());
            final String imei = InitManager.getInstance().getImei();
            if (!TextUtils.isEmpty(imei)) {
                params.put(StringDecoder.decode("AAosGhc"), imei);
            }
            String oaid = InitManager.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                params.put(StringDecoder.decode("ERgsGhc"), oaid);
            } else {
                // With no OAID, the device id is stored back as the OAID, so later calls find it
                // non-empty; the same device id is sent in its place.
                InitManager.getInstance().setOaid(InitManager.getInstance().getDeviceId());
                params.put(StringDecoder.decode("ERgsGhc"), InitManager.getInstance().getDeviceId());
            }

            JSONObject ext = ExtraDataStore.toJson();
            if (ext != null) {
                params.put(StringDecoder.decode("EAYABxwe"), ext);
            }

            // Density is sent only when loadExHandler returns non-null.
            if (InitManager.getInstance().loadExHandler() != null) {
                params.put(StringDecoder.decode("FxYdCg"), DeviceInfo.getDensity(InitManager.getInstance().getContext()));

            }
            // 1 when customized, otherwise 2.
            params.put(StringDecoder.decode("ARA"), InitManager.getInstance().isCustomized() ? 1 : 2);
            if (InitManager.getInstance().isDebuggerReady()) {
                params.put(StringDecoder.decode("GgAsBxYABw"), 1);
            }

            params.put(StringDecoder.decode("Eh8sGgcsEgMaHw"), SourceStateManager.getInstance().buildIdArray());
            SourceStateManager.getInstance();
            params.put(StringDecoder.decode("AxofLBwVFQAWBw"), SourceStateManager.getStoredCount());

        } catch (JSONException e) {
        }

        return params;
    }

    @Override
    public final JSONObject getCommonParams() {
        JSONObject params = super.getCommonParams();
        try {
            if (InitManager.getInstance().loadExHandler() != null) {
                // Boot time is added only when loadExHandler returns non-null, the same condition
                // getParams uses for density.
                params.put(StringDecoder.decode("EQcHAA"), DeviceInfo.getBootTime());
            }
        } catch (JSONException e) {
        }
        return params;
    }

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void onFailed(AdError adError) {
        // Only the platform code and message are reported; the remaining fields are passed as null
        // or empty strings.
        String errorCode = adError.getPlatformCode();
        String errorDsp = adError.getPlatformMSG();
        StatReporter.reportSdkEvent(StringDecoder.decode("EgMD"), errorCode, errorDsp, null, "", "", "");

    }

    @Override
    public final int getRequestType() {
        return 3;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }
}
