package app.res;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.media.App;

/**
 * App flags kept in preferences, such as the one that holds interstitials back.
 */
public final class EventTracker {
    private static final String PREFS = "event_tracker";
    private static volatile EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) instance = new EventTracker();
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** True when the flag named key holds value. */
    public boolean matches(String key, String value) {
        return value != null && value.equals(prefs().getString(key, null));
    }
}
