/*
 * Builds the HTTP request that asks the server for ads for one unit, copying its fields from an
 * AdKeyInfo when constructed. The overridden HttpLoader hooks supply the request: getUrl picks the
 * endpoint, getHeaders sets two fixed headers, and getBody serializes buildQueryString.
 * buildQueryString passes getParams and getCommonParams through EncryptUtil.encrypt and wraps them
 * in a JSON envelope with the app key and request id. notifyFinish screens the raw response before
 * handing it to the base class, and parseResponse returns the text unchanged.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.http.RequestExtras;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlacementRequest extends HttpLoader {

    public String requestId;
    public String appKey;
    public String unitId;
    public int adCount;
    public int requestType;
    public String extraData;
    public String networkType;

    /**
     * Copies the key fields once; they are public and can still be changed afterwards, and getUrl
     * and getParams read them at call time.
     */
    public PlacementRequest(AdKeyInfo adKeyInfo) {
        this.requestId = adKeyInfo.requestId;
        this.appKey = adKeyInfo.appKey;
        this.unitId = adKeyInfo.unitId;
        this.adCount = adKeyInfo.adCount;
        this.requestType = adKeyInfo.requestType;
        this.networkType = adKeyInfo.networkType;
        this.extraData = adKeyInfo.extraData;
    }


    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final String getSecretKey() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getUrl() {
        // A non-empty extraData replaces the endpoint outright, so null or "" falls back to the
        // shared base URL from CommonManager.
        if (!TextUtils.isEmpty(extraData)) {
            return extraData;
        }
        return CommonManager.getInstance().getBaseUrl();
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Builds a new map on every call, with the same two entries that TrackingRequest sends.
        Map<String, String> header = new HashMap();
        header.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        header.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return header;
    }

    @Override
    public final byte[] getBody() {
        // Encoding by charset name can throw; the fallback uses the platform default charset and
        // runs buildQueryString again, so all parameters are gathered a second time.
        try {
            return buildQueryString().getBytes(StringDecoder.decode("BgcVXks"));
        } catch (Exception e){
            return buildQueryString().getBytes();
        }
    }

    @Override
    public final String buildQueryString() {
        // The envelope has four keys: the encrypted params, the encrypted common params, the app
        // key and the request id.
        Map map = new HashMap<>();
        String encryptStr = EncryptUtil.encrypt(getParams().toString());
        String commonParams = EncryptUtil.encrypt(getCommonParams().toString());
        map.put(StringDecoder.decode("Aw"), encryptStr);
        map.put(StringDecoder.decode("A0E"), commonParams);
        map.put(StringDecoder.decode("ARYCBhYABywaFw"), this.appKey);
        map.put(StringDecoder.decode("ERoXLBoX"), this.requestId);
        return new JSONObject(map).toString();
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final JSONObject getParams() {
        // Starts from the base parameters; any exception below stops further keys from being
        // added, but the partly filled object is still returned.
        JSONObject jsonObject = super.getParams();

        try {
            jsonObject.put(StringDecoder.decode("EgMDLBoX"), InitManager.getInstance().getAppId());
            jsonObject.put(StringDecoder.decode("Ax8sGhc"), this.unitId);
            jsonObject.put(StringDecoder.decode("ABYAABocHSwaFw"), InitManager.getInstance().getToken(this.unitId));
            jsonObject.put(StringDecoder.decode("BywULBoX"), this.adCount);
            jsonObject.put(StringDecoder.decode("FAEcLBoX"), this.requestType);
            // The IMEI key is sent only when a non-empty value is available.
            String imei = InitManager.getInstance().getImei();
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode("AAosGhc"), imei);
            }
            String oaid = InitManager.getInstance().getOaid();
            if(!TextUtils.isEmpty(oaid)) {
                jsonObject.put(StringDecoder.decode("ERgsGhc"), oaid);
            } else {
                // falls back to the device id and remembers it
                InitManager.getInstance().setOaid(InitManager.getInstance().getDeviceId());
                jsonObject.put(StringDecoder.decode("ERgsGhc"), InitManager.getInstance().getDeviceId());
            }

            // Density is added only when loadExHandler returns non-null; getCommonParams uses the
            // same gate for boot time.
            if (InitManager.getInstance().loadExHandler() != null) {
                jsonObject.put(StringDecoder.decode("FxYdCg"), DeviceInfo.getDensity(InitManager.getInstance().getContext()));
            }


            // Extras registered for this unit are nested as a JSON object and skipped when there
            // are none.
            JSONObject extras = RequestExtras.getExtras(this.unitId);
            if (extras != null) {
                jsonObject.put(StringDecoder.decode("EAYABxweAA"), extras);
            }
        } catch (Exception ignored) {

        }
        return jsonObject;
    }

    @Override
    public final JSONObject getCommonParams() {
        // Unlike getParams, only JSONException is caught here, so other runtime exceptions reach
        // the caller.
        JSONObject jsonObject = super.getCommonParams();
        try {
            if (InitManager.getInstance().loadExHandler() != null) {
                jsonObject.put(StringDecoder.decode("EQcHAA"), DeviceInfo.getBootTime());
            }
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    @Override
    public final void notifyFinish(int requestType, Object response) {
        String code = StringDecoder.decode("R0NDQg");
        String message = StringDecoder.decode("IRYHBgEdUzYeAwcKUzIXXQ");

        if (response == null) {
            notifyError(requestType, message, ErrorCode.getErrorCode(code, "", ""));
            return;
        }

        try {
            JSONObject responseObj = new JSONObject(response.toString());
            String errorCode = responseObj.optString(StringDecoder.decode("FxIHEg"));
            if (TextUtils.isEmpty(errorCode)) {
                notifyError(requestType, message, ErrorCode.getErrorCode(code, "", response.toString()));
                return;
            }
        } catch (Throwable e) {
            notifyError(requestType, message, ErrorCode.getErrorCode(code, "", response != null ? response.toString() : StringDecoder.decode("MhcLUyAWAQUaEBZTNgEBHAFd")));
            return;
        }

        super.notifyFinish(requestType, response);
    }

    @Override
    public final Object parseResponse(String response) {
        return response;
    }

    @Override
    public final void onFailed(AdError errorCode) {

    }

    @Override
    public final void onError(AdError error) {

    }


}
