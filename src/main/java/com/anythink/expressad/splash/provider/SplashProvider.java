/*
 * Holds the state of one splash ad placement and drives it from loading to display. The
 * constructor builds a controller, a web view and the splash view that hosts it. requestLoad
 * passes a campaign set, together with the size, countdown and flag settings, to a load manager; a
 * lock lets only the first request through until clearRequested is called. Showing runs
 * showInContainer, then showCampaign, then tryShow, which checks that the splash resources are
 * ready before it puts the splash view in the container and starts the controller. Show errors go
 * either straight to the SplashCallback or through a SplashShowListenerImpl built for each show.
 */
package com.anythink.expressad.splash.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.common.cache.StringProvider;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.ViewUtils;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.out.AdOffer;
import com.anythink.expressad.out.SplashAdListener;
import com.anythink.expressad.out.SplashCallback;
import com.anythink.expressad.splash.controller.SplashAdController;
import com.anythink.expressad.splash.controller.SplashLoadManager;
import com.anythink.expressad.splash.controller.SplashResManager;
import com.anythink.expressad.splash.view.ATSplashPopView;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.splash.view.ATSplashWebview;
import com.anythink.expressad.splash.view.SplashWebViewClient;

import strings.codec.StringDecoder;

/**
 * Fields are public, and this instance is passed to the SplashEventRelay and
 * SplashShowListenerImpl it creates, so those objects can see its state.
 */
public final class SplashProvider implements StringProvider {

    public static String TAG = "SplashProvider";
    public Context context;
    public ATSplashWebview webView;
    public boolean loaded;
    public ATSplashView splashView;
    public ViewGroup parentContainer;
    public ViewGroup container;
    /**
     * Set by the first requestLoad and cleared only by clearRequested; while it is true, later
     * requestLoad calls are refused.
     */
    public boolean requested;
    /**
     * The size sent to the load manager. It starts as the display size of the given context (or
     * the global context when that is null). adjustSize shrinks it to make room for an icon, or
     * sets both values to 0 when the screen is too small.
     */
    public int screenWidth;
    public int screenHeight;
    public SplashAdController webProvider;
    public SplashLoadManager splashLoader;
    public CampaignInfo campaign;
    public SplashEventRelay adListener;
    public SplashCallback callback;
    public String unitId;
    public String placementId;
    /**
     * Defaults to 5. showInContainer resets it to 5 when it falls outside 2 to 10, and requestLoad
     * also passes it to the loader as the request type.
     */
    public int countDownSeconds;
    /**
     * Turned into milliseconds only when the load manager is first created, so later changes don't
     * reach an existing loader.
     */
    public long timeoutSeconds;
    public boolean skipEnabled;
    /**
     * adjustSize acts only on 1, where it shrinks the height, and on 2, where it shrinks the
     * width; any other value leaves the size as it is.
     */
    public int orientation;
    /**
     * requestLoad replaces it with a new AdConfig2; the show path fetches it from ConfigManager
     * only while it is null.
     */
    public AdConfig2 bidInfo;
    public ATSplashPopView popView;
    /**
     * Rebuilt on each show, and handed to the controller and to any pop view created later.
     */
    public SplashShowListenerImpl errorHandler;
    public View iconView;
    public int retryCount;

    public int pendingCount;

    /**
     * Guards only the check and set of the requested flag, not the loader setup that follows.
     */
    public Object requestLock = new Object();
    public Object loadLock = new Object();

    /**
     * Chooses which source getAdSourceId reads from.
     */
    public boolean useAdSource = false;
    /**
     * The controller is built before the web view because the web view client needs the
     * controller's bridge listener; screen size first comes from the global context and is then
     * replaced by the given context's display metrics.
     */
    public SplashProvider(Context context, String unitId, String placementId) {
        this.countDownSeconds = 5;
        this.orientation = 1;
        this.screenWidth = DeviceUtils.getScreenWidth(InitManager.getInstance().getContext());
        this.screenHeight = DeviceUtils.getScreenHeight(InitManager.getInstance().getContext());
        this.countingDown = false;
        this.mute = false;

        if (context != null) {
            this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }

        this.unitId = unitId;
        this.placementId = placementId;
        this.context = context;

        if (this.webProvider == null) {
            if (context != null) {
                webProvider = new SplashAdController(context, this.unitId, this.placementId);
            } else {
                webProvider = new SplashAdController(InitManager.getInstance().getContext(), this.unitId, this.placementId);
            }
        }
        if (this.webView == null) {
            // If the web view cannot be constructed, the exception is swallowed and webView stays
            // null, so the splash view is given a null web view.
            try {
                if (context != null) {
                    webView = new ATSplashWebview(context);
                } else {
                    webView = new ATSplashWebview(InitManager.getInstance().getContext());
                }
            } catch (Exception e) {
                // ignore
            }
            if (webView != null) {
                webView.setWebViewClient(new SplashWebViewClient(placementId, webProvider.getBridgeListener()));
            }
        }

        if (splashView == null) {
            if (context != null) {
                splashView = new ATSplashView(context);
            } else {
                splashView = new ATSplashView(InitManager.getInstance().getContext());
            }
            splashView.setSplashWebview(webView);
        }
    }

    /**
     * Static entry that the delayed runnable in tryShow uses to call back into the private
     * tryShow.
     */
    public static void relayLoad(SplashProvider provider, CampaignInfo campaignInfo, int retries, boolean ownErrorHandler) {
        provider.tryShow(campaignInfo, retries, ownErrorHandler);
    }

    private void setParentContainer(ViewGroup viewGroup) {
        this.parentContainer = viewGroup;
    }

    /**
     * With useAdSource false it returns the load manager's getLastError value, otherwise the
     * controller's campaign id; it returns "" when the chosen object is null.
     */
    private String getAdSourceId() {
        if (!this.useAdSource) {
            return this.splashLoader != null ? splashLoader.getLastError() : "";
        }
        return this.webProvider != null ? webProvider.getCampaignId() : "";
    }

    /**
     * The countingDown flag records that the pop view timer is running, so the pause and restart
     * methods touch the timer only in that state.
     */
    private void startCountDown() {
        this.countingDown = true;
        if (this.popView != null) {
            this.popView.startCountDown();
        }
    }

    private void releasePopView() {
        this.countingDown = false;
        if (this.popView != null) {
            this.popView.release();
        }
    }

    /**
     * The controller is always resumed, but the pop view timer restarts only when a countdown was
     * started and not released.
     */
    private void restartCountDown() {
        if (webProvider != null) {
            this.webProvider.resumeSplash();
        }
        if (this.popView != null && this.countingDown) {
            this.popView.reStartCountDown();
        }
    }

    /**
     * Action 0 is MotionEvent.ACTION_DOWN. While a finger is down, jumps are blocked; any other
     * action, including move, allows them. Returning false leaves the event to the view's normal
     * handling. Each listener reads webProvider at touch time, not when it is bound.
     */
    private void bindTouchListeners() {
        if (webView != null) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                public final boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == 0) {
                        webProvider.setAllowJump(false);
                    } else {
                        webProvider.setAllowJump(true);
                    }
                    return false;
                }
            });
        }
        if (splashView != null) {
            splashView.setOnTouchListener(new View.OnTouchListener() {
                public final boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == 0) {
                        webProvider.setAllowJump(false);
                    } else {
                        webProvider.setAllowJump(true);
                    }
                    return false;
                }
            });
        }
    }

    private void pauseCountDown() {
        if (webProvider != null) {
            this.webProvider.pauseSplash();
        }
        if (this.popView != null && this.countingDown) {
            this.popView.pauseCountDown();
        }
    }
    public final long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public final boolean isSkipEnabled() {
        return skipEnabled;
    }

    public final int getCountDownSeconds() {
        return countDownSeconds;
    }

    /**
     * Treats the icon as 100 by 100. For example, in portrait on a 1920-pixel-high screen, 1920 >=
     * 400, so the load height becomes 1820.
     */
    public final void setDefaultSize() {
        adjustSize(100, 100);
    }

    /**
     * Listener references are dropped before the loader and controller are released, so no
     * callback reaches them during teardown; the views and managers themselves stay referenced.
     */
    public final void destroy() {
        this.campaign = null;
        if (this.callback != null) {
            this.callback = null;
        }
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (this.errorHandler != null) {
            this.errorHandler = null;
        }
        if (splashLoader != null) {
            splashLoader.release();
        }
        if (webProvider != null) {
            webProvider.destroy();
        }
        if (context != null) {
            context = null;
        }
    }

    @Override
    public final boolean isReady() {
        // splashLoader is only created by requestLoad, so nothing is ready before a load has been
        // requested.
        return splashLoader != null && splashLoader.getCampaign() != null
                && SplashResManager.isSplashReady(splashView, splashLoader.getCampaign());
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final boolean isRequested() {
        return this.requested;
    }

    /**
     * A new requestLoad goes ahead only after this has been called.
     */
    public final void clearRequested() {
        this.requested = false;
    }

    private void setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setMute(boolean mute) {
        this.mute = mute;
    }

    public final void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
    }

    /**
     * The relay is created once and then reused, and only its inner listener is swapped.
     * requestLoad connects the relay to the loader only if it was set before that call.
     */
    public final void setAdListener(SplashAdListener splashAdListener) {
        if (this.adListener == null) {
            this.adListener = new SplashEventRelay(this);
        }
        this.adListener.setListener(splashAdListener);
    }

    public final void setCallback(SplashCallback splashCallback) {
        this.callback = splashCallback;
    }

    public final void setCountDownSeconds(int countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    /**
     * A null or empty id reports a show error through the callback and stops; otherwise the normal
     * container show runs.
     */
    private void onAdSourceReady(String adSourceId, ViewGroup container) {
        if (TextUtils.isEmpty(adSourceId)) {
            if (this.callback != null) {
                this.callback.onSplashShowError(
                        StringDecoder.decode("BxwYFh1TGgBTHQYfH1McAVMWHgMHCg"));
            }
            return;
        }
        showInContainer(container);
    }

    /**
     * Needs a campaign already held by the load manager. Without one, including before any
     * requestLoad, it reports an error through the callback and shows nothing.
     */
    public final void showInContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
        if (this.splashView != null) {
            this.splashView.setDevContainer(viewGroup);
        }
        CampaignInfo campaign = this.splashLoader == null ? null : this.splashLoader.getCampaign();
        if (campaign == null) {
            if (this.callback != null) {
                this.callback.onSplashShowError(
                        StringDecoder.decode("EBIeAxIaFB02C1MaAFMFEh8a"));
            }
            return;
        }
        // requestLoad sets a new AdConfig2 before it creates the load manager, so after a load
        // this branch is skipped and the ratio comes from that config.
        if (this.bidInfo == null) {
            ConfigManager.getInstance();
            this.bidInfo = ConfigManager.getConfig(
                    AppContextHolder.getInstance().getAppId(), this.placementId);
        }
        SplashCallback splashCallback = this.callback;
        double ratio = this.bidInfo.getRatio();
        this.errorHandler = new SplashShowListenerImpl(this, splashCallback, ratio, campaign);
        Logger.log(TAG, StringDecoder.decode("ABscBFMABxIBBw"));
        // Clamps by resetting: 1 or 12 becomes 5, while 2 and 10 are kept.
        if (this.countDownSeconds < 2 || this.countDownSeconds > 10) {
            this.countDownSeconds = 5;
        }
        // Passes false so the handler built just above is kept instead of being rebuilt.
        showCampaign(campaign, false);
    }

    public final void showCampaign(CampaignInfo campaignInfo, boolean ownErrorHandler) {
        // Only a direct call with ownErrorHandler true builds its own error handler. Otherwise the one from
        // showInContainer, or from an earlier show, is used.
        if (campaignInfo != null && ownErrorHandler) {
            if (this.bidInfo == null) {
                ConfigManager.getInstance();
                this.bidInfo = ConfigManager.getConfig(AppContextHolder.getInstance().getAppId(), this.placementId);
            }
            this.errorHandler = new SplashShowListenerImpl(this, this.callback, this.bidInfo.getRatio(), campaignInfo);
        }
        this.campaign = campaignInfo;
        // Without a container, the failure is reported only through errorHandler; if no handler
        // exists yet, nothing is reported.
        if (this.container == null) {
            if (this.errorHandler != null) {
                this.errorHandler.onSplashShowError(
                        StringDecoder.decode("EBwdBxIaHRYBUxoAUx0GHx8"));
            }
            return;
        }
        if (this.webProvider == null) {
            this.webProvider = new SplashAdController(this.container.getContext(), this.unitId, this.placementId);
        }
        // Zero retries, so a splash whose resources are not ready fails at once instead of
        // waiting.
        tryShow(campaignInfo, 0, ownErrorHandler);
    }

    /**
     * retries counts the delayed checks that are left, each posted 1 ms later on the controller's
     * handler. For example, 3 allows up to four readiness checks before the error is reported. The
     * controller must be set up before it is configured below.
     */
    private void tryShow(final CampaignInfo campaignInfo, final int retries, final boolean ownErrorHandler) {
        if (!SplashResManager.isSplashReady(splashView, campaignInfo)) {
            if (retries > 0) {
                webProvider.countdownHandler.postDelayed(new Runnable() {
                    public final void run() {
                        SplashProvider.relayLoad(SplashProvider.this, campaignInfo, retries - 1, ownErrorHandler);
                    }
                }, 1);
                return;
            }
            if (this.errorHandler != null) {
                this.errorHandler.onSplashShowError(
                        StringDecoder.decode("EBIeAxIaFB02C1MaAFMdHAdTARYSFwo"));
                return;
            }
            return;
        }
        bindTouchListeners();
        // The controller receives the countdown, the close-view parent and the error handler
        // before the view is attached and show is called.
        this.webProvider.setCountdown(this.countDownSeconds);
        this.webProvider.bindCloseView(this.parentContainer);
        this.webProvider.setSplashCallback(this.errorHandler);
        Logger.debug(TAG, StringDecoder.decode("AAcSAQdTABscBFMDARwQFgAA"));
        if (this.container != null) {
            // The container is emptied, and the splash view is removed from any earlier parent,
            // because Android lets a view have only one parent and addView would throw otherwise.
            this.container.removeAllViews();
            ViewUtils.removeFromParent(this.splashView);
            this.container.addView(this.splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.webProvider.setAllowSkip(this.skipEnabled);
        this.webProvider.show(campaignInfo, this.splashView);
    }

    public boolean mute;

    /**
     * Only the flag check sits under the lock; the rest runs outside it, so concurrent callers
     * that get past the check are not serialized further.
     */
    public final void requestLoad(CampaignSet campaignSet) {
        synchronized (this.requestLock) {
            if (this.requested) {
                SplashEventRelay splashEventRelay = this.adListener;
                if (splashEventRelay != null) {
                    splashEventRelay.emit(
                            StringDecoder.decode("EAYBARYdB1MGHRoHUxoAUx8cEhcaHRQ"));
                    this.requested = true;
                }
                return;
            }
            this.requested = true;
        }
        // The view's resource and load state is cleared so readiness checks don't use the previous
        // campaign.
        this.splashView.clearResState();
        this.bidInfo = new AdConfig2();
        if (this.splashLoader == null) {
            // Created once and reused by later loads. The timeout is turned into milliseconds
            // here, so 3 seconds becomes 3000.
            this.splashLoader = new SplashLoadManager(this.unitId, this.placementId, this.timeoutSeconds * 1000L);
        }
        if (this.adListener != null) {
            // The relay is reset with an empty value before it is attached as the loader's
            // listener.
            this.adListener.reset("");
            this.splashLoader.setListener(this.adListener);
        }
        this.splashView.resetLoadState();
        // The fields map to loader settings as follows: countDownSeconds is the request type,
        // skipEnabled is preload, mute is no-cache and orientation is the mode.
        this.splashLoader.setRequestType(this.countDownSeconds);
        this.splashLoader.setSplashView(this.splashView);
        this.splashLoader.setAdConfig(this.bidInfo);
        this.splashLoader.setSize(this.screenWidth, this.screenHeight);
        this.splashLoader.setPreload(this.skipEnabled);
        this.splashLoader.setNoCache(this.mute);
        this.splashLoader.setMode(this.orientation);
        // Starts loading from the given set; the campaign that results is what isReady and
        // showInContainer later read from the loader.
        this.splashLoader.onCampaignsLoaded(campaignSet);
    }

    /**
     * Repeats the constructor's setup but fills in only the objects that are still null, with the
     * global context standing in for a null context.
     */
    private void initViews(Context context) {
        if (webProvider == null) {
            if (context != null) {
                webProvider = new SplashAdController(context, unitId, placementId);
            } else {
                webProvider = new SplashAdController(InitManager.getInstance().getContext(), unitId, placementId);
            }
        }
        if (this.webView == null) {
            try {
                if (context != null) {
                    this.webView = new ATSplashWebview(context);
                } else {
                    this.webView = new ATSplashWebview(InitManager.getInstance().getContext());
                }
            } catch (Exception e) {
                // ignore
            }

            if (webView != null) {
                webView.setWebViewClient(new SplashWebViewClient(placementId, webProvider.getBridgeListener()));
            }
        }

        if (splashView == null) {
            if (context != null) {
                this.splashView = new ATSplashView(context);
            } else {
                this.splashView = new ATSplashView(InitManager.getInstance().getContext());
            }
            splashView.setSplashWebview(webView);
        }
    }

    /**
     * A non-null view shrinks the load size by the layout's width or height and is handed to the
     * splash view; a null view only clears iconView. layoutParams must be non-null whenever the
     * view is.
     */
    private void setIconView(View view, RelativeLayout.LayoutParams layoutParams) {
        this.iconView = view;
        if (view != null) {
            adjustSize(layoutParams.width, layoutParams.height);
            if (this.splashView != null) {
                this.splashView.setIconVg(view, layoutParams);
            }
        }
    }

    /**
     * Uses the global context, the current campaign and the current errorHandler, so it should
     * come after a show has built that handler.
     */
    private ViewGroup createPopView(AdOffer adOffer) {
        ATSplashPopView.PopViewConfig config =
                new ATSplashPopView.PopViewConfig(unitId, placementId, adOffer.getOfferId(), campaign);
        this.popView = new ATSplashPopView(InitManager.getInstance().getContext(), config, this.errorHandler);
        return this.popView;
    }

    /**
     * Reads the display size from the global context each time. For example, with orientation 2, a
     * 2400-pixel width and a 300-pixel icon, 2400 >= 1200, so the width becomes 2100. A screen
     * smaller than four icons sets both values to 0.
     */
    private void adjustSize(int iconWidth, int iconHeight) {
        int screenWidth = DeviceUtils.getScreenWidth(InitManager.getInstance().getContext());
        int screenHeight = DeviceUtils.getScreenHeight(InitManager.getInstance().getContext());
        if (this.orientation == 1) {
            if (screenHeight >= iconHeight * 4) {
                this.screenHeight = screenHeight - iconHeight;
                this.screenWidth = screenWidth;
                return;
            }
            this.screenHeight = 0;
            this.screenWidth = 0;
        } else if (this.orientation == 2) {
            if (screenWidth >= iconWidth * 4) {
                this.screenWidth = screenWidth - iconWidth;
                this.screenHeight = screenHeight;
                return;
            }
            this.screenHeight = 0;
            this.screenWidth = 0;
        }
    }

    /**
     * True between startCountDown and releasePopView.
     */
    public boolean countingDown;
}
