/*
 * Connects a template banner view to the shared load and display managers. setCampaign passes a
 * campaign set and adListener to BannerLoadManager. When loading finishes, onFinished marks a
 * pending load, and setupPresenter builds or reuses a BannerShowManager to show the stored
 * campaign. Visibility and focus changes pass through syncPresenterState, which asks the load
 * manager to pause (state 2), resume (3) or stop (4) refresh for placementId, then pushes both
 * flags to the presenter. Presenter events come back through callback and are forwarded to the
 * public BannerAdListener. After destroy, setupPresenter returns early.
 */
package com.anythink.expressad.mbbanner.controller;

import strings.codec.StringDecoder;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.ViewUtil;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.mbbanner.display.BannerLoadManager;
import com.anythink.expressad.mbbanner.display.BannerShowManager;
import com.anythink.expressad.mbbanner.core.listener.BannerCallback;
import com.anythink.expressad.mbbanner.load.listener.BannerListener;
import com.anythink.expressad.mbbanner.core.timer.RefreshTimer;
import com.anythink.expressad.out.BannerAdListener;
import com.anythink.expressad.out.BannerSize;
import com.anythink.expressad.out.TemplateBannerView;

import java.util.List;

public final class BannerController {
    public static String TAG = "BannerController";
    public BannerAdListener listener;
    public TemplateBannerView bannerView = null;
    /**
     * Refresh period in seconds, produced by clampInterval from the unit config; timers use it
     * times 1000, so 30 becomes 30000 ms.
     */
    public int refreshInterval = -1;
    public String adId = "";
    public String placementId = "";
    public BannerSize size = null;
    public CampaignSet campaign = null;
    public int width = 0;
    public int height = 0;
    /**
     * 0 lets each config read set autoRefresh; setAutoRefresh changes it to 1 or 2, after which
     * config reads leave autoRefresh alone.
     */
    public int mode = 0;
    public boolean focused = false;
    public boolean visible = false;
    public boolean autoRefresh = true;
    /**
     * Set by onFinished and cleared by setupPresenter, so one finished load leads to at most one
     * showAd call.
     */
    public boolean pendingLoad = false;
    /**
     * True while the presenter reports refresh paused; it stops updateRefreshSchedule from
     * resuming refresh.
     */
    public boolean reloading = false;
    public boolean destroyed = false;
    /**
     * While this is -1, each config read recomputes refreshInterval.
     */
    public int intervalSet = -1;
    /**
     * Handed to BannerLoadManager in setCampaign; destroy nulls this field.
     */
    public BannerListener adListener = new BannerListener() {
        @Override
        public final void onLoadCompleted() {
            if (BannerController.this.listener != null) {
                BannerController.this.listener.onLoadFailed(StringDecoder.decode("ERIdHRYBUwEWAFMfHBIXUxUSGh8WFw"));
            }
            Logger.d(BannerController.TAG, StringDecoder.decode("HB0hFgAcBgEQFjUSGh9J"));
        }

        @Override
        public final void onAdLoaded(CampaignSet campaignSet) {
            // Stored only; setupPresenter shows it once loading finishes.
            BannerController.this.campaign = campaignSet;
        }

        @Override
        public final void onLoadFailed(String message) {
            if (BannerController.this.listener != null) {
                BannerController.this.listener.onLoadFailed(message);
            }
            String tag = BannerController.TAG;
            String text = String.valueOf(message);
            Logger.d(tag, StringDecoder.decode("HB0wEh4DEhoUHTUSGh9J").concat(text));
        }

        // Acts only while bannerView is set, and destroy clears it. pendingLoad must be set first
        // because setupPresenter returns without it.
        @Override
        public final void onFinished() {
            if (BannerController.this.bannerView != null) {
                BannerController.this.pendingLoad = true;
                BannerController.this.setupPresenter();
            }
        }
    };
    /**
     * Passed to the BannerShowManager constructor, so presenter events arrive here.
     */
    public BannerCallback callback = new BannerCallback() {
        @Override
        public final void onShowSuccess(List<CampaignInfo> campaigns) {
            if (BannerController.this.listener != null) {
                BannerController.this.listener.onLoaded();
            }
            Logger.d(BannerController.TAG, StringDecoder.decode("HB0gGxwEIAYQEBYAABYXSQ"));
        }

        @Override
        public final void onError(String message) {
            BannerController.this.onError(message);
        }

        // Ignored when no listener is set. Otherwise it marks reloading and pauses refresh (state
        // 2).
        @Override
        public final void onRefreshPaused() {
            if (BannerController.this.listener != null) {
                BannerController.this.reloading = true;
                BannerLoadManager.getInstance().updateState(2, BannerController.this.placementId);
            }
        }

        // Clears reloading so later updateRefreshSchedule calls can resume refresh, then resumes
        // now.
        @Override
        public final void onRefreshResumed() {
            if (BannerController.this.listener != null) {
                BannerController.this.reloading = false;
                BannerController.this.scheduleReload();
            }
        }

        // Unlike the two handlers above, this has no listener check and leaves reloading
        // unchanged.
        @Override
        public final void onPauseChanged(boolean paused) {
            if (!paused) {
                BannerController.this.scheduleReload();
            } else {
                BannerLoadManager.getInstance().updateState(2, BannerController.this.placementId);
            }
        }

        @Override
        public final void onClosed() {
            if (BannerController.this.listener != null) {
                BannerController.this.listener.onClosed();
            }
        }

        // A true handled flag suppresses the public onShown event.
        @Override
        public final void onShown(CampaignInfo campaignInfo, boolean handled) {
            if (BannerController.this.listener != null && !handled) {
                BannerController.this.listener.onShown();
            }
        }

        @Override
        public final void onClicked(CampaignInfo campaignInfo) {
            if (BannerController.this.listener != null) {
                BannerController.this.listener.onClicked(campaignInfo);
            }
        }

        @Override
        public final void onShowStart() {
            // Nothing to do here.
        }
    };
    public BannerShowManager presenter = null;
    public AdConfig2 unitConfig = null;

    public static void noop() {
    }

    public static boolean isAvailable() {
        return true;
    }

    /**
     * A null bannerSize leaves width and height at 0. The presenter is still null here, so
     * setCloseEnabled is skipped.
     */
    public BannerController(TemplateBannerView templateBannerView, BannerSize bannerSize, String adId, String placementId) {
        this.bannerView = templateBannerView;
        if (bannerSize != null) {
            this.width = bannerSize.getWidth();
            this.height = bannerSize.getHeight();
        }
        this.size = bannerSize;
        this.placementId = placementId;
        this.adId = adId;
        ConfigManager.getInstance();
        // getIfReady may return null, and then a default config for the placement is used, so
        // unitConfig is non-null after this step.
        AdConfig2 config = ConfigManager.getIfReady(AppContextHolder.getInstance().getAppId(), placementId);
        this.unitConfig = config;
        if (config == null) {
            this.unitConfig = AdConfig2.createDefault(placementId);
        }
        if (this.intervalSet == -1) {
            this.refreshInterval = clampInterval(this.unitConfig.getRefreshInterval());
        }
        if (this.mode == 0) {
            this.autoRefresh = this.unitConfig.getAutoRefresh() == 1;
            BannerShowManager bannerShowManager = this.presenter;
            if (bannerShowManager != null) {
                bannerShowManager.setCloseEnabled(this.autoRefresh);
            }
        }
    }

    private void syncPresenterState() {
        // The refresh schedule is updated before the presenter receives the new visibility and
        // focus flags.
        updateRefreshSchedule();
        BannerShowManager bannerShowManager = this.presenter;
        if (bannerShowManager != null) {
            bannerShowManager.setWindowReady(this.visible);
            this.presenter.setContentReady(this.focused);
        }
    }

    /** Keeps a positive refresh interval within 10..180 seconds. */
    public static int clampInterval(int interval) {
        // Zero and negative values pass through unchanged, so -1 stays -1. Examples: 5 becomes 10,
        // 300 becomes 180, and 60 stays 60.
        if (interval > 0) {
            if (interval < 10) {
                return 10;
            }
            if (interval > 180) {
                return 180;
            }
        }
        return interval;
    }

    /**
     * Shared by presenter errors and the missing-campaign case in setupPresenter; it forwards the
     * message to the public listener if one is set, then logs it.
     */
    private void onError(String message) {
        BannerAdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onLoadFailed(message);
        }
        Logger.d(TAG, StringDecoder.decode("ABscBDUSGh8WF0k") + message);
    }

    public final String getCampaignId() {
        CampaignSet campaignSet = this.campaign;
        if (campaignSet != null) {
            // Returns "" when there is no campaign or its id is null.
            return (campaignSet == null || campaignSet.getCampaignId() == null) ? "" : this.campaign.getCampaignId();
        }
        return "";
    }

    public final void cancelRefresh() {
        BannerLoadManager bannerLoadManager = BannerLoadManager.getInstance();
        String id = this.placementId;
        // The timer key joins height, a decoded separator and width; the period is refreshInterval
        // in milliseconds.
        new RefreshTimer(this.height + StringDecoder.decode("Cw") + this.width, this.refreshInterval * 1000);
        // State 4 stops refresh for this placement.
        bannerLoadManager.updateState(4, id);
    }

    public final void scheduleReload() {
        BannerLoadManager bannerLoadManager = BannerLoadManager.getInstance();
        String id = this.placementId;
        new RefreshTimer(this.height + StringDecoder.decode("Cw") + this.width, this.refreshInterval * 1000);
        // State 3 resumes refresh for this placement.
        bannerLoadManager.updateState(3, id);
    }

    /**
     * Repeats the constructor's config steps. A presenter may exist by now, so in mode 0 its close
     * setting follows the new autoRefresh value.
     */
    private void reloadUnitConfig() {
        ConfigManager.getInstance();
        AdConfig2 config = ConfigManager.getIfReady(AppContextHolder.getInstance().getAppId(), this.placementId);
        this.unitConfig = config;
        if (config == null) {
            this.unitConfig = AdConfig2.createDefault(this.placementId);
        }
        if (this.intervalSet == -1) {
            this.refreshInterval = clampInterval(this.unitConfig.getRefreshInterval());
        }
        if (this.mode == 0) {
            this.autoRefresh = this.unitConfig.getAutoRefresh() == 1;
            BannerShowManager bannerShowManager = this.presenter;
            if (bannerShowManager != null) {
                bannerShowManager.setCloseEnabled(this.autoRefresh);
            }
        }
    }

    /**
     * Same lookup, fallback, interval and autoRefresh steps as reloadUnitConfig.
     */
    private void loadUnitConfig() {
        ConfigManager.getInstance();
        AdConfig2 config = ConfigManager.getIfReady(AppContextHolder.getInstance().getAppId(), this.placementId);
        this.unitConfig = config;
        if (config == null) {
            this.unitConfig = AdConfig2.createDefault(this.placementId);
        }
        if (this.intervalSet == -1) {
            this.refreshInterval = clampInterval(this.unitConfig.getRefreshInterval());
        }
        if (this.mode == 0) {
            this.autoRefresh = this.unitConfig.getAutoRefresh() == 1;
            BannerShowManager bannerShowManager = this.presenter;
            if (bannerShowManager != null) {
                bannerShowManager.setCloseEnabled(this.autoRefresh);
            }
        }
    }

    public final void setSize(BannerSize bannerSize) {
        // A null size is ignored. The size field is not updated, so setupPresenter still passes
        // the BannerSize given to the constructor.
        if (bannerSize != null) {
            this.width = bannerSize.getWidth();
            this.height = bannerSize.getHeight();
        }
    }

    public final void setCampaign(CampaignSet campaignSet) {
        this.campaign = campaignSet;
        // Loading runs in the shared manager, and results return through adListener's onAdLoaded
        // and onFinished.
        BannerLoadManager.getInstance().load(this.placementId, campaignSet, this.adListener);
    }

    public final void setLayout(int w, int h, int oldW, int oldH) {
        BannerShowManager bannerShowManager = this.presenter;
        // Layout changes are dropped until setupPresenter has created the presenter.
        if (bannerShowManager != null) {
            bannerShowManager.onSizeChanged(w, h, oldW, oldH);
        }
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
        syncPresenterState();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        syncPresenterState();
        // setupPresenter shows an ad only if a finished load is still pending and the controller
        // is not destroyed.
        setupPresenter();
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        // true gives mode 1 and false gives mode 2, so config reads no longer override this
        // choice.
        this.mode = !autoRefresh ? 2 : 1;
    }

    public final void setListener(BannerAdListener adListener) {
        this.listener = adListener;
    }

    public final void destroy() {
        // Set first so that a setupPresenter call arriving later returns early.
        this.destroyed = true;
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (this.callback != null) {
            this.callback = null;
        }
        if (this.bannerView != null) {
            this.bannerView = null;
        }
        // Stops refresh, removes this placement's handler, then clears the shared manager's state
        // before the presenter is released.
        BannerLoadManager.getInstance().updateState(4, this.placementId);
        BannerLoadManager.getInstance().removeHandler(this.placementId);
        BannerLoadManager.getInstance().clearAll();
        BannerShowManager bannerShowManager = this.presenter;
        if (bannerShowManager != null) {
            bannerShowManager.release();
        }
    }

    private void updateRefreshSchedule() {
        TemplateBannerView templateBannerView = this.bannerView;
        if (templateBannerView != null) {
            // Refresh resumes only when the view is visible, focused, not paused by the presenter
            // and still attached; any other case pauses it.
            if (this.visible && this.focused && !this.reloading && !ViewUtil.isDetached(templateBannerView)) {
                scheduleReload();
            } else {
                BannerLoadManager.getInstance().updateState(2, this.placementId);
            }
            // A hidden view also gets a stop and handler removal. For example, visible false sends
            // state 2, then state 4, then removeHandler.
            if (!this.visible) {
                BannerLoadManager.getInstance().updateState(4, this.placementId);
                BannerLoadManager.getInstance().removeHandler(this.placementId);
            }
        }
    }

    private void setupPresenter() {
        // Returns unless a finished load is pending and the controller is not destroyed.
        if (this.destroyed || !this.pendingLoad) {
            return;
        }
        if (this.campaign != null) {
            // Created once and reused for later loads, with the autoRefresh value and unit config
            // of the moment it is created.
            if (this.presenter == null) {
                this.presenter = new BannerShowManager(this.bannerView, this.callback, this.adId, this.placementId, this.autoRefresh, this.unitConfig);
            }
            // Size, window and content flags and refresh mode are set on the presenter before
            // showAd.
            this.presenter.setListener(this.size);
            this.presenter.setWindowReady(this.visible);
            this.presenter.setContentReady(this.focused);
            this.presenter.configure(this.autoRefresh, this.mode);
            this.presenter.showAd(this.campaign);
        } else {
            // With no loaded campaign, the error goes to the public listener instead of showing.
            onError(StringDecoder.decode("ERIdHRYBUwAbHARTFRIaHxYXUxEWEBIGABZTEBIeAxIaHVMaAFMWCxAWAwcaHB0"));
        }
        // Cleared in both branches, so a failed attempt is not retried until another load
        // finishes.
        this.pendingLoad = false;
    }
}
