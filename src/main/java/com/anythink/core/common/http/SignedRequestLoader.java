/*
 * Sends a signed config request. getParams adds the app id and the current time to the base
 * params. buildQueryString serializes those params to JSON and encrypts them, then puts the
 * encrypted text and a fixed constant into a map. It joins the map's entries in sorted key order,
 * prefixes the app key, hashes the result and adds the URL-encoded hash as a third entry. The JSON
 * text of that map is what getBody encodes and sends.
 */
package com.anythink.core.common.http;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.HashUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 用于签名传输的 HTTPRequest 请求
 */
public final class SignedRequestLoader extends HttpLoader {

    @Override
    public final String getUrl() {
        CommonManager.init();
        return CommonManager.getConfigUrl();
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
        try {
            return buildQueryString().getBytes(StringDecoder.decode("BgcVXks"));
        } catch (Exception e) {
        }
        return buildQueryString().getBytes();
    }

    @Override
    public final JSONObject getParams() {
        JSONObject params = super.getParams();
        try {
            params.put(StringDecoder.decode("EgMDLBoX"), InitManager.getInstance().getAppId());
            // The timestamp is read on every call, so each build of the query string yields
            // different params.
            params.put(StringDecoder.decode("EAYBASwHAA"), System.currentTimeMillis());
        } catch (Exception e) {
        }
        return params;
    }

    @Override
    public final String buildQueryString() {
        Map<String, String> params = new HashMap<>();
        // getParams runs afresh here, so the encrypted payload carries a new timestamp each time.
        String toEncrypt = getParams().toString();
        String encrypted = EncryptUtil.encrypt(toEncrypt);
        params.put(StringDecoder.decode("EgMaLAUWAQ"), StringDecoder.decode("Ql1D"));
        params.put(StringDecoder.decode("Aw"), encrypted);
        List<String> keys = new ArrayList<>(params.size());
        keys.addAll(params.keySet());
        // HashMap iteration order is unspecified; sorting the keys makes the joined string, and
        // therefore the hash, reproducible from the same entries.
        Collections.sort(keys);
        StringBuilder hashBuilder = new StringBuilder();
        for (String key : keys) {
            if (hashBuilder.length() > 0) {
                hashBuilder.append(StringDecoder.decode("VQ"));
            }
            hashBuilder.append(key).append(StringDecoder.decode("Tg")).append(params.get(key));
        }
        // The app key is prepended before hashing; the hash entry itself is added afterwards, so
        // it is not part of the hashed string.
        String hashWithKey = InitManager.getInstance().getAppKey() + hashBuilder.toString();
        String signed = HashUtil.hash(hashWithKey);
        try {
            signed = URLEncoder.encode(signed, StringDecoder.decode("BgcVXks"));
            // If encoding throws, no hash entry is added and the body is sent without it.
            params.put(StringDecoder.decode("ABoUHQ"), signed);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result is JSON text of the map, not a key=value query string.
        return new JSONObject(params).toString();
    }

    @Override
    public final String getCacheKey() {
        return InitManager.getInstance().getAppId();
    }

    @Override
    public final String getSecretKey() {
        return InitManager.getInstance().getAppKey();
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }

    @Override
    public final Object parseResponse(String content) {
        // The raw response text is returned without parsing.
        return content;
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
    public final void onError(AdError error) {
    }

    @Override
    public final void onFailed(AdError error) {
    }
}
