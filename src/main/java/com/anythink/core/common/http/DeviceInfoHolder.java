/*
 * Uploads a batch of device-info JSON strings. The constructor takes the app id and key from
 * InitManager and fixes count as the number of entries. load skips the network when the URL is
 * empty and hands count straight to the callback; otherwise the base class sends the request and
 * parseResponse returns the same count, so the callback gets the entry count either way. The body
 * is the gzip-compressed query string, built from params holding the app id, device extras,
 * stringified global extra data and the parsed entries, plus common params carrying the level.
 */
package com.anythink.core.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报设备信息
 */
public final class DeviceInfoHolder extends HttpLoader {

    public Context context;
    public String appId;
    public String appKey;
    public List<String> jsonList;
    public int count;

    public int level;

    /**
     * deviceInfoList must be non-null, since its size is read here; count is fixed now, so later
     * changes to the list are not reflected in it.
     */
    public DeviceInfoHolder(Context context, int level, List<String> deviceInfoList) {
        this.context = context;
        this.appId = InitManager.getInstance().getAppId();
        this.appKey = InitManager.getInstance().getAppKey();
        this.jsonList = deviceInfoList;
        this.count = deviceInfoList.size();
        this.level = level;

    }

    @Override
    public final void load(int tag, RequestCallback callback) {
        // getUrl runs CommonManager.init each time it is called.
        if (TextUtils.isEmpty(getUrl())) {
            if (callback != null) {
                // Example: with five entries and no URL, the callback gets onLoadFinish(tag, 5)
                // without any request; a null callback makes this a no-op.
                callback.onLoadFinish(tag, count);
            }
        } else {
            super.load(tag, callback);
        }
    }

    @Override
    public final String getCacheKey() {
        return appId;
    }

    @Override
    public final String getSecretKey() {
        return appKey;
    }

    @Override
    public final String getUrl() {
        CommonManager.init();
        return CommonManager.getDeviceUrl();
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
        // The response body is ignored; the result is always the entry count from construction.
        return count;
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
        headers.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        headers.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        // Compressed with gzip, matching isGzipBody returning true.
        return HttpLoader.gzip(buildQueryString());
    }

    @Override
    public final JSONObject getParams() {
        JSONObject params = super.getParams();

        // If the base class returns null, nothing is added and null is returned.
        if (params != null) {
            try {
                params.put(StringDecoder.decode("EgMDLBoX"), appId);
                params.put(StringDecoder.decode("HQQsBRYB"), DeviceInfo.getExtraJson());
                Map<String, Object> globalData = InitManager.getInstance().getExtraData();
                if (globalData != null) {
                    try {
                        if (globalData.size() > 0 && globalData != null) {
                            JSONObject extra = new JSONObject();
                            // Each value is sent as its toString and null values are dropped, e.g.
                            // {a=1, b=null} becomes {"a":"1"}; an empty map adds no key.
                            for (String key : globalData.keySet()) {
                                Object value = globalData.get(key);
                                if (value != null) {
                                    extra.put(key, value.toString());
                                }
                            }
                            params.put(StringDecoder.decode("EAYABxwe"), extra);
                        }
                    } catch (Throwable e) {
                    }
                }

                // Blank entries are skipped. An entry that is not a valid JSON object is skipped on
                // its own, so the rest of the array is still put.
                JSONArray deviceInfoArray = new JSONArray();
                if (jsonList != null && jsonList.size() > 0) {
                    for (String strJson : jsonList) {
                        if (!TextUtils.isEmpty(strJson)) {
                            try {
                                deviceInfoArray.put(new JSONObject(strJson));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // The array is put even when empty or when every entry was skipped.
                params.put(StringDecoder.decode("FxIHEg"), deviceInfoArray);
            } catch (Exception e) {
                //do nothing
            }
        }
        return params;
    }

    @Override
    public final JSONObject getCommonParams() {
        JSONObject params = super.getCommonParams();
        if (params != null) {
            try {
                // The level passed to the constructor travels in the common params.
                params.put(StringDecoder.decode("BxADLAcYLBcSLAcKAxY"), level);
            } catch (Exception e) {
            }
        }
        return params;
    }

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void onFailed(AdError error) {
    }

    // the body of this request is gzip-compressed
    public final boolean isGzipBody() {
        return true;
    }

    /**
     * Returns null when the charset is not supported.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, StringDecoder.decode("BgcVXks"));
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

}
