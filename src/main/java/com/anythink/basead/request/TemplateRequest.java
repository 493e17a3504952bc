/*
 * Sends a bodyless request to a URL built by filling placeholders in a template with values from a
 * parameter map. getUrl rewrites urlTemplate in place, so the first call uses up the template and
 * later calls work on the filled URL. getHeaders returns null without an offer. Otherwise it
 * returns a map that holds a build-info header only when events are enabled for the offer's format
 * and the build info is non-empty.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdOfferHelper;
import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.ad.BaseTrackingConfig;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;

import strings.codec.StringDecoder;

public final class TemplateRequest extends HttpLoader{

    public Map<String, Object> params;
    public BaseTrackingConfig offer;

    public int adFormat;

    public String urlTemplate;

    public TemplateRequest(int format, String url, BaseTrackingConfig c, Map<String, Object> p) {
        adFormat = format;
        urlTemplate = url;
        offer = c;
        params = p;
    }

    @Override
    public final Map<String, String> getHeaders() {
        if (offer == null) return null;


        // With an offer but no base info, or with events disabled, an empty map is returned rather
        // than null.
        Map<String, String> header = new HashMap<>();
        BaseInfo baseInfo = offer.getBaseInfo();

        if (baseInfo != null) {
            boolean isEventEnabled = AdOfferHelper.isEventEnabled(adFormat, baseInfo);

            if (isEventEnabled) {
                String serialNumber = DeviceInfo.getBuildInfo();
                if (!TextUtils.isEmpty(serialNumber)) {
                    header.put(StringDecoder.decode("JgAWAV4yFBYdBw"), serialNumber);
                }
            }
        }

        return header;
    }

    @Override
    public final int getRequestType() {
        return 2;
    }


    @Override
    public final String getUrl() {
        // With null params or an empty template, the template is returned unchanged.
        if (params != null && !TextUtils.isEmpty(urlTemplate)) {
            try {
                // Keys are applied in the map's iteration order, so a value containing another
                // key's placeholder may be replaced again by a later key.
                Iterator<Map.Entry<String, Object>> paramsIt = params.entrySet().iterator();
                while (paramsIt.hasNext()) {
                    Map.Entry<String, Object> param = paramsIt.next();

                    String key = param.getKey();
                    Object value = param.getValue();

                    // Each key is wrapped in a fixed prefix and suffix and used as a regular
                    // expression. Values are inserted literally. A value that is null throws, which
                    // skips the remaining params but keeps the replacements already made.
                    key = new StringBuilder(StringDecoder.decode("Lwg")).append(key).append(StringDecoder.decode("Lw4")).toString();

                    // The result is written back to urlTemplate, so replacements accumulate, and a
                    // second call finds no placeholders left that were already filled.
                    urlTemplate = urlTemplate.replaceAll(key, Matcher.quoteReplacement(value.toString()));
                }


            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return urlTemplate;
    }


    @Override
    public final byte[] getBody() {
        // Both the body and the query string are empty, so all data travels in the URL.
        return new byte[0];
    }


    @Override
    public final String buildQueryString() {
        return "";
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        return null;
    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final void onFailed(AdError adError) {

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
}
