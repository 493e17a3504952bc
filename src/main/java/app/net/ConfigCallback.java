package app.net;

import config.AppConfig;

/**
 * Receives the tracking config that config.ConfigManager.fetch builds.
 */
public interface ConfigCallback {

    void onConfig(AppConfig config);
}
