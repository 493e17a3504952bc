/*
 * Loads and shows one reward or full-screen video ad chosen from ad configuration, and reports the
 * outcome when the activity is destroyed. parseIntent reads the open mode and placement extras,
 * loadAdByType picks a config and one of four loader methods, and every provider reports back
 * through the single rewardCallback, which drives the LoadingView, a tips overlay, the retry and
 * finish. The activity registers itself for application lifecycle callbacks so it can capture the
 * provider's own ad Activity in adActivity, where tips are placed and removed. On the first error
 * it retries once with another config that excludes the current ad code. onDestroy publishes a
 * PostConfig, or null without a reward, to RewardAdManager's subject and completes it.
 */
package com.android.media.platform.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.constant.AdConstants;
import app.ad.provider.AdConfigManager;
import app.ad.provider.ConfigLoader;
import app.ad.provider.GdtAdManager;
import app.ad.provider.AdManager;
import app.ad.provider.KsAdManager;
import app.ad.provider.RewardAdManager;
import app.ad.provider.RewardTipsManager;
import app.api.SocialApi;
import app.main.tabs.MainTabs;

import com.android.media.base.BaseActivity;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.data.Tips;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import app.ad.callback.RewardCallback;

import strings.codec.StringDecoder;

public class RewardActivity extends BaseActivity implements Application.ActivityLifecycleCallbacks{


    /**
     * 会员弹窗样式
     */
    public static final int WINDOW_STYLE_VIP = 0x01;
    /**
     * 任务弹窗样式
     */
    public static final int WINDOW_STYLE_TASK = 0x02;
    /**
     * 播放弹窗样式
     */
    public static final int WINDOW_STYLE_PLAY = 0x03;

    @Override
    public void initData() {

    }

    public LoadingView rewardLoadingView;
    public TextView closeView;
    /**
     * Set in onActivityCreated when a provider ad Activity starts; null until then, which makes
     * isPopupEnabled return false.
     */
    public Activity adActivity;

    public int windowStyle;
    public int sourceId;
    public int sourcePosition;
    public String position;
    public String openMode;
    /**
     * Counts loadAd fallbacks; nothing resets it, so an instance retries at most once, even across
     * onNewIntent.
     */
    public int retryCount;
    public String adSource;
    public String adType;
    public String configAdCode;
    public String currentAdCode;
    /**
     * Set by onClick, onRewardVerify and onSuccess; onDestroy reads it to choose between emitting
     * a PostConfig or null.
     */
    public boolean rewarded = false;
    public double ecpm;
    public boolean clicked = false;
    /**
     * Cleared at each loadAdByType and set by both error callbacks; finish hands it to
     * AdConfigManager.setReady in reward mode.
     */
    public boolean errorOccurred = false;


    @Override
    public void initViews() {
        rewardLoadingView = findViewById(R.id.lo_view);
        // Color.parseColor throws IllegalArgumentException if the decoded value is not a valid
        // colour string.
        rewardLoadingView.setTextColor(Color.parseColor(StringDecoder.decode("UEBAQEBAQA")));
        closeView = findViewById(R.id.tv_close);
        closeView.setText(ConfigLoader.getInstance().getConfig().getAd_close());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowAnchor(false);
        setShowWindowAd(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // The reward flag raised here is lowered again in both finish and onDestroy; registering
        // the lifecycle callbacks before the first load lets onActivityCreated see the ad Activity
        // the provider opens.
        RewardAdManager.getInstance().setRewardEnabled(true);
        getApplication().registerActivityLifecycleCallbacks(this);
        parseIntent(getIntent());

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }


    public final void parseIntent(Intent intent) {
        String type = intent.getStringExtra(StringDecoder.decode("BwoDFg"));
        // A missing or empty type stops here with the unknown-type message, formatted with that
        // empty value.
        if (TextUtils.isEmpty(type)) {
            error(String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_type(), type));
            return;
        }

        this.openMode=type;
        this.position = intent.getStringExtra(StringDecoder.decode("ABAWHRY"));
        // Absent int extras default to 0; a windowStyle of 0 turns the popup off in
        // isPopupEnabled.
        this.windowStyle = intent.getIntExtra(StringDecoder.decode("BBodFxwE"), 0);
        this.sourceId = intent.getIntExtra(StringDecoder.decode("ABYHIBAWHRY"), 0);
        this.sourcePosition = intent.getIntExtra(StringDecoder.decode("ABAWHRY-HBcWHw"), 0);
        loadAdByType(type);
    }


    /**
     * 根据类型，加载广告
     *
     * @param type 广告类型
     */
    public final void loadAdByType(String type) {
        // Both resets come before any branch, so an error raised at once inside a branch is
        // recorded against this attempt.
        this.errorOccurred = false;
        AdConfigManager.getInstance().setReady(false);

        if (AdConstants.AD_TYPE_REWARD.equals(type)) {
            loadAdFromConfig();
            return;
        }

        // Full mode uses getFull and handles only the KS source, as a full-screen video, and the
        // ad-manager source; a GDT source here ends in the unknown-source error.
        if (AdConstants.AD_TYPE_FULL.equals(type)) {
            PostConfig postConfig = AdConfigManager.getInstance().getFull();
            if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_source()) && !TextUtils.isEmpty(postConfig.getAd_code())) {
                adSource = postConfig.getAd_source();
                adType = postConfig.getAd_type();
                configAdCode = postConfig.getAd_code();
                if (AdConstants.SOURCE_KS.equals(postConfig.getAd_source())) {
                    loadInterstitialAd(postConfig.getAd_code());
                } else if (AdConstants.SOURCE_AD_MANAGER.equals(postConfig.getAd_source())) {
                    loadAdManagerAd(postConfig.getAd_code());
                } else {
                    error(String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_source(), postConfig.getAd_source()));
                }
            } else {
                error(ConfigLoader.getInstance().getConfig().getAd_unknown_config());
            }
            return;
        }

        // Any type other than reward or full reaches this message.
        error(String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_type(), type));
    }

    /**
     * 按默认广告配置加载广告
     */
    public final void loadAdFromConfig() {
        PostConfig postConfig = AdConfigManager.getInstance().getDefaultConfig();
        // A config is usable only when both source and code are non-empty; otherwise the
        // unknown-config message is shown.
        if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_source()) && !TextUtils.isEmpty(postConfig.getAd_code())) {
            adSource = postConfig.getAd_source();
            adType = postConfig.getAd_type();
            configAdCode = postConfig.getAd_code();

            // KS goes to loadVideoAd (KsAdManager reward video), GDT to loadKsAd (which calls
            // GdtAdManager) and ad-manager to loadAdManagerAd.
            if (AdConstants.SOURCE_KS.equals(postConfig.getAd_source())) {
                loadVideoAd(postConfig.getAd_code());
            } else if (AdConstants.SOURCE_GDT.equals(postConfig.getAd_source())) {
                loadKsAd(postConfig.getAd_code());
            } else if (AdConstants.SOURCE_AD_MANAGER.equals(postConfig.getAd_source())) {
                loadAdManagerAd(postConfig.getAd_code());
            } else {
                error(String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_source(), postConfig.getAd_source()));
            }
        } else {
            error(ConfigLoader.getInstance().getConfig().getAd_unknown_config());
        }
    }


    /**
     * Shared by all four loaders, so every provider's result goes through the same UI, retry and
     * finish path.
     */
    public RewardCallback rewardCallback = new RewardCallback() {

        @Override
        public void onLoading() {
            loading(ConfigLoader.getInstance().getConfig().getAd_unknown_loading());
        }

        @Override
        public void onEcpm(double ecpm) {
            // Reports the window first, stores ecpm, then shows popup tips over adActivity when
            // the popup is enabled, or reward tips for the position otherwise.
            reportWindowStats();
            RewardActivity.this.ecpm = ecpm;
            if (isPopupEnabled()) {
                RewardTipsManager.getInstance().showTipsView(adActivity, sourceId);
            } else {
                RewardTipsManager.getInstance().showRewardTips(position);
            }
        }

        @Override
        public void onError(int code, String error) {
            errorOccurred = true;
            // With retryCount 0 this falls back through loadAd using the reward type and the try
            // message; once a fallback has run, retryCount is 1 and the final error message is
            // shown.
            if (retryCount > 0) {
                error(String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_error(), code, error));
            } else {
                loadAd(AdConstants.AD_TYPE_REWARD, String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_try(), code, error), String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_error(), code, error));
            }
        }

        @Override
        public void onRetryableError(String adTp, int code, String error) {
            errorOccurred = true;
            if (retryCount > 0) {
                error(String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_error(), code, error));
            } else {
                // Same rule as onError, but the fallback is chosen for the ad type the provider
                // passes in.
                loadAd(adTp, String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_try(), code, error), String.format(ConfigLoader.getInstance().getConfig().getAd_unknown_error(), code, error));
            }
        }


        @Override
        public void onAnyThinkReady(ATRewardVideoAd ad) {
            // Nothing is shown over a closing activity, and an AnyThink ad is shown only when it
            // reports itself ready.
            if (isFinishing()) {
                return;
            }
            if (ad != null && ad.isAdReady()) {
                ad.show(RewardActivity.this);
            }
        }


        @Override
        public void onGdtReady(RewardVideoAD ad) {
            if (!isFinishing() && ad != null) {
                ad.showAD(RewardActivity.this);
            }
        }

        @Override
        public void onKsRewardReady(KsRewardVideoAd ad) {
            if (!isFinishing() && ad != null) {
                ad.showRewardVideoAd(RewardActivity.this, null);
            }
        }

        @Override
        public void onKsFullScreenReady(KsFullScreenVideoAd ad) {
            if (!isFinishing() && ad != null) {
                ad.showFullScreenVideoAd(RewardActivity.this, null);
            }
        }

        @Override
        public void onShow() {
            // Routes the show event through onEcpm with 0, so ecpm stays 0 unless a provider calls
            // onEcpm with a value.
            onEcpm(0d);
        }

        @Override
        public void onClose() {
            // 广告关闭，关闭窗口
            RewardTipsManager.getInstance().cancelHide();
            // Tips are removed from the ad Activity before finish so the overlay does not outlive
            // the ad.
            RewardTipsManager.getInstance().removeRewardTips(adActivity);

            finish();
        }

        @Override
        public void onClick() {
            // A click counts as a reward and is also reported as is_click in onDestroy.
            rewarded = true;
            clicked = true;
        }

        @Override
        public void onRewardVerify() {
            rewarded = true;
        }

        @Override
        public void onSuccess() {
            // The success text is shown through error(), which also reveals the close button.
            error(ConfigLoader.getInstance().getConfig().getAd_unknown_success());
            rewarded = true;
        }
    };


    /**
     * 根据配置决定是否弹窗
     */
    public final boolean isPopupEnabled() {
        Tips tips = MainTabs.getInstance().getConfig().getVideo_ad_popup();
        // True only when windowStyle is positive, the ad Activity is alive, the popup tips config
        // exists and its switch equals the decoded flag value.
        if (windowStyle <= 0 || adActivity == null || adActivity.isFinishing() || tips == null) {
            return false;
        }
        String offon_window = tips.getOffon_window();
        return StringDecoder.decode("Qg").equals(offon_window);
    }

    /**
     * 加载视频广告
     *
     * @param adCode 广告代码
     */
    public final void loadVideoAd(String adCode) {
        // Recorded so that loadAd can exclude this code when it picks a fallback.
        currentAdCode = adCode;
        KsAdManager.getInstance().loadRewardVideo(adCode, rewardCallback);
    }

    /**
     * 加载全屏视频广告
     *
     * @param adCode 广告代码
     */
    public final void loadInterstitialAd(String adCode) {
        currentAdCode = adCode;
        KsAdManager.getInstance().loadFullScreenVideo(adCode, rewardCallback);
    }

    /**
     * 加载激励视频广告
     *
     * @param adCode 广告代码
     */
    public final void loadAdManagerAd(String adCode) {
        currentAdCode = adCode;
        AdManager.getInstance().loadRewardVideo(adCode, rewardCallback);
    }

    /**
     * 加载激励视频广告
     *
     * @param adCode 广告代码
     */
    public final void loadKsAd(String adCode) {
        currentAdCode = adCode;
        GdtAdManager.getInstance().loadRewardVideo(adCode, rewardCallback);
    }


    /**
     * 上报开窗，部分位置不上报
     */
    public final void reportWindowStats() {
        // Home and reply positions, plus one more decoded position value, are not reported; other
        // positions call loadRewardTasks with sourcePosition and no callback.
        if (AdConstants.POSITION_HOME.equals(this.position) || AdConstants.POSITION_REPLY.equals(this.position)) {
            return;
        }
        if (StringDecoder.decode("Qw").equals(this.position)) {
            return;
        }
        SocialApi.loadRewardTasks(StringDecoder.decode("Qg"), this.sourcePosition, null);
    }


    /**
     * 出错后换一个广告位重新加载
     */
    public final void loadAd(String adTp, String tips, String error) {
        // Incrementing first means an error from the fallback goes to the final-error branch. For
        // example, if code A fails with 500, the try message formatted with 500 and its text is
        // shown while a config other than A is fetched.
        retryCount++;
        RewardTipsManager.getInstance().cancelHide();
        RewardTipsManager.getInstance().removeRewardTips(adActivity);
        AdConfigManager.getInstance().reset();
        PostConfig ad = AdConfigManager.getInstance().getRewardOrFullExcluding(adTp, currentAdCode);
        // With no usable replacement, or with an unknown source below, the error text is shown
        // instead of the try text.
        if (ad == null || TextUtils.isEmpty(ad.getAd_source()) || TextUtils.isEmpty(ad.getAd_code())) {
            error(error);
            return;
        }
        loading(tips);
        adSource = ad.getAd_source();
        adType = ad.getAd_type();
        configAdCode = ad.getAd_code();

        if (AdConstants.SOURCE_KS.equals(ad.getAd_source())) {
            loadVideoAd(ad.getAd_code());
        } else if (AdConstants.SOURCE_GDT.equals(ad.getAd_source())) {
            loadKsAd(ad.getAd_code());
        } else if (AdConstants.SOURCE_AD_MANAGER.equals(ad.getAd_source())) {
            loadAdManagerAd(ad.getAd_code());
        } else {
            error(error);
        }
    }


    public void loading(String toTips) {
        if (rewardLoadingView != null) {
            rewardLoadingView.showLoadingText(toTips);
        }
        if (closeView != null) {
            // INVISIBLE hides the close button while keeping its space, so the layout does not
            // shift between states.
            closeView.setVisibility(View.INVISIBLE);
        }

    }

    public void error(String toTips) {
        RewardTipsManager.getInstance().cancelHide();
        RewardTipsManager.getInstance().removeRewardTips(adActivity);

        if (rewardLoadingView != null) {
            rewardLoadingView.showError(toTips);
        }
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            // Each call installs a fresh listener; a tap on close finishes the activity.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        // 返回直接关闭窗口
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // finish has already unregistered; calling again here has no effect if the callback is no
        // longer in the list.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
        RewardAdManager.getInstance().setRewardEnabled(false);
        RewardAdManager.getInstance().notifyCallback(position, rewarded);
        if (!rewarded) {
            RewardAdManager.getInstance().getOrCreateSubject().onNext(null);
        } else {
            // 已获得奖励，回传本次广告信息
            PostConfig postConfig = new PostConfig();
            String tag = RewardAdManager.getInstance().getTag();
            // A non-empty tag from RewardAdManager replaces adSource, and an empty code falls back
            // to a fixed decoded value. The ecpm string comes from concatenation, so 12.5 gives
            // "12.5" and 0 gives "0.0".
            postConfig.setAd_source(TextUtils.isEmpty(tag) ? adSource : tag);
            postConfig.setAd_type(adType);
            postConfig.setAd_code(TextUtils.isEmpty(configAdCode) ? StringDecoder.decode("Qw") : configAdCode);
            postConfig.setIs_click(clicked ? StringDecoder.decode("Qg") : StringDecoder.decode("Qw"));
            postConfig.setEcpm(ecpm + "");
            RewardAdManager.getInstance().getOrCreateSubject().onNext(postConfig);
        }
        RewardAdManager.getInstance().getOrCreateSubject().onCompleted();
    }

    @Override
    public void finish() {
        super.finish();
        getApplication().unregisterActivityLifecycleCallbacks(this);
        RewardAdManager.getInstance().setRewardEnabled(false);

        // In reward mode the error flag becomes the manager's ready state before reset; any other
        // mode releases the banner instead.
        if (AdConstants.AD_TYPE_REWARD.equals(this.openMode)) {
            AdConfigManager.getInstance().setReady(this.errorOccurred);
            AdConfigManager.getInstance().reset();
        } else {
            AdConfigManager.getInstance().releaseBanner();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is routed to onBackPressed and consumed; repeats from a held
        // key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the two provider ad Activity types are captured, and a later one replaces an
        // earlier one.
        if (activity instanceof BaseProxyActivity) {
            adActivity = activity;
        } else if (activity instanceof ADActivity) {
            adActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {


    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {


    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {


    }


    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {


    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {


    }


}
