package app.attribution;

import org.json.JSONObject;

/**
 * The latest tracking config JSON handed to TrackingManager.setConfigJson; config.ConfigManager reads it.
 */
public class ConfigStore {

    public static volatile JSONObject config;
}
