/*
 * Stores a RefreshConfig in a SharedPreferences file opened lazily under a name derived from the
 * app id. The store also listens for changes to it to schedule a ConfigManager refresh. Static
 * helpers delete the temp file and the data file that FileDirs locates for the current app.
 */
package com.efs.sdk.base.config2;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.efs.sdk.base.config.ReporterConfig;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.dispatch2.FileLockHolder;
import com.efs.sdk.base.dispatch2.FlowLimitHandler;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.codec.EncodeUtil;
import com.efs.sdk.base.newsharedpreferences.SharedPreferencesUtils;

import java.io.File;
import java.util.Map;

import strings.codec.StringDecoder;

public final class SharedPrefsConfigStore implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Volatile so the unlocked first check in initPrefs sees a fully assigned instance published
     * by another thread.
     */
    public volatile SharedPreferences prefs;

    public static void removeCacheFile() {
        File tempFile = FileDirs.getTempFile(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        if (tempFile.exists()) {
            // The result of delete is ignored.
            tempFile.delete();
        }
    }

    /**
     * Double-checked locking on FlowLimitHandler.class, a lock shared with any other code
     * synchronising on that class. The file name is the Base64 of a prefix plus the lower-cased
     * app id. The listener is registered inside the lock, so it is registered only once.
     */
    private void initPrefs() {
        if (this.prefs == null) {
            synchronized (FlowLimitHandler.class) {
                if (this.prefs == null) {
                    String appId = ReportDispatcher.getGlobalEnv().appId;
                    String encodeBase64 = EncodeUtil.encodeBase64(new StringBuilder(StringDecoder.decode("EBwdFRoULA")).append(appId.toLowerCase()).toString().getBytes());
                    this.prefs = SharedPreferencesUtils.getSharedPreferences(ReportDispatcher.getGlobalEnv().context, encodeBase64);
                    this.prefs.registerOnSharedPreferenceChangeListener(this);
                }
            }
        }
    }

    /**
     * Returns false only when the preferences could not be opened. Old entries are cleared, then
     * the level and current time are written, then raw values. A raw key that equals either of
     * those fixed keys overwrites them.
     */
    public final boolean saveConfig(@NonNull RefreshConfig refreshConfig) {
        initPrefsSafely();
        if (this.prefs == null) {
            return false;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.clear();
        edit.putInt(StringDecoder.decode("EAUWAQ"), refreshConfig.level);
        edit.putLong(StringDecoder.decode("HxIABywBFhUBFgAbLAcaHhY"), System.currentTimeMillis());
        for (Map.Entry<String, String> entry : refreshConfig.rawValues.entrySet()) {
            edit.putString(entry.getKey(), entry.getValue());
        }
        // apply commits asynchronously, and the registered listener fires for these writes,
        // scheduling refreshes unless the lock holder reports locked.
        edit.apply();
        return true;
    }

    public final void initPrefsSafely() {
        try {
            initPrefs();
        } catch (Throwable th) {
            EfsLog.logError(StringDecoder.decode("FhUAXRAcHRUaFA"), StringDecoder.decode("Gh0aB1MAGxIBFhcDARYVFgEWHRAWAFMWAQEcAQ"), th);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Refreshes are suppressed while the file lock is held.
        if (!FileLockHolder.FileLockInstanceHolder.getInstance().isLocked()) {
            ConfigManager.getInstance().scheduleRefresh();
        }
    }

    /**
     * Returns true only when the data file existed and recursive deletion was attempted.
     */
    public static boolean deleteCacheFileIfExists() {
        ReporterConfig globalEnv = ReportDispatcher.getGlobalEnv();
        File dataFile = FileDirs.getDataFile(globalEnv.context, globalEnv.appId);
        if (!dataFile.exists()) {
            return false;
        }
        FileUtils.deleteRecursively(dataFile);
        return true;
    }
}
