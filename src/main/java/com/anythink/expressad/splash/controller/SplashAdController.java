/*
 * Drives one splash ad from show to close. show() wires an ATSplashView to a SplashJSBridgeImpl,
 * installs a close control, schedules visibility checks and starts a one-second countdown on a
 * main-looper Handler. The countdown tick, the close click and the bridge listener's finish and
 * close callbacks all lead to releaseResources, which fires onSplashClose once and clears pending
 * messages. The first visibility check that finds the view on screen calls showAdIfReady, which
 * reports the show to the SplashShowListenerImpl and fires tracking, click and impression URLs.
 * The handler, the bridge listener and the pause and resume calls all read and write countdown,
 * allowSkip, paused and shown, and setters must run before show() for their values to reach the
 * page.
 */
package com.anythink.expressad.splash.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.click.mode.ClickMode;
import com.anythink.expressad.foundation.cache2.AdCache;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.floatview.FloatingViewManager;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.splash.js.SplashJSBridgeImpl;
import com.anythink.expressad.splash.js.SplashJsUtils;
import com.anythink.expressad.splash.provider.SplashBridgeListener;
import com.anythink.expressad.splash.provider.SplashShowListenerImpl;
import com.anythink.expressad.splash.view.ATSplashView;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

/**
 * 开屏广告控制器
 * 负责：展示控制、倒计时管理、JS桥接
 */
public final class SplashAdController {

    /**
     * Tag for every Logger call in this class; SplashJsCallback reads it through getLogTag.
     */
    public String logTag = StringDecoder.decode("IAMfEgAbIBscBD4SHRIUFgE");
    public ATSplashView splashView;

    /**
     * Built in the constructor. Whenever no custom close view is bound, it serves as the close
     * control and shows the remaining seconds.
     */
    public TextView countdownView;
    /**
     * When true, a click on the close control dismisses the ad, and the countdown text uses the
     * skip prefix and suffix.
     */
    public boolean allowSkip;

    public CampaignInfo campaign;
    /**
     * Seconds left. Message 1 decrements it once per tick, and the bridge listener's reset and
     * countdown events overwrite it; a value of zero or less makes the next tick close the ad.
     */
    public int countdown = 5;
    public String sessionId;
    public String unitId;

    public SplashShowListenerImpl splashCallback;
    /**
     * Guards showAdIfReady so the show callback and the reports fire once per show;
     * releaseResources clears it.
     */
    public boolean shown;

    /**
     * Custom close control set through bindCloseView; while it is null, countdownView takes its
     * place.
     */
    public View closeView;
    /**
     * These start from decoded strings. The constructor replaces them with the host app's string
     * resources whenever the global context is available.
     */
    public String skipPrefix = displayText = StringDecoder.decode("lPHKlvTIm8TAm8z0Dw");
    public String skipSuffix = StringDecoder.decode("lNTh");
    public String countdownText = StringDecoder.decode("lNThluP9m_TZlvnblvbAmuTe");
    /**
     * setAllowSkip sets this to either the skip prefix or the countdown text; updateCountdownText
     * builds the label from the three parts directly.
     */
    public String displayText;

    /**
     * pauseCountdown sets this and resumeCountdown clears it; while it is set, resumeSplash does
     * nothing.
     */
    public boolean paused;
    public Context hostContext;
    public ClickHandler adManager;

    public SplashAdController(Context context, String sessionId, String unitId) {
        this.unitId = unitId;
        this.sessionId = sessionId;
        this.hostContext = context;

        // The field has no initializer, so this branch runs for every new controller.
        if (this.countdownView == null) {
            this.countdownView = new TextView(context);
            this.countdownView.setGravity(Gravity.CENTER_HORIZONTAL);
            this.countdownView.setTextIsSelectable(false);
            this.countdownView.setPadding(
                    CommonUtils.dip2px(context, 5.0f),
                    CommonUtils.dip2px(context, 5.0f),
                    CommonUtils.dip2px(context, 5.0f),
                    CommonUtils.dip2px(context, 5.0f));
            // A freshly created TextView has no layout params yet, so the 100 by 50 dp fallback
            // below is what gets applied.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) this.countdownView.getLayoutParams();

            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(
                        CommonUtils.dip2px(context, 100.0f),
                        CommonUtils.dip2px(context, 50.0f));
            }
            this.countdownView.setLayoutParams(layoutParams);

            // Resources are looked up by name in the package that AppContextHolder reports, so the
            // host app must ship these string, drawable and color entries. Without a global
            // context, the decoded defaults and a plain, unstyled TextView remain.
            final Context globalContext = InitManager.getInstance().getContext();
            if (globalContext != null) {
                final String packageName = AppContextHolder.getInstance().getPackageName();
                int skipPrefixId = globalContext.getResources().getIdentifier(
                        StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsEBIdLAAYGgM"),
                        StringDecoder.decode("AAcBGh0U"),
                        packageName);
                int countdownTextId = globalContext.getResources().getIdentifier(
                        StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsEBIdLAAYGgMsHRwH"),
                        StringDecoder.decode("AAcBGh0U"),
                        packageName);
                int skipSuffixId = globalContext.getResources().getIdentifier(
                        StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsEBIdLAAYGgMsAA"),
                        StringDecoder.decode("AAcBGh0U"),
                        packageName);
                skipPrefix = globalContext.getResources().getString(skipPrefixId);
                countdownText = globalContext.getResources().getString(countdownTextId);
                // Resets the display text to the non-skip form; show() calls setAllowSkip again to
                // bring it back in line with the flag.
                displayText = countdownText;
                skipSuffix = globalContext.getResources().getString(skipSuffixId);
                this.countdownView.setBackgroundResource(
                        globalContext.getResources().getIdentifier(
                                StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAfHAAWLBEU"),
                                StringDecoder.decode("FwESBBIRHxY"),
                                AppContextHolder.getInstance().getPackageName()));

                int textColor = globalContext.getResources().getIdentifier(
                        StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsABgaAywHFgsHLBAcHxwB"),
                        StringDecoder.decode("EBwfHAE"),
                        packageName);
                Resources globalRes = globalContext.getResources();
                this.countdownView.setTextColor(globalRes.getColor(textColor));
            }
        }
    }

    /**
     * Also swaps displayText to match the new flag; show() calls this again with the current
     * value.
     */
    public final void setAllowSkip(boolean allow) {
        this.allowSkip = allow;
        if (allow) {
            this.displayText = this.skipPrefix;
        } else {
            this.displayText = this.countdownText;
        }
    }

    public boolean allowJump = true;

    public final void setAllowJump(boolean allow) {
        this.allowJump = allow;
    }

    /**
     * Takes effect when show() copies the value to the JS bridge and the first tick runs. After
     * show, the bridge listener may overwrite it.
     */
    public final void setCountdown(int seconds) {
        this.countdown = seconds;
    }

    public final void setSplashCallback(SplashShowListenerImpl callback) {
        this.splashCallback = callback;
    }

    /**
     * The same listener that show() attaches to the JS bridge; it becomes null after destroy().
     */
    public final SplashBridgeListener getBridgeListener() {
        return bridgeListener;
    }

    /**
     * Returns an empty string rather than null when no campaign is set or the campaign has no id.
     */
    public final String getCampaignId() {
        CampaignInfo currentCampaign = this.campaign;
        if (currentCampaign != null && currentCampaign.getCampaignId() != null) {
            return this.campaign.getCampaignId();
        }
        return "";
    }

    /**
     * 展示开屏广告
     */
    public final void show(CampaignInfo campaignInfo, ATSplashView splashView) {
        // Re-syncs displayText with allowSkip, because the constructor reset it to the countdown
        // text.
        this.setAllowSkip(this.allowSkip);
        this.campaign = campaignInfo;
        this.splashView = splashView;
        // Reuses the view's bridge if it has one; otherwise it builds a new bridge holding just
        // this campaign.
        SplashJSBridgeImpl bridgeImpl = splashView.getSplashJSBridgeImpl();
        if (bridgeImpl == null) {
            bridgeImpl = new SplashJSBridgeImpl(splashView.getContext(), this.sessionId, this.unitId);
            List<CampaignInfo> list = new ArrayList<>();
            list.add(campaignInfo);
            bridgeImpl.setCampaignList(list);
        }
        // Pushes the countdown and the skip flag (as 1 or 0) to the bridge, so setCountdown and
        // setAllowSkip must be called before show for the page to see them.
        bridgeImpl.setCountdownS(this.countdown);
        bridgeImpl.setAllowSkip(this.allowSkip ? 1 : 0);

        bridgeImpl.setSplashBridgeListener(this.bridgeListener);
        splashView.setSplashJSBridgeImpl(bridgeImpl);

        // With no bound close view, countdownView becomes the close control and gets its first
        // text here. In both cases the control is hidden when the campaign asks for a hidden
        // close, but it still receives the click listener.
        boolean hideClose = campaignInfo.isCloseHidden();
        if (this.closeView == null) {
            if (hideClose) {
                this.countdownView.setVisibility(View.GONE);
            }
            updateCountdownText();
            bindClickListener(this.countdownView);
            splashView.setCloseView(this.countdownView);
        } else {
            if (hideClose) {
                this.closeView.setVisibility(View.GONE);
            }
            bindClickListener(this.closeView);
            splashView.setCloseView(this.closeView);
        }

        splashView.show();
        // For campaigns that need a web view, getSplashWebview is called here; message 2 repeats
        // the call one second later.
        if (this.campaign != null && this.campaign.isWebviewRequired() && splashView != null) {
            splashView.getSplashWebview();
        }

        // There are two checks: one scheduled after attach and one scheduled from now, each 30 ms
        // later. Each calls triggerShowAd only if the view has a visible area, and the shown flag
        // stops a second passing check from reporting again.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View v) {
                InitManager.getInstance().runDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (SplashAdController.isViewShown(SplashAdController.this,
                                SplashAdController.this.splashView)) {
                            SplashAdController.triggerShowAd(SplashAdController.this);
                        }
                    }
                }, 30L);
            }

            @Override
            public final void onViewDetachedFromWindow(View view) {
            }
        });

        InitManager.getInstance().runDelayed(new Runnable() {
            @Override
            public final void run() {
                boolean shown = SplashAdController.isViewShown(SplashAdController.this,
                        SplashAdController.this.splashView);

                if (shown) {
                    SplashAdController.triggerShowAd(SplashAdController.this);
                }
            }
        }, 30L);

        // Passes the campaign image URL to SplashResManager.removeLoadedImage; the campaign must
        // be non-null at this point.
        SplashResManager.removeLoadedImage(this.campaign.getImageUrl());

        // Clears any pending tick first, so repeated show calls do not run two countdowns. The
        // first tick and message 2 both fire one second later.
        this.countdownHandler.removeMessages(1);
        this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
        this.countdownHandler.sendEmptyMessageDelayed(2, 1000L);

        // Runs only for non-dynamic views when the floating manager is enabled. The manager's
        // float view is moved into the splash view with a 10 dp top and left margin, and its
        // events are routed to a SplashJsCallback for this controller.
        if (FloatingViewManager.getInstance().isEnabled()) {
            if (!this.splashView.isDynamicView()) {
                FloatingViewManager.getInstance().setListener(unitId, new SplashJsCallback(this));
                TextView floatView = FloatingViewManager.getInstance().getFloatView(unitId);
                if (floatView != null) {
                    RelativeLayout.LayoutParams fLp = null;
                    // If the existing params are another LayoutParams type, the cast throws; the
                    // catch leaves fLp null, so fresh params sized by the manager are used
                    // instead.
                    try {
                        fLp = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fLp == null) {
                        fLp = new RelativeLayout.LayoutParams(
                                FloatingViewManager.floatViewWidth,
                                FloatingViewManager.floatViewHeight);
                    }
                    fLp.topMargin = CommonUtils.dip2px(InitManager.getInstance().getContext(), 10.0f);
                    fLp.leftMargin = CommonUtils.dip2px(InitManager.getInstance().getContext(), 10.0f);
                    // A view can have only one parent, so the float view is detached before
                    // addView.
                    ViewGroup parent = (ViewGroup) floatView.getParent();
                    if (parent != null) {
                        parent.removeView(floatView);
                    }
                    this.splashView.addView(floatView, fLp);
                }
                // Tags the campaign with this unit and registers it with the manager under the
                // same id.
                this.campaign.setUnitId(this.unitId);
                FloatingViewManager.getInstance().setCampaign(this.unitId, this.campaign);
            }
        }
    }

    /**
     * Same test as isViewShown but on this instance, and it uses visibleRect as scratch space.
     */
    private boolean isViewVisible(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE && view
                .getParent() != null) {
            if (view.getWindowVisibility() != View.VISIBLE) {
                return false;
            } else {
                // The height is cast to long before multiplying, so height times width cannot
                // overflow an int. A zero area, as with a view scrolled fully off screen, counts
                // as not visible.
                Rect rect;
                return !view.getGlobalVisibleRect(this.visibleRect) ? false : (long) (rect = this.visibleRect)
                        .height() * rect.width() > 0L;
            }
        } else {
            return false;
        }
    }

    /**
     * Restarts the tick when seconds remain, resumes the view, then sends an event to the page. It
     * does nothing while pauseCountdown's flag is set or while the floating view is showing.
     */
    public final void resumeSplash() {
        if (!this.paused && !FloatingViewManager.floatViewShowing) {
            if (this.countdown > 0 && this.countdownHandler != null) {
                this.countdownHandler.removeMessages(1);
                this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
            }
            if (this.splashView != null) {
                this.splashView.onResume();
                WindVaneWebView easyWebview = this.splashView.getSplashWebview();
                if (easyWebview != null && !easyWebview.isDestroyed()) {
                    SplashJsUtils.sendEventToH5(easyWebview,
                            StringDecoder.decode("HB0gCgAHFh4hFgAGHhY"), "");
                }
            }
        }
    }

    /**
     * onSplashClose fires at most once, because the callback is nulled right after the call. shown
     * is reset for a later show, and every pending handler message is removed, which stops the
     * countdown. Any throwable is swallowed, so the closing paths never throw.
     */
    private void releaseResources() {
        try {
            if (splashCallback != null) {
                splashCallback.onSplashClose();
                splashCallback = null;
            }

            shown = false;
            if (splashView != null) {
                WindVaneWebView easyWebview = this.splashView.getSplashWebview();
            }

            if (countdownHandler != null) {
                countdownHandler.removeCallbacksAndMessages(null);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Clears the paused flag, restarts ticking when seconds remain, and sends its own event to the
     * page. Unlike resumeSplash, it does not call the view's onResume.
     */
    private void resumeCountdown() {
        this.paused = false;
        if (countdown > 0 && countdownHandler != null) {
            countdownHandler.removeMessages(1);
            countdownHandler.sendEmptyMessageDelayed(1, 1000L);
        }
        if (this.splashView != null) {
            WindVaneWebView webView = this.splashView.getSplashWebview();
            if (webView != null && !webView.isDestroyed()) {
                SplashJsUtils.sendEventToH5(webView,
                        StringDecoder.decode("HB06HQAHEh8fMh8WAQc7GhcW"), "");
            }
        }
    }

    /**
     * Sets paused so resumeSplash stays inert, stops ticking and notifies the page; only
     * resumeCountdown clears the flag.
     */
    private void pauseCountdown() {
        this.paused = true;
        if (countdown > 0 && countdownHandler != null) {
            countdownHandler.removeMessages(1);
        }
        if (this.splashView != null) {
            WindVaneWebView webView = this.splashView.getSplashWebview();
            if (webView != null && !webView.isDestroyed()) {
                SplashJsUtils.sendEventToH5(webView,
                        StringDecoder.decode("HB06HQAHEh8fMh8WAQcgGxwE"), "");
            }
        }
    }

    /**
     * Fires click, tracking and impression URLs in that order, then marks the campaign reported
     * and caches it under this unit with a decoded key.
     */
    private void reportImpression(CampaignInfo campaign) {
        reportClickUrls(campaign, InitManager.getInstance().getContext(), this.unitId);
        reportTrackingUrls(campaign, InitManager.getInstance().getContext(), this.unitId);
        reportEndUrls(campaign, InitManager.getInstance().getContext(), this.unitId);
        campaign.setReported(true);
        AdCache.addEntry(this.unitId, campaign, StringDecoder.decode("AAMfEgAb"));
    }

    /**
     * Same ready notification as onCampaignLoaded, but without refreshing the campaign; nothing
     * happens when no callback is set.
     */
    private void notifyCampaignReady(CampaignInfo campaign) {
        SplashShowListenerImpl callback = this.splashCallback;
        if (callback != null) {
            callback.onSplashReady(campaign);
            InitManager.getInstance().runDelayed(new DismissTask(this), 50L);
        }
    }

    /**
     * Repeats the constructor's resource lookup on the existing countdownView, which also resets
     * displayText to the countdown text.
     */
    private void applyResources() {
        final Context globalContext = InitManager.getInstance().getContext();
        if (globalContext != null) {
            final String packageName = AppContextHolder.getInstance().getPackageName();
            int skipPrefixId = globalContext.getResources().getIdentifier(
                    StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsEBIdLAAYGgM"),
                    StringDecoder.decode("AAcBGh0U"),
                    packageName);
            int countdownTextId = globalContext.getResources().getIdentifier(
                    StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsEBIdLAAYGgMsHRwH"),
                    StringDecoder.decode("AAcBGh0U"),
                    packageName);
            int skipSuffixId = globalContext.getResources().getIdentifier(
                    StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsEBIdLAAYGgMsAA"),
                    StringDecoder.decode("AAcBGh0U"),
                    packageName);
            skipPrefix = globalContext.getResources().getString(skipPrefixId);
            countdownText = globalContext.getResources().getString(countdownTextId);
            displayText = countdownText;
            skipSuffix = globalContext.getResources().getString(skipSuffixId);
            this.countdownView.setBackgroundResource(
                    globalContext.getResources().getIdentifier(
                            StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAfHAAWLBEU"),
                            StringDecoder.decode("FwESBBIRHxY"),
                            AppContextHolder.getInstance().getPackageName()));

            int textColor = globalContext.getResources().getIdentifier(
                    StringDecoder.decode("Eh0KBxsaHRgsAAMfEgAbLBAcBh0HLAcaHhYsABgaAywHFgsHLBAcHxwB"),
                    StringDecoder.decode("EBwfHAE"),
                    packageName);
            Resources globalRes = globalContext.getResources();
            this.countdownView.setTextColor(globalRes.getColor(textColor));
        }
    }

    /**
     * Prefixes a decoded message and forwards it as a show error, exactly as reportMessage does.
     */
    private void logStatus(String msg) {
        if (this.splashCallback != null) {
            this.splashCallback
                    .onSplashShowError(StringDecoder.decode("BBYRUwAbHARTFRIaHxYXSQ") +
                            msg);
        }
    }

    /**
     * Runs under the controller lock, so the two delayed visibility checks cannot both pass the
     * shown test. shown is set before the Activity check, so if the host Activity is finishing,
     * only the error is reported, no URLs fire, and later checks do nothing. A null or
     * non-Activity context counts as not finishing.
     */
    private void showAdIfReady() {
        synchronized (this) {
            if (this.campaign != null && !shown) {
                this.shown = true;
                if (this.splashCallback != null && this.splashView != null) {
                    if (this.hostContext == null || !(this.hostContext instanceof Activity) ||
                            !((Activity) this.hostContext).isFinishing()) {
                        this.splashCallback.onSplashShow();
                    } else {
                        this.splashCallback
                                .onSplashShowError(StringDecoder.decode("MhAHGgUaBwpTGgBTFRodGgAbGh0U"));
                        return;
                    }
                }

                // Skipped entirely when the campaign disables reporting. A non-dynamic view
                // reports, tracking URLs first, only when the close control is not hidden, and
                // then returns. A dynamic view always reports click, tracking and impression URLs.
                if (!this.campaign.isReportDisabled()) {
                    if (!this.splashView.isDynamicView()) {
                        CampaignInfo current = this.campaign;
                        if (!current.isCloseHidden()) {
                            reportTrackingUrls(current, InitManager.getInstance().getContext(), this.unitId);
                            current.setReported(true);
                            AdCache.addEntry(this.unitId, current, StringDecoder.decode("AAMfEgAb"));
                            reportClickUrls(current, InitManager.getInstance().getContext(), this.unitId);
                            reportEndUrls(current, InitManager.getInstance().getContext(), this.unitId);
                        }
                        return;
                    }
                    CampaignInfo current = this.campaign;
                    reportClickUrls(current, InitManager.getInstance().getContext(), this.unitId);
                    reportTrackingUrls(current, InitManager.getInstance().getContext(), this.unitId);
                    reportEndUrls(current, InitManager.getInstance().getContext(), this.unitId);
                    current.setReported(true);
                    AdCache.addEntry(this.unitId, current, StringDecoder.decode("AAMfEgAb"));
                }
            }
        }
    }

    /**
     * Same order as the non-dynamic branch of showAdIfReady; nothing is sent when the campaign
     * hides its close control.
     */
    private void reportIfNeeded(CampaignInfo campaign) {
        if (!campaign.isCloseHidden()) {
            reportTrackingUrls(campaign, InitManager.getInstance().getContext(), this.unitId);
            campaign.setReported(true);
            AdCache.addEntry(this.unitId, campaign, StringDecoder.decode("AAMfEgAb"));
            reportClickUrls(campaign, InitManager.getInstance().getContext(), this.unitId);
            reportEndUrls(campaign, InitManager.getInstance().getContext(), this.unitId);
        }
    }

    /**
     * Opens the click-tracking URL with MODE_FIRST. A null campaign or an empty URL sends nothing,
     * and any throwable is only logged.
     */
    private void reportClickUrls(CampaignInfo campaign, Context context, String unitId) {
        try {
            if (campaign != null && !TextUtils.isEmpty(campaign.getClickTrackingUrl())) {
                ClickHandler.openLinkWithMode(
                        context, campaign, unitId, campaign.getClickTrackingUrl(), false, true, ClickMode.MODE_FIRST);
            }
        } catch (Throwable e) {
            Logger.d(this.logTag, e.getMessage());
        }
    }

    /**
     * Attaches the shared close listener and stores the view even when it is null, so passing null
     * makes show fall back to countdownView.
     */
    public final void bindCloseView(ViewGroup closeView) {
        if (closeView != null) {
            closeView.setOnClickListener(this.closeClickListener);
        }
        this.closeView = closeView;
    }

    /**
     * Drops the callback and listeners, destroys the view, clears handler messages and releases
     * the floating view for this unit; onSplashClose is not fired. After this, getBridgeListener
     * returns null, and a later show would attach null listeners.
     */
    public final void destroy() {
        if (this.splashCallback != null) {
            this.splashCallback = null;
        }

        if (this.bridgeListener != null) {
            this.bridgeListener = null;
        }

        if (this.closeClickListener != null) {
            this.closeClickListener = null;
        }

        if (this.splashView != null) {
            this.splashView.destroy();

        }

        if (this.countdownHandler != null) {
            this.countdownHandler.removeCallbacksAndMessages(null);
        }

        FloatingViewManager.getInstance().release(this.unitId);
    }

    /**
     * 更新倒计时
     *
     * @param countdown 剩余秒数
     */
    private void updateCountdownIfNeeded(int countdown) {
        // Pushes the value to the view and the JS bridge. A negative value is stored as the
        // countdown; a non-negative one rewrites countdownView's text only while it serves as the
        // close control. The text is built from the countdown field, not the argument, and the
        // handler decrements the field first so the two match.
        if (this.splashView != null) {
            this.splashView.updateCountdown(countdown);
            if (this.splashView.getSplashJSBridgeImpl() != null) {
                this.splashView.getSplashJSBridgeImpl().updateCountDown(countdown);
            }
        }
        if (countdown < 0) {
            this.countdown = countdown;
        } else {
            if (this.closeView == null) {
                updateCountdownText();
            }
        }
    }

    /**
     * Null views are ignored.
     */
    private void bindClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this.closeClickListener);
        }
    }

    /**
     * Example with countdown 3: with skipping allowed the text is skipPrefix, then 3, then
     * skipSuffix; otherwise it is 3 followed by countdownText.
     */
    private void updateCountdownText() {
        StringBuilder displayCopy;

        if (this.allowSkip) {
            displayCopy = new StringBuilder(this.skipPrefix)
                    .append(this.countdown)
                    .append(this.skipSuffix);
        } else {
            displayCopy = new StringBuilder()
                    .append(this.countdown)
                    .append(this.countdownText);
        }
        this.countdownView.setText(displayCopy.toString());
    }

    /**
     * Same floating-view setup as the end of show(); splashView and campaign must already be set.
     */
    private void attachFloatingView() {
        if (FloatingViewManager.getInstance().isEnabled()) {
            if (!this.splashView.isDynamicView()) {
                FloatingViewManager.getInstance().setListener(unitId, new SplashJsCallback(this));
                TextView floatView = FloatingViewManager.getInstance().getFloatView(unitId);
                if (floatView != null) {

                    RelativeLayout.LayoutParams fLp = null;
                    try {
                        fLp = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fLp == null) {
                        fLp = new RelativeLayout.LayoutParams(
                                FloatingViewManager.floatViewWidth,
                                FloatingViewManager.floatViewHeight);
                    }
                    fLp.topMargin = CommonUtils.dip2px(InitManager.getInstance().getContext(), 10.0f);
                    fLp.leftMargin = CommonUtils.dip2px(InitManager.getInstance().getContext(), 10.0f);
                    ViewGroup parent = (ViewGroup) floatView.getParent();
                    if (parent != null) {
                        parent.removeView(floatView);
                    }
                    this.splashView.addView(floatView, fLp);
                }
                this.campaign.setUnitId(this.unitId);
                FloatingViewManager.getInstance().setCampaign(this.unitId, this.campaign);
            }
        }
    }

    /**
     * Refreshes the campaign, logging any failure, then reports it ready and schedules a
     * DismissTask 50 ms later through InitManager. A null campaign skips the refresh but is still
     * passed to onSplashReady.
     */
    public final void onCampaignLoaded(CampaignInfo campaign) {
        if (campaign != null) {
            try {
                campaign.refresh();
            } catch (Throwable e) {
                Logger.logError(this.logTag, e.getMessage());
            }
        }
        if (this.splashCallback != null) {
            this.splashCallback.onSplashReady(campaign);
            InitManager.getInstance().runDelayed(new DismissTask(this), 50L);
        }
    }

    /**
     * Stops ticking and pauses the view without setting paused, so resumeSplash can undo it; the
     * page gets its own event.
     */
    public final void pauseSplash() {
        if (this.countdown > 0 && this.countdownHandler != null) {
            this.countdownHandler.removeMessages(1);
        }
        if (this.splashView != null) {
            this.splashView.onPause();
            WindVaneWebView webView = this.splashView.getSplashWebview();
            if (webView != null && !webView.isDestroyed()) {
                SplashJsUtils.sendEventToH5(webView,
                        StringDecoder.decode("HB0gCgAHFh4jEgYAFg"), "");
            }
        }
    }

    /**
     * Shared by every close control. When skipping is allowed, a click closes the ad and pushes -1
     * to the view and the bridge; otherwise clicks are ignored.
     */
    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SplashAdController.isAllowSkip(SplashAdController.this)) {
                SplashAdController.this.releaseResources();
                updateCountdownIfNeeded(-1);
            }
        }
    };

    /**
     * Runs on the main looper. Message 1 is the one-second tick and message 2 is a one-shot web
     * view fetch.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // 开屏页显示倒计时
                    if (countdown > 0) {
                        countdown--;
                        updateCountdownIfNeeded(countdown);
                        // Removing before rescheduling keeps exactly one tick pending, even if
                        // another path has queued one.
                        countdownHandler.removeMessages(1);
                        sendEmptyMessageDelayed(1, 1000L);

                        return;
                    }
                    releaseResources();

                    break;

                case 2:
                    if (SplashAdController.this.campaign != null) {
                        if (SplashAdController.this.campaign.isWebviewRequired() && SplashAdController.this.splashView != null) {
                            SplashAdController.this.splashView.getSplashWebview();
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Receives page events from SplashJSBridgeImpl and maps them onto the countdown and close
     * paths.
     */
    public SplashBridgeListener bridgeListener = new SplashBridgeListener() {
        @Override
        public final void onCloseButtonStateChanged(int ctaBtnStatus) {
            if (SplashAdController.this.splashView != null) {
                SplashAdController.this.splashView.changeCloseBtnState(ctaBtnStatus);
            }
        }

        @Override
        public final void onEvent() {
        }

        // Finish and close both end the ad the same way.
        @Override
        public final void onFinish() {
            SplashAdController.this.releaseResources();
        }

        @Override
        public final void onClose() {
            SplashAdController.this.releaseResources();
        }

        @Override
        public final void onCampaignLoaded(CampaignInfo campaign) {
            SplashAdController.this.onCampaignLoaded(campaign);
        }

        // Event 1 stops ticking. Event 2 restarts the countdown from the given value, with the
        // next tick one second later. Other types are ignored.
        @Override
        public final void onCountdownEvent(int eventType, int value) {
            if (eventType == 1) {
                SplashAdController.this.countdownHandler.removeMessages(1);
            }
            if (eventType == 2) {
                SplashAdController.this.countdown = value;
                SplashAdController.this.countdownHandler.removeMessages(1);
                SplashAdController.this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        }

        // Unlike onCountdownEvent, this always restarts the countdown, so a value of 0 closes the
        // ad on the next tick.
        @Override
        public final void onResetCountdown(int countdown) {
            Logger.d(
                    SplashAdController.this.logTag,
                    StringDecoder.decode("ARYAFgcwHAYdBxccBB0") + String.valueOf(countdown));
            SplashAdController.this.countdown = countdown;
            SplashAdController.this.countdownHandler.removeMessages(1);
            SplashAdController.this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
        }

        @Override
        public final void onDynamicData(String dynamicDataJson) {
            // Nothing happens without a callback. Empty data reports the current campaign ready
            // directly, with no refresh and no DismissTask. Otherwise the campaign is deep-copied
            // through serialize and deserialize, so the dynamic data lands only on the copy, which
            // then takes the normal loaded path. Failures are logged.
            try {
                if (splashCallback != null) {
                    if (TextUtils.isEmpty(dynamicDataJson)) {
                        splashCallback.onSplashReady(SplashAdController.this.campaign);
                        return;
                    }
                    CampaignInfo newCampaign = CampaignInfo.deserialize(CampaignInfo
                            .serialize(SplashAdController.this.campaign));
                    newCampaign.setDynamicData(dynamicDataJson);
                    onCampaignLoaded(newCampaign);
                }
            } catch (Exception e) {
                Logger.d(SplashAdController.this.logTag, e.getMessage());
            }
        }

        @Override
        public final void onError(String errorMessage) {
            // Forwarded with a decoded prefix as a show error.
            SplashAdController.reportMessage(SplashAdController.this, errorMessage);
        }

        @Override
        public final void onForbidCountdown(boolean forbid) {
            // Passing false does not restart ticking; a reset or countdown event is needed for
            // that.
            if (forbid) {
                SplashAdController.this.countdownHandler.removeMessages(1);
            }
        }

    };

    /**
     * The campaign must be non-null. Sets the weak context, opens the tracking URL with MODE_NONE
     * when present, then opens the show URL from the tracking info when the unit id is non-empty.
     */
    public static void reportTrackingUrls(CampaignInfo campaign, Context context, String unitId) {
        AppContextHolder.getInstance().setWeakContext(context);

        if (!TextUtils.isEmpty(campaign.getTrackingUrl())) {
            ClickHandler.openLinkWithMode(
                    context, campaign, unitId, campaign.getTrackingUrl(), false, true, ClickMode.MODE_NONE);
        }

        if (!TextUtils.isEmpty(unitId) && campaign.getTrackingInfo() != null
                && campaign.getTrackingInfo().getShowUrl() != null) {
            ClickHandler.openLink(
                    context, campaign, unitId, campaign.getTrackingInfo().getShowUrl(), false);
        }
    }

    /**
     * Opens each impression URL in order. A throwable stops the remaining URLs and is only logged.
     */
    private void reportEndUrls(CampaignInfo campaign, Context context, String unitId) {
        if (campaign != null) {
            try {
                List<String> endUrls = campaign.getImpressionUrls();
                if (endUrls != null && endUrls.size() > 0) {
                    for (String url : endUrls) {
                        ClickHandler.openLink(context, campaign, unitId, url, true);
                    }
                }
            } catch (Throwable e) {
                Logger.d(logTag, e.getMessage());
            }
        }
    }

    /**
     * Scratch rectangle that getGlobalVisibleRect fills in both visibility checks.
     */
    public Rect visibleRect = new Rect();

    /**
     * Static form of updateCountdownIfNeeded, with the same negative-value and close-view rules.
     */
    public static void updateCountdown(SplashAdController controller, int seconds) {
        if (controller.splashView != null) {
            controller.splashView.updateCountdown(seconds);
            if (controller.splashView.getSplashJSBridgeImpl() != null) {
                controller.splashView.getSplashJSBridgeImpl().updateCountDown(seconds);
            }
        }
        if (seconds < 0) {
            controller.countdown = seconds;
        } else {
            if (controller.closeView == null) {
                controller.updateCountdownText();
            }
        }
    }

    /**
     * Visible means the VISIBLE flag, a parent, a visible window and a global visible rect of
     * non-zero area; for example, a rect 0 pixels high fails.
     */
    public static boolean isViewShown(SplashAdController controller, View view) {
        if (view != null && view.getVisibility() == View.VISIBLE && view
                .getParent() != null) {
            if (view.getWindowVisibility() != View.VISIBLE) {
                return false;
            } else {
                Rect rect;
                return !view.getGlobalVisibleRect(controller.visibleRect) ? false : (long) (rect = controller.visibleRect)
                        .height() * rect.width() > 0L;
            }
        } else {
            return false;
        }
    }

    public static boolean isAllowSkip(SplashAdController controller) {
        return controller.allowSkip;
    }

    public static void reportMessage(SplashAdController controller, String errorMessage) {
        if (controller.splashCallback != null) {
            controller.splashCallback
                    .onSplashShowError(StringDecoder.decode("BBYRUwAbHARTFRIaHxYXSQ") +
                            errorMessage);
        }
    }

    /**
     * Static twin of the private releaseResources, with the same one-time close and message
     * clearing.
     */
    public static void releaseResources(SplashAdController controller) {
        try {
            if (controller.splashCallback != null) {
                controller.splashCallback.onSplashClose();
                controller.splashCallback = null;
            }

            controller.shown = false;
            if (controller.splashView != null) {
                WindVaneWebView easyWebview = controller.splashView.getSplashWebview();
            }

            if (controller.countdownHandler != null) {
                controller.countdownHandler.removeCallbacksAndMessages(null);
            }
        } catch (Throwable ignored) {

        }
    }

    public static CampaignInfo getCampaign(SplashAdController controller) {
        return controller.campaign;
    }

    public static ATSplashView getSplashView(SplashAdController controller) {
        return controller.splashView;
    }

    public static void triggerShowAd(SplashAdController controller) {
        controller.showAdIfReady();
    }

    /**
     * Returns the value it stored.
     */
    public static int storeCountdown(SplashAdController controller, int countdown) {
        controller.countdown = countdown;
        return countdown;
    }

    /**
     * Post-decrement: with countdown 3 it returns 3 and leaves 2.
     */
    public static int decrementCountdown(SplashAdController controller) {
        return controller.countdown--;
    }

    public static int getCountdown(SplashAdController controller) {
        return controller.countdown;
    }

    public static SplashShowListenerImpl getSplashCallback(SplashAdController controller) {
        return controller.splashCallback;
    }

    public static String getLogTag(SplashAdController controller) {
        return controller.logTag;
    }
}
