package app.main.tabs;

import com.android.media.comment.bean.AppConfigBean;
import com.android.media.comment.bean.CoustomConfig;
import com.android.media.shortvideo.bean.AnchorAvatar;

import app.ad.provider.AdConfigManager;

import java.util.Observable;
import java.util.Observer;

import strings.codec.StringDecoder;

/**
 * Holds the media app's config (AppConfigBean) and tells its observers about changes: codes such
 * as "EA" (reload movies), "EQ" (VIP changed) and "Fg" (videos loaded) go through notifyObservers.
 */
public class MainTabs extends Observable {
    private static volatile MainTabs instance;
    private AppConfigBean config;
    private boolean ready;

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

    /** Keeps the config and tells the observers it changed (the config itself is the argument). */
    public void setConfig(AppConfigBean config) {
        setConfigOnly(config);
        notifyObservers(config);
    }

    /** Keeps the config without notifying (used when restoring the cached copy) and hands its ad slots to AdConfigManager. */
    public void setConfigOnly(AppConfigBean config) {
        this.config = config;
        if (config != null) {
            AdConfigManager.getInstance().setAdvConfig(config.getAd_code_config());
        }
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    public String getTimeLength() {
        AnchorAvatar avatar = getConfig().getPic_time_config();
        return avatar != null ? avatar.getTime_length() : null;
    }

    public String getTimeSpace() {
        AnchorAvatar avatar = getConfig().getPic_time_config();
        return avatar != null ? avatar.getTime_space() : null;
    }

    /** The config's is_youxun flag, compared with the literal the other flags use for "on". */
    public boolean isYouxun() {
        return StringDecoder.decode("Qg").equals(getConfig().getIs_youxun());
    }

    /** A channel with its own (dingzhi) config is a restricted one. */
    public boolean isRestrictedChannel() {
        return isYouxun() && getConfig().getYouxun_dingzhi_config() != null;
    }

    /** The custom config says this install came from outside the campaign. */
    public boolean isOutsideCampaign() {
        CoustomConfig custom = getConfig().getYouxun_dingzhi_config();
        return custom != null && StringDecoder.decode("Qg").equals(custom.getIs_open());
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
