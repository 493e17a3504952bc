/*
 * Chooses which ad network and ad unit to use for each ad slot from the remote app configuration,
 * and warms up a rewarded video for the chosen one. getAdConfig lazily pulls the advertising
 * section out of ConfigManager, and each slot getter hands the matching list to pickByProb, which
 * makes a weighted random pick and returns a fresh copy. The rewarded pick is cached in
 * cachedRewardConfig, so preloadAd and later callers see the same network until reset clears it
 * along with the reward state of the three loaders. The instance comes from getInstance, and no
 * other member takes a lock.
 */
package ads.gdt;

import android.text.TextUtils;

import app.ad.constant.AdConstants;
import app.config.ConfigManager;
import app.session.AppHelper;

import com.android.movie.entity.AppConfig;
import com.android.media.platform.data.AdvPostConfig;
import com.android.media.platform.data.PostConfig;

import java.util.List;

public final class AdConfigManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile AdConfigManager instance;
    /**
     * Filled lazily by getAdConfig. A value set through setAdConfig whose reward list is null is
     * re-read from ConfigManager on the next getAdConfig call.
     */
    public AdvPostConfig adConfig;

    /**
     * Rewarded-video choice made once per reset cycle; null means the next getCachedRewardConfig
     * call will pick again.
     */
    public PostConfig cachedRewardConfig;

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

    /**
     * 预加载广告
     */
    public void preloadAd() {
        // Uses the cached pick, so the network warmed up here is the same one a later reward
        // request gets from getCachedRewardConfig.
        PostConfig config = getCachedRewardConfig();
        if (config != null && !TextUtils.isEmpty(config.getAd_source()) && !TextUtils.isEmpty(config.getAd_code())) {
            // Exactly one loader is started per call, chosen by the source value. A source
            // matching none of the three modes loads nothing, and the null argument attaches no
            // listener.
            if (AdConstants.MODE_NONE.equals(config.getAd_source())) {
                AdManager.getInstance().loadRewardVideo(config.getAd_code(), null);
            } else if (AdConstants.MODE_SECOND.equals(config.getAd_source())) {
                AdManager2.getInstance().loadRewardVideo(config.getAd_code(), null);
            } else if (AdConstants.MODE_THIRD.equals(config.getAd_source())) {
                AdConfigManager2.getInstance().loadRewardVideo(config.getAd_code(), null);
            }
        }
    }

    /**
     * 获取横幅广告配置
     */
    public PostConfig getBannerConfig() {
        return pickByProb(getAdConfig().getAd_banner());
    }

    /**
     * 获取插屏广告配置
     */
    public PostConfig getFullConfig() {
        return pickByProb(getAdConfig().getAd_full());
    }

    /**
     * 获取插入式广告
     */
    public PostConfig getInsertConfig() {
        return selectInsertConfig(false);
    }

    /**
     * 选择插入式广告
     *
     * @param isContentPage 为 true 时优先返回 MODE_INSERT 来源的插入式广告，否则按概率从插入式广告里面选择。
     */
    public PostConfig selectInsertConfig(boolean isContentPage) {
        // On a content page the first MODE_INSERT entry wins outright, whatever its probability.
        // If there is none, or the list is empty or null, control falls through to the weighted
        // pick below.
        if (isContentPage) {
            List<PostConfig> listAll = getAdConfig().getAd_insert();
            if (listAll != null && listAll.size() > 0) {
                for (int i = 0; i < listAll.size(); i++) {//遍历当前的插入式广告
                    PostConfig tmpConfig = listAll.get(i);
                    if (AdConstants.MODE_INSERT.equals(tmpConfig.getAd_source())) {
                        // A new object is filled field by field, so a caller that changes the
                        // result does not change the entry held in the shared list.
                        PostConfig config = new PostConfig();
                        config.setAd_source(tmpConfig.getAd_source());
                        config.setAd_type(tmpConfig.getAd_type());
                        config.setAd_code(tmpConfig.getAd_code());
                        config.setShow_index(tmpConfig.getShow_index());
                        config.setProb(tmpConfig.getProb());
                        return config;
                    }
                }
            }

        }
        return pickByProb(getAdConfig().getAd_insert());
    }

    public PostConfig getRewardConfig() {
        return pickByProb(getAdConfig().getAd_reward());
    }

    /**
     * 获取开屏广告配置
     */
    public PostConfig getSplashConfig() {
        return pickByProb(getAdConfig().getAd_splash());
    }

    /**
     * 获取视频流广告配置
     */
    public PostConfig getStreamConfig() {
        return pickByProb(getAdConfig().getAd_stream());
    }

    /**
     * 获取移除了当前的广告code的广告公司
     *
     * @param adTpye             当前广告类型
     * @param currentrewardecode 当前广告code
     */
    public PostConfig getConfigExcluding(String adTpye, String currentrewardecode) {
        // An empty current code yields null rather than any alternative.
        if (TextUtils.isEmpty(currentrewardecode)) {
            return null;
        }
        List<PostConfig> postConfigs = null;
        // Only the reward and full-screen types are looked up; any other type leaves the list null
        // and the method returns null.
        if (AdConstants.TYPE_REWARD.equals(adTpye)) {//激励视频
            postConfigs = getAdConfig().getAd_reward();
        } else if (AdConstants.TYPE_FULL.equals(adTpye)) {//插屏广告
            postConfigs = getAdConfig().getAd_full();
        }
        if (postConfigs != null && postConfigs.size() > 0) {
            // Not random: the first entry in list order whose code differs is taken. Example:
            // reward codes [A, B, C] with current A gives a copy of B, while a list of only [A]
            // finds nothing and returns null.
            for (PostConfig tmpConfig : postConfigs) {//遍历所有广告
                if (!currentrewardecode.equals(tmpConfig.getAd_code())) {//不是当前广告code的其他广告公司code
                    PostConfig config = new PostConfig();
                    //源
                    config.setAd_source(tmpConfig.getAd_source());
                    //类型
                    config.setAd_type(tmpConfig.getAd_type());
                    //概率
                    config.setProb(tmpConfig.getProb());
                    //索引
                    config.setShow_index(tmpConfig.getShow_index());
                    //延迟时间
                    config.setDelayed_second(tmpConfig.getDelayed_second());
                    //广告id
                    config.setAd_code(tmpConfig.getAd_code());
                    return config;
                }
            }

        }

        return null;
    }

    public AdvPostConfig getAdConfig() {
        // Re-reads from ConfigManager both when nothing is held yet and when the held config lacks
        // a reward list, so a partial config is replaced once a fuller one is available.
        if (adConfig == null || adConfig.getAd_reward() == null) {
            AppConfig configBean = ConfigManager.getInstance().getConfig();
            if (configBean != null) {
                adConfig = configBean.getAd_code_config();
            }
        }
        // Guarantees a non-null result, so the slot getters can call list accessors on it
        // directly, and pickByProb then deals with any null list.
        if (adConfig == null) {
            adConfig = new AdvPostConfig();
        }
        return adConfig;
    }

    /**
     * 设置广告配置
     */
    public void setAdConfig(AdvPostConfig adConfig) {
        // Does not clear cachedRewardConfig, so an earlier reward pick survives until reset.
        this.adConfig = adConfig;
    }

    /**
     * 从集合里中通过概率挑选一个广告
     */
    public PostConfig pickByProb(List<PostConfig> list) {
        // Always a new object and never null. When nothing is selected it is returned with no
        // fields copied into it.
        PostConfig config = new PostConfig();

        double cursor = 0;
        double ran = Math.random();

        if (list != null && list.size() > 0) {
            PostConfig select = null;
            for (PostConfig tmp : list) {
                // Weights add up cumulatively, with 1.0 passed as the fallback when a probability
                // cannot be parsed. Because Math.random is below 1, such an entry is taken as soon
                // as it is reached. Example: probs 0.3, 0.5 and 0.2 with ran 0.65 give cursors 0.3
                // and then 0.8, so the second entry is picked. If the weights total less than ran,
                // as with a single 0.4 and ran 0.7, nothing is picked.
                cursor += AppHelper.getInstance().parseDoubleOr(tmp.getProb(), 1.0);
                if (ran <= cursor) {
                    select = tmp;
                    break;
                }
            }
            if (select != null) {
                config.setAd_source(select.getAd_source());
                config.setAd_type(select.getAd_type());
                config.setAd_code(select.getAd_code());
                config.setShow_index(select.getShow_index());
                config.setProb(select.getProb());
                config.setDelayed_second(select.getDelayed_second());
            }
        }
        return config;
    }

    /**
     * 获取激励广告配置，根据概率获取
     */
    public PostConfig getCachedRewardConfig() {
        // getRewardConfig goes through pickByProb, so tmpConfig is never null. The first call
        // therefore always fills the cache, even with an empty pick, and later calls return it
        // until reset.
        if (cachedRewardConfig == null) {
            PostConfig tmpConfig = getRewardConfig();
            if (tmpConfig != null) {
                //缓存激励广告类型
                cachedRewardConfig = new PostConfig();
                cachedRewardConfig.setAd_source(tmpConfig.getAd_source());
                cachedRewardConfig.setAd_type(tmpConfig.getAd_type());
                cachedRewardConfig.setAd_code(tmpConfig.getAd_code());
                cachedRewardConfig.setProb(tmpConfig.getProb());
                cachedRewardConfig.setDelayed_second(tmpConfig.getDelayed_second());
                cachedRewardConfig.setShow_index(tmpConfig.getShow_index());
            }
        }
        return cachedRewardConfig;
    }

    /**
     * 广告是否有效
     */
    public boolean isValid(PostConfig postConfig) {
        // Requires both a source and a code, the same test that preloadAd applies before loading.
        return postConfig != null && !TextUtils.isEmpty(postConfig.getAd_source()) && !TextUtils.isEmpty(postConfig.getAd_code());
    }

    public void pauseAds() {
        AdManager.getInstance().clearFullScreenState();
    }

    public void reset() {
        // Clearing the cache first makes the next getCachedRewardConfig call draw a new weighted
        // pick. The reward state of all three loaders is cleared as well.
        cachedRewardConfig = null;
        AdManager.getInstance().clearRewardState();
        AdManager2.getInstance().resetRewardVideo();
        AdConfigManager2.getInstance().reset();
    }

}
