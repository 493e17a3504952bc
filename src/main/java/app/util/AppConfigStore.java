package app.util;

import android.content.Context;

import com.android.media.comment.bean.AppConfigBean;
import com.google.gson.Gson;

/**
 * Keeps the last media config (AppConfigBean) as JSON in the app's preferences, so it can be
 * restored before the server answers.
 */
public class AppConfigStore {
    private static final AppConfigStore instance = new AppConfigStore();
    private static final String PREFS = "media_config";
    private final Gson gson = new Gson();

    public static AppConfigStore getInstance() {
        return instance;
    }

    public void saveConfig(Context context, AppConfigBean config) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("config", gson.toJson(config)).apply();
    }

    public AppConfigBean loadConfig(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("config", null);
        return json == null ? null : gson.fromJson(json, AppConfigBean.class);
    }
}
