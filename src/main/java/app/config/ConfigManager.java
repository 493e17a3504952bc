/*
 * Holds the current AppConfig for the whole process and forwards each fetch to a lazily created
 * ApiService that is attached to this object as its view. The config field is filled by ApiService
 * through setConfig or, on first read, from ConfigCache. getConfig never returns null, so the tab
 * builders and the blocked-package check read it without a null test. release drops the service,
 * and the next fetch builds a fresh one.
 */
package app.config;

import app.callback.ApiCallback;
import app.presenter.BaseView;
import app.session.AppHelper;
import app.session.ConfigCache;
import app.session.TabManager;
import app.session.UserSession;

import com.android.media.App;
import com.android.movie.entity.AppConfig;
import com.android.movie.entity.TabData;
import com.android.movie.movie.entity.Tabs;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置管理器
 * 单例模式管理 App 配置及相关接口请求
 */
public final class ConfigManager implements BaseView {

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile ConfigManager instance;
    public ApiService service;

    // 当前应用配置
    public AppConfig config;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(int action, String message) {

    }

    /**
     * 拉取用户信息。
     */
    public void fetchUserInfo(ApiCallback callback) {
        getService().fetchUserInfo(callback);
    }

    /**
     * 懒加载创建 ApiService 并绑定当前对象
     */
    public ApiService getService() {
        // After release sets service to null, the next call lands here and attaches a new
        // ApiService.
        if (service == null) {
            service = new ApiService();
            service.attachView(this);
        }
        return service;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
        // 同步到相关管理器
        UserSession.getInstance().setReserved(config.getCan_unlock_num());
        if (config.getStrings() != null) {
            TabManager.getInstance().setStrings(config.getStrings());
        }
    }

    public AppConfig getConfig() {
        if (config == null) {
            // If the cache has nothing, the field stays null and the next call tries the cache
            // again.
            config = ConfigCache.getInstance().loadConfig(App.getInstance().getContext());
        }
        // The empty fallback is not stored, so isConfigLoaded still reports false while it is in
        // use.
        return config != null ? config : new AppConfig();
    }

    /**
     * 拉取应用配置
     */
    public void fetchAppConfig(ApiCallback callback) {
        getService().fetchAppConfig(callback);
    }

    public void fetchRewardTasks(String supported_type,ApiCallback callback) {
        getService().fetchRewardTasks(supported_type,callback);
    }

    /**
     * 标签Tab列表
     */
    public List<Tabs> getTagTabs() {
        TabData tags_config = getConfig().getTags_config();
        List<Tabs> data = new ArrayList<>();
        // Each tag string becomes one Tabs entry, in order. For example, tags ["a","b"] give two
        // tabs with "a" selected, and a missing or empty list gives an empty result with nothing
        // selected.
        if (tags_config != null && tags_config.getTags() != null
                &&tags_config.getTags().size() > 0 ) {
            for (String item : tags_config.getTags()) {
                data.add(new Tabs(item));
            }
        }
        if (data.size() > 0) {
            Tabs item = data.get(0);
            item.setSelected(true);
        }
        return data;
    }

    /**
     * 类型Tab列表
     */
    public List<Tabs> getTypeTabs() {
        TabData tags_config = getConfig().getTags_config();
        List<Tabs> data = new ArrayList<>();
        if (tags_config != null && tags_config.getType() != null
                && tags_config.getType().size() > 0) {
            for (String item : tags_config.getType()) {
                data.add(new Tabs(item));
            }
        }
        // As in getTagTabs, only the first type tab starts selected.
        if (data.size() > 0) {
            Tabs item = data.get(0);
            item.setSelected(true);
        }
        return data;
    }

    /**
     * 请求用户个人信息
     */
    public void refreshUserInfo(ApiCallback callback) {
        getService().fetchCurrentUser(callback);
    }

    public boolean hasBlockedPackage() {
        AppConfig config = getConfig();
        if (config.getBlack_package() != null && config.getBlack_package().size() > 0) {
            // The package names from AppHelper are read once and then scanned for each blacklist
            // entry; the method returns true on the first match.
            List<String> packageNames = AppHelper.getInstance().getUserPackageNames();
            System.currentTimeMillis();
            for (int i =0; i < config.getBlack_package().size(); i++) {
                String item = config.getBlack_package().get(i);
                boolean ret = containsItem(packageNames, item);
                if (ret) return true;
            }
        }
        return false;
    }

    public boolean isConfigLoaded() {
        // getConfig is called here only to load the config from the cache; the check then reads
        // the field, not the returned fallback.
        getConfig();
        return this.config != null;
    }

    public final boolean containsItem(List<String> array,String item) {
        boolean match = false;
        // Matching uses exact equals, so "com.x" and "com.X" differ, and an empty list gives
        // false.
        for (String temp : array) {
            if (temp.equals(item)) {
                match = true;
                break;
            }
        }
        return match;
    }

    public void release() {
        if (service != null) {
            // Subscriptions are cleared through the service before it is dropped, because once the
            // field is null nothing here can reach them.
            service.clearSubscriptions();
            service = null;
        }
    }

    public void fetchDeblocking(ApiCallback callback) {
        getService().fetchDeblocking(callback);
    }

}
