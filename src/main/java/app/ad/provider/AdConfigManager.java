/*
 * Picks an ad slot configuration for each ad format from one shared AdvPostConfig and prepares a
 * default reward ad. getAdvConfig lazily fills the static advConfig and never returns null, and
 * every picker reads its list from it. Most pickers hand a list to pickByProb, which makes a
 * weighted random choice and returns a copy. The pick* methods can first prefer a FORMAT_7 entry,
 * and getRewardOrFullExcluding skips a given code. getDefaultConfig caches one reward pick that
 * loadDefaultAd preloads through the matching ad manager, until reset clears it.
 */
package app.ad.provider;

import android.text.TextUtils;

import com.android.media.App;
import com.android.media.comment.bean.AppConfigBean;
import com.android.media.platform.data.AdvPostConfig;
import com.android.media.platform.data.PostConfig;

import java.util.List;

import app.ad.constant.AdConstants;
import app.main.tabs.MainTabs;
import app.util.AppConfigStore;

public final class AdConfigManager {

    /**
     * Static, so every instance and the static getter share one config; setAdvConfig replaces it
     * for all callers.
     */
    public static AdvPostConfig advConfig;
    /**
     * Holds the reward copy chosen by getDefaultConfig; it stays until reset sets it back to null.
     */
    public static PostConfig cachedPostConfig;

    public volatile static AdConfigManager instance;// 单例模式固定的写法

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock mean
     * at most one instance is created even when threads race.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }

        return instance;
    }

    public static AdvPostConfig getAdvConfig() {
        // When nothing is set yet, the stored app config is loaded and handed to MainTabs; if
        // advConfig is still null afterwards, an empty AdvPostConfig is used so callers never get
        // null.
        if(advConfig == null) {
            AppConfigBean configBean = AppConfigStore.getInstance().loadConfig(App.getInstance().getContext());
            if(configBean != null) {
                MainTabs.getInstance().setConfigOnly(configBean);
            }
        }

        if(advConfig == null) {
            advConfig = new AdvPostConfig();
        }

        return advConfig;
    }

    public void setAdvConfig(AdvPostConfig advConfig) {
        this.advConfig = advConfig;
    }

    /**
     * 获取横幅广告 getBanner()
     * 开屏广告 getSplash()
     * 插屏广告 getInsert()
     * 激励视频 getReward()
     * 全屏视频 getFull()
     * 信息流广告 getStream()
     */
    public PostConfig getBanner() {
        return pickBanner(false);
    }

    public PostConfig pickBanner(boolean useMyAd) {
        // With useMyAd, the first banner entry whose source equals FORMAT_7 wins without any
        // random draw; the copy carries source, type, code, show index and probability only.
        if(useMyAd) {
            List<PostConfig> configList = getAdvConfig().getAd_banner();
            if(configList != null && configList.size() > 0) {
                for(int i =0; i < configList.size(); i ++) {
                    PostConfig postConfig = configList.get(i);
                    if(AdConstants.FORMAT_7.equals(postConfig.getAd_source())) {
                        PostConfig myPostConfig = new PostConfig();
                        myPostConfig.setAd_source(postConfig.getAd_source());
                        myPostConfig.setAd_type(postConfig.getAd_type());
                        myPostConfig.setAd_code(postConfig.getAd_code());

                        myPostConfig.setShow_index(postConfig.getShow_index());
                        myPostConfig.setProb(postConfig.getProb());
                        return myPostConfig;
                    }
                }
            }
        }

        // Reached when useMyAd is false, the list is null or empty, or no entry matches FORMAT_7.
        List<PostConfig> bannerList = getAdvConfig().getAd_banner();
        return pickByProb(bannerList);
    }

    public PostConfig getFull() {
        List<PostConfig> fullList = getAdvConfig().getAd_full();
        return pickByProb(fullList);
    }

    public PostConfig getInsert() {
        return pickInsert(false);
    }

    /**
     * Same two-step choice as pickBanner, applied to the insert list.
     */
    public PostConfig pickInsert(boolean useMyAd) {
        if(useMyAd) {
            List<PostConfig> configList = getAdvConfig().getAd_insert();
            if(configList != null && configList.size() > 0) {
                for(int i =0; i < configList.size(); i ++) {
                    PostConfig postConfig = configList.get(i);
                    if(AdConstants.FORMAT_7.equals(postConfig.getAd_source())) {
                        PostConfig myPostConfig = new PostConfig();
                        myPostConfig.setAd_source(postConfig.getAd_source());
                        myPostConfig.setAd_type(postConfig.getAd_type());
                        myPostConfig.setAd_code(postConfig.getAd_code());

                        myPostConfig.setShow_index(postConfig.getShow_index());
                        myPostConfig.setProb(postConfig.getProb());
                        return myPostConfig;
                    }
                }
            }
        }

        List<PostConfig> insertList = getAdvConfig().getAd_insert();
        return pickByProb(insertList);
    }

    public PostConfig getReward() {
        List<PostConfig> rewardList = getAdvConfig().getAd_reward();
        return pickByProb(rewardList);
    }

    public PostConfig getSplash() {
        List<PostConfig> insertList = getAdvConfig().getAd_splash();
        return pickByProb(insertList);
    }

    public PostConfig getStream() {
        List<PostConfig> streamList = getAdvConfig().getAd_stream();
        return pickByProb(streamList);
    }

    public void setReady(boolean ready){

    }

    /**
     * 返回指定类型列表中第一个广告位 id 与 code 不同的配置副本
     */
    public PostConfig getRewardOrFullExcluding(String type, String code) {
        // An empty or null code yields null before any list is read.
        if(TextUtils.isEmpty(code)) {
            return null;
        }

        List<PostConfig> configs = null;
        // Any type other than TYPE_REWARD or TYPE_FULL leaves configs null, so the method returns
        // null.
        if(AdConstants.TYPE_REWARD.equals(type)) {
            configs = getAdvConfig().getAd_reward();
        } else if(AdConstants.TYPE_FULL.equals(type)) {
            configs = getAdvConfig().getAd_full();
        }

        if(configs != null && configs.size() > 0) {
            for(int i = 0; i < configs.size(); i ++) {
                PostConfig config = configs.get(i);
                // Returns a copy of the first entry whose code differs, e.g. codes [A, B] with
                // code A gives B; if every entry has code A, the loop ends and null is returned.
                if(!code.equals(config.getAd_code())) {
                    PostConfig postConfig = new PostConfig();
                    postConfig.setAd_source(config.getAd_source());
                    postConfig.setAd_type(config.getAd_type());
                    postConfig.setProb(config.getProb());
                    postConfig.setShow_index(config.getShow_index());
                    postConfig.setDelayed_second(config.getDelayed_second());
                    postConfig.setAd_code(config.getAd_code());
                    return postConfig;
                }
            }
        }

        return null;
    }

    public PostConfig getDefaultConfig() {
        // getReward goes through pickByProb, which always returns an object, so the first call
        // fills the cache, possibly with empty fields when the draw matched nothing.
        if(this.cachedPostConfig == null) {
            PostConfig postConfig = getReward();

            if(postConfig != null) {
                cachedPostConfig = new PostConfig();
                cachedPostConfig.setAd_source(postConfig.getAd_source());
                cachedPostConfig.setAd_type(postConfig.getAd_type());
                cachedPostConfig.setAd_code(postConfig.getAd_code());
                cachedPostConfig.setProb(postConfig.getProb());
                cachedPostConfig.setDelayed_second(postConfig.getDelayed_second());
                cachedPostConfig.setShow_index(postConfig.getShow_index());
            }
        }

        return cachedPostConfig;
    }


    public void releaseBanner() {
        KsAdManager.getInstance().clearFullScreenState();
    }

    /**
     * Walks the list adding up probabilities and takes the first entry whose running total reaches
     * a random value in [0, 1). Example: probs 0.3, 0.5, 0.2 and rate 0.65 give totals 0.3 (too
     * low) then 0.8, so the second entry is copied.
     */
    public PostConfig pickByProb(List<PostConfig> configs) {
        PostConfig result = new PostConfig();

        double rate = Math.random();//0-1.0之间的随机数
        double rateAccumulate = 0.0;

        if(configs != null && configs.size() > 0) {
            for (PostConfig config : configs) {
                // 1.0 is passed as the fallback, so an entry that gets it reaches any rate and
                // ends the walk there.
                double prob = ConfigLoader.getInstance().parseDoubleOrDefault(config.getProb(), 1.0);
                rateAccumulate += prob;

                if (rate <= rateAccumulate) {
                    result.setAd_source(config.getAd_source());
                    result.setAd_type(config.getAd_type());
                    result.setAd_code(config.getAd_code());
                    result.setShow_index(config.getShow_index());
                    result.setProb(config.getProb());
                    result.setDelayed_second(config.getDelayed_second());
                    break;
                }
            }
        }

        // A null or empty list, or totals that stay below the rate, return an empty PostConfig
        // rather than null.
        return result;
    }

    public void loadDefaultAd() {
        PostConfig postConfig = getDefaultConfig();

        // Stops when the draw picked nothing usable, such as an empty result from pickByProb.
        if(postConfig == null || TextUtils.isEmpty(postConfig.getAd_source()) || TextUtils.isEmpty(postConfig.getAd_code())) return;

        // The source selects which manager preloads the reward video; a source matching none of
        // the three constants loads nothing.
        if(AdConstants.MODE_NONE.equals(postConfig.getAd_source())) {
            KsAdManager.getInstance().loadRewardVideo(postConfig.getAd_code(), null);
        } else if(AdConstants.SOURCE_GDT.equals(postConfig.getAd_source())) {
            GdtAdManager.getInstance().loadRewardVideo(postConfig.getAd_code(), null);
        } else if(AdConstants.SOURCE_AD.equals(postConfig.getAd_source())) {
            AdManager.getInstance().loadRewardVideo(postConfig.getAd_code(), null);
        }
    }

    public void reset() {
        // Clearing the cache makes the next getDefaultConfig draw again; the three managers then
        // drop their loaded reward state.
        cachedPostConfig = null;
        KsAdManager.getInstance().clearRewardState();
        GdtAdManager.getInstance().clearRewardVideo();
        AdManager.getInstance().clearRewardVideo();
    }
}
