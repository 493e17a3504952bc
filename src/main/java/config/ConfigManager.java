package config;

import android.content.Context;

import app.attribution.ConfigStore;
import app.net.ConfigCallback;
import app.receiver.TrackingManager;

import org.json.JSONObject;

/**
 * Builds the tracking AppConfig from the JSON in ConfigStore, and keeps the last one built.
 */
public class ConfigManager {

    private static ConfigManager instance;

    private volatile AppConfig config;

    private volatile JSONObject source;

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** True when ConfigStore holds JSON that has not been built into a config yet. */
    public boolean shouldRequest() {
        JSONObject json = ConfigStore.config;
        return json != null && json != source;
    }

    /** Builds the config, gives it to the callback, then lets TrackingManager track it once. */
    public void fetch(ConfigCallback callback) {
        JSONObject json = ConfigStore.config;
        if (json == null) {
            return;
        }
        source = json;
        config = AppConfig.fromJson(json);
        TrackingManager.getInstance().setActions(config.getActions().toArray(new String[0]));
        callback.onConfig(config);
        TrackingManager.getInstance().fetchConfigOnce(config);
    }

    /** The last config built, or null before the first. */
    public AppConfig getConfig() {
        return config;
    }
}
