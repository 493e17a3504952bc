/*
 * Tracks how much data is reported within several time windows and refuses new data once a
 * window's total would pass its limit. isFlowAllowed checks each period in TIME_LIMITS through
 * checkLimit, which compares the stored totals plus the new size against getLimit and posts a what
 * 1 message when a window has expired. what 0 messages add sizes to the totals. All totals and
 * window start times live in one SharedPreferences file written through a single shared editor,
 * and handleMessage runs on the IO thread's looper. If safeInit has not succeeded, checks deny and
 * updates are dropped.
 */
package com.efs.sdk.base.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.efs.sdk.base.config.AttributeProvider;
import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.core.stats.StatsRecorder;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.id.thread.IoThreadHolder;
import com.efs.sdk.base.newsharedpreferences.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import strings.codec.StringDecoder;

public class FlowLimitHandler extends Handler {
    /**
     * Per-key count of over-limit hits already recorded by recordFlow; emptied whenever a period
     * is reset.
     */
    public Map<String, AtomicInteger> counters;
    public Context context;
    /**
     * Created lazily by initPreferences; volatile so the double-checked locking there publishes it
     * safely to other threads.
     */
    public volatile SharedPreferences.Editor editor;
    public volatile SharedPreferences preferences;
    /**
     * App id from the global environment; its lower-case form names the preferences file.
     */
    public String sdkName;

    /**
     * Builds the counter keys one report is charged to within a period. With period P, type T and
     * network N it returns P, P+sep+T, P+sep+N and P+sep+T+sep+N, where sep is a decoded
     * separator. An empty type drops both type keys, and an empty network drops both network keys.
     */
    public static List<String> buildKeys(String period, String type, String networkType) {
        ArrayList<String> keys = new ArrayList<>();
        keys.add(period);
        if (!TextUtils.isEmpty(type)) {
            keys.add(period + StringDecoder.decode("LA") + type);
        }
        // A network type equal, ignoring case, to one decoded value gets no network-only key,
        // though the combined type-and-network key is still built.
        if (!TextUtils.isEmpty(networkType) && !StringDecoder.decode("Bh0YHRwEHQ").equalsIgnoreCase(networkType)) {
            keys.add(period + StringDecoder.decode("LA") + networkType);
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(networkType)) {
            keys.add(period + StringDecoder.decode("LA") + type + StringDecoder.decode("LA") + networkType);
        }
        return keys;
    }

    /**
     * INSTANCE is created on the first call to get, on whatever thread makes it, so the global
     * environment the constructor reads must be ready by then.
     */
    public static final class InstanceHolder {
        public static final FlowLimitHandler INSTANCE = new FlowLimitHandler((byte) 0);

        public static FlowLimitHandler get() {
            return INSTANCE;
        }
    }

    public static FlowLimitHandler getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Any failure, such as a null app id making toLowerCase throw, is logged and swallowed.
     * Callers then find preferences or editor still null and back off.
     */
    private void safeInit() {
        try {
            initPreferences();
        } catch (Throwable th) {
            EfsLog.logError(StringDecoder.decode("FhUAXRUfHAQ"), StringDecoder.decode("Gh0aB1MAGxIBFhcDARYVFgEWHRAWAFMWAQEcAQ"), th);
        }
    }

    /**
     * The config value under the full counter key overrides the per-period default. If it is
     * missing, empty or not a long, the default is used. period must be a SIZE_LIMITS key, or
     * unboxing throws.
     */
    public static long getLimit(Map<String, String> config, @NonNull String period, @NonNull String key) {
        long defaultLimit = SIZE_LIMITS.get(period).longValue();
        if (config != null && config.containsKey(key) && !TextUtils.isEmpty(config.get(key))) {
            try {
                return Long.parseLong(config.get(key));
            } catch (Throwable th) {
                EfsLog.logWarning(StringDecoder.decode("FhUAXRUfHAQ"), StringDecoder.decode("FBYHUx4SC1MVHxwEUxYBARwB"), th);
            }
        }
        return defaultLimit;
    }

    /**
     * Double-checked locking on the class object means each field is created only once. The editor
     * is made only after preferences exist, and every later write goes through that one shared
     * editor.
     */
    private void initPreferences() {
        if (this.preferences == null) {
            synchronized (FlowLimitHandler.class) {
                if (this.preferences == null) {
                    this.preferences = SharedPreferencesUtils.getSharedPreferences(this.context, this.sdkName.toLowerCase() + StringDecoder.decode("LBUfHAQ"));
                }
            }
        }
        if (this.editor == null) {
            synchronized (FlowLimitHandler.class) {
                if (this.editor == null) {
                    this.editor = this.preferences.edit();
                }
            }
        }
    }

    // what 0 adds a size to the counters, what 1 resets the counters of a period once its interval has passed
    @Override // android.os.Handler
    public void handleMessage(@NonNull Message message) {
        super.handleMessage(message);
        int what = message.what;
        // resetPrefix plus a period name forms the key holding the time that period's window
        // started.
        String resetPrefix = StringDecoder.decode("EAYBASwHGh4WLA");
        String tag = StringDecoder.decode("FhUAXRUfHAQ");
        if (what != 0) {
            if (what != 1) {
                EfsLog.logWarning(tag, StringDecoder.decode("FR8cBFMABxIHUx8aAAcWHRYBUx0cB1MABgMDHAEHUxIQBxocHVNU") + message.what + StringDecoder.decode("VA"), null);
                return;
            }
            // For what 1, obj is the period name and arg1 the interval in milliseconds.
            String period = String.valueOf(message.obj);
            long interval = message.arg1;
            safeInit();
            if (this.preferences == null) {
                EfsLog.logWarning(tag, StringDecoder.decode("ABsSARYXAwEWFRYBFh0QFgBTGgBTHQYfH19TEBIdHVQHUxQWB1MfEgAHUwEWFQEWABtTBxoeFgAHEh4D"), null);
                return;
            }
            if (this.editor == null) {
                EfsLog.logWarning(tag, StringDecoder.decode("ABsSARYXAwEWFRYBFh0QFgBTFhcaBxwBUxoAUx0GHx9fUxASHR1UB1MBFhUBFgAbUwcaHhYABxIeAw"), null);
                return;
            }
            String resetKey = resetPrefix.concat(String.valueOf(period));
            // A missing start time defaults to now, so a period whose window was never started is
            // not reset here.
            long lastReset = this.preferences.getLong(resetKey, System.currentTimeMillis());
            // abs makes a start time far in the future, after a clock change, count as expired
            // too. Example: interval 300000, start at t, message at t+300000 gives a reset.
            if (Math.abs(System.currentTimeMillis() - lastReset) >= interval) {
                // Every stored key beginning with the period name is zeroed, which covers all keys
                // buildKeys made for it. The window start is then moved to now.
                for (String key : this.preferences.getAll().keySet()) {
                    if (key.startsWith(period)) {
                        this.editor.putLong(key, 0L);
                    }
                }
                this.editor.putLong(resetKey, System.currentTimeMillis());
                this.editor.apply();
                // Clearing counters lets recordFlow record hits again in the new window.
                this.counters.clear();
            }
            return;
        }
        safeInit();
        if (this.preferences == null) {
            EfsLog.logWarning(tag, StringDecoder.decode("ABsSARYXAwEWFRYBFh0QFgBTGgBTHQYfH19TEBIdHVQHUxQWB1MfEgAHUxUfHARTAAcSBw"), null);
            return;
        }
        if (this.editor == null) {
            EfsLog.logWarning(tag, StringDecoder.decode("ABsSARYXAwEWFRYBFh0QFgBTFhcaBxwBUxoAUx0GHx9fUxASHR1UB1MBFhUBFgAbUxUfHARTAAcSBw"), null);
            return;
        }
        // For what 0, obj is the report type and arg1 its size; the size is added to every key of
        // every period.
        String type = String.valueOf(message.obj);
        long size = message.arg1;
        String networkType = AttributeProvider.SingletonHolder.getInstance().getStoredString();
        for (String period : TIME_LIMITS.keySet()) {
            String resetKey = resetPrefix.concat(String.valueOf(period));
            // The first charge starts each period's window. Later charges leave the start time
            // alone, so resets are measured from it.
            if (!this.preferences.contains(resetKey)) {
                this.editor.putLong(resetKey, System.currentTimeMillis());
            }
            for (String key : buildKeys(period, type, networkType)) {
                long current = this.preferences.getLong(key, 0L);
                // Example: with 200 already stored and size 50, the key becomes 250. All edits are
                // written by the single apply after the loop.
                this.editor.putLong(key, current + size);
            }
        }
        this.editor.apply();
    }

    /**
     * Returns true only if every key of this period can take size more without passing its limit.
     * Missing preferences deny the report.
     */
    private boolean checkLimit(@NonNull String period, long interval, @NonNull String type, @NonNull String networkType, long size) {
        safeInit();
        if (this.preferences == null) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRUfHAQ"), StringDecoder.decode("ABsSARYXAwEWFRYBFh0QFgBTGgBTHQYfH19TEBIdHVQHUxQWB1MfEgAHUxUfHARTAAcSBw"), null);
            return false;
        }
        List<String> keys = buildKeys(period, type, networkType);
        Map<String, String> configCopy = ConfigManager.getInstance().getConfigCopy();
        for (String key : keys) {
            // When the window has run past its interval, a reset is queued on the handler. It runs
            // later, so this check still uses the old totals, and one message may be posted per
            // key.
            long lastReset = this.preferences.getLong(StringDecoder.decode("EAYBASwHGh4WLA").concat(String.valueOf(period)), System.currentTimeMillis());
            if (Math.abs(System.currentTimeMillis() - lastReset) > interval) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = period;
                // The largest interval, 86400000, fits in an int, so the narrowing keeps its
                // value.
                message.arg1 = Long.valueOf(interval).intValue();
                sendMessage(message);
            }
            long limit = getLimit(configCopy, period, key);
            long used = this.preferences.getLong(key, 0);
            // Example: limit 1048576, used 1000000, size 60000 gives 1060000 > 1048576, so the
            // report is denied and the hit recorded. Checking stops at the first key over its
            // limit.
            if (used + size > limit) {
                EfsLog.logInfo(StringDecoder.decode("FhUAXRUfHAQ"), StringDecoder.decode("FR8cBFMfGh4aB19TGBYKSVM") + key + StringDecoder.decode("X1MeEgtJUw") + limit + StringDecoder.decode("X1MdHARJUw") + used + StringDecoder.decode("X1MAGgkWSVM") + size);
                recordFlow(key);
                return false;
            }
        }
        return true;
    }

    /**
     * Records an over-limit hit only while the key's counter is at most 10. Each key is therefore
     * recorded at most eleven times until a reset clears counters.
     */
    private void recordFlow(String key) {
        if (!this.counters.containsKey(key) || this.counters.get(key) == null || this.counters.get(key).get() <= 10) {
            StatsRecorder.SingletonHolder.getInstance().record(ReportDispatcher.getGlobalEnv().appId, key);
            // A key equal to the 86400000 ms period name itself, with no type or network suffix,
            // is also recorded under the app id alone.
            if (key.equals(StringDecoder.decode("FR8cBCwXEgo"))) {
                StatsRecorder.SingletonHolder.getInstance().record(ReportDispatcher.getGlobalEnv().appId);
            }
            if (!this.counters.containsKey(key)) {
                this.counters.put(key, new AtomicInteger());
            }
            this.counters.get(key).incrementAndGet();
        }
    }

    /**
     * The network type is read once for all periods. Periods are visited in HashMap order, not by
     * length, and the loop stops at the first denial. Nothing is added to the totals here; they
     * change only through what 0 messages.
     */
    public final boolean isFlowAllowed(@NonNull String type, long size) {
        String networkType = AttributeProvider.SingletonHolder.getInstance().getStoredString();
        boolean allowed = true;
        for (Map.Entry<String, Long> entry : TIME_LIMITS.entrySet()) {
            allowed = checkLimit(entry.getKey(), entry.getValue().longValue(), type, networkType, size);
            if (!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * The byte argument is ignored; this form is what InstanceHolder calls.
     */
    public FlowLimitHandler(byte unused) {
        this();
    }

    public FlowLimitHandler() {
        // Binding to the IO thread's looper makes handleMessage run there, so updates and resets
        // are applied one at a time.
        super(IoThreadHolder.thread.getLooper());
        this.sdkName = ReportDispatcher.getGlobalEnv().appId;
        this.counters = new ConcurrentHashMap<>(5);
        this.context = ReportDispatcher.getGlobalEnv().context;
        safeInit();
        // Any cache file left for this app id is deleted on construction.
        File cacheFile = FileDirs.getCacheFile(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        if (cacheFile.exists()) {
            FileUtils.deleteRecursively(cacheFile);
        }
    }

    /**
     * Window length in milliseconds for each period: 300000 is five minutes, 3600000 one hour,
     * 86400000 one day. The keys also serve as the prefixes of every counter key.
     */
    public static final Map<String, Long> TIME_LIMITS = new HashMap<String, Long>(3) {
        {
            put(StringDecoder.decode("FR8cBCxGHhod"), 300000L);
            put(StringDecoder.decode("FR8cBCwbHAYB"), 3600000L);
            put(StringDecoder.decode("FR8cBCwXEgo"), 86400000L);
        }
    };
    /**
     * Default per-key size limit for each period, with the same keys as TIME_LIMITS: 1048576 (1024
     * × 1024) for the two shorter periods and twice that for the day. Config values can override
     * it per key in getLimit.
     */
    public static final Map<String, Long> SIZE_LIMITS = new HashMap<String, Long>(3) {
        {
            put(StringDecoder.decode("FR8cBCxGHhod"), 1048576L);
            put(StringDecoder.decode("FR8cBCwbHAYB"), 1048576L);
            put(StringDecoder.decode("FR8cBCwXEgo"), 2097152L);
        }
    };
}
