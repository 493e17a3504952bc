/*
 * Builds a request to the custom URL supplied by CommonManager for one placement and ad source.
 * The constructor captures identifiers and reads a session id and a per-placement token from
 * InitManager once. getParams extends the base params with these plus device and system info,
 * optional device identifiers, local extras, debugger fields and an id array from
 * SourceStateManager, and getBody serialises the query string built from them. load stamps
 * wall-clock and elapsed start times that parseResponse later uses for a timed StatReporter event,
 * so the timing is only meaningful when load runs first; onFailed reports the platform error
 * instead.
 */
package com.anythink.core.common.http;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.SourceStateManager;
import com.anythink.core.common.SystemInfoManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRequest extends HttpLoader{
    public static final String SDK_CUSTOM = "sdk_custom";
    public static final String logTag = "i";

    public Context context;
    public String adSourceId;
    public String requestId;
    public String placementId;
    /**
     * Session id read from InitManager at construction; a later change is not seen by this
     * instance.
     */
    public String globalSetting;
    /**
     * Per-placement token read once at construction and sent by getParams, so a token refreshed
     * afterwards is not picked up by this request.
     */
    public String placementSetting;
    public String unitId;
    /**
     * Wall-clock start, reported as the event's start time.
     */
    public long requestStartTime;
    /**
     * Monotonic start, used for the reported duration so changes to the device clock do not
     * distort it.
     */
    public long elapsedStartTime;
    public JSONObject jsonObject;


    public Map<String, Object> localExtras;
    public Map<String, Object> customParams;

    public CustomRequest(Context context, String requestId, String adSourceId, String placementId, String unitId, Map<String, Object> localExtras, Map<String, Object> customParams) {
        this.requestId = requestId;
        this.adSourceId = adSourceId;
        this.context = context;
        this.placementId = placementId;
        this.globalSetting = InitManager.getInstance().getSessionId();
        this.placementSetting = InitManager.getInstance().getToken(placementId);
        this.unitId = unitId;
        this.localExtras = localExtras;
        this.customParams = customParams;
    }

    @Override
    public final String getUrl() {
        // The URL is read only after CommonManager initialisation has been ensured.
        CommonManager.ensureInit();
        return CommonManager.getCustomUrl();
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Every call returns a new map with the same two fixed header pairs.
        headers.put(StringDecoder.decode("MhAQFgMHXjYdEBwXGh0U"), StringDecoder.decode("FAkaAw"));
        headers.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        try {
            // Encodes with a named charset; if that throws, the query string is built a second
            // time and encoded with the platform default charset.
            return buildQueryString().getBytes(StringDecoder.decode("BgcVXks"));
        } catch (Exception e) {
            return buildQueryString().getBytes();
        }
    }

    @Override
    public final void load(int paramType, RequestCallback callback) {
        // Both stamps are taken before delegating, so the measured time covers the whole request.
        requestStartTime = System.currentTimeMillis();
        elapsedStartTime = SystemClock.elapsedRealtime();
        super.load(paramType, callback);
    }

    @Override
    public final JSONObject getParams() {

        // The base params object is extended in place and returned.
        JSONObject params = super.getParams();
        try {
            params.put(StringDecoder.decode("EgMDLBoX"), requestId);
            params.put(StringDecoder.decode("Ax8sGhc"), placementId);
            params.put(StringDecoder.decode("ABYAABocHSwaFw"), placementSetting);
            params.put(StringDecoder.decode("HQQsBRYB"), DeviceInfo.getExtraJson());
            params.put(StringDecoder.decode("FgsQHwYXFiweChwVFRYBGhc"), SystemInfoManager.getInstance().getSystemInfo(context));

            // The string list is added only when InitManager has one; otherwise the key is absent.
            if (InitManager.getInstance().getStringListJson() != null) {
                params.put(StringDecoder.decode("FhADHBUVFgE"), InitManager.getInstance().getStringListJson());
            }
            String imei = InitManager.getInstance().getImei();
            if (!TextUtils.isEmpty(imei)) {
                params.put(StringDecoder.decode("AAosGhc"), imei);
            }
            String oaid = InitManager.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                params.put(StringDecoder.decode("ERgsGhc"), oaid);
            } else {
                InitManager.getInstance().setOaid(InitManager.getInstance().getDeviceId());
                params.put(StringDecoder.decode("ERgsGhc"), InitManager.getInstance().getDeviceId());
            }

            // A null result from the conversion, for example from null extras, leaves this field
            // out.
            JSONObject jsonObject = JsonConvert.fromMap(localExtras);
            if (jsonObject != null) {
                params.put(StringDecoder.decode("EAYABxwe"), jsonObject);
            }
            // Density is added only when an ex handler is loaded; getCommonParams uses the same
            // check for the boot time.
            if (InitManager.getInstance().loadExHandler() != null) {
                params.put(StringDecoder.decode("FxYdCg"), DeviceInfo.getDensity(InitManager.getInstance().getContext()));
            }
            if (InitManager.getInstance().isDebuggerReady()) {
                // The debugger config writes its own fields into the same params object.
                InitManager.getInstance().getDebuggerConfig().fillRequestParam(params);
            }
            params.put(StringDecoder.decode("Eh8sGgcsEgMaHw"), SourceStateManager.getInstance().buildIdArray());

            if (customParams != null) {
                Object customNetworkId = customParams.get(StringDecoder.decode("EAMsAx8SEBYeFh0HLBoX"));
                if (customNetworkId != null) {
                    // The custom network id is sent through toString, so a numeric id such as 42
                    // is sent as "42".
                    params.put(StringDecoder.decode("EAMsAx8sGhc"), customNetworkId.toString());
                }
            }

        } catch (JSONException e) {
            // ignore
        }
        return params;
    }

    @Override
    public final JSONObject getCommonParams() {
        JSONObject commonParams = super.getCommonParams();
        try {
            if (InitManager.getInstance().loadExHandler() != null) {
                commonParams.put(StringDecoder.decode("EQcHAA"), DeviceInfo.getBootTime());
            }
        } catch (JSONException e) {
            //ignore
        }
        return commonParams;
    }

    @Override
    public final String getCacheKey() {
        return requestId;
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
    public final String getSecretKey() {
        // The ad source id is what this request supplies as its secret key.
        return adSourceId;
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
    public final int getType() {
        return 3;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final Object parseResponse(String msg) {
        // Trims the text; if it parses as a JSON object and local extras exist, they are embedded
        // under an extra key, so {"a":1} with extras {k:v} becomes {"a":1,<key>:{"k":"v"}}.
        // Unparseable text is returned trimmed but otherwise unchanged.
        String result = msg.trim();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (localExtras != null) {
                jsonObject.put(StringDecoder.decode("ABcYLBAGAAccHg"), new JSONObject(localExtras));
            }
            result = jsonObject.toString();
        } catch (Exception e) {
            //ignore
        }

        // Reached whether or not parsing succeeded; the duration is elapsed time since load,
        // independent of the wall-clock pair.
        StatReporter.reportTimedEvent(StringDecoder.decode("Ax8SEBYeFh0H"), placementId, requestStartTime, System.currentTimeMillis(), (SystemClock.elapsedRealtime() - elapsedStartTime));
        return result;
    }

    @Override
    public final void onFailed(AdError adError) {
        String errorCode = adError.getPlatformCode();
        String errorMessage = adError.getPlatformMSG();
        // Reports the platform code and message with the placement id; the last two fields are
        // always empty strings.
        StatReporter.reportSdkEvent(StringDecoder.decode("Ax8SEBYeFh0H"), errorCode, errorMessage, null, placementId, "", "");
    }

    @Override
    public final void onError(AdError adError) {

    }
}
