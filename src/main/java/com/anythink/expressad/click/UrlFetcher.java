/*
 * Issues one HTTP request to a URL without following redirects, recording the status and headers
 * in a FetchResult and, when the response is small and successful, its text body. fetch builds the
 * request from the cached AdConfig, a campaign's header flags and the referer left by the previous
 * call, then passes the stream to readStream. Each instance keeps state across calls: referer
 * becomes the last URL that connected, and response holds the latest result, which readStream
 * writes errors into.
 */
package com.anythink.expressad.click;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import strings.codec.StringDecoder;

/**
 * Simple HTTP fetch utility that requests a URL without following redirects
 * and optionally reads a small response body.
 */
public class UrlFetcher {
    public static final String TAG = "f";
    /**
     * Timeout value in milliseconds for connection and read operations.
     */
    public static final int TIMEOUT_MS = 60 * 1000;

    /**
     * Whether the response body is read; enabled by default.
     */
    public boolean enabled = true;


    /**
     * Maximum content body size to fetch. 3M bytes.
     */
    public final int maxSize = 3145728;

    /**
     * Sent as a request header on the next fetch when the config allows it; fetch overwrites it
     * with each URL that connects without throwing, so chained calls pass the previous hop along.
     */
    public String referer;
    public AdConfig config;
    /**
     * Latest result from fetch; readStream records read errors here, and fetch returns this field.
     */
    public FetchResult response;

    /**
     * Takes the cached AdConfig, or builds one when no cache exists; fetch later reads its referer
     * setting from config. The results of the getInstance and getAppId calls are discarded.
     */
    public UrlFetcher() {
        ConfigManager.getInstance();
        AppContextHolder.getInstance().getAppId();
        config = ConfigManager.getCacheStore();
        if (config == null) {
            ConfigManager.getInstance();
            config = ConfigManager.buildCacheStore();
        }
    }



    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Holds what fetch learns from one response; errorMessage is set when connecting or reading
     * throws, and body stays null unless the body conditions in fetch hold.
     */
    public static final class FetchResult {
        public int statusCode;
        public String contentType;
        public int contentLength;
        public String contentEncoding;
        public String etag;
        public String lastModified;
        public String errorMessage;
        public String body;

        public final String summary() {
            return StringDecoder.decode("AAcSBwYAMBwXFk4") + statusCode + StringDecoder.decode("X1M") + StringDecoder.decode("HxwQEgcaHB1O") + etag + StringDecoder.decode("X1M") + StringDecoder.decode("EBwdBxYdBycKAxZO") + contentType + StringDecoder.decode("X1M") + StringDecoder.decode("EBwdBxYdBz8WHRQHG04") + contentLength + StringDecoder.decode("X1M") + StringDecoder.decode("EBwdBxYdBzYdEBwXGh0UTg") + contentEncoding + StringDecoder.decode("X1M") + StringDecoder.decode("ARYVFgEWAU4") + lastModified;
        }

        @Override
        public final String toString() {
            // Same fields as summary with an extra decoded prefix; fetch logs this after
            // connecting.
            return StringDecoder.decode("GwcHA5bg_pbJ55bXx5zP6V1dXXk") + StringDecoder.decode("AAcSBwYAMBwXFk4") + statusCode + StringDecoder.decode("X1M") + StringDecoder.decode("HxwQEgcaHB1O") + etag + StringDecoder.decode("X1M") + StringDecoder.decode("EBwdBxYdBycKAxZO") + contentType + StringDecoder.decode("X1M") + StringDecoder.decode("EBwdBxYdBz8WHRQHG04") + contentLength + StringDecoder.decode("X1M") + StringDecoder.decode("EBwdBxYdBzYdEBwXGh0UTg") + contentEncoding + StringDecoder.decode("X1M") + StringDecoder.decode("ARYVFgEWAU4") + lastModified;
        }
    }

    /**
     * @param targetUrl url to request
     * @param first     whether the campaign's first flag decides the extra header
     * @param second    whether the campaign's second flag decides the extra header
     * @return the fetch result, or null for a non-network url
     */
    public final FetchResult fetch(String targetUrl, boolean first, boolean second, CampaignInfo cInfo) {

        String encoding = StringDecoder.decode("FAkaAw");
        // Non-network URLs return null without touching response, so that field keeps any earlier
        // result.
        if (!URLUtil.isNetworkUrl(targetUrl)) return null;

        targetUrl = targetUrl.replace(StringDecoder.decode("Uw"), StringDecoder.decode("VkFD"));
        URLUtil.isHttpsUrl(targetUrl);
        Logger.debug(TAG, targetUrl);

        FetchResult resp = new FetchResult();
        this.response = resp;

        HttpURLConnection con = null;
        try {
            URL url = new URL(targetUrl);
            con = (HttpURLConnection) url.openConnection();

            con.setRequestMethod(StringDecoder.decode("NDYn"));
            // With no campaign, or when neither flag is requested, the header is always sent;
            // otherwise it is sent only if a requested flag's campaign value is 1. Example: first
            // true, second false and a first flag of 0 sends no header; setting the same header
            // twice just overwrites it.
            if (!first && !second || cInfo == null) {
                con.setRequestProperty(StringDecoder.decode("JgAWAV4yFBYdBw"), DeviceInfo.getBuildInfo());
            }
            if (first && cInfo != null && cInfo.getFirstRedirectHeaderFlag() == 1) {
                con.setRequestProperty(StringDecoder.decode("JgAWAV4yFBYdBw"), DeviceInfo.getBuildInfo());
            }
            if (second && cInfo != null && cInfo.getSecondRedirectHeaderFlag() == 1) {
                con.setRequestProperty(StringDecoder.decode("JgAWAV4yFBYdBw"), DeviceInfo.getBuildInfo());
            }
            // The same decoded value is sent here and later compared with the response's content
            // encoding to decide whether to decompress.
            con.setRequestProperty(StringDecoder.decode("MhAQFgMHXjYdEBwXGh0U"), encoding);
            if (config.isRefererEnabled() && !TextUtils.isEmpty(referer)) {
                con.setRequestProperty(StringDecoder.decode("ARYVFgEWAQ"), referer);
            }
            con.setConnectTimeout(TIMEOUT_MS);
            con.setReadTimeout(TIMEOUT_MS);
            // Redirects are not followed, so a 3xx status and its headers land in the result for
            // the caller to act on.
            con.setInstanceFollowRedirects(false);

            con.connect();

            resp.etag = con.getHeaderField(StringDecoder.decode("PxwQEgcaHB0"));
            resp.lastModified = con.getHeaderField(StringDecoder.decode("IRYVFgEWAQ"));
            resp.statusCode = con.getResponseCode();
            resp.contentType = con.getContentType();
            resp.contentLength = con.getContentLength();
            resp.contentEncoding = con.getContentEncoding();

            Logger.debug(TAG, resp.toString());

            boolean isGzipped = encoding.equalsIgnoreCase(resp.contentEncoding);

            // The body is read only for a 200 with enabled set, a declared length from 1 to below
            // maxSize, and a URL without the excluded suffix; an unknown length of -1 skips
            // reading.
            if (resp.statusCode == HttpURLConnection.HTTP_OK &&
                    enabled && resp.contentLength > 0 && resp.contentLength < maxSize &&
                    !TextUtils.isEmpty(targetUrl) &&
                    !targetUrl.endsWith(StringDecoder.decode("XRIDGA"))) {
                // Read failures leave body null.
                try {
                    String content = readStream(con.getInputStream(), isGzipped);
                    if (!TextUtils.isEmpty(content)) {
                        // Length is checked again on the decoded text, since the declared length
                        // may count compressed bytes; getBytes uses the platform charset.
                        byte[] rawBytes = content.getBytes();
                        if (rawBytes != null && rawBytes.length > 0 && rawBytes.length < maxSize) {
                            resp.body = content.trim();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            // Reached only when connecting did not throw, so a failed URL never becomes the next
            // referer.
            referer = targetUrl;

        } catch (Throwable t) {
            // Any failure, including a timeout after TIMEOUT_MS, lands here; the partly filled
            // result is still returned.
            resp.errorMessage = t.getMessage();
            Logger.error(StringDecoder.decode("GwcHA1MZBh4D"), StringDecoder.decode("EBwdHRYQBxodFA"));
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return response;
    }

    /**
     * readLine drops line terminators, so lines are joined with no separator. On a read error the
     * error is recorded in errorMessage and null is returned.
     */
    private String readStream(InputStream is, boolean gzipped) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            // gzipped comes from the content-encoding comparison in fetch; the decompressing
            // wrapper is added only then.
            InputStream wrappedStream = gzipped ? new GZIPInputStream(is) : is;
            br = new BufferedReader(new InputStreamReader(wrappedStream));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // In fetch, response is already set, so the error is recorded on that result.
            if (response == null) {
                response = new FetchResult();
            }
            response.errorMessage = e.getMessage();
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    // Closing the reader also closes the wrapped and underlying streams.
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
