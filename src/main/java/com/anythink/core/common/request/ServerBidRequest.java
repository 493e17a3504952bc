/*
 * Sends one load record to the bid URL as an HttpLoader POST. getParams merges the base
 * parameters, the common parameters, the app id and any extra data. buildQueryString encrypts that
 * JSON, signs it with a hash, and wraps both in an outer JSON object, which getBody gzips. On
 * failure, onFailed either reports the fill at once or retries one time after a delay, using the
 * retried flag on this instance to allow only one retry.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.HashUtil;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.anythink.core.config.AdResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerBidRequest extends HttpLoader {

    /**
     * Set before the retry is scheduled, so the retried load that fails again takes the reporting
     * branch.
     */
    public boolean retried = false;

    public Context context;
    public int adType;
    public String placementId;
    public AdOfferInfo offer;
    public AdResponse unitGroupInfo;

    public String appId;
    public String appKey;

    /**
     * The app id and key are read from InitManager once, here, so later changes there do not
     * affect a request that already exists.
     */
    public ServerBidRequest(Context context, int adType, String placementId, AdOfferInfo offer, AdResponse unitGroupInfo) {
        this.context = context;
        appId = InitManager.getInstance().getAppId();
        appKey = InitManager.getInstance().getAppKey();
        this.adType = adType;
        this.offer = offer;
        this.unitGroupInfo = unitGroupInfo;
        this.placementId = placementId;
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public String getUrl() {
        return CommonManager.getInstance().getBidUrl();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        headerMap.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return headerMap;
    }

    @Override
    public boolean shouldCompress() {
        return false;
    }

    @Override
    public String buildQueryString() {
        JSONObject postJson = new JSONObject();
        // The encrypted string is the output of getParams, and that same string is also part of
        // the signature.
        String encryptData = EncryptUtil.encrypt(getParams().toString());

        // 签名
        StringBuilder signSource = new StringBuilder();
        // The order is appKey, a fixed literal, the encrypted data, a separator, placementId, a
        // separator and adType; reordering any part changes the hash.
        signSource.append(appKey);
        signSource.append(StringDecoder.decode("EgMaLAUWAU5CXUNVEBweHhwdTg"));
        signSource.append(encryptData);
        signSource.append(StringDecoder.decode("VRcSBxJO"));
        signSource.append(placementId);
        signSource.append(StringDecoder.decode("VQAALBJO"));
        signSource.append(adType);
        String sign = HashUtil.hash(signSource.toString());
        // If a put fails, the stack trace is printed and the object is returned with whatever
        // fields were added so far.
        try {

            postJson.put(StringDecoder.decode("EBweHhwd"), encryptData);
            postJson.put(StringDecoder.decode("AAAsEg"), adType);
            postJson.put(StringDecoder.decode("FxIHEg"), placementId);
            postJson.put(StringDecoder.decode("EgMaLAUWAQ"), StringDecoder.decode("Ql1D"));
            postJson.put(StringDecoder.decode("ABoUHQ"), sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return postJson.toString();
    }

    @Override
    public byte[] getBody() {
        String queryString = buildQueryString();
        // The body is the signed JSON wrapper, gzipped here.
        return gzip(queryString);
    }

    @Override
    public String getAppId() {
        // Returns the same decoded constant that the body carries next to the signature, not the
        // appId field.
        return StringDecoder.decode("Ql1D");
    }

    @Override
    public String getCacheKey() {
        // The cache key is the app id captured in the constructor.
        return appId;
    }

    @Override
    public String getSecretKey() {
        return appKey;
    }

    @Override
    public Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public JSONObject getParams() {
        JSONObject jsonObject = super.getParams();

        // merge common params
        JSONObject commonParams = super.getCommonParams();

        Map<String, Object> extraData;
        try {
            jsonObject.put(StringDecoder.decode("EgMDLBoX"), appId);

            // 合并公共字段，如果有key相同，父类字段会覆盖
            Iterator<String> iterator = commonParams.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                jsonObject.put(key, commonParams.opt(key));
            }

            // A JSONException returns early, so the extra data is never attached.
            extraData = InitManager.getInstance().getExtraData();
        } catch (JSONException e) {
            return jsonObject;
        }

        try {
            // Null or empty extra data adds no nested object; null values are skipped and the rest
            // are stored as strings.
            if (extraData != null && extraData.size() > 0) {
                if (extraData != null) {
                    JSONObject bidExtraJson = new JSONObject();
                    for (String key : extraData.keySet()) {
                        Object object = extraData.get(key);
                        if (object != null) {
                            bidExtraJson.put(key, object.toString());
                        }
                    }

                    jsonObject.put(StringDecoder.decode("EAYABxwe"), bidExtraJson);
                }
            }
        } catch (Throwable e) {
        }

        return jsonObject;
    }

    @Override
    public Object parseResponse(String data) {
        // The response body is kept only as a trimmed string.
        return data.trim();
    }

    @Override
    public void onError(AdError adError) {

    }

    /**
     * 失败处理：特定错误码直接上报，其余错误延迟重试一次
     */
    @Override
    public void onFailed(AdError adError) {
        try {

            // This one error code is reported straight away with the platform code and message,
            // and no retry is made.
            if (StringDecoder.decode("SkpKQw").equals(adError.getCode())) {
                StatReporter.reportAdFill(offer, unitGroupInfo, adError.getPlatformCode(), adError.getPlatformMSG());
            } else {
                if (retried) {

                    StatReporter.reportAdFill(offer, unitGroupInfo, adError.getPlatformCode(), adError.getPlatformMSG());
                } else {

                    // 延迟5秒后重试
                    retried = true;
                    // The retry reuses this instance and its callback after 5000 ms, so a second
                    // failure comes back here with retried already true.
                    TaskExecutor.getInstance().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            load(0, callback);
                        }
                    }, 5000);
                }
            }

        } catch (Throwable t) {
        }
    }

}
