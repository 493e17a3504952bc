/*
 * Starts a one-time download and load of a native plugin through PluginLoader, choosing between a
 * lite and a legacy build and between an arm64 and a default package. load() picks a source
 * address, plugin id, checksum, version and a map of extra string entries from the device ABI and
 * useTkLite(), wraps them in a PluginInfo and hands it to PluginLoader with a callback adapter.
 * The callback forwards load, failure and pre-update events to the caller's SoLoadListener and
 * reports download start, success and failure through TkLoggerReporter. Shared static state is the
 * started flag, the cached lite decision and the download start time, which the pre-update event
 * writes and the post-update event reads.
 */
package com.kwad.components.offline.tk.load;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcConfigManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringFormatter;
import com.kwai.sodler.kwai.PluginLoader;
import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.PluginRequest;
import com.kwai.sodler.lib.download.PluginDownloadTask;
import com.kwai.sodler.lib.ext.PluginCallback;
import com.kwai.sodler.lib.ext.PluginError;
import com.kwai.sodler.lib.kwai.InstalledPlugin;
import com.kwai.sodler.lib.model.PluginInfo;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TkPluginLoader {
    /**
     * Guards load(): once it is true, later calls return without touching PluginLoader or the
     * listener.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Each of the seven keys below is built from the same decoded format string with a different
     * decoded argument, so they differ only in that argument.
     */
    public static final String keyLegacyPlugin;
    public static final String keyLitePlugin;
    public static final String keyLegacyAbi;
    public static final String keyLiteAbi;
    public static final String keyHostVersion;
    public static final String keyHostPlatform;
    public static final String keyDeviceInfo;
    /**
     * Set from SystemClock.elapsedRealtime() when an update starts; read when the update ends to
     * compute the download duration in milliseconds.
     */
    public static long downloadStartTime;
    /**
     * Null until useTkLite() first runs, then holds its answer for the rest of the process.
     */
    public static Boolean cachedUseTkLite = null;

    static {
        Object[] args = new Object[]{StringDecoder.decode("BxgsAQYdBxoeFiwFQyxDLEBL")};
        String format = StringDecoder.decode("HxoRVgBdABw");
        keyLegacyPlugin = StringFormatter.format(format, args);
        keyLitePlugin = StringFormatter.format(format, new Object[]{StringDecoder.decode("BxgsAQYdBxoeFiwfGgcWLAVDLEMsQEs")});
        keyLegacyAbi = StringFormatter.format(format, new Object[]{StringDecoder.decode("GAQSGl4FSw")});
        keyLiteAbi = StringFormatter.format(format, new Object[]{StringDecoder.decode("GAQSGl4FS14fGgcW")});
        keyHostVersion = StringFormatter.format(format, new Object[]{StringDecoder.decode("GAQSF14VEQ")});
        keyHostPlatform = StringFormatter.format(format, new Object[]{StringDecoder.decode("GAQSF14KHBQS")});
        keyDeviceInfo = StringFormatter.format(format, new Object[]{StringDecoder.decode("EFhYLAAbEgEWFw")});
    }

    /**
     * The listener receives onPreUpdate when a download begins, onLoaded after a successful load
     * and onFailed with the PluginError code on failure; a second call to load() gets none of
     * these.
     */
    public static void load(Context context, @NonNull final SoLoadListener listener) {
        if (started.get()) {
            return;
        }
        // The flag is set before any work, so a failure later in this method still leaves load()
        // disabled.
        started.set(true);
        String url;
        String checksum;
        String value;
        String pluginId;
        String key;
        String defaultUrl;
        HashMap<String, String> extras = new HashMap<>();
        // Read once here so every branch below agrees on lite versus legacy.
        boolean useTkLite = useTkLite();
        // arm64 devices take this branch; every other ABI falls to the else branch with its own
        // address, ids, checksums and extras.
        if (AbiUtil.isArm64(context)) {
            url = AdConfig.getArm64PluginUrl();
            // A configured address wins; only an empty or null value falls back to the built-in
            // one for the chosen build.
            if (TextUtils.isEmpty(url)) {
                if (useTkLite) {
                    defaultUrl = StringDecoder.decode("GwcHAwBJXFwABxIHGhBdCgsaHhQAXRAcHlwGFxIHElwDGBRcOCBeMh0XARwaF144IDIXIDcYXAcSEBsaGBweElxAXUBdQEdcGAAsABxeBxIQGxoYHB4SPxoHFiAcMgEeRUcFSxIhFh8WEgAWXkBdQF1AR10SAxg");
                } else {
                    defaultUrl = StringDecoder.decode("GwcHAwBJXFwABxIHGhBdCgsaHhQAXRAcHlwGFxIHElwDGBRcOCBeMh0XARwaF144IDIXIDcYXAcSEBsaGBweElxAXUBdQEdcGAAsABxeBxIQGxoYHB4SIBwyAR5FRwVLEiEWHxYSABZeQF1AXUBHXRIDGA");
                }
                url = defaultUrl;
            }
            if (useTkLite) {
                pluginId = StringDecoder.decode("ABwHGF4FSxJeHxoHFg");
            } else {
                pluginId = StringDecoder.decode("ABwHGF4FSxI");
            }
            if (useTkLite) {
                checksum = StringDecoder.decode("QEoXFUZDRhVLQERKRxZKRkJEQUMWShBERkBLQUcXQxA");
            } else {
                checksum = StringDecoder.decode("QRBDFRFEQ0VKFxVHEkAWRRUXRkYWR0JEQUFKERARRRE");
            }
            // The plugin-name entry and the ABI entry are keyed differently for lite and legacy
            // builds, so only one of each pair is ever in the map.
            if (useTkLite) {
                extras.put(keyLitePlugin, StringDecoder.decode("EkZDQ0oWREpGQENER0dCEBBDRhcRF0AWSxIWEhYSF0A"));
                key = keyLiteAbi;
                value = StringDecoder.decode("RERGR0YREkJLSkEQQhJCF0cSQ0BKFxFARBFAQUdKFhE");
            } else {
                extras.put(keyLegacyPlugin, StringDecoder.decode("FkJHREsRShFHFUBERBdFRUQQRBZGQkMWS0sSFkIREBE"));
                key = keyLegacyAbi;
                value = StringDecoder.decode("REBCRRAXSxdDREcRQ0cWRRARQUJHS0VBS0sXQEJHEBY");
            }
            // key and value are reused: after this put they are reassigned to the device-info
            // entry, which is added after the branch.
            extras.put(key, value);
            extras.put(keyHostVersion, StringDecoder.decode("QEIVQ0VGRUNEFkUXEkURREdCQEBDF0IXFUMRQEZHRUM"));
            extras.put(keyHostPlatform, StringDecoder.decode("REVAQ0tGQEEVRUcRRUsVF0YSSkBDEEdBEBAWFhBBQRE"));
            key = keyDeviceInfo;
            value = StringDecoder.decode("RRASREpGSxYWQxFDQkpBEkQQRkEQQkUVEhUVEhJLERI");
        } else {
            // Mirrors the arm64 branch with the same four lite/legacy choices but different
            // literals and the default-package address from AdConfig.
            url = AdConfig.getDefaultPluginUrl();
            if (TextUtils.isEmpty(url)) {
                if (useTkLite) {
                    defaultUrl = StringDecoder.decode("GwcHAwBJXFwABxIHGhBdCgsaHhQAXRAcHlwGFxIHElwDGBRcOCBeMh0XARwaF144IDIXIDcYXAcSEBsaGBweElxAXUBdQEdcGAAsABxeBxIQGxoYHB4SPxoHFiAcMgEeFhIRGgVEEiEWHxYSABZeQF1AXUBHXRIDGA");
                } else {
                    defaultUrl = StringDecoder.decode("GwcHAwBJXFwABxIHGhBdCgsaHhQAXRAcHlwGFxIHElwDGBRcOCBeMh0XARwaF144IDIXIDcYXAcSEBsaGBweElxAXUBdQEdcGAAsABxeBxIQGxoYHB4SIBwyAR4WEhEaBUQSIRYfFhIAFl5AXUBdQEddEgMY");
                }
                url = defaultUrl;
            }
            if (useTkLite) {
                pluginId = StringDecoder.decode("ABwHGF4FRBJeHxoHFg");
            } else {
                pluginId = StringDecoder.decode("ABwHGF4FRBI");
            }
            if (useTkLite) {
                checksum = StringDecoder.decode("EkdFEkBEQxYWQBJCEkVCEkMXRUNHQhFAEEVKEEMSEUQ");
            } else {
                checksum = StringDecoder.decode("FUsXQURDRUJAQktEQUNBEhFHRhAVFhBDFxASShcWFhY");
            }
            if (useTkLite) {
                extras.put(keyLitePlugin, StringDecoder.decode("SxUVF0RFEhEWShZGFRZAQBVHQ0BGEUZFEUoXRRZLFkA"));
                key = keyLiteAbi;
                value = StringDecoder.decode("QRcRF0RBRkFEEkNEQEpER0NER0USFxISFkdLFhdBFkM");
            } else {
                extras.put(keyLegacyPlugin, StringDecoder.decode("RkYWRRFLFUUQF0FDSkIXSxVLR0JBFxIVEBVKFUBLQhI"));
                key = keyLegacyAbi;
                value = StringDecoder.decode("RkJKERJFQEAWS0sWFRIVEUsVERdGQEUXS0NDFxJEQEc");
            }
            extras.put(key, value);
            extras.put(keyHostVersion, StringDecoder.decode("FhUVQkIRFhERSxJAEEtEQRUSQEMRQ0dLRxFHRUMXQkE"));
            extras.put(keyHostPlatform, StringDecoder.decode("QRBFFUdDQRBFEkZFRhdBFkVKQkERQ0NCQBUSRkpAS0M"));
            key = keyDeviceInfo;
            value = StringDecoder.decode("RBARQkUQQUtHQ0NLRhERFxVHERZFQUsWRUVDRxESEEI");
        }
        // Adds the device-info entry prepared at the end of whichever ABI branch ran, giving five
        // entries in the map in both cases.
        extras.put(key, value);
        PluginInfo pluginInfo = new PluginInfo();
        // The chosen address is passed through IdcConfigManager before use, so the stored
        // downloadUrl may differ from the configured or built-in one.
        pluginInfo.downloadUrl = IdcConfigManager.getInstance().resolveUrl(url);
        pluginInfo.enabled = true;
        pluginInfo.pluginId = pluginId;
        if (useTkLite) {
            pluginInfo.version = StringDecoder.decode("QF1AXUBHXh8aBxY");
        } else {
            pluginInfo.version = StringDecoder.decode("QF1AXUBH");
        }
        // checkMark carries the checksum picked for the current ABI and build, and hotUpdate is
        // switched off for this request.
        pluginInfo.hotUpdate = false;
        pluginInfo.checkMark = checksum;
        pluginInfo.extras = extras;
        // Looks up any plugin already known under this name; the result is logged, and is then
        // used only if it is an InstalledPlugin.
        Plugin plugin = PluginLoader.getPlugin(context, StringDecoder.decode("EBweXRgEEhddEBweAxwdFh0HAF0HEhAbGhgcHhI"));
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("Bxg8FRUfGh0WMBweAxwjHwYUGh1JUw"));
        stringBuilder.append(plugin);
        Logger.d(StringDecoder.decode("JxggHD8cEhc7Fh8DFgE"), stringBuilder.toString());
        // Only an InstalledPlugin contributes its version; for any other result, including null,
        // installedVersion is left as PluginInfo's default.
        if (plugin instanceof InstalledPlugin) {
            pluginInfo.installedVersion = ((InstalledPlugin) plugin).getVersion();
        }
        // The adapter's public overrides are the entry points PluginLoader calls; each delegates
        // to a private helper below.
        PluginLoader.load(context, pluginInfo, new PluginCallback.Adapter() {
            // Only hands the task back to the adapter's own onPreLoad; the listener is not
            // notified at this stage.
            private void onStart(PluginDownloadTask task) {
                super.onPreLoad(task);
            }

            private void onDownloaded(PluginDownloadTask task) {
                super.onPostUpdate(task);
                // State 1 is treated as success; with a start at 10,000 ms and completion at
                // 13,500 ms the reported download time is 3,500 ms.
                if (task.getState() == 1) {
                    TkLoggerReporter reporter = TkLoggerReporter.get();
                    JSONObject json = new TKDownloadMsg().setRetryCount(task.getRetryCount())
                            .setDownloadTime(SystemClock.elapsedRealtime() - TkPluginLoader.getDownloadStartTime())
                            .setDownloadState(1).toJson();
                    // The success report and the start report in onUpdateStarted pass the same
                    // encoded event name, told apart by download state 1 versus 0.
                    reporter.reportTKSODownload(StringDecoder.decode("EhcsEB8aFh0HLBIDHiwfHBQ"), json);
                    return;
                }
                String reason;
                Throwable error;
                // A PluginError supplies its numeric code as the reason; a null error or any other
                // Throwable falls back to a fixed decoded reason.
                if (task.getError() != null && (error = task.getError()) instanceof PluginError) {
                    reason = String.valueOf(((PluginError) error).getCode());
                } else {
                    reason = StringDecoder.decode("HAcbFgE");
                }
                TkLoggerReporter reporter = TkLoggerReporter.get();
                JSONObject json = new TKDownloadMsg().setRetryCount(task.getRetryCount()).setErrorReason(reason)
                        .setDownloadState(2).toJson();
                reporter.reportTKSODownload(StringDecoder.decode("EhcsEB8aFh0HLBYBARwBLB8cFA"), json);
            }

            // Must run before onDownloaded for the duration to be correct; without it the stored
            // start time is zero or left from an earlier download.
            private void onUpdateStarted(PluginDownloadTask task) {
                super.onPreUpdate(task);
                listener.onPreUpdate();
                // The timer is started after the listener returns, so time the listener spends is
                // not counted in the download time.
                TkPluginLoader.setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter reporter = TkLoggerReporter.get();
                JSONObject json = new TKDownloadMsg().setDownloadState(0).setRetryCount(task.getRetryCount()).toJson();
                reporter.reportTKSODownload(StringDecoder.decode("EhcsEB8aFh0HLBIDHiwfHBQ"), json);
            }

            private void onFailed(PluginError pluginError) {
                listener.onFailed(pluginError.getCode(), pluginError);
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }

            // Each override casts the request to PluginDownloadTask; a request of any other type
            // throws ClassCastException here.
            @Override
            public final void onPreLoad(PluginRequest request) {
                onStart((PluginDownloadTask) request);
            }

            @Override
            public final void onPostLoad(PluginRequest request, Plugin loadedPlugin) {
                notifyLoaded();
            }

            @Override
            public final void onFail(PluginRequest request, PluginError pluginError) {
                onFailed(pluginError);
            }

            // Routed to onDownloaded, which sorts success from failure by the task state rather
            // than by which callback fired.
            @Override
            public final void onPostUpdate(PluginRequest request) {
                onDownloaded((PluginDownloadTask) request);
            }

            @Override
            public final void onPreUpdate(PluginRequest request) {
                onUpdateStarted((PluginDownloadTask) request);
            }
        });
    }

    /**
     * Returns the value it stores, letting callers set and use the time in one expression.
     */
    public static long setDownloadStartTime(long time) {
        downloadStartTime = time;
        return time;
    }

    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

    /**
     * The answer is fixed on first use, so a later config change takes effect only in a new
     * process.
     */
    public static boolean useTkLite() {
        if (cachedUseTkLite == null) {
            boolean useLite;
            // Lite is the default; only an enabled tkLiteDisabled item turns it off.
            if (AdConfig.isEnabled(SdkConfigItems.tkLiteDisabled)) {
                useLite = false;
            } else {
                useLite = true;
            }
            cachedUseTkLite = Boolean.valueOf(useLite);
        }
        return cachedUseTkLite.booleanValue();
    }
}
