/*
 * Sends a plain request to a URL supplied by the caller. The one-argument constructor leaves mode
 * at 0, where responses and failures are ignored. The three-argument constructor switches to
 * report mode and stores the request type and unit id. In report mode, an AdSourceData attached
 * through setAdSource is reported on success with a fixed error code. On failure it is reported,
 * with the platform code and message, only when the error code matches one specific value.
 */
package com.anythink.core.common.http;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.AdSourceData;
import com.anythink.core.common.report.StatReporter;

import java.util.Map;

import strings.codec.StringDecoder;

public final class UrlRequest extends HttpLoader {

    /**
     * 0 by default; only MODE_REPORT turns on reporting in parseResponse and onFailed.
     */
    public int mode = 0;

    public static final int MODE_REPORT = 1;

    public String url;

    public String extra;
    public int requestType;
    /**
     * Set through setAdSource after construction; while null, nothing is reported in either mode.
     */
    public AdSourceData adSource;

    public UrlRequest(String url) {
        this.url = url;
    }

    public UrlRequest(String url, int requestType, String unitId) {
        // Chains to the one-argument constructor so the URL is set before the report fields.
        this(url);
        mode = MODE_REPORT;
        this.requestType = requestType;
        this.extra = unitId;
    }

    public static UrlRequest of(String url) {
        return new UrlRequest(url);
    }

    public static UrlRequest of(String url, int requestType, String unitId) {
        return new UrlRequest(url, requestType, unitId);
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
    public final String getUrl() {
        return url;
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
        return 2;
    }

    @Override
    public final Object parseResponse(String content) {

        // The response content is never read, and the result is always null.
        if (MODE_REPORT == mode) {
            if (adSource != null) {
                adSource.setErrorCode(StringDecoder.decode("QUND"));
                StatReporter.reportAdSource(adSource);
            }
        }
        return null;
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
        if (MODE_REPORT == mode) {
            String errorCode = error.getCode();
            // The constant is compared first, so a null error code simply fails the match.
            if (StringDecoder.decode("SkpKQw").equals(errorCode)) {
                if (adSource != null) {
                    adSource.setErrorCode(error.getPlatformCode());
                    adSource.setErrorMessage(error.getPlatformMSG());
                    StatReporter.reportAdSource(adSource);
                }
            }
        }
    }

    /** Returns the headers that should be sent with this request. */
    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    /** Returns the raw POST or PUT body to be sent. */
    @Override
    public final byte[] getBody() {
        return new byte[0];
    }

    @Override
    public final String buildQueryString() {
        // No query string is added.
        return "";
    }

    /**
     * Must be called before the response or failure arrives for the report to include this source.
     */
    public final void setAdSource(AdSourceData adSource) {
        this.adSource = adSource;
    }
}
