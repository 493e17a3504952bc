/*
 * Sends one or more offers as a gzipped, signed envelope. buildQueryString encodes the merged
 * params and the offers array separately with EncryptUtil, hashes the app key with both encoded
 * parts into a signature, and packs all four values into one JSON string that getBody compresses.
 * The URL is the single offer's postback URL when offer is set, otherwise CommonManager's offer
 * URL. onError rebuilds the envelope with errorFlag raised so each offer JSON gets an extra marker
 * field, then passes headers, URL and body to TrackerManager; onFailed reports a stat event
 * carrying the offer count.
 */
package com.anythink.core.common.http;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.TrackerManager;
import com.anythink.core.common.ad.OfferItem;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.HashUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferRequest extends HttpLoader {

    public static final String logTag = "k";
    /**
     * Candidate values for requestType, which getParams sends; values 14 and 17 have no constant
     * here.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;

    public Context context;
    /**
     * Sent in the params; getRequestType always returns 1 regardless of this field.
     */
    public int requestType;
    //App info
    public String appId;
    /**
     * Used both as the secret key and as the first part of the signed string in buildQueryString.
     */
    public String appKey;
    /**
     * Raised only for the duration of the rebuild in onError.
     */
    public boolean errorFlag = false;
    /**
     * The single entity of Offer
     */
    public OfferItem offer;

    /**
     * The  entity lists of Offer
     */
    public List<OfferItem> offerList;

    /**
     * One or more offer request
     */
    public OfferRequest(Context context, int requestType, List<OfferItem> offerList) {
        this.context = context;
        this.requestType = requestType;
        this.appId = InitManager.getInstance().getAppId();
        this.appKey = InitManager.getInstance().getAppKey();
        this.offerList = offerList;
    }


    @Override
    public final String getUrl() {
        if (offer != null) {
            // A set offer overrides the configured URL, so its offerPostBackExt must be non-null.
            return offer.offerPostBackExt.requestUrl;
        }
        CommonManager.ensureInit();
        return CommonManager.getOfferUrl();
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        headers.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        // The body is always gzipped, independent of shouldCompress, which returns false.
        return gzip(buildQueryString());
    }

    /**
     * Marks the offer json while the body is rebuilt after an error.
     */
    private void putErrorFlag(JSONObject jsonObject) {
        // Adds the marker only while errorFlag is raised, so normal bodies never contain it.
        if (errorFlag && jsonObject != null) {
            try {
                jsonObject.put(StringDecoder.decode("HBUf"), 1);
            } catch (JSONException e) {
                // ignore
                e.printStackTrace();
            }
        }
    }

    /**
     * Add appId and the request type as the body params,
     * together with the common params and the extra data.
     */
    @Override
    public final JSONObject getParams() {

        JSONObject params = super.getParams();
        // Common params are merged after appId and request type, so a common key with the same
        // name replaces the earlier value.
        JSONObject commonParams = super.getCommonParams();

        try {
            params.put(StringDecoder.decode("EgMDLBoX"), appId);
            params.put(StringDecoder.decode("BxADLAcYLBcSLAcKAxY"), requestType);

            Iterator ite = commonParams.keys();
            String key;
            while (ite.hasNext()) {
                key = (String) ite.next();
                params.put(key, commonParams.opt(key));
            }
            Map<String, Object> extraData = InitManager.getInstance().getExtraData();
            try {
                // An empty or null map omits the field; null values are skipped and others are
                // sent through toString.
                if (extraData != null && extraData.size() > 0) {
                    if (extraData != null) {
                        JSONObject customExtraJSON = new JSONObject();
                        Set<String> keySet = extraData.keySet();
                        for (String key1 : keySet) {
                            Object defaultValue = extraData.get(key1);
                            if (defaultValue != null) {
                                customExtraJSON.put(key1, defaultValue.toString());
                            }
                        }
                        params.put(StringDecoder.decode("EAYABxwe"), customExtraJSON);
                    }
                }
            } catch (Throwable throwable) {
            }
        } catch (JSONException JSONe) {
            // ignore
        }
        return params;
    }

    @Override
    public final String buildQueryString() {
        JSONObject paramsJson = new JSONObject();
        JSONObject paramsEncryptJson = getParams();
        //Params encrypt.
        String paramsEncrypt = EncryptUtil.encode(paramsEncryptJson.toString());
        //Offer encrypt
        JSONArray offerArray = new JSONArray();
        // The list takes precedence: offer is used only when offerList is null, so an empty list
        // sends an empty array even if offer is set.
        if (offerList != null) {
            for (OfferItem offer : offerList) {
                JSONObject bodyBaseJson = offer.toJsonObject();
                putErrorFlag(bodyBaseJson);
                offerArray.put(bodyBaseJson);
            }
        } else if (offer != null) {
            JSONObject bodyBaseJson = offer.toJsonObject();
            putErrorFlag(bodyBaseJson);
            offerArray.put(bodyBaseJson);
        }

        String offerEncrypt = EncryptUtil.encode(offerArray.toString());
        //Sign
        String sign = HashUtil.hash(appKey + StringDecoder.decode("EgElHSVMSZ0JLEQHQTyhYorrEr") + paramsEncrypt + StringDecoder.decode("VRcSBxJO") + offerEncrypt);
        try {
            // The envelope holds exactly four fields: encoded params, encoded offers, a fixed
            // version-like value and the signature.
            paramsJson.put(StringDecoder.decode("EBweHhwd"), paramsEncrypt);
            paramsJson.put(StringDecoder.decode("FxIHEg"), offerEncrypt);
            paramsJson.put(StringDecoder.decode("EgMaLAUWAQ"), StringDecoder.decode("Ql1D"));
            paramsJson.put(StringDecoder.decode("ABoUHQ"), sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramsJson.toString();
    }

    @Override
    public final String getCacheKey() {
        return appId;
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
        return appKey;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final Object parseResponse(String msg) {
        return msg.trim();
    }

    @Override
    public final int getRequestType() {
        return 1;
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
    public final void onFailed(AdError error) {
        // Uses the list size, or 1 when there is no list, which covers the single-offer case.
        int offerSize = offerList != null ? offerList.size() : 1;
        String offerErrMsgCode = error.getPlatformCode();
        String offerErrMsg = error.getPlatformMSG();
        // Recomputed here, so it may trigger CommonManager initialisation when no offer is set.
        String url = getUrl();

        StatReporter.reportSdkEvent(StringDecoder.decode("Bxg"), offerErrMsgCode, offerErrMsg, url, null, String.valueOf(offerSize), StringDecoder.decode("Qw"));
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    @Override
    public final void onError(AdError error) {
        JSONObject headerJson = new JSONObject();
        // 获取网络请求的请求头,并且拼装为 json
        Map<String, String> headers = getHeaders();
        // Headers are copied into JSON so they can be reported as one string.
        if (headers != null) {
            try {
                for (String key : headers.keySet()) {
                    headerJson.put(key, headers.get(key));
                }

            } catch (Exception e) {
                // ignore
            }
        }
        String header = headerJson.toString();
        // 重新进行加密
        errorFlag = true;
        String error_postdata = buildQueryString();
        errorFlag = false;
        String url = getUrl();
        // Passes type 1 with the URL, header JSON and the marked body to the tracker.
        TrackerManager.getInstance().report(1, url, header, error_postdata);
    }

}
