/*
 * Serves WebView requests from an on-disk resource bundle described by a JSON manifest.
 * loadResponse asks loadFromDisk for a ResourceInfo, then checks that it has a file path, a
 * whitelisted MIME type and a file that opens, and hands the stream to buildResponse. loadFromDisk
 * first tries the in-memory maps: it looks up the host recorded for the ad's cacheHost and then
 * the resource under that host. On a miss it parses the manifest, registers every entry and
 * retries the lookup. Both maps are static and shared by all callers. Every failure returns null
 * and leaves its reason in loadResult.msg.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.cache.kwai.ResourceInfo;
import com.kwad.sdk.core.webview.cache.storage.ResourceLoader.LoadResult;
import com.kwad.sdk.core.webview.storage.WebViewFiles;
import com.kwad.sdk.core.webview.storage.WebViewWhitelist;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.IoUtils2;
import com.kwad.sdk.resources.kwai.ApkAdInfo;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceCache {
    // Entries are keyed by the hash code of "host + path".
    public static final Map<String, ResourceInfo> resourceMap = new ConcurrentHashMap<>();
    /**
     * Maps an ad's cacheHost to the host found in its manifest; written only by putHost and read
     * only by getManifestHost.
     */
    public static final Map<String, String> hostMap = new ConcurrentHashMap<>();

    public static String buildCacheKey(String host, String url) {
        return host + Uri.parse(url).getPath();
    }

    /**
     * Skipping empty or null values keeps ConcurrentHashMap from throwing on a null and avoids
     * recording a host that no lookup could use.
     */
    public static void putHost(String cacheHost, String host) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(cacheHost)) {
            return;
        }
        hostMap.put(cacheHost, host);
    }

    @Nullable
    public static WebResourceResponse loadResponse(Context context, String url, ApkAdInfo apkAdInfo, LoadResult loadResult, boolean quiet) {
        ResourceInfo resourceInfo;
        try {
            resourceInfo = loadFromDisk(context, apkAdInfo, url, loadResult);
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            loadResult.msg = StringDecoder.decode("m_3Elvzlmvb-lM7dleX0l8jFltfCm8fWU5bH2pXJ8A") + Log.getStackTraceString(e);
            resourceInfo = null;
        }
        if (resourceInfo == null) {
            // Logging happens before the default message is filled in, so a null result with no
            // reason logs the empty message.
            logIfEnabled(quiet, loadResult.msg);
            if (TextUtils.isEmpty(loadResult.msg)) {
                loadResult.msg = StringDecoder.decode("m_3Elvzlmvb-lM7dleX0l8jFltfCm8fW");
            }
            return null;
        }
        if (TextUtils.isEmpty(resourceInfo.filePath)) {
            StringBuilder logText = new StringBuilder();
            logText.append(StringDecoder.decode("FBYHIRYAHAYBEBZTKA"));
            logText.append(url);
            logText.append(StringDecoder.decode("LlMUFgc1Gh8WIxIHG1MVARweUwYBH1MVEhof"));
            logIfEnabled(quiet, logText.toString());
            loadResult.msg = StringDecoder.decode("FBYHNRofFiMSBxtTFQEcHlMGAR9TFRIaHw");
            return null;
        }
        // MIME types that fail the whitelist are refused even when the file exists, and this
        // includes the null type left when no type could be guessed.
        if (!WebViewWhitelist.isWhitelisted(resourceInfo.mimeType)) {
            StringBuilder logText = new StringBuilder();
            logText.append(StringDecoder.decode("HhoeFgcKAxaXy8lJUw"));
            logText.append(resourceInfo.mimeType);
            logText.append(StringDecoder.decode("l8v-lu_blfjVlfvZm__wlujHlOn3leX0l8jF"));
            logIfEnabled(quiet, logText.toString());
            StringBuilder msg = new StringBuilder();
            msg.append(StringDecoder.decode("HhoeFgcKAxaXy8lJUw"));
            msg.append(resourceInfo.mimeType);
            msg.append(StringDecoder.decode("l8v-lu_blfjVlfvZm__wlujHlOn3leX0l8jF"));
            loadResult.msg = msg.toString();
            return null;
        }
        // The opened stream is not closed here; it is handed to the WebResourceResponse, which
        // then holds it.
        BufferedInputStream openBufferedStream = FileUtils.openBufferedStream(resourceInfo.filePath);
        if (openBufferedStream != null) {
            return buildResponse(openBufferedStream, resourceInfo);
        }
        StringBuilder logText = new StringBuilder();
        logText.append(StringDecoder.decode("FBYHIRYAHAYBEBZTKA"));
        logText.append(url);
        logText.append(StringDecoder.decode("LlMaHQMGByAHARYSHlMaAFMdBh8f"));
        logIfEnabled(quiet, logText.toString());
        StringBuilder msg = new StringBuilder();
        msg.append(StringDecoder.decode("Gh0DBgcgBwEWEh5TGgBTHQYfH1-V79-W78OW-dObzs6bxNyWzfecz-k"));
        msg.append(resourceInfo.filePath);
        loadResult.msg = msg.toString();
        return null;
    }

    /**
     * On API 21 and above the response carries the entry's status code, a fixed reason phrase and
     * a header map built from the three headerSet values, the MIME type and fixed values. Older
     * versions can only take a MIME type, an encoding and the stream.
     */
    public static WebResourceResponse buildResponse(InputStream inputStream, ResourceInfo resourceInfo) {
        WebResourceResponse webResourceResponse;
        String mimeType = resourceInfo.mimeType;
        if (Build.VERSION.SDK_INT >= 21) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHARePAEaFBod"), resourceInfo.headerSet.headerA);
            headers.put(StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHAReMAEWFxYdBxoSHwA"), StringDecoder.decode("BwEGFg"));
            headers.put(StringDecoder.decode("JxoeGh0UXjIfHxwEXjwBGhQaHQ"), resourceInfo.headerSet.headerB);
            headers.put(StringDecoder.decode("EBwdBxYdB14HCgMW"), mimeType);
            headers.put(StringDecoder.decode("NxIHFg"), resourceInfo.headerSet.headerC);
            headers.put(StringDecoder.decode("Bh0aHB1eEBIQGxZT"), StringDecoder.decode("Qg"));
            webResourceResponse = new WebResourceResponse(resourceInfo.mimeType, "", resourceInfo.status, StringDecoder.decode("PDg"), headers, inputStream);
        } else {
            webResourceResponse = new WebResourceResponse(mimeType, StringDecoder.decode("Jic1Xks"), inputStream);
        }
        return webResourceResponse;
    }

    // Reads the resource manifest from disk and registers each entry in the cache.
    public static ResourceInfo loadFromDisk(Context context, ApkAdInfo apkAdInfo, String url, LoadResult loadResult) throws IOException, JSONException {
        ResourceInfo resourceInfo;
        ResourceInfo parsedInfo;
        // Fast path: once a manifest for this cacheHost has been parsed, its host is known and a
        // cached entry is returned without touching the disk. A miss on a known host still falls
        // through and parses the whole manifest again.
        String manifestHost = getManifestHost(apkAdInfo.cacheHost);
        if (!TextUtils.isEmpty(manifestHost)) {
            resourceInfo = getResource(buildCacheKey(manifestHost, url));
        } else {
            resourceInfo = null;
        }
        if (resourceInfo != null) {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return resourceInfo;
        }
        // Without a resolvable manifest path, or with a path whose file does not exist, the method
        // returns null with a reason and registers nothing.
        String nestedPath = WebViewFiles.getNestedPath(context, apkAdInfo.resourcePath);
        if (nestedPath == null) {
            loadResult.msg = StringDecoder.decode("m_3Elvzlmvb-lM7dleX0l8jFltfCm8fWUxwVFR8aHRYDEhAYEhQWU5fLyZTayQ");
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        }
        File file = new File(nestedPath);
        if (!file.exists()) {
            StringBuilder msg = new StringBuilder();
            msg.append(StringDecoder.decode("m_3Elvzlmvb-lM7dleX0l8jFltfCm8fWU5fL-JvOzpXl9JfIxZvE3JbN95fL_pbe65bv21M"));
            msg.append(nestedPath);
            loadResult.msg = msg.toString();
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        }
        // The stream is opened outside the try block; the reader wraps it, and both are closed
        // quietly on every exit path after this point.
        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(fileInputStream);
            String readText = IoUtils2.readText(inputStreamReader);
            if (!TextUtils.isEmpty(readText)) {
                JSONObject manifest = new JSONObject(readText);
                Iterator<String> keys = manifest.keys();
                // Each entry's file path is the sub-path directory, a separator, then the key. An
                // entry that lacks a MIME type gets one guessed from its file name extension,
                // which can still be null. manifestHost is overwritten on every pass, so the host
                // of the last key iterated is the one recorded.
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject entryJson = manifest.getJSONObject(key);
                    ResourceInfo entry = new ResourceInfo();
                    entry.parseJson(entryJson);
                    // The host is parsed from the key after a fixed prefix, so keys are expected
                    // to begin with their host.
                    String host = Uri.parse(StringDecoder.decode("GwcHAwBJXFw") + key).getHost();
                    entry.host = host;
                    StringBuilder filePath = new StringBuilder();
                    filePath.append(WebViewFiles.getSubPath(context, apkAdInfo.resourcePath));
                    filePath.append(StringDecoder.decode("XA"));
                    filePath.append(key);
                    entry.filePath = filePath.toString();
                    if (TextUtils.isEmpty(entry.mimeType)) {
                        entry.mimeType = URLConnection.getFileNameMap().getContentTypeFor(entry.filePath);
                    }
                    putResource(key, entry);
                    manifestHost = host;
                }
                // With an empty manifest object manifestHost keeps its earlier value, and putHost
                // ignores it if empty.
                putHost(apkAdInfo.cacheHost, manifestHost);
                parsedInfo = getResource(buildCacheKey(manifestHost, url));
            } else {
                loadResult.msg = StringDecoder.decode("m_3Elvzlmvb-lM7dleX0l8jFltfCm8fWUx4SGh0VFgAHleX0l8jFl8v-lt7rlu_b");
                IoUtils.closeQuietly(fileInputStream);
                IoUtils.closeQuietly(inputStreamReader);
                return null;
            }
        } catch (Throwable th) {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            throw th;
        }
        IoUtils.closeQuietly(fileInputStream);
        IoUtils.closeQuietly(inputStreamReader);
        return parsedInfo;
    }

    /**
     * The key is stored as the decimal string of its hashCode, so distinct keys with equal hashes
     * share a slot and the last put wins. For example "Aa" and "BB" both hash to 2112.
     */
    public static void putResource(String key, ResourceInfo resourceInfo) {
        resourceMap.put(String.valueOf(key.hashCode()), resourceInfo);
    }

    /**
     * Quiet callers suppress logging only; loadResult.msg is still set by the caller.
     */
    public static void logIfEnabled(boolean quiet, String msg) {
        if (quiet) {
            return;
        }
        Logger.d(StringDecoder.decode("OwoRARoXIRYAHAYBEBY-Eh0SFBYB"), msg);
    }

    /**
     * Lookups must hash exactly the same string that putResource stored; a different host or path
     * yields null.
     */
    public static ResourceInfo getResource(String key) {
        return resourceMap.get(String.valueOf(key.hashCode()));
    }

    /**
     * Returns null for an unregistered cacheHost. A null cacheHost makes ConcurrentHashMap throw
     * NullPointerException, which loadResponse catches as a load failure.
     */
    public static String getManifestHost(String cacheHost) {
        return hostMap.get(cacheHost);
    }
}
