/*
 * Holds a refreshable configuration: a level, ratios keyed by name, a network type, a channel, an
 * enabled flag and the raw key/value map last applied. createFromState picks the starting channel
 * from the global environment's trace flag. applyConfig overwrites channel and network type only
 * when their keys carry non-empty values, and rebuilds the ratio map from keys that start with
 * either of two prefixes.
 */
package com.efs.sdk.base.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;
import com.efs.sdk.base.dispatch.ReportDispatcher;

public final class RefreshConfig {
    /**
     * Starts at -1; nothing in this class changes it.
     */
    public int level = -1;
    public Map<String, Double> ratios;
    public String networkType = StringDecoder.decode("GwcHAwBJXFw");
    public String channel = StringDecoder.decode("FgEBHxwUXQYeFh0UXRAcHg");
    public Boolean enabled = null;
    public Map<String, String> rawValues;

    public RefreshConfig() {
        this.ratios = new HashMap<>();
        this.rawValues = new HashMap<>();
    }

    public static RefreshConfig createFromState() {
        RefreshConfig instance = new RefreshConfig();
        // The non-trace branch assigns the same value as the field initialiser, so the outcome
        // depends only on this flag.
        if (ReportDispatcher.getGlobalEnv().traceEnabled) {
            instance.channel = StringDecoder.decode("FgEBHxwUHABdBh4WHRRdEBwe");
        } else {
            instance.channel = StringDecoder.decode("FgEBHxwUXQYeFh0UXRAcHg");
        }
        return instance;
    }

    /**
     * Applies config for the current component.
     */
    public final void applyConfig(@NonNull Map<String, String> newRawValues) {
        String channelKey = StringDecoder.decode("FBIHFiwEEgo");
        if (newRawValues.containsKey(channelKey)) {
            String channel = newRawValues.get(channelKey);
            // A missing key or an empty value keeps the previous channel.
            if (!TextUtils.isEmpty(channel)) {
                this.channel = channel;
            }
        }
        String networkTypeKey = StringDecoder.decode("FBIHFiwEEgosGwcHAwA");
        if (newRawValues.containsKey(networkTypeKey)) {
            String networkTypeFlag = newRawValues.get(networkTypeKey);
            if (!TextUtils.isEmpty(networkTypeFlag)) {
                // Boolean.parseBoolean is true only for "true", ignoring case, so any other
                // non-empty text such as "1" selects the second value.
                this.networkType = Boolean.parseBoolean(networkTypeFlag) ? StringDecoder.decode("GwcHAwBJXFw") : StringDecoder.decode("GwcHA0lcXA");
            }
        }
        // Rebuilt from scratch each call, so a prefixed key absent from newRawValues drops out of
        // ratios.
        Map<String, Double> newRatios = new HashMap<>();
        for (Map.Entry<String, String> entry : newRawValues.entrySet()) {
            String key = entry.getKey();
            String firstPrefix = StringDecoder.decode("FxIHEiwAEh4DHxodFCwBEgcWLA");
            String secondPrefix = StringDecoder.decode("FRofFiwAEh4DHxodFCwBEgcWLA");
            if (key.startsWith(firstPrefix) || key.startsWith(secondPrefix)) {
                // replace strips the prefixes anywhere in the key, not only at its start; if both
                // prefixed forms reduce to the same name, whichever entry the map iterates last
                // wins.
                String ratioKey = key.replace(firstPrefix, "").replace(secondPrefix, "");
                String value = entry.getValue();
                double ratio = 100.0;
                try {
                    // A value that does not parse, including null, leaves the ratio at 100.0
                    // because every Throwable is caught.
                    ratio = Double.parseDouble(value);
                } catch (Throwable unused) {
                }
                newRatios.put(ratioKey, ratio);
            }
        }
        this.ratios = newRatios;
        // Keeps the caller's map itself rather than a copy.
        this.rawValues = newRawValues;
    }
}
