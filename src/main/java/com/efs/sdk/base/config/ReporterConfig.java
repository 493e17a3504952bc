/*
 * Holds the reporter's settings as public mutable fields: credentials, host, feature flags,
 * timeouts, headers, callbacks and observers. Headers are replaced copy-on-write by addHeaders
 * rather than edited in place. Callbacks are grouped by an integer type in a concurrent map, and
 * both getters return empty collections instead of null.
 */
package com.efs.sdk.base.config;

import android.content.Context;
import android.os.Message;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.efs.sdk.base.observer.IEfsReporterObserver;
import com.efs.sdk.base.processor.action.ILogEncryptAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Global reporter configuration.
 */
public final class ReporterConfig {
    public Context context;
    public String appId;
    public String appSecret;
    public ILogEncryptAction logEncryptAction;
    public String host;
    public boolean crashEnabled = true;
    public boolean anrEnabled = true;
    public boolean debugMode = false;
    /**
     * Boxed and null by default, so it has a third state besides true and false.
     */
    public Boolean uploadOverride = null;
    public boolean encrypted = false;
    public boolean traceEnabled = false;
    public boolean statsEnabled = true;
    public long connectTimeout = 5000;
    public long readTimeout = 10000;
    public long writeTimeout = 10000;
    public Map<String, String> headers = new HashMap<>(5);
    public ConcurrentHashMap<Integer, List<ValueCallback<Pair<Message, Message>>>> callbacksByType = new ConcurrentHashMap<>();
    public List<IEfsReporterObserver> observers = new ArrayList<>(5);

    /**
     * Return headers for current state.
     */
    public final Map<String, String> getHeaders() {
        // headers is public and can be set to null from outside; in that case an immutable empty
        // map is returned so callers need no null check.
        return headers == null ? Collections.emptyMap() : headers;
    }

    /**
     * Merges extra headers into a new copy of the header map.
     *
     * @param extraHeaders The extra headers value used for the current operation.
     */
    public final void addHeaders(Map<String, String> extraHeaders) {
        // Null or empty input leaves the current map untouched.
        if (extraHeaders != null && extraHeaders.size() > 0) {
            // A new map is built and swapped in, so a map already handed out by getHeaders does
            // not change under its holder; on a key clash the value from extraHeaders wins.
            Map<String, String> newHeaders = new HashMap<>(this.headers);
            newHeaders.putAll(extraHeaders);
            this.headers = newHeaders;
        }
    }
    public final List<ValueCallback<Pair<Message, Message>>> getCallbacks(int type) {
        // Falls back to an immutable empty list when the type has no entry or maps to null;
        // otherwise the stored list itself is returned, not a copy.
        return callbacksByType.containsKey(type) && callbacksByType.get(type) != null ? callbacksByType.get(type) : Collections.emptyList();
    }
}
