package com.efs.sdk.base.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;
import com.efs.sdk.base.dispatch.ReportDispatcher;

public final class RefreshConfig {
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
        // The initial channel depends on the global traceEnabled flag.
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
        // newRawValues must not be null.
        String str = StringDecoder.decode("FBIHFiwEEgo");
        if (newRawValues.containsKey(str)) {
            String str2 = newRawValues.get(str);
            // A missing or empty value keeps the previous channel.
            if (!TextUtils.isEmpty(str2)) {
                this.channel = str2;
            }
        }
        String str3 = StringDecoder.decode("FBIHFiwEEgosGwcHAwA");
        if (newRawValues.containsKey(str3)) {
            String str4 = newRawValues.get(str3);
            if (!TextUtils.isEmpty(str4)) {
                // parseBoolean is true only for "true" in any case. Values such as "yes" or "1"
                // select the second value.
                this.networkType = Boolean.parseBoolean(str4) ? StringDecoder.decode("GwcHAwBJXFw") : StringDecoder.decode("GwcHA0lcXA");
            }
        }
        Map<String, Double> hashMap = new HashMap<>();
        for (Map.Entry<String, String> entry : newRawValues.entrySet()) {
            String key = entry.getKey();
            String str5 = StringDecoder.decode("FxIHEiwAEh4DHxodFCwBEgcWLA");
            String str6 = StringDecoder.decode("FRofFiwAEh4DHxodFCwBEgcWLA");
            // String.replace strips every occurrence of either prefix, not only the leading one.
            if (key.startsWith(str5) || key.startsWith(str6)) {
                String replace = key.replace(str5, "").replace(str6, "");
                String value = entry.getValue();
                // An unparsable or null value becomes 100.0, e.g. "abc" gives 100.0.
                double d = 100.0;
                try {
                    d = Double.parseDouble(value);
                } catch (Throwable unused) {
                }
                hashMap.put(replace, d);
            }
        }
        // Ratios are rebuilt on every call, so keys missing from the new map disappear. rawValues
        // keeps the caller's map itself.
        this.ratios = hashMap;
        this.rawValues = newRawValues;
    }
}
