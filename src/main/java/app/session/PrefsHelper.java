/*
 * Wraps one SharedPreferences file, named after the package plus fileSuffix and opened in
 * MODE_MULTI_PROCESS, and holds it in a static field that every instance shares. getPrefs and
 * getEditor open the file lazily from the App context if init was never called, and init reopens
 * it from whatever context it is given. Writes commit synchronously.
 */
package app.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.media.App;

public final class PrefsHelper {

    public static volatile PrefsHelper instance;

    /**
     * 由来保证多线程的安全单例
     */
    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }
    public static String fileSuffix = ".p";

    /**
     * Static, so one handle serves all callers. It is set lazily in getPrefs and getEditor without
     * a lock; only init is synchronized.
     */
    public static SharedPreferences prefs;

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            Context appContext = App.getInstance().getContext();
            prefs = appContext.getSharedPreferences(appContext.getPackageName() + PrefsHelper.fileSuffix, Context.MODE_MULTI_PROCESS);
        }
        return prefs;
    }

    public SharedPreferences.Editor getEditor() {
        if (prefs == null) {
            Context appContext = App.getInstance().getContext();
            prefs = appContext.getSharedPreferences(appContext.getPackageName() + PrefsHelper.fileSuffix, Context.MODE_MULTI_PROCESS);
        }
        return prefs.edit();
    }

    @SuppressLint("CommitPrefEdits")
    public synchronized void init(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + fileSuffix, Context.MODE_MULTI_PROCESS);
    }

    public String getString(String key) {
        // Missing keys read as an empty string.
        return getStringOrDefault(key, "");
    }

    public boolean putString(String key, String value) {
        // commit writes synchronously. Null or empty is stored as "", so getString can't tell
        // unset from empty. Returns true whatever commit reports.
        getEditor().putString(key, TextUtils.isEmpty(value) ? "" : value).commit();
        return true;
    }

    public String getStringOrDefault(String key, String defaultStr) {
        return getPrefs().getString(key, defaultStr);
    }

    public boolean putInt(String key, int value) {
        // As with putString, returns true whatever commit reports.
        getEditor().putInt(key, value).commit();
        return true;
    }

    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }
}
