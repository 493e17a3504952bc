/*
 * Builds and sends the bid request for one ad placement. Ids, ad type, page index, timeout and
 * network type come from an AdKeyInfo, and size, formats and mode come from the caller. getBody
 * serializes buildQueryString, which encrypts the JSON from getParams and getCommonParams
 * separately and wraps both with the plain request fields in one JSON object. The URL is
 * CommonManager's bid URL. notifyFinish passes the response to the parent only when it parses as
 * JSON with a non-empty required field, and sends every other case to notifyError.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.SourceStateManager;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.net.RequestParamsHelper;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BidRequest extends HttpLoader {

    public String mode;

    public String placementTag = StringDecoder.decode("PB0fGh0WPBUVFgE_HBIXFgE");
    public String placementId;
    public String adSourceId;
    public String requestId;

    public int adType;
    public int width;
    public int height;
    public String[] formats;

    public int pageIndex;
    public int timeoutMs;
    public String networkType;

    /**
     * fs is stored as given and not copied, so later changes to the caller's array show up in the
     * request body.
     */
    public BidRequest(AdKeyInfo adKeyInfo, int w, int h, String[] fs, String m) {
        adSourceId = adKeyInfo.adSourceId;
        placementId = adKeyInfo.placementId;
        requestId = adKeyInfo.requestId;

        adType = adKeyInfo.adType;

        width = w;
        height = h;
        formats = fs;

        pageIndex = adKeyInfo.pageIndex;
        timeoutMs = adKeyInfo.timeoutMs;
        networkType = adKeyInfo.networkType;

        mode = m;
    }


    @Override
    public final Map<String, String> getHeaders() {
        // Each call returns a new map holding two fixed entries, so a caller can change it without
        // affecting later requests.
        Map<String, String> header = new HashMap<>();
        header.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        header.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return header;
    }

    @Override
    public final int getRequestType() {
        return 1;
    }


    @Override
    public final String getUrl() {
        return CommonManager.getInstance().getBidUrl();
    }

    @Override
    public final int getType() {
        return 2;
    }


    @Override
    public final byte[] getBody() {
        try {
            // The charset name is passed explicitly. If getBytes rejects it, the catch builds the
            // query string again and encodes it with the platform default charset, so
            // buildQueryString runs twice on that path.
            return buildQueryString().getBytes(StringDecoder.decode("BgcVXks"));
        } catch (Exception e) {
            return buildQueryString().getBytes();
        }
    }

    @Override
    public final JSONObject getParams() {
        // Starts from the parent's parameter object and adds to it. Any exception in the try is
        // swallowed, so the fields put before the failure are returned and the later ones are
        // missing.
        JSONObject postData = super.getParams();
        try {

            postData.put(StringDecoder.decode("EgMDLBoX"), InitManager.getInstance().getAppId());
            postData.put(StringDecoder.decode("Ax8sGhc"), placementId);
            postData.put(StringDecoder.decode("ABYAABocHSwaFw"), InitManager.getInstance().getToken(placementId));

            postData.put(StringDecoder.decode("BywULBoX"), pageIndex);
            postData.put(StringDecoder.decode("FAEcLBoX"), timeoutMs);

            /* Device */
            String imei = InitManager.getInstance().getImei();
            if (!TextUtils.isEmpty(imei)) {
                postData.put(StringDecoder.decode("AAosGhc"), imei);
            }


            String oaid = InitManager.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                postData.put(StringDecoder.decode("ERgsGhc"), oaid);
            } else {
                // set device id as oaid
                InitManager.getInstance().setOaid(InitManager.getInstance().getDeviceId());
                // With no OAID, the device id is stored as the OAID in InitManager and sent in its
                // place, so later requests read it back through getOaid and take the first branch.
                postData.put(StringDecoder.decode("ERgsGhc"), InitManager.getInstance().getDeviceId());
            }

            // Density is sent only when loadExHandler returns non-null, and the same check gates
            // the boot time in getCommonParams.
            if (InitManager.getInstance().loadExHandler() != null) {

                /* Device screen density*/
                float density = DeviceInfo.getDensity(InitManager.getInstance().getContext());
                postData.put(StringDecoder.decode("FxYdCg"), density);
            }


            // SourceStatus List
            JSONArray jsonArray = SourceStateManager.getInstance().buildIdArray();
            postData.put(StringDecoder.decode("Eh8sGgcsEgMaHw"), jsonArray);

            JSONObject jsonHB = RequestParamsHelper.getPlacementParams(placementId);
            if (jsonHB != null) {
                postData.put(StringDecoder.decode("EAYABxweAA"), jsonHB);
            }

            // Common parameters are appended last, after all placement-specific fields.
            RequestParamsHelper.appendCommonParams(postData);
        } catch (Exception e) {
        }

        return postData;

    }

    @Override
    public final JSONObject getCommonParams() {
        // Only a JSONException from put is caught here, so failures of any other type propagate to
        // the caller.
        JSONObject postData = super.getCommonParams();

        try {
            if (InitManager.getInstance().loadExHandler() != null) {
                long bootTime = DeviceInfo.getBootTime();
                postData.put(StringDecoder.decode("EQcHAA"), bootTime);
            }
        }catch (JSONException e){

        }

        return postData;
    }

    @Override
    public final String buildQueryString() {

        Map<String, Object> params = new HashMap<>();

        // getParams and getCommonParams are serialized and encrypted on their own, which gives two
        // separate ciphertext fields rather than one.
        String reqBody = EncryptUtil.encrypt(getParams().toString());
        String formations = EncryptUtil.encrypt(getCommonParams().toString());
        params.put(StringDecoder.decode("Aw"), reqBody);
        params.put(StringDecoder.decode("A0E"), formations);

        params.put(StringDecoder.decode("ARYCBhYABywaFw"), adSourceId);

        // requestId must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException out of this method, and a null requestId throws too.
        params.put(StringDecoder.decode("EhcsABwGARAWLBoX"), Integer.parseInt(requestId));
        params.put(StringDecoder.decode("EhcsHQYe"), adType);

        // index of the matching network type, -1 when none matches
        int typeIndex = 0;
        // Formats are sent as a JSON array only when the array is non-null and non-empty, so an
        // empty array adds no key.
        if (formats != null && formats.length > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String f : formats) {
                jsonArray.put(f);
            }
            params.put(StringDecoder.decode("FgsQHwYXFiwcFRUWAQA"), jsonArray);
        }

        // Filter
        if (InitManager.getInstance().getStringListJson() != null) {
            // The filter list is encrypted on its own and sent only when InitManager has one.
            String filter = EncryptUtil.encrypt(InitManager.getInstance().getStringListJson().toString());
            params.put(StringDecoder.decode("FgssAxgU"), filter);
        }

        // Size is sent only when both sides are positive. For example, 320 by 0 sends neither
        // width nor height.
        if (width > 0 && height > 0) {
            params.put(StringDecoder.decode("EhcsBBoXBxs"), width);
            params.put(StringDecoder.decode("EhcsGxYaFBsH"), height);
        }

        // The map becomes the final JSON object here, and the network-type logic below can add at
        // most one more key to it.
        JSONObject getObject = new JSONObject(params);

        try {
            // String.valueOf turns a null networkType into the text null, whose hash matches none
            // of the cases. It therefore ends at -1 and adds no array.
            String type = String.valueOf(networkType);
            // Cases are chosen by hashCode and then confirmed with equals, so a different string
            // sharing one of these hashes fails equals and gets -1. In the first case a match
            // leaves typeIndex at its initial 0.
            switch (type.hashCode()) {
                case 50:
                    if (!type.equals(StringDecoder.decode("QQ"))) {
                        typeIndex = -1;
                    }
                    break;
                case 51:
                    if (type.equals(StringDecoder.decode("QA"))) {
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 52:
                    if (type.equals(StringDecoder.decode("Rw"))) {
                        typeIndex = 1;
                        break;
                    }
                    typeIndex = -1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
        } catch (Throwable e) {
            // If anything in the switch throws, the object is returned without the array key.
            return getObject.toString();
        }

        String adpTypes = StringDecoder.decode("KEIu");
        String adpTypesKey = StringDecoder.decode("EhcDLBIQEBYDBywHCgMW");
        try {
            // Index 0 or 1 gets the fixed array. Index 2 gets it only when mode equals the given
            // constant, and -1 never gets it.
            if (typeIndex == 0 || typeIndex == 1) {
                getObject.put(adpTypesKey, new JSONArray(adpTypes));
            } else if (typeIndex == 2 && TextUtils.equals(mode, StringDecoder.decode("Qw"))) {
                getObject.put(adpTypesKey, new JSONArray(adpTypes));
            }
        } catch (Throwable e) {

        }

        return getObject.toString();
    }


    @Override
    public final void notifyFinish(int requestType, Object responseCache) {
        // One error code string is used for every failure path in this method.
        String code = StringDecoder.decode("R0NDQg");

        if (responseCache != null) {
            try {
                JSONObject jsonCode = new JSONObject(responseCache.toString());
                // A response that parses as JSON but has an empty or missing value under this key
                // is treated as an error and never reaches the parent's notifyFinish.
                if (TextUtils.isEmpty(jsonCode.optString(StringDecoder.decode("FxIHEg")))) {
                    notifyError(requestType, responseCache.toString(), ErrorCode.getErrorCode(code, "", responseCache.toString()));
                    return;
                }
            } catch (Throwable e) {
                // Text that is not valid JSON lands here and is reported with the raw response as
                // its message.
                notifyError(requestType, responseCache == null ? e.getMessage() : responseCache.toString(),
                        ErrorCode.getErrorCode(code, "", responseCache == null ? StringDecoder.decode("PB0fGh0WUzIDGlMgFgEFGhAWUzYBARwBXQ") : responseCache.toString()));
                return;
            }

            super.notifyFinish(requestType, responseCache);
            return;
        }

        // A null response is reported with a fixed message and empty detail strings.
        AdError errorCode = ErrorCode.getErrorCode(code, "", "");
        notifyError(requestType, StringDecoder.decode("IRYHBgEdUzYeAwcKUzIXXQ"), errorCode);
    }


    @Override
    public final void onFailed(AdError adError) {

    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final Context getContext() {
        // Returns null, as do getSecretKey, getAppId, getCacheKey and getExtraParams below. The
        // values this request sends are read from InitManager and the constructor arguments
        // instead.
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
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // Returns the response body unchanged as the parsed result.
        return responseBody;
    }

}
