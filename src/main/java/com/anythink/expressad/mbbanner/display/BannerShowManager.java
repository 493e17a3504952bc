/*
 * Shows a banner ad inside a host banner view. It takes a campaign set and uses its first
 * campaign, then either loads that campaign's HTML into a web view or, failing that, loads its
 * image into a fallback ImageView. Several readiness flags gate the show: pageFinished,
 * windowReady, contentReady and dispatched. tryShowAd runs again whenever one of them changes; it
 * reports the load once and then reports the impression once the banner is visible. A main-looper
 * handler carries a timeout task that showAd posts and that tryShowAd or reportError cancels.
 * Page, web view client and close-button callbacks send clicks, closes and visibility changes to
 * the presenter, and release detaches all of it.
 */
package com.anythink.expressad.mbbanner.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.base.WebViewListener;
import com.anythink.expressad.atsignalcommon.bridge.CommonJSBridgeImpUtils;
import com.anythink.expressad.atsignalcommon.mraid.CallMraidJS;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.click.mode.ClickMode;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.FileUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.ResourceUtil;
import com.anythink.expressad.foundation.device.ViewChecker;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.overlay.ViewCache;
import com.anythink.expressad.foundation.overlay.ViewCacheListener;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.foundation.cache2.AdCache;
import com.anythink.expressad.foundation.support.image.ImageLoadListener;
import com.anythink.expressad.foundation.support.image.ImageLoader;
import com.anythink.expressad.foundation.support.timer.LoadTimeoutListener;
import com.anythink.expressad.mbbanner.callback.AdInfoCache;
import com.anythink.expressad.mbbanner.jsbridge.BannerJsBridge;
import com.anythink.expressad.mbbanner.internal.jsbridge.BannerJsHandler;
import com.anythink.expressad.mbbanner.internal.presenter.BannerCallback;
import com.anythink.expressad.mbbanner.internal.presenter.BannerPresenter;
import com.anythink.expressad.mbbanner.internal.presenter.BannerPresenterImpl;
import com.anythink.expressad.mbbanner.view.ATBannerWebView;
import com.anythink.expressad.mbbanner.view.BannerWebViewClient;
import com.anythink.expressad.out.AdEvent;
import com.anythink.expressad.out.AdListeners;
import com.anythink.expressad.out.BannerAdListener;
import com.anythink.expressad.out.TemplateBannerView;
import com.anythink.expressad.videocommon.cache2.CacheKeyStore;

import java.io.File;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class BannerShowManager {
    /**
     * Public and mutable; getTag returns it for the anonymous listeners, and the static report
     * helpers use it as their log tag.
     */
    public static String TAG = "BannerShowManager";
    public CampaignInfo campaign;
    public ClickHandler adController;
    public TemplateBannerView bannerView;
    public ATBannerWebView webView;
    public ImageView fallbackImageView;
    public BannerJsHandler jsBridge;
    public BannerAdListener listener;
    public BannerPresenter presenter;
    public List<CampaignInfo> campaigns;
    public String unitId;
    public String requestId;
    /**
     * Set true only after tryShowAd reports a visible impression, and reset to false by every
     * showAd. The close button listener and handleCampaignClick both ignore input while it is
     * false.
     */
    public boolean adReady;
    /**
     * Decides whether createCloseButton builds the button and whether showCloseButton and
     * hideCloseButton act on it; configure may override the value passed to the constructor.
     */
    public boolean closeEnabled;
    public int templateType;
    public ImageView closeButton;
    /**
     * Last value received through onHiddenChanged; tryShowAd and canShow treat true as not
     * visible.
     */
    public boolean hidden;
    /**
     * Screen coordinates of the last touch on the fallback image, read by its click listener to
     * build the click payload.
     */
    public float rawX;
    public float rawY;
    /**
     * Set only through setWindowReady; unlike pageFinished and dispatched, showAd does not reset
     * it, so it carries over to the next ad.
     */
    public boolean windowReady;
    /**
     * Set only through setContentReady and, like windowReady, kept across showAd calls.
     */
    public boolean contentReady;
    /**
     * Raised on each page finish so that tryShowAd pushes the banner's position and size to the
     * page once, then cleared.
     */
    public boolean pendingTrack;
    /**
     * Becomes true when the page finishes or when the fallback image loads; showAd clears it
     * before each new load.
     */
    public boolean pageFinished;
    /**
     * Makes the load report in tryShowAd happen once per showAd; showAd resets it to false.
     */
    public boolean dispatched;
    public Handler handler;
    /**
     * Delay before the timeout error fires: 15000 ms, i.e. 15 s after showAd, unless tryShowAd
     * dispatches the load or reportError runs first, since both remove the task.
     */
    public long timeoutMillis = 15000L;
    /**
     * Posted on the handler by showAd. Only onTimeout acts, sending a fixed message through
     * dispatchLoadError to reportError, which drops it if the campaign has already been marked
     * shown.
     */
    public LoadTimeoutListener timeoutTask = new LoadTimeoutListener() {
        @Override
        public final void onStart() {
        }

        @Override
        public final void onTimeout() {
            BannerShowManager.dispatchLoadError(BannerShowManager.this, StringDecoder.decode("ERIdHRYBUwEWHRcWAVMVEhofFhdTERYQEgYAFlMBFh0XFgFTGgBTBxoeFhwGBw"));
        }

        @Override
        public final void onCancel() {
        }
    };

    /**
     * Stores the template type every time. For type 0 the caller's flag is ignored in favour of
     * the unit config: config type 1 turns the close button on and any other type turns it off.
     * Example: configure(false, 0) with a config of type 1 leaves closeEnabled true. If the config
     * is not ready yet, the method returns before touching closeEnabled, so the earlier value
     * stays. Call it before showAd, because createCloseButton reads the flag.
     */
    public final void configure(boolean closeEnabled, int templateType) {
        this.templateType = templateType;
        if (templateType == 0) {
            ConfigManager.getInstance();
            AdConfig2 config = ConfigManager.getIfReady(AppContextHolder.getInstance().getAppId(), unitId);
            if (config == null) {
                return;
            }

            if (config.getType() == 1) {
                closeEnabled = true;
            } else {
                closeEnabled = false;
            }
        }

        this.closeEnabled = closeEnabled;
    }

    public final void setCloseEnabled(boolean enabled) {
        this.closeEnabled = enabled;
    }

    public BannerCallback webListener;

    public static void onAdResumed() {
    }

    /**
     * Builds the handler and all listeners first, then stores the view, ids and close flag. The
     * presenter wraps the listener-package callback and the config; it is a different type from
     * the presenter BannerCallback used for page events.
     */
    public BannerShowManager(TemplateBannerView bannerView, com.anythink.expressad.mbbanner.core.listener.BannerCallback presenterImpl, String reqId, String unitId, boolean closeButton, AdConfig2 config) {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        this.closeClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Close taps before the impression is reported are ignored.
                if (BannerShowManager.this.adReady) {
                    BannerShowManager.this.notifyPresenter();
                }
            }
        };
        // Page-side callbacks. loadWebContent passes this object to the web view client and to
        // every new JS handler it creates.
        this.webListener = new BannerCallback() {
            @Override
            public final void onCampaignClick(CampaignInfo campaignInfo) {
                BannerShowManager.this.handleCampaignClick(campaignInfo, false, "");
            }

            @Override
            public final void onAdClosed() {
                BannerShowManager.this.notifyPresenter();
            }

            @Override
            public final void onAdDismissed() {
                BannerShowManager.this.notifyPresenter();
            }

            @Override
            public final void onViewStateChanged(int state) {
                // State 1 retries the web show; any other state abandons the page and switches to
                // the image fallback.
                if (state == 1) {
                    BannerShowManager.this.tryShowAd();
                    BannerShowManager.onAdPaused();
                } else {
                    BannerShowManager.this.loadImageAd();
                }
            }

            @Override
            public final void onStateChanged(int state) {
                // Only state 2 hides the close button; every other state shows it.
                if (state != 2) {
                    BannerShowManager.this.showCloseButton();
                } else {
                    BannerShowManager.this.hideCloseButton();
                }
            }

            @Override
            public final void onUrlClick(boolean isReady, String iconUrl) {
                try {
                    if (BannerShowManager.this.presenter != null) {
                        // With no URL, the campaign is reported ready and dismissed without going
                        // through click handling. With a URL, the campaign is copied through a
                        // JSON round trip, so setId changes only the copy and the shared campaign
                        // keeps its id.
                        if (TextUtils.isEmpty(iconUrl)) {
                            BannerShowManager.this.presenter.onCampaignReady(BannerShowManager.this.campaign);
                            BannerShowManager.this.presenter.onDismissed();
                        } else {
                            CampaignInfo jsonInfo = CampaignInfo.fromJson(CampaignInfo.toJson(BannerShowManager.this.campaign));
                            jsonInfo.setId(iconUrl);
                            BannerShowManager.this.handleCampaignClick(jsonInfo, isReady, iconUrl);
                        }
                    }
                } catch (Exception e) {
                    Logger.d(BannerShowManager.getTag(), e.getMessage());
                }

            }

            @Override
            public final void onHiddenChanged(boolean hidden) {
                // Stored only while a presenter exists, so after release these changes no longer
                // reach tryShowAd.
                if (BannerShowManager.this.presenter != null) {
                    BannerShowManager.this.hidden = hidden;
                    if (hidden) {
                        BannerShowManager.this.presenter.onVisible();
                    } else {
                        BannerShowManager.this.presenter.onHidden();
                    }
                }
            }
        };
        this.webViewListener = new WebViewListener() {
            @Override
            public final void onPageFinished(WebView webView, String url) {
                // Both flags are raised before tryShowAd runs, so the same call can report the
                // load and push the geometry.
                BannerShowManager.this.pageFinished = true;
                Logger.d(StringDecoder.decode("JBodFyUSHRYkFhElGhYE"), StringDecoder.decode("MTI9PTYhUxwdIxIUFjUaHRoAGxYX"));
                BannerJsBridge.prepareWebView(webView);
                BannerShowManager.this.pendingTrack = true;
                // A campaign already flagged as loaded is not shown from the page-finished path.
                if (BannerShowManager.this.campaign != null && !BannerShowManager.this.campaign.isLoaded()) {
                    BannerShowManager.this.tryShowAd();
                    BannerShowManager.onAdPaused();
                }
            }

            @Override
            public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Page load errors go through reportError, which cancels the timeout unless the
                // impression path has already claimed the campaign.
                BannerShowManager.this.reportError(description);
                BannerShowManager.onAdPaused();
            }
        };
        this.closeEnabled = closeButton;
        this.bannerView = bannerView;
        this.unitId = unitId;
        this.requestId = reqId;
        this.presenter = new BannerPresenterImpl(presenterImpl, config);
    }

    /**
     * Runs on every showAd but creates the button only once per manager, and only if closing is
     * enabled at that moment. The button starts GONE and has no parent until showCloseButton
     * attaches it.
     */
    private void createCloseButton() {
        if (this.closeEnabled && this.closeButton == null) {
            this.closeButton = new ImageView(InitManager.getInstance().getContext());
            this.closeButton.setBackgroundResource(ResourceUtil.getResourceId(InitManager.getInstance().getContext(), StringDecoder.decode("Eh0KBxsaHRgsERIdHRYBLBAfHAAW"), StringDecoder.decode("FwESBBIRHxY")));
            this.closeButton.setVisibility(View.GONE);
            this.closeButton.setContentDescription(StringDecoder.decode("EB8cABYxBgcHHB0"));
        }

    }

    /**
     * False when there is no banner view, when ViewChecker rejects it, or while hidden is set;
     * tryShowAd repeats the same test inline.
     */
    private boolean canShow() {
        if (bannerView == null) {
            return false;
        } else {
            return !ViewChecker.isInvalid(this.bannerView) && !this.hidden ? true : false;
        }
    }

    // Reports the load once, then tracks the impression when the banner is visible.
    private void tryShowAd() {
        // First phase: as soon as content has finished, the load is dispatched once per showAd and
        // the timeout is cancelled. The per-campaign isLoadReported mark also stops a repeated
        // showAd with the same campaign from reporting the load twice.
        if (pageFinished && !dispatched && this.presenter != null) {
            dispatched = true;
            this.handler.removeCallbacks(this.timeoutTask);
            if (this.campaign != null && !this.campaign.isLoadReported()) {
                this.campaign.markLoadReported();
                this.presenter.onCampaignsLoaded(this.campaigns);
            }
        }

        // Second phase needs every flag plus a campaign. checkAndMarkShown lets exactly one caller
        // through by setting shown; the invisible branch below clears it again so a later retry
        // can pass.
        if (pageFinished && windowReady && contentReady && dispatched && this.campaign != null && !this.checkAndMarkShown()) {
            boolean visible = false;
            if (this.bannerView != null && !ViewChecker.isInvalid(this.bannerView) && !this.hidden) {
                visible = true;
            }

            // While the banner is not visible, another attempt is scheduled 1000 ms later through
            // tryShowAdFor, and this repeats each second until the banner becomes visible.
            if (!visible && this.bannerView != null) {
                this.bannerView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BannerShowManager.tryShowAdFor(BannerShowManager.this);
                    }
                }, 1000L);
            }

            // Runs once per page finish: the window position and the banner's width and height go
            // to the page, and pendingTrack is cleared.
            if (this.pendingTrack && visible) {
                Logger.d(TAG, StringDecoder.decode("HB0xEh0dFgEkFhElGhYEIBscBFNVVVMHARIdADodFRwnHD4BEhoX"));
                int[] location = new int[2];
                this.bannerView.getLocationInWindow(location);
                BannerJsBridge.notifyWindowSize(webView, (float) location[0], (float) location[1]);
                BannerJsBridge.sendInitialState(webView, location[0], location[1], this.bannerView.getWidth(), this.bannerView.getHeight());
                this.pendingTrack = false;
                if (!TextUtils.isEmpty(this.campaign.getImageUrl())) {
                    ImageLoader.getInstance(InitManager.getInstance().getContext()).preload(this.campaign.getImageUrl());
                }
            }

            Logger.d(TAG, new StringBuilder(StringDecoder.decode("ABscBCAGEBAWAAAWF0k")).append(this.campaign.getDebugInfo()).toString());
            if (visible) {
                // On the image path only the main campaign is reported: click tracking, redirect
                // and impression URLs, then it is marked shown and added to the ad cache.
                if (this.fallbackImageView != null && this.fallbackImageView.getVisibility() == View.VISIBLE) {
                    if (this.campaign != null) {
                        if (this.campaign != null) {
                            reportAdTracking(this.campaign, InitManager.getInstance().getContext(), this.unitId);
                            reportClickUrl(this.campaign, InitManager.getInstance().getContext(), this.unitId);
                            reportImpressionUrls(this.campaign, InitManager.getInstance().getContext(), this.unitId);
                        }

                        this.campaign.setShown(true);
                        AdCache.addEntry(this.unitId, this.campaign, StringDecoder.decode("ERIdHRYB"));
                    }
                } else {
                    // Web path. Click tracking fires for every campaign not flagged loaded whose
                    // shown flag is still clear. Index 0 is exempt from the shown test because it
                    // is this.campaign, which checkAndMarkShown has just marked. Only the last
                    // reported index receives the redirect and impression URLs. Example: three
                    // campaigns, none loaded, and campaign 1 already shown: 0 and 2 are reported,
                    // and index ends at 2.
                    if (this.campaigns != null && this.campaigns.size() > 0) {
                        boolean reported = false;
                        int index = 0;
                        for (int arrIndex = 0; arrIndex < this.campaigns.size(); ++arrIndex) {
                            if (!this.campaigns.get(arrIndex).isLoaded() && (arrIndex == 0 || !this.campaigns.get(arrIndex).isShown())) {
                                reportAdTracking(this.campaigns.get(arrIndex), InitManager.getInstance().getContext(), this.unitId);
                                this.campaigns.get(arrIndex).setShown(true);
                                AdCache.addEntry(this.unitId, this.campaigns.get(arrIndex), StringDecoder.decode("ERIdHRYB"));
                                index = arrIndex;
                                reported = true;
                            }
                        }

                        if (reported) {
                            reportClickUrl(this.campaigns.get(index), InitManager.getInstance().getContext(), this.unitId);
                            reportImpressionUrls(this.campaigns.get(index), InitManager.getInstance().getContext(), this.unitId);
                        }
                    }
                }

                // From here, close taps and campaign clicks are accepted.
                adReady = true;
                if (this.presenter != null) {
                    this.presenter.showCampaign(this.campaign, false);
                }

                // Queued on the main-looper handler, whose handleMessage only delegates to the
                // base Handler.
                this.handler.sendEmptyMessageDelayed(1, 1000L);
            } else {
                // Clears shown so the delayed retry can pass checkAndMarkShown again.
                this.campaign.setShown(false);
            }
        }
    }

    /**
     * Synchronized test-and-set on the campaign's shown flag, returning the value it had before.
     * The first call returns false and sets it; later calls return true. tryShowAd and reportError
     * share this check, so whichever runs first claims the campaign and the other is skipped.
     */
    private synchronized boolean checkAndMarkShown() {
        boolean shown = this.campaign.isShown();
        if (!shown) {
            this.campaign.setShown(true);
        }

        return shown;
    }

    /**
     * Closes through the presenter; it does nothing once release has cleared the presenter.
     */
    private void notifyPresenter() {
        if (this.presenter != null) {
            this.presenter.close();
        }

    }

    /**
     * Hides the web view and shows the image stretched with FIT_XY to fill the banner, aligned to
     * the parent's top (rule 10). The image is added only when it has no parent, because Android
     * rejects adding a view that already has one. The overlay view is then attached.
     */
    private void showFallbackImage() {
        if (this.fallbackImageView != null) {
            if (this.webView != null) {
                this.webView.setVisibility(View.GONE);
            }

            if (this.fallbackImageView.getVisibility() != View.VISIBLE) {
                this.fallbackImageView.setVisibility(View.VISIBLE);
            }

            if (this.bannerView != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(10);
                this.fallbackImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (this.fallbackImageView.getParent() == null) {
                    this.bannerView.addView(this.fallbackImageView, layoutParams);
                }

                this.attachOverlayView(true);
            }
        }

    }

    /**
     * The listener is set only when the button becomes visible, and the button is added as a 12 dp
     * square in the top-right corner (rules 11 and 10) only while it has no parent.
     */
    private void showCloseButton() {
        if (this.closeEnabled && this.closeButton != null) {
            if (this.closeButton.getVisibility() != View.VISIBLE) {
                this.closeButton.setVisibility(View.VISIBLE);
                this.closeButton.setOnClickListener(this.closeClickListener);
            }

            if (this.closeButton.getParent() == null && bannerView != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(InitManager.getInstance().getContext(), 12.0F), CommonUtils.dip2px(InitManager.getInstance().getContext(), 12.0F));
                layoutParams.addRule(11);
                layoutParams.addRule(10);
                bannerView.addView(this.closeButton, layoutParams);
            }
        }

    }

    /**
     * Removing the button from the banner, not only hiding it, lets showCloseButton add it again
     * with fresh layout params.
     */
    private void hideCloseButton() {
        if (this.closeEnabled && this.closeButton != null && this.closeButton.getVisibility() == View.VISIBLE) {
            this.closeButton.setVisibility(View.GONE);
            this.closeButton.setOnClickListener(null);
            if (bannerView != null && this.closeButton.getParent() != null) {
                bannerView.removeView(this.closeButton);
            }
        }

    }


    /**
     * Static bridge that lets the anonymous timeout task reach the private reportError.
     */
    public static void dispatchLoadError(final BannerShowManager manager, final String errorMessage) {
        manager.reportError(errorMessage);
    }

    public View.OnClickListener closeClickListener;

    public WebViewListener webViewListener;

    /**
     * Does nothing when there is no campaign or when the campaign is already marked shown.
     * Otherwise it marks the campaign shown, cancels the timeout and passes the message to the
     * presenter if one exists.
     */
    private void reportError(String errorMessage) {
        if (this.campaign != null && !this.checkAndMarkShown()) {
            this.handler.removeCallbacks(this.timeoutTask);
            if (this.presenter != null) {
                this.presenter.onError(errorMessage);
            }

        }
    }

    /**
     * When the cache is enabled, shouldAttach is true and a cached view exists for the unit, that
     * view is moved from its current parent into the banner. It is made visible and aligned to the
     * bottom, using the cache's default size if it has no layout params. Whether or not a view is
     * attached, a pause/resume listener is registered and the campaign is registered for the unit.
     */
    private void attachOverlayView(boolean shouldAttach) {
        if (bannerView != null) {
            // The cached view is assumed to carry RelativeLayout params, because they are cast to
            // that type before the bottom rule is added.
            TextView adView = ViewCache.getInstance().getView(unitId);
            if (ViewCache.getInstance().isEnabled() && shouldAttach && adView != null) {
                ViewGroup container = (ViewGroup) adView.getParent();

                if (container != null) {
                    container.removeView(adView);
                }

                adView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();

                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(ViewCache.defaultWidth, ViewCache.defaultHeight);
                }

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                adView.setLayoutParams(layoutParams);

                bannerView.addView(adView);
            }

            ViewCache.getInstance().addListener(unitId, new ViewCacheListener() {
                @Override
                public final void onPause() {
                    // Pause forwards to the banner view and sends the page an event whose JSON
                    // body sets the status key to 1; both resume callbacks send 2.
                    BannerShowManager.getBannerView(BannerShowManager.this).onPause();
                    String params = "";

                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (InitManager.getInstance().getContext() != null) {
                            jsonObject.put(StringDecoder.decode("AAcSBwYA"), 1);
                        }

                        params = jsonObject.toString();
                    } catch (Throwable e) {
                        Logger.error(BannerShowManager.getTag(), e.getMessage(), e);
                    }

                    // Flag 2 is Base64.NO_WRAP, so the encoded body has no line breaks. The JSON
                    // holds its key only when a context exists; otherwise it stays an empty
                    // object.
                    params = Base64.encodeToString(params.getBytes(), 2);
                    WindVaneBridge.init();
                    WindVaneBridge.sendEvent(BannerShowManager.getWebView(BannerShowManager.this), StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"), params);
                }

                @Override
                public final void onResume() {
                    BannerShowManager.getBannerView(BannerShowManager.this).onResume();
                    String params = "";

                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (InitManager.getInstance().getContext() != null) {
                            jsonObject.put(StringDecoder.decode("AAcSBwYA"), 2);
                        }

                        params = jsonObject.toString();
                    } catch (Throwable e) {
                        Logger.error(BannerShowManager.getTag(), e.getMessage(), e);
                    }

                    params = Base64.encodeToString(params.getBytes(), 2);
                    WindVaneBridge.init();
                    WindVaneBridge.sendEvent(BannerShowManager.getWebView(BannerShowManager.this), StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"), params);
                }

                @Override
                public final void onResumeFromBackground() {
                    BannerShowManager.getBannerView(BannerShowManager.this).onResume();
                    String params = "";

                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (InitManager.getInstance().getContext() != null) {
                            jsonObject.put(StringDecoder.decode("AAcSBwYA"), 2);
                        }

                        params = jsonObject.toString();
                    } catch (Throwable e) {
                        Logger.error(BannerShowManager.getTag(), e.getMessage(), e);
                    }

                    params = Base64.encodeToString(params.getBytes(), 2);
                    WindVaneBridge.init();
                    WindVaneBridge.sendEvent(BannerShowManager.getWebView(BannerShowManager.this), StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"), params);
                }
            });
            // Needs a non-null campaign, which showAd guarantees before loadWebContent or
            // showFallbackImage reach this method.
            campaign.setUnitId(unitId);
            ViewCache.getInstance().registerCampaign(unitId, campaign);
        }

    }

    /**
     * Ignored until adReady. One ClickHandler is created lazily and reused, but its listener is
     * replaced on each call; only onClosed acts, dismissing through the presenter. The cache mark
     * goes on the main campaign, not on the clicked one, before the presenter is told the clicked
     * campaign is ready.
     */
    public final void handleCampaignClick(final CampaignInfo clickedCampaign, boolean shouldClose, final String url) {
        if (this.adReady) {
            if (this.adController == null) {
                this.adController = new ClickHandler(InitManager.getInstance().getContext(), this.unitId);
            }

            this.adController.setListener(new AdListeners.EventListener() {
                @Override
                public final void onAdClicked(AdEvent event) {
                }

                @Override
                public final void onAdShown(AdEvent event) {
                }

                @Override
                public final void onCampaignEvent(CampaignInfo ad, String message) {
                }

                @Override
                public final void onAdError(AdEvent event, String error) {
                }

                @Override
                public final void onAdLoaded(AdEvent event) {
                }

                @Override
                public final void onAdClosed(AdEvent event) {
                }

                @Override
                public final void onAdShowError(AdEvent event, String error) {
                }

                @Override
                public final boolean onBackPressed() {
                    return false;
                }

                @Override
                public final void onClosed() {
                    if (BannerShowManager.this.presenter != null) {
                        BannerShowManager.this.presenter.onDismissed();
                    }

                }

                @Override
                public final void onStatusChanged(int status) {
                }
            });
            clickedCampaign.setUnitId(this.unitId);
            if (!this.campaign.isCacheSet()) {
                this.campaign.setCacheSet();
            }

            if (this.presenter != null) {
                this.presenter.onCampaignReady(clickedCampaign);
            }

            if (shouldClose && !TextUtils.isEmpty(url)) {
            }

        }
    }

    public final void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Each readiness setter re-runs tryShowAd, so the setters can be called in any order; the show
     * happens once the last required flag arrives.
     */
    public final void setWindowReady(boolean ready) {
        this.windowReady = ready;
        this.tryShowAd();
    }

    public final void setContentReady(boolean ready) {
        this.contentReady = ready;
        this.tryShowAd();
    }

    /**
     * Fires the size-change event to the page only when width or height actually changed. Any
     * failure is logged, not thrown.
     */
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        if (newWidth != oldWidth || newHeight != oldHeight) {
            ATBannerWebView view = this.webView;
            String tag = StringDecoder.decode("MRIdHRYBMBIfHzkg");
            String message = StringDecoder.decode("FRoBFjwdMRIdHRYBJRoWBCAaCRYwGxIdFBY");
            Logger.d(tag, message);

            try {
                CallMraidJS.getInstance().fireSizeChangeEvent(view, newWidth, newHeight);
            } catch (Throwable e) {
                Logger.error(tag, message, e);
            }

        }
    }


    /**
     * Returns false only when resolveContentPath yields nothing, which sends showAd to the image
     * path. If there is no banner view, it reports an error and still returns true. The web view
     * is created once and reused, while a new JS handler is built on every call. Content that
     * starts with a fixed prefix is loaded as a URL; any other content is loaded as inline markup
     * with the campaign id as base URL.
     */
    private boolean loadWebContent() {
        String htmlContent = resolveContentPath(campaign);

        if (TextUtils.isEmpty(htmlContent)) {
            return false;
        } else {
            if (bannerView != null) {
                if (webView == null) {
                    webView = new ATBannerWebView(InitManager.getInstance().getContext());
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    webView.setWebViewClient(new BannerWebViewClient(unitId, campaigns, webListener));
                }

                if (fallbackImageView != null) {
                    fallbackImageView.setVisibility(View.GONE);
                }

                if (webView.getVisibility() != View.VISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }

                if (webView.getParent() == null) {
                    bannerView.addView(webView);
                    // The overlay is attached only when the web view is first added to the banner.
                    attachOverlayView(campaign.needsOverlay());
                }

                showCloseButton();
                jsBridge = new BannerJsHandler(bannerView.getContext(), requestId, unitId);
                jsBridge.setCampaigns(this.campaigns);
                jsBridge.setCallback(webListener);
                jsBridge.setTemplateType(templateType);
                webView.setWebViewListener(webViewListener);
                webView.setObject(jsBridge);

                if (htmlContent.startsWith(StringDecoder.decode("FRofFg"))) {
                    webView.loadUrl(htmlContent);
                } else {
                    webView.loadDataWithBaseURL(campaign.getId(), htmlContent, StringDecoder.decode("BxYLB1wbBx4f"), StringDecoder.decode("BgcVXks"), null);
                }

            } else {
                reportError(StringDecoder.decode("ERIdHRYBUwAbHARTFRIaHxYXUxEWEBIGABZTERIdHRYBUwUaFgRTGgBTFgsQFgMHGhwd"));
            }

            return true;
        }
    }

    /**
     * Picks the first campaign, cancels any pending timeout, ensures the close button exists and
     * resets pageFinished, dispatched and adReady before posting a fresh timeout. The timeout is
     * posted before loading, so errors during loading can cancel it. windowReady and contentReady
     * are not reset.
     */
    public final void showAd(final CampaignSet campaignSet) {
        this.campaign = this.firstCampaignOf(campaignSet);

        if (this.campaign == null) {
            this.reportError(StringDecoder.decode("ERIdHRYBUwAbHARTFRIaHxYXUxEWEBIGABZTEBIeAxIaHVMaAFMWCxAWAwcaHB0"));
        } else {
            this.handler.removeCallbacks(this.timeoutTask);
            this.createCloseButton();
            this.pageFinished = false;
            this.dispatched = false;
            this.adReady = false;

            if (TextUtils.isEmpty(this.campaign.getCachePath()) && !TextUtils.isEmpty(this.campaign.getId())) {
            }

            this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);

            // Check if we have valid HTML content to display in WebView
            boolean hasWebContent = this.loadWebContent();

            if (!hasWebContent) {
                if (TextUtils.isEmpty(this.campaign.getCachePath()) && !TextUtils.isEmpty(this.campaign.getId())) {
                }

                this.loadImageAd();
            }

        }
    }

    /**
     * Reports impression tracking URLs for a banner campaign.
     */
    public static void reportImpressionUrls(CampaignInfo campaign, Context context, String unitId) {
        // A null campaign or an empty list does nothing. Each impression URL is opened through
        // ClickHandler.openLink with its flag set to true. One exception stops the remaining URLs
        // and is only logged.
        if (campaign != null) {
            try {
                List<String> impressionUrls = campaign.getImpressionUrls();
                if (impressionUrls != null && impressionUrls.size() > 0) {
                    for (String url : impressionUrls) {
                        ClickHandler.openLink(context, campaign, unitId, url, true);
                    }
                }
            } catch (Throwable e) {
                Logger.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Reports the redirect URL of a banner campaign.
     */
    public static void reportClickUrl(CampaignInfo campaign, Context context, String unitId) {
        try {
            // Only a non-empty redirect URL is opened, in MODE_FIRST; failures are logged and
            // swallowed.
            if (campaign != null && !TextUtils.isEmpty(campaign.getRedirectUrl())) {
                ClickHandler.openLinkWithMode(context, campaign, unitId, campaign.getRedirectUrl(), false, true, ClickMode.MODE_FIRST);
            }
        } catch (Throwable e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    /**
     * Reports the click URL and the template URL of a banner campaign.
     */
    public static void reportAdTracking(CampaignInfo campaign, Context context, String unitId) {
        // The campaign must be non-null. The click URL opens in MODE_NONE, and the template URL is
        // opened only when the unit id is non-empty and the campaign has a template with a URL.
        if (!TextUtils.isEmpty(campaign.getClickUrl())) {
            ClickHandler.openLinkWithMode(context, campaign, unitId, campaign.getClickUrl(), false, true, ClickMode.MODE_NONE);
        }
        if (!TextUtils.isEmpty(unitId) && campaign.getRewardTemplate() != null && campaign.getRewardTemplate().getUrl() != null) {
            ClickHandler.openLink(context, campaign, unitId, campaign.getRewardTemplate().getUrl(), false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadImageAd() {
        if (this.bannerView != null) {
            if (this.webView != null && this.webView.getParent() != null) {
                this.bannerView.removeView(this.webView);
            }

            if (this.fallbackImageView == null) {
                this.fallbackImageView = new ImageView(InitManager.getInstance().getContext());
                this.fallbackImageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View v, MotionEvent event) {
                        BannerShowManager.this.rawX = event.getRawX();
                        BannerShowManager.this.rawY = event.getRawY();
                        Logger.d(BannerShowManager.getTag(), BannerShowManager.this.rawX + StringDecoder.decode("U1M") + BannerShowManager.this.rawY);
                        return false;
                    }
                });
                this.fallbackImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        CampaignInfo jsonInfo = AdInfoCache.mergeCampaign(CommonJSBridgeImpUtils.buildClickJsonObject(BannerShowManager.this.rawX, BannerShowManager.this.rawY), BannerShowManager.this.campaign);
                        BannerShowManager.this.handleCampaignClick(jsonInfo, false, "");
                    }
                });
            }

            String imageUrl = this.campaign.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.getInstance(InitManager.getInstance().getContext()).load(imageUrl, new ImageLoadListener() {
                    @Override
                    public final void onLoaded(Bitmap bitmap, String imageUrl) {
                        if (BannerShowManager.this.fallbackImageView != null) {
                            BannerShowManager.this.fallbackImageView.setImageBitmap(bitmap);
                        }

                        BannerShowManager.this.pageFinished = true;
                        BannerShowManager.this.showFallbackImage();
                        BannerShowManager.this.showCloseButton();
                        BannerShowManager.this.tryShowAd();
                    }

                    @Override
                    public final void onError(String imageUrl, String message) {
                        BannerShowManager.this.reportError(StringDecoder.decode("ERIdHRYBUwAbHARTFRIaHxYXUxEWEBIGABZTERIdHRYBUxcWFRIGHwdTBRoWBFMaAFMWCxAWAwcaHB0"));
                    }
                });
            } else {
                this.reportError(StringDecoder.decode("ERIdHRYBUwAbHARTFRIaHxYXUxEWEBIGABZTEBIeAxIaHVMaAFMWCxAWAwcaHB0"));
            }

        } else {
            this.reportError(StringDecoder.decode("ERIdHRYBUwAbHARTFRIaHxYXUxEWEBIGABZTERIdHRYBUwUaFgRTGgBTFgsQFgMHGhwd"));
        }
    }

    /**
     * Clears the presenter first, so later close, click and error callbacks reach nothing. It then
     * unhooks listeners, removes every child of the banner, releases the web view and JS handler
     * and drops the unit's cached overlay view. Call it last: a later showAd would run with no
     * presenter and no page listener.
     */
    public final void release() {
        if (this.presenter != null) {
            this.presenter = null;
        }
        if (this.webView != null) {
            this.webView.setWebViewListener(null);
        }
        if (this.webViewListener != null) {
            this.webViewListener = null;
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(null);
        }
        if (this.fallbackImageView != null) {
            this.fallbackImageView.setOnClickListener(null);
        }
        if (this.bannerView != null) {
            this.bannerView.removeAllViews();
        }

        if (this.webView != null) {
            this.webView.release();
        }
        if (this.jsBridge != null) {
            this.jsBridge.release();
        }
        if (this.webListener != null) {
            this.webListener = null;
        }
        ViewCache.getInstance().removeView(this.unitId);
    }

    public static void onAdPaused() {
    }

    /**
     * Stores the set's list in campaigns even when it is empty. Returns null for a null set, a
     * null list or an empty list, and otherwise returns element 0.
     */
    private CampaignInfo firstCampaignOf(final CampaignSet campaignSet) {
        CampaignInfo campaignInfo = null;
        if (campaignSet != null) {
            this.campaigns = campaignSet.campaigns;
            if (this.campaigns != null && this.campaigns.size() > 0) {
                campaignInfo = this.campaigns.get(0);
            }
        }

        return campaignInfo;
    }


    /**
     * The campaign id is looked up in CacheKeyStore first, and the cache path is used only when
     * that lookup is empty. For a non-inline campaign, a readable file path gets a fixed prefix;
     * other paths are returned unchanged. For an inline campaign, the file's contents are
     * returned, an empty string if the file is missing, or the prefixed path if reading throws. A
     * null campaign gives an empty string.
     */
    public static String resolveContentPath(CampaignInfo campaign) {
        if (campaign == null) {
            return "";
        } else {
            String bodyPath = campaign.getId();
            String resolved = CacheKeyStore.getInstance().lookup(bodyPath);

            if (TextUtils.isEmpty(resolved)) {
                resolved = campaign.getCachePath();
                if (!campaign.isInline()) {
                    File htmlFile = new File(resolved);
                    if (htmlFile.exists() && htmlFile.isFile() && htmlFile.canRead()) {
                        resolved = StringDecoder.decode("FRofFklcXFxc").concat(String.valueOf(resolved));
                    }
                } else {
                    try {
                        File htmlFile = new File(resolved);
                        if (htmlFile.exists()) {
                            resolved = FileUtils.readFile(htmlFile);
                        } else {
                            resolved = "";
                        }
                    } catch (Exception ignored) {
                        File htmlFile = new File(resolved);
                        if (htmlFile.exists() && htmlFile.isFile() && htmlFile.canRead()) {
                            resolved = StringDecoder.decode("FRofFklcXFxc").concat(String.valueOf(resolved));
                        }
                    }
                }
            }

            return resolved;
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors that let the anonymous listeners reach private state; tryShowAdFor is what
     * the delayed visibility retry calls.
     */
    public static ATBannerWebView getWebView(BannerShowManager manager) {
        return manager.webView;
    }

    public static TemplateBannerView getBannerView(BannerShowManager manager) {
        return manager.bannerView;
    }

    public static void tryShowAdFor(BannerShowManager manager) {
        manager.tryShowAd();
    }

}
