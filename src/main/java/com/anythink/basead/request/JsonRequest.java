/*
 * Sends a JSON tracking request for an ad offer to CommonManager's tracking URL, with a body
 * produced by HttpLoader.gzip. getUrl builds requestJson from a JSON template plus extras, and it
 * must run before getBody or setExtraInfo, which read that field. getHeaders adds a build-info
 * header when events are enabled for the offer's format. On error, the URL, headers and body are
 * reported to TrackerManager and an SDK event is sent through StatReporter.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdOfferHelper;
import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.TrackerManager;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.ad.BaseTrackingConfig;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class JsonRequest extends HttpLoader {

    public Map<String, Object> extras;
    public String jsonTemplate;

    /**
     * Holds the tracking URL from the last getUrl call, and onError passes it to StatReporter as
     * the content argument.
     */
    public String responseContent;

    public JSONObject requestJson;

    public int adFormat;

    public BaseTrackingConfig offer;

    public JsonRequest(int adFormat, BaseTrackingConfig offer, String template, Map<String, Object> e) {
        this.adFormat = adFormat;
        this.offer = offer;
        extras = e;
        jsonTemplate = template;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        header.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));

        // The extra header is added only when offer and its base info exist, events are enabled
        // for adFormat, and the build info is non-empty. Otherwise only the two fixed headers are
        // sent.
        if (offer != null) {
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
        }

        return header;
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final String getUrl() {
        try {
            if (!TextUtils.isEmpty(jsonTemplate)) {
                // A fresh object is parsed from the template on each call, and extras override
                // template keys of the same name, so a field added by setExtraInfo is lost when
                // getUrl runs again. A null extras map throws after requestJson is set, which
                // leaves only the template values. An empty template leaves requestJson unchanged.
                requestJson = new JSONObject(jsonTemplate);
                Iterator<Map.Entry<String, Object>> extrasItr = extras.entrySet().iterator();
                while (extrasItr.hasNext()) {
                    Map.Entry<String, Object> p = extrasItr.next();
                    String key = p.getKey();
                    Object value = p.getValue();

                    requestJson.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        CommonManager.getInstance();


        responseContent = CommonManager.getTrackingUrl();

        return responseContent;
    }


    @Override
    public final boolean shouldCompress() {
        return false;
    }


    @Override
    public final byte[] getBody() {
        // Throws NullPointerException if requestJson was never built, for example when getUrl has
        // not run yet or the template was empty.
        return HttpLoader.gzip(requestJson.toString());
    }

    @Override
    public final Object parseResponse(String responseBody) {
        return null;
    }


    @Override
    public final void onFailed(AdError adError) {

    }

    @Override
    public final void onError(AdError adError) {
        JSONObject requestHeader = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                Iterator<String> headerItr = headers.keySet().iterator();
                while (headerItr.hasNext()) {
                    String key = headerItr.next();
                    requestHeader.put(key, headers.get(key));
                }
            } catch (Exception e) {
            }

        }
        String headerString = requestHeader.toString();
        String bodyString = "";

        JSONObject body = requestJson;
        if (body != null) {
            bodyString = body.toString();
        }
        // Calling getUrl here rebuilds requestJson and reads the URL again. The body string was
        // taken before that, so it still matches the request as sent.
        String url = getUrl();

        TrackerManager.getInstance().report(1, url, headerString, bodyString);

        String requestId = "";
        String code = adError.getPlatformCode();
        String msg = adError.getPlatformMSG();
        String content = responseContent;


        // requestId stays empty, and responseContent, which holds the URL, is sent as the content
        // argument.
        StatReporter.reportSdkEvent(StringDecoder.decode("Bxg"), code, msg, content, "", StringDecoder.decode("Qg"), requestId);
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
    public final Context getContext() {
        return null;
    }

    public final void setExtraInfo(String extraInfo) {
        try {
            if (!TextUtils.isEmpty(extraInfo)) {
                // Needs requestJson to exist. If it is null, the NullPointerException is caught
                // and printed and nothing is added, and an empty extraInfo also adds nothing.
                requestJson.put(StringDecoder.decode("ABAWHRIBGhw"),extraInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
