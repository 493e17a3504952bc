/*
 * Builds and drives a WebView-based native ad. The constructor creates the controller, WebView,
 * inner advanced view and outer view group, and onAdLoaded hands the loaded unit to the load
 * manager. Rendering is gated by three stage flags set through markStageDone. Once all three are
 * set and the outer group is visible with alpha at least 0.5, tryTriggerShow notifies the
 * controller and loadAd prepares resources, whose onReady callback pushes cached state into the
 * page and shows the campaign. Orientation, sound, progress and parameters are cached in fields
 * and only sent to the page once their matching flag is raised, so refreshCampaign can replay
 * them; release tears everything down.
 */
package com.anythink.expressad.advanced.nativeshow;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import strings.codec.StringDecoder;

import com.anythink.core.common.cache.StringProvider;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.advanced.js.NativeAdvancedJsUtils;
import com.anythink.expressad.advanced.nativead.NativeAdvancedController;
import com.anythink.expressad.advanced.nativead.NativeAdvancedLoadManager;
import com.anythink.expressad.advanced.nativead.NativeAdvancedResourceLoader;
import com.anythink.expressad.advanced.view.ATNativeAdvancedView;
import com.anythink.expressad.advanced.view.ATNativeAdvancedWebview;
import com.anythink.expressad.advanced.view.ATOutNativeAdvancedViewGroup;
import com.anythink.expressad.advanced.view.NativeAdvancedWebViewClient;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.advanced.status.FlagCache;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.ViewUtils;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.out.NativeAdvancedAdListener;

import org.json.JSONObject;

/**
 * Implements StringProvider, whose isReady reports false here; readiness for callers is the
 * separate adReady flag set by onAdLoaded.
 */
public class NativeAdvancedProvider implements StringProvider {
    /**
     * Stage numbers accepted by markStageDone and resetStage; the switches there match on the
     * literal values 1 to 3, so these constants must keep those values.
     */
    public static final int STAGE_WEBVIEW = 1;
    public static final int STAGE_RESOURCE = 2;
    public static final int STAGE_VIEW = 3;
    public static String TAG = "NativeAdvancedProvider";
    
    /**
     * Its request id is what release passes to FlagCache.unmark.
     */
    public CampaignSet adUnit;
    /**
     * Last parameters given to sendParams while paramsReady was true; sendAllState and
     * refreshCampaign replay them.
     */
    public JSONObject pendingJson;
    public String placementId;
    public ATNativeAdvancedWebview webView;
    public ATNativeAdvancedView advancedView;
    public ATOutNativeAdvancedViewGroup outerGroup;
    public NativeAdvancedWebViewClient webViewClient;
    public NativeAdvancedAdListener adListener;
    public NativeAdvancedLoadListenerImpl showListener;
    /**
     * Placement config, loaded lazily from ConfigManager in loadAd and refreshCampaign and
     * replaced in onAdLoaded by peekConfig or a default; its show rate feeds
     * NativeAdvancedShowListenerImpl.
     */
    public AdConfig2 campaignInfo;
    public NativeAdvancedController nativeController;
    /**
     * Created in onAdLoaded and kept afterwards; loadAd reads its campaign, so loadAd does nothing
     * before an ad has been loaded.
     */
    public NativeAdvancedLoadManager nativePresenter;
    public NativeAdvancedShowListenerImpl showListenerImpl;
    public int viewHeight;
    public int viewWidth;
    public String unitId;
    /**
     * Guards against preparing resources twice; it is set before prepare starts and cleared only
     * when preparation fails.
     */
    public boolean loadingStarted;
    
    /**
     * Each of orientationSet, progressSet and soundStateSet records that the matching setter was
     * called; until then the send methods ignore their value, so nothing is pushed to the page
     * before a caller supplies it.
     */
    public boolean orientationSet;
    public int progress;
    public boolean progressSet;
    /**
     * -1 means unset; sendOrientation acts only on 1 or 0, so -1 is stored but never sent.
     */
    public int orientation = -1;
    public int soundState;
    public boolean soundStateSet;
    /**
     * Set true by the show listener's onShown and false by its onClosed; getCurrentSource uses it
     * to pick the controller or the load manager.
     */
    public boolean useNewPresenter;
    public Object lock = new Object();
    /**
     * Set by markStageDone and cleared by resetStage; all three must be true before tryTriggerShow
     * goes further.
     */
    public boolean stage1Done;
    public boolean stage2Done;
    public boolean stage3Done;
    public boolean adReady;
    public boolean paramsReady;
    
    /**
     * Throttle flag for the scroll listener rather than a visibility state: false for one second
     * after each handled scroll event, and reset to true by onAdLoaded.
     */
    public boolean scrollVisible = true;
    
    // Re-checks visibility on scroll, at most once per second.
    public ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public final void onScrollChanged() {
            if (NativeAdvancedProvider.isScrollVisible(NativeAdvancedProvider.this)) {
                // Cleared first so scroll events within the next second are dropped; the delayed
                // runnable posted on the outer group re-enables them.
                NativeAdvancedProvider.setScrollVisible(NativeAdvancedProvider.this, false);
                if (NativeAdvancedProvider.outerGroupOf(NativeAdvancedProvider.this) != null) {
                    // When outerGroup is null no reset is posted, so scrollVisible stays false and
                    // later scroll events are ignored.
                    NativeAdvancedProvider.outerGroupOf(NativeAdvancedProvider.this).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            NativeAdvancedProvider.setScrollVisible(NativeAdvancedProvider.this, true);
                        }
                    }, 1000L);
                }
                // Any exception from the check is swallowed so a scroll event does not propagate
                // it.
                try {
                    NativeAdvancedProvider.triggerShowCheck(NativeAdvancedProvider.this);
                } catch (Throwable th) {
                }
            }
        }
    };

    // Reports the show once all three stages are done and the view is visible enough.
    private void tryTriggerShow() {
        // The stage flags are tested first, so the view calls run only once every stage is done;
        // an alpha below 0.5 or any visibility other than VISIBLE blocks the show, e.g. alpha 0.4
        // returns without action.
        if (stage1Done && stage2Done && stage3Done && !ViewUtils.isNotVisible(this.advancedView.getAdvancedNativeWebview()) && !(this.outerGroup.getAlpha() < 0.5f) && this.outerGroup.getVisibility() == View.VISIBLE) {
            if (this.nativeController != null) {
                this.nativeController.notifyWebViewEvent();
            }
            // loadAd may run on every qualifying check, but loadingStarted limits resource
            // preparation to one attempt at a time.
            loadAd();
        }
    }

    /**
     * Stores and forwards orientation only after setOrientation raised orientationSet; 1 allows
     * skipping and 0 forbids it on the controller, each with its own page event, while other
     * values are stored but not sent.
     */
    private void sendOrientation(int orientation) {
        if (orientationSet) {
            this.orientation = orientation;
            if (this.webView != null && !this.webView.isDestroyed()) {
                if (this.orientation == 1) {
                    this.nativeController.setAllowSkip(true);
                    NativeAdvancedJsUtils.sendThirdToH5(this.webView, StringDecoder.decode("ABscBDAfHAAWMQYHBxwd"), new String(), null);
                } else if (this.orientation == 0) {
                    this.nativeController.setAllowSkip(false);
                    NativeAdvancedJsUtils.sendThirdToH5(this.webView, StringDecoder.decode("GxoXFjAfHAAWMQYHBxwd"), new String(), null);
                }
            }
        }
    }

    /**
     * Stores the sound state and sends it to the page as one named value, only after setSoundState
     * was called and while the WebView is not destroyed.
     */
    private void sendSoundState(int state) {
        if (soundStateSet) {
            this.soundState = state;
            if (this.webView != null && !this.webView.isDestroyed()) {
                NativeAdvancedJsUtils.sendThirdToH5(this.webView, StringDecoder.decode("ABYHJRwfBh4W"), StringDecoder.decode("HgYHFg"), Integer.valueOf(state));
            }
        }
    }

    /**
     * Same gating as sendSoundState, applied to the progress value and its own page event.
     */
    private void sendProgress(int progress) {
        if (progressSet) {
            this.progress = progress;
            if (this.webView != null && !this.webView.isDestroyed()) {
                NativeAdvancedJsUtils.sendThirdToH5(this.webView, StringDecoder.decode("ABYHJRoXFhwjHxIKPhwXFg"), StringDecoder.decode("EgYHHCMfEgo"), Integer.valueOf(progress));
            }
        }
    }

    /**
     * Reads the campaign id from the controller while useNewPresenter is true, otherwise the load
     * manager's default value; returns an empty string when the chosen object is null.
     */
    private String getCurrentSource() {
        if (this.useNewPresenter) {
            if (this.nativeController != null) {
                return this.nativeController.getCampaignId();
            }
            return new String();
        } else if (this.nativePresenter != null) {
            return this.nativePresenter.getDefaultValue();
        } else {
            return new String();
        }
    }

    /**
     * Caches params even when the WebView is gone so they can be replayed later; nothing is cached
     * until markParamsReady has run.
     */
    private void sendParams(JSONObject params) {
        if (paramsReady) {
            this.pendingJson = params;
            if (this.webView != null && !this.webView.isDestroyed()) {
                NativeAdvancedJsUtils.sendThirdToH5(this.webView, StringDecoder.decode("ABYHIAcKHxY_GgAH"), new String(), params);
            }
        }
    }

    // Passes the value to the page as Base64-encoded JSON.
    private void sendNativeStatus(int networkType) {
        if (webView != null && !webView.isDestroyed()) {
            try {
                if (this.webView != null) {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode("HRYHAAcSBw"), networkType);
                    WindVaneBridge.getInstance();
                    // Flag 2 is Base64.NO_WRAP, so the encoded payload has no line breaks; the
                    // JSON carries a single key holding the network type.
                    WindVaneBridge.fireEvent(this.webView, StringDecoder.decode("HB09FgcABxIHMBsSHRQWFw"),
                            Base64.encodeToString(object.toString().getBytes(), 2));
                }
                return;
            } catch (Throwable e) {
                Logger.info(TAG, e.getMessage());
                return;
            }
        }
    }

    /**
     * Replays every cached value to the page in a fixed order; each send still applies its own
     * flag, and the network type is read fresh.
     */
    private void sendAllState() {
        sendOrientation(this.orientation);
        sendSoundState(this.soundState);
        sendProgress(this.progress);
        sendParams(this.pendingJson);
        InitManager.getInstance().getContext();
        sendNativeStatus(DeviceUtils.getNetworkType());
    }

    /**
     * Takes the campaign from the load manager, builds a fresh show listener with the placement's
     * show rate, and starts resource preparation if none is running; the campaign sits in a
     * one-element array so the anonymous callback can read it.
     */
    private void loadAd() {
        CampaignInfo[] campaigns = new CampaignInfo[1];
        if (nativePresenter != null) {
            campaigns[0] = nativePresenter.getCampaign();
        }
        if (campaigns[0] != null) {
            if (campaignInfo == null) {
                ConfigManager.getInstance();
                campaignInfo = ConfigManager.getConfig(AppContextHolder.getInstance().getAppId(), placementId);
            }
            // Replaced on every call even while preparation is running, so refreshCampaign from
            // the callback attaches the latest listener.
            showListenerImpl = new NativeAdvancedShowListenerImpl(
                    NativeAdvancedProvider.this, adListener,
                    campaignInfo.getShowRate(), campaigns[0]);
            if (!loadingStarted) {
                loadingStarted = true;
                NativeAdvancedResourceLoader.prepare(advancedView, campaigns[0], unitId, placementId,
                        orientation, new NativeAdvancedResourceLoader.Callback() {

                            @Override
                            public void onReady() {
                                Logger.info(
                                        NativeAdvancedProvider.TAG,
                                        StringDecoder.decode("ABscBFMABxIBBw"));
                                // Passing false keeps the show listener built above instead of
                                // creating another one in refreshCampaign.
                                refreshCampaign(campaigns[0], false);
                            }

                            @Override
                            public void onFailed() {
                                // Clearing the guard lets the next visibility check try
                                // preparation again.
                                loadingStarted = false;
                            }
                        });
            }
        }
    }

    /**
     * Non-positive sizes are ignored, e.g. (0, 320) leaves the stored size and layout unchanged;
     * arguments are height then width, while LayoutParams takes width first.
     */
    private void applySize(int height, int width) {
        if (height > 0 && width > 0) {
            this.viewHeight = height;
            this.viewWidth = width;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            outerGroup.setLayoutParams(params);
        }
    }

    /**
     * Attaches the current show listener before showing, so callbacks from showCampaign reach it.
     */
    private void startShow(CampaignInfo campaign) {
        this.nativeController
                .setListener(showListenerImpl);
        Logger.d(TAG, StringDecoder.decode("AAcSAQdTABscBFMDARwQFgAA"));
        this.nativeController.showCampaign(campaign, this.advancedView, true);
    }

    /**
     * Called from resetStage; pauses the controller's WebView when a controller exists.
     */
    private void refreshController() {
        if (nativeController != null) {
            this.nativeController.pauseWebView();
        }
    }

    /**
     * Creates each piece only while still null, in dependency order: the controller first because
     * the WebView client needs its bridge listener, then the WebView, the inner view holding it,
     * and the outer group wrapping that. Failures creating the WebView or client are swallowed,
     * leaving those fields null, and the inner view is still built.
     */
    private void initViews(Context context) {
        if (this.nativeController == null) {
            this.nativeController = new NativeAdvancedController(
                    InitManager.getInstance().getContext(), unitId,
                    placementId);
            this.nativeController.setViewProvider(this);
        }
        
        if (this.webView == null) {
            try {
                this.webView = new ATNativeAdvancedWebview(
                        InitManager.getInstance().getContext());
            } catch (Throwable th) {
            }
            if (this.webViewClient == null) {
                try {
                    this.webViewClient = new NativeAdvancedWebViewClient(this.placementId,
                            this.nativeController.getBridgeListener(), this);
                } catch (Throwable th2) {
                }
            }
            if (this.webView != null && this.webViewClient != null) {
                this.webView.setWebViewClient(this.webViewClient);
            }
        }
        if (this.advancedView == null) {
            this.advancedView = new ATNativeAdvancedView(context);
            this.advancedView.setAdvancedNativeWebview(this.webView);
            // Skips adding when the WebView already has a parent, since a view can be attached to
            // only one parent.
            if (this.webView != null && this.webView.getParent() == null) {
                this.advancedView.addView(this.webView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (this.outerGroup == null) {
            this.outerGroup = new ATOutNativeAdvancedViewGroup(
                    InitManager.getInstance().getContext());
            ViewGroup.LayoutParams outerParams = null;
            // A zero in either dimension means no size yet, so the group fills its parent; setSize
            // later replaces these params.
            if (viewWidth == 0 || viewHeight == 0) {
                outerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                outerParams = new ViewGroup.LayoutParams(viewWidth, viewHeight);
            }
            outerGroup.setLayoutParams(outerParams);
            outerGroup.setProvider(this);
            this.outerGroup.addView(advancedView);
            // Registered on the outer group's observer; release removes it from that same
            // observer.
            this.outerGroup.getViewTreeObserver()
                    .addOnScrollChangedListener(this.scrollListener);
        }
    }

    /**
     * The scroll listener is removed before the outer group's views are cleared and the field is
     * nulled. release reads adUnit only when onAdLoaded has set it.
     */
    public final void release() {
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (this.showListener != null) {
            this.showListener = null;
        }
        if (this.showListenerImpl != null) {
            this.showListenerImpl = null;
        }
        // Clears the load manager's view before resetting it; the manager object is kept and
        // reused by a later onAdLoaded.
        if (this.nativePresenter != null) {
            this.nativePresenter
                    .setAdvancedView((ATNativeAdvancedView) null);
            this.nativePresenter.reset();
        }
        if (this.nativeController != null) {
            this.nativeController
                    .destroy();

        }
        if (this.advancedView != null) {
            this.advancedView
                    .destroy();
        }
        if (this.adUnit != null) {
            FlagCache.unmark(this.adUnit.getRequestId());
        }
        if (this.webViewClient != null) {
            this.webViewClient.release();
        }
        if (outerGroup != null) {
            outerGroup.getViewTreeObserver()
                    .removeOnScrollChangedListener(this.scrollListener);
            outerGroup.removeAllViews();
            outerGroup = null;
        }
    }

    public final void setAdListener(NativeAdvancedAdListener adListener2) {
        this.adListener = adListener2;
    }

    /**
     * Only onAdLoaded sets this back to true.
     */
    public final void setAdNotReady() {
        this.adReady = false;
    }

    public final boolean isAdReady() {
        return this.adReady;
    }

    /**
     * Parameters are height then width, passed on to applySize unchanged.
     */
    public final void setSize(int height, int width) {
        applySize(height, width);
    }

    public final ATOutNativeAdvancedViewGroup getOuterGroup() {
        return this.outerGroup;
    }

    /**
     * Raises progressSet before sending, so this value and all later ones reach the page;
     * setOrientation and setSoundState follow the same pattern.
     */
    public final void setProgress(int progress2) {
        this.progressSet = true;
        sendProgress(progress2);
    }

    public final void setOrientation(int orientation2) {
        this.orientationSet = true;
        sendOrientation(orientation2);
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setSoundState(int soundState2) {
        this.soundStateSet = true;
        sendSoundState(soundState2);
    }

    /**
     * Delegates to the load manager; returns an empty string before onAdLoaded has created it.
     */
    public final String getPresenterValue(String key) {
        if (nativePresenter != null) {
            return nativePresenter.resolveUrl(key);
        }
        return "";
    }

    /**
     * Counterpart of the set methods for parameters: raises paramsReady before the first send.
     */
    private void markParamsReady(JSONObject device) {
        this.paramsReady = true;
        sendParams(device);
    }

    /**
     * Unknown stage numbers change no flag but still re-run the show check, whose exceptions are
     * swallowed.
     */
    public final void markStageDone(int stage) {
        switch (stage) {
            case 1:
                this.stage1Done = true;
                break;
            case 2:
                this.stage2Done = true;
                break;
            case 3:
                this.stage3Done = true;
                break;
        }


        try {
            tryTriggerShow();
        } catch (Throwable th) {
        }
    }

    /**
     * Clearing a stage blocks the show until it is marked done again; the controller's WebView is
     * paused on every call, including unknown stage numbers.
     */
    public final void resetStage(int stage) {
        switch (stage) {
            case 1:
                this.stage1Done = false;
                break;
            case 2:
                this.stage2Done = false;
                break;
            case 3:
                this.stage3Done = false;
                break;
        }
        refreshController();
    }

    /**
     * Static accessors let the anonymous scroll listener read and write the flag; setScrollVisible
     * returns the value it stored.
     */
    public static boolean isScrollVisible(NativeAdvancedProvider provider) {
        return provider.scrollVisible;
    }

    public static boolean setScrollVisible(NativeAdvancedProvider provider, boolean visible) {
        provider.scrollVisible = visible;
        return visible;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Replays cached state to the page, then shows offer only if the outer group has a parent.
     * With a non-null offer and isUseNewFullProcess true it first builds a new show listener;
     * otherwise the existing showListenerImpl, which may be null, is attached.
     */
    public final void refreshCampaign(CampaignInfo offer, boolean isUseNewFullProcess) {
        sendOrientation(this.orientation);
        sendSoundState(this.soundState);
        sendProgress(this.progress);
        sendParams(this.pendingJson);
        InitManager.getInstance().getContext();
        sendNativeStatus(DeviceUtils.getNetworkType());
        // Without a parent the state is still sent but nothing is shown.
        if (this.outerGroup != null && this.outerGroup.getParent() != null) {
            if (offer != null && isUseNewFullProcess) {
                if (campaignInfo == null) {
                    ConfigManager.getInstance();
                    campaignInfo = ConfigManager.getConfig(AppContextHolder.getInstance().getAppId(), placementId);
                }
                showListenerImpl = new NativeAdvancedShowListenerImpl(
                        NativeAdvancedProvider.this, adListener,
                        campaignInfo.getShowRate(), offer);
            }
            // Recreates the controller if missing, in the same way initViews does.
            if (this.nativeController == null) {
                this.nativeController = new NativeAdvancedController(
                        InitManager.getInstance().getContext(), unitId,
                        placementId);
                this.nativeController.setViewProvider(this);
            }
            this.nativeController
                    .setListener(showListenerImpl);

            Logger.d(TAG, StringDecoder.decode("AAcSAQdTABscBFMDARwQFgAA"));
            this.nativeController.showCampaign(offer, this.advancedView, true);
        }
    }

    /**
     * Lets the anonymous scroll listener reach the private visibility check.
     */
    public static void triggerShowCheck(NativeAdvancedProvider provider) {
        provider.tryTriggerShow();
    }

    public static ATOutNativeAdvancedViewGroup outerGroupOf(NativeAdvancedProvider provider) {
        return provider.outerGroup;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Records the unit, marks the ad ready, resets the view's load state and passes listener,
     * view, config, size and orientation to the load manager; requestCampaign runs last so the
     * manager has all of these when it starts.
     */
    public final void onAdLoaded(CampaignSet unit) {
        this.adUnit = unit;
        this.scrollVisible = true;
        this.adReady = true;
        this.advancedView.clearResStateAndRemoveClose();
        ConfigManager.getInstance();
        this.campaignInfo = ConfigManager
                .peekConfig(AppContextHolder.getInstance().getAppId(), this.placementId);
        // Falls back to a default config when none is cached, so later getShowRate calls have a
        // value.
        if (this.campaignInfo == null) {
            this.campaignInfo = AdConfig2.createDefault();
        }
        this.showListener = new NativeAdvancedLoadListenerImpl(this);
        this.showListener.setAdListener(this.adListener);
        if (this.nativePresenter == null) {
            this.nativePresenter = new NativeAdvancedLoadManager(this.unitId,
                    this.placementId);
        }
        if (this.showListener != null) {
            this.nativePresenter.setListener(this.showListener);
        }
        this.advancedView.resetLoadState();
        this.nativePresenter.setAdvancedView(this.advancedView);
        this.nativePresenter.setAdConfig(this.campaignInfo);
        // Width is passed before height here, the reverse of setSize.
        this.nativePresenter.setVideoSize(this.viewWidth, this.viewHeight);
        // The raw orientation, -1 when never set, is what the manager receives as its skip
        // setting.
        this.nativePresenter.setAllowSkip(this.orientation);
        this.nativePresenter.requestCampaign(unit);
    }

    /**
     * The first argument is stored as unitId and the second as placementId; views are built at
     * once through initViews.
     */
    public NativeAdvancedProvider(String appId, String unitId2, Context ctx) {
        this.unitId = appId;
        this.placementId = unitId2;
        initViews(ctx);
    }

}
