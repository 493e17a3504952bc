package app.main.tabs;

import com.android.media.comment.bean.AppConfigBean;

import app.ad.provider.AdConfigManager;

/**
 * Holds the media app's config (AppConfigBean).
 */
public class MainTabs {
    private static volatile MainTabs instance;
    private AppConfigBean config;

    public static MainTabs getInstance() {
        if (instance == null) {
            synchronized (MainTabs.class) {
                if (instance == null) instance = new MainTabs();
            }
        }
        return instance;
    }

    /** Never null: an empty config until one is set. */
    public AppConfigBean getConfig() {
        if (config == null) config = new AppConfigBean();
        return config;
    }

    /** Keeps the config and hands its ad slots to AdConfigManager. */
    public void setConfigOnly(AppConfigBean config) {
        this.config = config;
        if (config != null) {
            AdConfigManager.getInstance().setAdvConfig(config.getAd_code_config());
        }
    }
}
