/*
 * Keeps the live RefreshConfig and replaces it only with a config of strictly higher level, doing
 * load, refresh and save work as messages handled on the IO thread's looper. scheduleRefresh
 * queues a load from SharedPrefsConfigStore and, after refreshInterval, a refresh gated to once
 * per 8 hours; scheduleVersionCheck queues a refresh only for a version above the current level. A
 * refresh takes text from the refresh action and hands it to applyConfig. Once a config is
 * accepted, it is saved (with a 3 s retry on failure), global listeners and observers are told,
 * and registered IConfigCallbacks get their requested keys on the main thread, after which the
 * callbacks map is emptied.
 */
package com.efs.sdk.base.config2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.efs.sdk.base.IConfigRefreshAction;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.dispatch2.FileLockHolder;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.id.thread.IoThreadHolder;
import com.efs.sdk.base.observer.IConfigCallback;
import com.efs.sdk.base.observer.IEfsReporterObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Implements Handler.Callback so every message sent to handler arrives in handleMessage; because
 * that handler uses the IO thread's looper, the message cases run one at a time on that thread.
 */
public final class ConfigManager implements Handler.Callback {
    public static final Random RANDOM = new Random();
    /**
     * When null, getRefreshAction falls back to RemoteConfigRefresher's instance.
     */
    public IConfigRefreshAction refreshAction;
    /**
     * Starts true; when false, refreshConfig logs and returns without fetching anything.
     */
    public boolean enabled;
    /**
     * Maps each callback to the keys it asked for; dispatchCallbacks reads it and then clears it
     * on the main thread, so each registration gets at most one onChange.
     */
    public Map<IConfigCallback, String[]> callbacks;
    public Handler handler;
    public SharedPrefsConfigStore storage;
    /**
     * Replaced as a whole, by applyConfig or by the cache load in case 0, and only after isStale
     * reports the candidate's level is higher.
     */
    public RefreshConfig config;
    /**
     * Delay in ms before the first message 2, read from the global env's connectTimeout when the
     * instance is built.
     */
    public long refreshInterval;

    /**
     * Holder idiom: INSTANCE is built when this class is first used, which the JVM does once and
     * thread-safely.
     */
    public static final class InstanceHolder {
        public static final ConfigManager INSTANCE;

        static {
            INSTANCE = new ConfigManager((byte) 0);
        }

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Reads IoThreadHolder.thread and ReportDispatcher.globalEnv, so both must be set up before
     * getInstance is first called.
     */
    public ConfigManager() {
        this.enabled = true;
        this.callbacks = new HashMap<>();
        this.handler = new Handler(IoThreadHolder.thread.getLooper(), this);
        this.storage = new SharedPrefsConfigStore();
        this.config = RefreshConfig.createFromState();
        this.refreshInterval = ReportDispatcher.globalEnv.connectTimeout;
    }

    /**
     * The byte argument is ignored; this overload only delegates to the no-argument constructor.
     */
    public ConfigManager(byte marker) {
        this();
    }

    /**
     * Static accessors used by the Runnable posted in dispatchCallbacks.
     */
    public static Map getCallbacks(ConfigManager manager) {
        return manager.callbacks;
    }

    public static RefreshConfig getConfig(ConfigManager manager) {
        return manager.config;
    }

    /**
     * Message 0 loads the cached config at once; message 2 comes later and refreshes only if
     * isRefreshDue allows it.
     */
    public final void scheduleRefresh() {
        this.handler.sendEmptyMessage(0);
        this.handler.sendEmptyMessageDelayed(2, this.refreshInterval);
    }

    /**
     * The level is checked here on the caller's thread and again in case 1, since config may
     * change before the message is handled. Example: at level 5, version 5 only logs; version 6
     * queues message 1 with arg1 6.
     */
    public final void scheduleVersionCheck(int version) {
        if (version <= this.config.level) {
            String message = new StringBuilder(StringDecoder.decode("EAYBARYdB1MQHB0VGhRTBRYBABocHVMaAFM"))
                    .append(version)
                    .append(StringDecoder.decode("X1MdHFMdFhYXUwccUwEWFQEWABs"))
                    .toString();
            EfsLog.logInfo(StringDecoder.decode("FhUAXRAcHRUaFA"), message);
            return;
        }
        Message message = Message.obtain();
        message.arg1 = version;
        message.what = 1;
        this.handler.sendMessage(message);
    }

    /**
     * Returns a copy so callers cannot change rawValues; each call copies the whole map.
     */
    public final Map<String, String> getConfigCopy() {
        return new HashMap<>(this.config.rawValues);
    }

    /**
     * With the flag, a fixed decoded prefix is joined to channel; without it, networkType and
     * channel are joined.
     */
    public final String getVersion(boolean withFixedPrefix) {
        if (withFixedPrefix) {
            return new StringBuilder(StringDecoder.decode("GwcHAwBJXFw"))
                    .append(this.config.channel).toString();
        }
        return this.config.networkType + this.config.channel;
    }

    /**
     * Parses into a fresh state. On a parse failure, message 1 is queued after 3 s with arg1 0, so
     * case 1 refreshes again only while config.level is below 0.
     */
    public final void applyConfig(String content) {
        RefreshConfig newConfig = RefreshConfig.createFromState();
        if (ConfigRuleParser.parseConfig(content, newConfig)) {
            // A parsed config that is not strictly newer is dropped without saving or notifying.
            if (isStale(newConfig)) {
                return;
            }
            this.config = newConfig;
            // config is assigned first, so the save, the listener JSON and the callback values all
            // see the new values.
            loadCachedConfig();
            notifyListeners();
            dispatchCallbacks();
            return;
        }
        this.handler.sendEmptyMessageDelayed(1, 3000L);
    }

    // what: 0 = load local cache, 1 = refresh for a newer version, 2 = periodic refresh, 3 = retry saving
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(@NonNull Message message) {
        int what = message.what;
        String tag = StringDecoder.decode("FhUAXRAcHRUaFA");
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    if (what == 3) {
                        loadCachedConfig();
                    }
                } else if (FileLockHolder.FileLockInstanceHolder.getInstance().isLocked()) {
                    if (!isRefreshDue()) {
                        EfsLog.logInfo(tag,
                                StringDecoder.decode("PRxTBgMXEgcWUxoAUwEWAgYaARYXX1MfFgAAUwcbEh1TSxtTABodEBZTBxsWUx8SAAdTBgMXEgcW"));
                    } else {
                        refreshConfig();
                    }
                }
            } else {
                int version = message.arg1;
                // Same check as in scheduleVersionCheck, repeated because config may have advanced
                // in the meantime.
                if (version <= this.config.level) {
                    StringBuilder builder = new StringBuilder(StringDecoder.decode("EAYBARYdB1MQHB0VGhRTBRYBABocHVMaAFM"))
                            .append(version);
                    String suffix = StringDecoder.decode("X1MdHFMdFhYXUwccUwEWFQEWABs");
                    EfsLog.logInfo(tag, builder.append(suffix).toString());
                    EfsLog.logInfo(tag,
                            new StringBuilder(StringDecoder.decode("EAYBARYdB1MQHB0VGhRTBRYBABocHVs"))
                                    .append(this.config.level).append(StringDecoder.decode("WlMaAFM"))
                                    .append(version).append(suffix).toString());
                } else {
                    refreshConfig();
                }
            }
        } else {
            boolean cacheFileDeleted = SharedPrefsConfigStore.deleteCacheFileIfExists();
            EfsLog.logInfo(tag,
                    StringDecoder.decode("Xl5eTU1NU5b705rq15Xk1JTp95r2_pTO3ZXl9JfIxVM")
                            .concat(String.valueOf(cacheFileDeleted)));
            // When the cache file was found and deleted, prefs are not read; message 1 with arg1 0
            // asks for a refresh instead.
            if (cacheFileDeleted) {
                this.handler.sendEmptyMessage(1);
            } else {
                SharedPrefsConfigStore store = this.storage;
                store.initPrefsSafely();
                RefreshConfig targetConfig;
                // prefs stays null when initPrefsSafely could not open it, and then nothing is
                // loaded.
                if (store.prefs == null) {
                    targetConfig = null;
                } else {
                    targetConfig = RefreshConfig.createFromState();
                    // A missing level key gives -1.
                    targetConfig.level = store.prefs.getInt(StringDecoder.decode("EAUWAQ"), -1);
                    Set<String> keys = store.prefs.getAll().keySet();
                    Map<String, String> values = new HashMap<>();
                    for (String key : keys) {
                        String value = store.prefs.getString(key, "");
                        // Entries with an empty value are left out of the map.
                        if (!TextUtils.isEmpty(value)) {
                            values.put(key, value);
                        }
                    }
                    targetConfig.applyConfig(values);
                }
                if (targetConfig == null) {
                    EfsLog.logInfo(tag,
                            StringDecoder.decode("Xl5eTU1NU5rV5ZXf0pbj3Jb525Xv35bvw5Xk05r2_pTO3ZX75Zb505vOzpbXwpvH1lM"));
                } else if (isStale(targetConfig)) {
                    EfsLog.logInfo(tag,
                            StringDecoder.decode("Xl5eTU1NU5fL85v0x1M"));
                } else {
                    this.config = targetConfig;
                    String result = StringDecoder.decode("HxwSF1MQHB0VGhRTFQEcHlMABxwBEhQW");
                    // Level -1 means no level was stored, so listeners and callbacks are not told,
                    // though the config is still adopted.
                    if (-1 != targetConfig.level) {
                        notifyListeners();
                        dispatchCallbacks();
                        result = result + StringDecoder.decode("UxIdF1MdHAcaFQpTHBEAFgEFFgE");
                    }
                    EfsLog.logInfo(tag, result);
                }
            }
        }
        return true;
    }

    @NonNull
    private IConfigRefreshAction getRefreshAction() {
        IConfigRefreshAction iConfigRefreshAction = this.refreshAction;
        return iConfigRefreshAction == null ? RemoteConfigRefresher.getInstance() : iConfigRefreshAction;
    }

    /**
     * Requires the file lock and enabled. A null or empty result from refresh() is ignored with no
     * retry; any other text goes to applyConfig, whose parse failure schedules the 3 s retry.
     */
    private void refreshConfig() {
        boolean locked = FileLockHolder.FileLockInstanceHolder.getInstance().isLocked();
        String tag = StringDecoder.decode("FhUAXRAcHRUaFA");
        if (!locked) {
            EfsLog.logInfo(tag,
                    StringDecoder.decode("GxIAUx0cUwMWAR4aAAAaHB1TBxxTARYVARYAG1MQHB0VGhRTFQEcHlMBFh4cBxY"));
            return;
        }
        if (!this.enabled) {
            EfsLog.logInfo(tag,
                    StringDecoder.decode("FxoAEhEfFlMBFhUBFgAbUxAcHRUaFFMVARweUwEWHhwHFg"));
            return;
        }
        String refresh = getRefreshAction().refresh();
        EfsLog.logInfo(tag,
                StringDecoder.decode("FhUAUxAcHRUaFFMaAFM").concat(String.valueOf(refresh)));
        if (TextUtils.isEmpty(refresh)) {
            return;
        }
        applyConfig(refresh);
    }

    /**
     * Any exception from saveConfig counts as a failure. A failure queues message 3, which calls
     * this method again after 3 s, so saving repeats until it succeeds.
     */
    private void loadCachedConfig() {
        boolean saved = false;
        try {
            saved = this.storage.saveConfig(this.config);
        } catch (Throwable unused) {
        }
        if (!saved) {
            this.handler.sendEmptyMessageDelayed(3, 3000L);
        }
    }

    // True when the current config is at least as new as the given one.
    private boolean isStale(RefreshConfig refreshConfig) {
        // Example: current level 4 and candidate 4 gives true; candidate 5 logs both levels and
        // gives false.
        if (this.config.level >= refreshConfig.level) {
            return true;
        }
        String message = new StringBuilder(StringDecoder.decode("EAYBARYdB1MQHB0VGhRTBRYBABocHVNb"))
                .append(this.config.level)
                .append(StringDecoder.decode("WlMaAFMcHxcWAVMHGxIdUxIdHAcbFgFTWw"))
                .append(refreshConfig.level).append(StringDecoder.decode("Wg")).toString();
        EfsLog.logInfo(StringDecoder.decode("FhUAXRAcHRUaFA"), message);
        return false;
    }

    // Refresh at most once every 8 hours.
    private boolean isRefreshDue() {
        // The cache file is removed on every check, before the timestamp is read.
        SharedPrefsConfigStore.removeCacheFile();
        long lastRefresh = 0L;
        try {
            SharedPrefsConfigStore store = this.storage;
            store.initPrefsSafely();
            if (store.prefs != null) {
                // A missing timestamp, or an exception, leaves lastRefresh at 0, so the refresh is due.
                lastRefresh = store.prefs.getLong(StringDecoder.decode("HxIABywBFhUBFgAbLAcaHhY"), 0L);
            }
        } catch (Throwable unused) {
        }
        // 28,800,000 ms is 8 h. If the clock is set back before lastRefresh, the difference is negative and
        // no refresh is due.
        return System.currentTimeMillis() - lastRefresh >= 28800000L;
    }

    /**
     * Each ValueCallback from getCallbacks(1) gets a fresh message with what 1 and the config as
     * JSON text, plus an empty reply. Both are recycled as soon as the call returns, so callbacks
     * must not keep them. A throw anywhere skips the remaining callbacks and observers and is
     * logged.
     */
    private void notifyListeners() {
        try {
            for (ValueCallback callback : ReportDispatcher.globalEnv.getCallbacks(1)) {
                Message message = Message.obtain(null, 1, new JSONObject(this.config.rawValues).toString());
                Message reply = Message.obtain();
                callback.onReceiveValue(new Pair<>(message, reply));
                message.recycle();
                reply.recycle();
            }
            for (IEfsReporterObserver observer : ReportDispatcher.globalEnv.observers) {
                observer.onConfigChange();
            }
            return;
        } catch (Throwable e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("FhUAXRAcHRUaFA"), e);
            return;
        }
    }

    public final void dispatchCallbacks() {
        // Posts to the main looper, so the callbacks run on the main thread and not on the IO
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                try {
                    for (IConfigCallback iConfigCallback : (Set<IConfigCallback>) ConfigManager.getCallbacks(ConfigManager.this).keySet()) {
                        String[] keys = (String[]) ConfigManager.getCallbacks(ConfigManager.this).get(iConfigCallback);
                        Map values = new HashMap<>();
                        // A callback with null or empty keys, or with keys missing from the
                        // config, still gets onChange with an empty map.
                        if (keys != null && keys.length != 0) {
                            for (String key : keys) {
                                if (ConfigManager.getConfig(ConfigManager.this).rawValues.containsKey(key)) {
                                    // getConfigCopy copies the whole map on each call, so this
                                    // line and the log below make two copies per matching key.
                                    values.put(key, ConfigManager.this.getConfigCopy().get(key));
                                    EfsLog.logInfo(StringDecoder.decode("FhUAXRAcHRUaFA"),
                                            new StringBuilder(StringDecoder.decode("Xl5eTU1NUxAcHRUaFDASHx8REhAYUxgWClMaAFM"))
                                                    .append(key)
                                                    .append(StringDecoder.decode("U1BQUwUSHwYWUxoAUw"))
                                                    .append(ConfigManager.this.getConfigCopy().get(key)).toString());
                                }
                            }
                        }
                        try {
                            iConfigCallback.onChange(values);
                        } catch (Throwable e) {
                            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                                    StringDecoder.decode("FhUAXRAcHRUaFA"), e);
                        }
                    }
                    // Callbacks fire once and are then removed. A callback that throws is logged,
                    // and the later ones still run before the map is cleared.
                    ConfigManager.getCallbacks(ConfigManager.this).clear();
                } catch (Throwable unused) {
                }
            }
        });
    }
}
