/*
 * Hosts a reward or full-screen video ad. parseIntent reads the ad type, position and count from
 * the launching intent, and loadAd picks a config and one of three ad managers, all of which
 * report back through the single adListener. That listener shows the loaded ad, shows tips while
 * it plays and reports the show; the first failure triggers one retryLoad with another config, and
 * later failures end in error(), which reveals a close button. The activity listens to
 * application-wide activity callbacks to capture the ad activity as hostActivity for the tip view,
 * and onDestroy reports through notifyCallback whether any listener event set notified.
 */
package com.android.movie.adv.activity;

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

import app.ads.callback.RewardVideoAdListener;
import app.config.ConfigManager;
import app.net.util.Logger;
import app.session.TabManager;

import ads.gdt.AdConfigManager;
import ads.gdt.AdConfigManager2;
import ads.gdt.AdManager;
import ads.gdt.AdManager2;
import ads.gdt.AdvLauncher;
import ads.gdt.ToastTipsManager;

import app.ad.constant.AdConstants;

import com.android.media.platform.data.PostConfig;
import com.android.movie.adv.data.Tips;
import com.android.movie.base.BaseActivity;
import com.android.movie.view.LoadingView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import strings.codec.StringDecoder;

/**
 * 激励视频广告落地页
 */
public class AdvActivity extends BaseActivity implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AdvActivity";

    public TextView closeView;
    public LoadingView loadingView;

    /**
     * Read from the intent and 0 when the extra is absent; checkVideoPopup requires it above 0,
     * and it is passed to showTipView as the count to display.
     */
    public int adCount;
    public String adType;
    /**
     * Position code from the intent, possibly null; reportShow compares it to decide whether
     * reward tasks are fetched after a show.
     */
    public String adPosCode;
    /**
     * Code of the ad currently loading, set by every load method; retryLoad passes it to
     * getConfigExcluding so the failing ad is not chosen again, and onShow keys the plain tips by
     * it.
     */
    public String adCode;
    /**
     * Set true by onAdLoaded, onShow, onClick, onClose and onRewardVerify, and handed to
     * notifyCallback in onDestroy.
     */
    public boolean notified = false;
    /**
     * Captured in onActivityCreated when the ad SDK's own activity starts; tip views attach to it,
     * and it stays null until then.
     */
    public Activity hostActivity;

    /**
     * Cleared by loadAd and set by either error callback; finish preloads the next reward ad only
     * when it is still false.
     */
    public boolean loadFailed = false;
    /**
     * Only ever incremented, in retryLoad, and both error callbacks retry only while it is 0, so
     * at most one retry happens per activity instance, including loads started through
     * onNewIntent.
     */
    public int loadCount;

    /**
     * 解析意图参数，最初启动
     */
    public final void parseIntent(Intent intent) {
        String type = intent.getStringExtra(StringDecoder.decode("BwoDFg"));
        // An empty type shows the error and returns before adType is overwritten, so an earlier
        // type from a previous intent stays in place for finish().
        if (TextUtils.isEmpty(type)) {
            error(String.format(TabManager.getInstance().getStrings().getAd_unknown_type(), type));
            return;
        }
        this.adType = type;
        adPosCode = intent.getStringExtra(StringDecoder.decode("ABAWHRY"));
        // A missing extra gives 0, which keeps checkVideoPopup false and selects the plain tips in
        // onShow.
        adCount = intent.getIntExtra(StringDecoder.decode("BBodFxwEIAcKHxY"), 0);
        loadAd(this.adType);
    }

    /**
     * 检查视频广告悬浮是否开启
     */
    public final boolean checkVideoPopup() {
        Tips tips = ConfigManager.getInstance().getConfig().getVideo_ad_popup();
        // All four conditions must hold; for example, adCount 0 returns false whatever the config
        // says, and so does a host activity that is already finishing.
        if (adCount > 0 && hostActivity != null && !hostActivity.isFinishing() && tips != null) {
            String switchValue = tips.getOffon_window();
            if (StringDecoder.decode("Qg").equals(switchValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 奖励监听默认实现
     */
    public RewardVideoAdListener adListener = new RewardVideoAdListener() {

        @Override
        public void onAdLoaded() {
            // The success text is shown through error(), so the close button also becomes visible
            // with it.
            AdvActivity.this.error(TabManager.getInstance().getStrings().getAd_unknown_success());
            AdvActivity.this.notified = true;
        }

        @Override
        public void onError(int code, String msg) {
            loadFailed = true;
            // First failure with retries enabled: loadCount is 0, so retryLoad runs with the
            // reward type; on a second failure loadCount is 1 and the error text is shown instead.
            if (AdConfigManager2.getInstance().isRetryDisabled() || loadCount > 0) {
                AdvActivity.this.error(String.format(TabManager.getInstance().getStrings().getAd_unknown_error(), code, msg));
            } else {
                retryLoad(AdConstants.TYPE_REWARD,
                        String.format(TabManager.getInstance().getStrings().getAd_unknown_try(), code, msg),
                        String.format(TabManager.getInstance().getStrings().getAd_unknown_error(), code, msg));
            }
        }

        @Override
        public void onAtRewardVideoLoaded(ATRewardVideoAd ad) {
            // The ad is shown only when ready and the activity is still alive; otherwise nothing
            // is shown and the loading view stays on screen.
            if (!isFinishing() && ad != null && ad.isAdReady()) {
                ad.show(AdvActivity.this);
            }
        }

        @Override
        public void onGdtRewardVideoLoaded(RewardVideoAD ad) {
            if (!isFinishing() && ad != null) {
                ad.showAD(AdvActivity.this);
            }
        }

        @Override
        public void onKsRewardVideoLoaded(KsRewardVideoAd ad) {
            if (!isFinishing() && ad != null) {
                ad.showRewardVideoAd(AdvActivity.this, null);
            }
        }

        @Override
        public void onRewardVideoError(String source, int code, String msg) {
            loadFailed = true;
            // Same one-retry rule as onError, but the reporting source is passed as the type for
            // the alternate config lookup.
            if (AdConfigManager2.getInstance().isRetryDisabled() || loadCount > 0) {
                AdvActivity.this.error(String.format(TabManager.getInstance().getStrings().getAd_unknown_error(), code, msg));
            } else {
                retryLoad(source,
                        String.format(TabManager.getInstance().getStrings().getAd_unknown_try(), code, msg),
                        String.format(TabManager.getInstance().getStrings().getAd_unknown_error(), code, msg));
            }
        }

        @Override
        public void onKsFullScreenVideoLoaded(KsFullScreenVideoAd ad) {
            if (!isFinishing() && ad != null) {
                ad.showFullScreenVideoAd(AdvActivity.this, null);
            }
        }

        @Override
        public void onAdPlayEnd() {
            // Switches the view back to the loading state while the ad activity is still on top
            // and waiting to close.
            AdvActivity.this.loading(TabManager.getInstance().getStrings().getAd_unknown_loading());
        }

        @Override
        public void onShow() {
            notified = true;
            // The floating tip view over the ad activity is used when the popup switch is on;
            // otherwise plain tips keyed by the current ad code are shown.
            if (checkVideoPopup()) {
                ToastTipsManager.getInstance().showTipView(hostActivity, adCount);
            } else {
                ToastTipsManager.getInstance().showTips(adCode);
            }
            reportShow();
        }

        @Override
        public void onClick() {
            notified = true;
        }

        @Override
        public void onClose() {
            notified = true;
            // Pending dismissal and the tip view on hostActivity are cleared before finish() runs
            // its reset, preload or pause step.
            ToastTipsManager.getInstance().cancelDismiss();
            ToastTipsManager.getInstance().removeTipView(hostActivity);
            finish();
        }

        @Override
        public void onRewardVerify() {
            notified = true;
        }
    };

    /**
     * 加载广告
     */
    public final void loadAd(String type) {
        // Reset at the start of each load so a new intent does not inherit a previous failure.
        loadFailed = false;
        //根据广告类型设置不同参数
        if (AdConstants.TYPE_REWARD.equals(type)) {
            PostConfig config = AdConfigManager.getInstance().getCachedRewardConfig();
            if (config != null && !TextUtils.isEmpty(config.getAd_source()) && !TextUtils.isEmpty(config.getAd_code())) {
                if (AdConstants.SOURCE_ADMANAGER.equals(config.getAd_source())) {
                    loadRewardAd(config.getAd_code());
                } else if (AdConstants.SOURCE_ADMANAGER2.equals(config.getAd_source())) {
                    loadGdtRewardAd(config.getAd_code());
                } else if (AdConstants.SOURCE_CONFIG2.equals(config.getAd_source())) {
                    loadRewardAlt(config.getAd_code());
                } else {
                    error(String.format(TabManager.getInstance().getStrings().getAd_unknown_source(), config.getAd_source()));
                }
            } else {
                error(TabManager.getInstance().getStrings().getAd_unknown_config());
            }
        } else if (AdConstants.TYPE_FULL.equals(type)) {
            PostConfig config = AdConfigManager.getInstance().getFullConfig();
            if (config != null && !TextUtils.isEmpty(config.getAd_source()) && !TextUtils.isEmpty(config.getAd_code())) {
                if (AdConstants.SOURCE_ADMANAGER.equals(config.getAd_source())) {
                    loadFullScreen(config.getAd_code());
                } else {
                    error(String.format(TabManager.getInstance().getStrings().getAd_unknown_source(), config.getAd_source()));
                }
            } else {
                error(TabManager.getInstance().getStrings().getAd_unknown_config());
            }
        } else {
            error(String.format(TabManager.getInstance().getStrings().getAd_unknown_type(), type));
        }
    }

    /**
     * 激励广告
     */
    public final void loadRewardAd(String adCode) {
        // Storing the code before loading lets a failure callback's retryLoad exclude this exact
        // ad.
        this.adCode = adCode;
        AdManager.getInstance().loadRewardVideo(adCode, adListener);
    }

    /**
     * 优量汇激励广告
     */
    public final void loadGdtRewardAd(String adCode) {
        this.adCode = adCode;
        AdManager2.getInstance().loadRewardVideo(adCode, adListener);
    }

    /**
     * Anythink激励广告
     */
    public final void loadRewardAlt(String adCode) {
        this.adCode = adCode;
        AdConfigManager2.getInstance().loadRewardVideo(adCode, adListener);
    }

    /**
     * 全屏广告
     */
    public final void loadFullScreen(String adCode) {
        this.adCode = adCode;
        AdManager.getInstance().loadFullScreenVideo(adCode, adListener);
    }

    /**
     * 显示上报
     */
    public final void reportShow() {
        String message = StringDecoder.decode("ARYDHAEHJxIAGD0GHl5eTR4gEBYdFkk") + adPosCode;
        // Logs the position code of every shown ad.
        Logger.debug(StringDecoder.decode("MhcFMhAHGgUaBwo"), message);
        // A null adPosCode also passes this check, so the reward tasks are fetched.
        if (!AdConstants.FILL_TYPE_MAIN.equals(adPosCode) && !StringDecoder.decode("Qw").equals(adPosCode)) {
            // Runs for every position other than the main fill type and the second decoded code.
            ConfigManager.getInstance().fetchRewardTasks(StringDecoder.decode("Qg"), null);
        }
    }

    /**
     * 重试
     */
    public final void retryLoad(String type, String loadTip, String errorTip) {
        // Counted before the lookup, so even a retry that finds no config blocks any further
        // retry.
        loadCount++;
        ToastTipsManager.getInstance().cancelDismiss();
        ToastTipsManager.getInstance().removeTipView(hostActivity);

        // The manager is reset before asking for a config that excludes the given type and the ad
        // code that just failed.
        AdConfigManager.getInstance().reset();
        PostConfig config = AdConfigManager.getInstance().getConfigExcluding(type, adCode);
        if (config == null || TextUtils.isEmpty(config.getAd_source()) || TextUtils.isEmpty(config.getAd_code())) {
            error(errorTip);
        } else {
            // The loading view goes up before the new load starts, which also hides the close
            // button while the retry runs.
            loading(loadTip);
            if (AdConstants.SOURCE_ADMANAGER.equals(config.getAd_source())) {
                loadRewardAd(config.getAd_code());
            } else if (AdConstants.SOURCE_ADMANAGER2.equals(config.getAd_source())) {
                loadGdtRewardAd(config.getAd_code());
            } else if (AdConstants.SOURCE_CONFIG2.equals(config.getAd_source())) {
                loadRewardAlt(config.getAd_code());
            } else {
                // A config whose source matches none of the three managers counts as a failed
                // retry.
                error(errorTip);
            }
        }
    }

    /**
     * 加载中
     */
    public void loading(String text) {
        // Both views are null-checked, so this is a no-op for any view that has not been bound.
        if (loadingView != null)
            loadingView.showLoading(text);
        if (closeView != null)
            closeView.setVisibility(View.INVISIBLE);
    }

    /**
     * 错误时
     */
    public void error(String text) {
        // Tips are removed first so no tip view stays over the ad activity once loading has ended
        // in an error.
        ToastTipsManager.getInstance().cancelDismiss();
        ToastTipsManager.getInstance().removeTipView(hostActivity);
        if (loadingView != null)
            loadingView.showError(text);
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            // The close button is the only in-activity exit, because back presses are swallowed.
            closeView.setOnClickListener(v -> AdvActivity.this.finish());
        }
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.lo_view);
        loadingView.setTextColor(Color.parseColor(StringDecoder.decode("UEBAQEBAQA")));
        closeView = findViewById(R.id.tv_close);
        // The button text comes from the shared string table rather than from resources.
        closeView.setText(TabManager.getInstance().getStrings().getAd_close());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is set before the base class setup runs.
        setShowWindowAd(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liao_activity_adv);
        // Registered before parseIntent starts a load, so the ad activity that the load opens is
        // seen by onActivityCreated.
        getApplication().registerActivityLifecycleCallbacks(this);
        AdvLauncher.getInstance().setActive(true);
        parseIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Unregistering also happens in finish(); onDestroy repeats it for exits that bypass
        // finish().
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
        AdvLauncher.getInstance().setActive(false);
        // The launcher is told whether any ad event happened, after the active flag is cleared.
        AdvLauncher.getInstance().notifyCallback(notified);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first back press goes to the empty onBackPressed and is consumed, so back
                // does nothing; repeated key events fall through to the default handling.
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
        getApplication().unregisterActivityLifecycleCallbacks(this);
        AdvLauncher.getInstance().setActive(false);
        // Reward ads reset the manager and preload the next one only after a run with no load
        // failure; any other adType, including null, pauses ads instead.
        if (AdConstants.TYPE_REWARD.equals(adType)) {
            AdConfigManager.getInstance().reset();
            if (!loadFailed) AdConfigManager.getInstance().preloadAd();
        } else {
            AdConfigManager.getInstance().pauseAds();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only activities of these two SDK base types are captured; any other activity leaves
        // hostActivity unchanged.
        if (activity instanceof BaseProxyActivity) {
            hostActivity = activity;
        } else if (activity instanceof ADActivity) {
            hostActivity = activity;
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
