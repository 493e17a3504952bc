/*
 * Displays one native advanced ad for a unit and reports its first impression. showCampaign
 * registers lifecycle forwarding to the ad's embedded web view, places an optional label and a
 * close button, and wires a JS bridge. It then shows the ad only once the provider's outer
 * container is visible, retrying once after a delay. On the first successful show it opens the
 * impression and tracking links through ClickHandler, caches the campaign and tells the show
 * listener. The instance initialiser builds the close click listener, a main-looper handler and
 * the bridge listener, which update the shared campaign, listener, showing and closeBtnState
 * fields; destroy() stops pending retries and drops those listeners.
 */
package com.anythink.expressad.advanced.nativead;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.advanced.nativeshow.NativeAdvancedBridgeListener;
import com.anythink.expressad.advanced.nativeshow.NativeAdvancedShowListenerImpl;
import com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl;
import com.anythink.expressad.advanced.js.NativeAdvancedJsUtils;
import com.anythink.expressad.advanced.view.ATNativeAdvancedView;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.cache2.AdCache;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.WebViewUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.foundation.state.ActivityStateListener;
import com.anythink.expressad.foundation.state.AdStateManager;
import com.anythink.expressad.advanced.status.FlagCache;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.click.report.ReportType;
import com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NativeAdvancedController {
    /**
     * Used as the Logger tag by every log call in this class except the FlagCache failure in
     * showCampaign.
     */
    public String tag = StringDecoder.decode("PRIHGgUWMhcFEh0QFhcgGxwEPhIdEhQWAQ");
    public String unitId;
    public String userId;
    public CampaignInfo campaign;
    public ATNativeAdvancedView adView;
    public NativeAdvancedShowListenerImpl listener;
    public ImageView closeButton;
    /**
     * Read when a show starts and when the close button is clicked; setting it later does not
     * re-hide or re-show a button that is already placed.
     */
    public boolean allowSkip;
    /**
     * Written only by the bridge's onShowingChanged; while true, showCampaign treats the container
     * as not ready and returns without showing.
     */
    public boolean showing;
    public ClickHandler tracker;
    public NativeAdvancedProvider viewProvider;
    /**
     * -1 means the bridge has not reported a close-button state; any other value is reapplied to
     * the view after each successful show.
     */
    public int closeBtnState = -1;
    /**
     * Assigned by the instance initialiser, which runs before the constructor body, so it is set
     * whenever showCampaign binds it; destroy() nulls it.
     */
    public View.OnClickListener clickListener;
    public Handler handler;
    public NativeAdvancedBridgeListener bridgeListener;
    /**
     * Set by destroy() and checked by the delayed retry in showCampaign, so a retry queued before
     * destroy does nothing.
     */
    private boolean destroyed;

    public final void setViewProvider(NativeAdvancedProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    /**
     * Builds the close button with 2 dp padding from the given context; its 29x16 dp size and its
     * drawable come from the InitManager context. A freshly created ImageView has no layout
     * params, so new RelativeLayout params are created. The drawable is looked up by resource name
     * in the host package returned by AppContextHolder.
     */
    public NativeAdvancedController(Context context, String userId, String unitId) {
        this.unitId = unitId;
        this.userId = userId;
        if (this.closeButton == null) {
            this.closeButton = new ImageView(context);
            this.closeButton.setPadding(CommonUtils.dip2px(context, 2.0f), CommonUtils.dip2px(context, 2.0f), CommonUtils.dip2px(context, 2.0f), CommonUtils.dip2px(context, 2.0f));
            ImageView imageView = this.closeButton;
            Context context2 = InitManager.getInstance().getContext();
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(context2, 29.0f), CommonUtils.dip2px(context2, 16.0f));
            }
            imageView.setLayoutParams(layoutParams);
            ImageView imageView2 = this.closeButton;
            Resources resources = context2.getResources();
            String packageName = AppContextHolder.getInstance().getPackageName();
            imageView2.setImageResource(resources.getIdentifier(StringDecoder.decode("Eh0KBxsaHRgsHRIHGgUWLBIXBRIdEBYXLBAfHAAWLBoQHB0"), StringDecoder.decode("FwESBBIRHxY"), packageName));
        }
    }

    public final void setListener(NativeAdvancedShowListenerImpl nativeShowListenerImpl) {
        this.listener = nativeShowListenerImpl;
    }

    /**
     * Null-tolerant helper; it attaches the shared clickListener as it is at the time of the call.
     */
    private void bindClick(View view) {
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Shows the campaign only once the provider's container is on screen. A null view does
     * nothing. The retryIfHidden flag allows one delayed retry, so there are at most two attempts per call
     * chain.
     */
    public final void showCampaign(CampaignInfo campaignInfo, ATNativeAdvancedView aTNativeAdvancedView, boolean retryIfHidden) {
        // A null view makes the whole call a no-op: nothing is registered, stored or reported.
        if (aTNativeAdvancedView != null) {
            // Lifecycle callbacks are keyed by unitId, and destroy() unregisters the same key.
            // Each callback reads the web view from the captured ad view when the event fires, not
            // when it is registered.
            AdStateManager.getInstance().registerListener(this.unitId, new ActivityStateListener() {
                @Override
                public final void onPause() {
                    // The web view is paused before the state event is sent. The JSON payload is
                    // Base64 encoded with flag 2 (Base64.NO_WRAP), so it has no line breaks; if
                    // building the JSON throws, an empty string is encoded instead.
                    NativeAdvancedController.this.pauseWebView();
                    String payload;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        if (InitManager.getInstance().getContext() != null) {
                            // The status value 1 marks a pause. It is added only when the
                            // InitManager context exists; otherwise the payload is the empty
                            // object "{}".
                            jSONObject.put(StringDecoder.decode("AAcSBwYA"), 1);
                        }
                        payload = jSONObject.toString();
                    } catch (Throwable th) {
                        Logger.e(NativeAdvancedController.this.tag, th.getMessage(), th);
                        payload = "";
                    }
                    String encodeToString = Base64.encodeToString(payload.getBytes(), 2);
                    WindVaneBridge.getInstance();
                    WindVaneWebView advancedNativeWebview = aTNativeAdvancedView.getAdvancedNativeWebview();
                    WindVaneBridge.sendEvent(advancedNativeWebview, StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"), encodeToString);
                }

                @Override
                public final void onResume() {
                    // Resume sends the same event as pause, but with status 2, after
                    // notifyWebViewEvent has signalled the web view.
                    NativeAdvancedController.this.notifyWebViewEvent();
                    String payload;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        if (InitManager.getInstance().getContext() != null) {
                            jSONObject.put(StringDecoder.decode("AAcSBwYA"), 2);
                        }
                        payload = jSONObject.toString();
                    } catch (Throwable th) {
                        Logger.e(NativeAdvancedController.this.tag, th.getMessage(), th);
                        payload = "";
                    }
                    String encodeToString = Base64.encodeToString(payload.getBytes(), 2);
                    WindVaneBridge.getInstance();
                    WindVaneWebView advancedNativeWebview = aTNativeAdvancedView.getAdvancedNativeWebview();
                    WindVaneBridge.sendEvent(advancedNativeWebview, StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"), encodeToString);
                }

                @Override
                public final void onRestart() {
                    // A restart is handled exactly like a resume: the same notification, then
                    // status 2.
                    NativeAdvancedController.this.notifyWebViewEvent();
                    String payload;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        if (InitManager.getInstance().getContext() != null) {
                            jSONObject.put(StringDecoder.decode("AAcSBwYA"), 2);
                        }
                        payload = jSONObject.toString();
                    } catch (Throwable th) {
                        Logger.e(NativeAdvancedController.this.tag, th.getMessage(), th);
                        payload = "";
                    }
                    String encodeToString = Base64.encodeToString(payload.getBytes(), 2);
                    WindVaneBridge.getInstance();
                    WindVaneWebView advancedNativeWebview = aTNativeAdvancedView.getAdvancedNativeWebview();
                    WindVaneBridge.sendEvent(advancedNativeWebview, StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"), encodeToString);
                }
            });
            // The label is shown only when both the campaign and the global AdStateManager switch
            // allow it, and only if a label view exists for this unit.
            if (campaignInfo.isShowLabel() && AdStateManager.getInstance().isLabelEnabled()) {
                TextView labelView = AdStateManager.getInstance().getLabelView(this.unitId);
                if (labelView != null) {
                    RelativeLayout.LayoutParams layoutParams;
                    try {
                        // Any failure while reading or casting the label's existing params falls
                        // back to new params sized from AdStateManager.labelWidth and labelHeight.
                        layoutParams = (RelativeLayout.LayoutParams) labelView.getLayoutParams();
                    } catch (Exception e) {
                        e.printStackTrace();
                        layoutParams = null;
                    }
                    if (layoutParams == null) {
                        layoutParams = new RelativeLayout.LayoutParams(AdStateManager.labelWidth, AdStateManager.labelHeight);
                    }
                    // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the label sits at the
                    // bottom edge of the ad view.
                    layoutParams.addRule(12);
                    // A view can have only one parent, and addView throws if the label is still
                    // attached elsewhere, so it is detached first.
                    ViewGroup viewGroup = (ViewGroup) labelView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(labelView);
                    }
                    aTNativeAdvancedView.addView(labelView, layoutParams);
                }
            }
            // The skip flag is read once and passed to the bridge as 1 or 0.
            boolean isAllowSkip = this.allowSkip;
            this.allowSkip = isAllowSkip;
            this.campaign = campaignInfo;
            this.adView = aTNativeAdvancedView;
            // An existing bridge on the view is reused unchanged. Only a newly created bridge
            // receives a one-element campaign list holding this campaign.
            NativeAdvancedJSBridgeImpl advancedNativeJSBridgeImpl2 = aTNativeAdvancedView.getAdvancedNativeJSBridgeImpl();
            if (advancedNativeJSBridgeImpl2 == null) {
                advancedNativeJSBridgeImpl2 = new NativeAdvancedJSBridgeImpl(aTNativeAdvancedView.getContext(), this.userId, this.unitId);
                List<CampaignInfo> campaigns = new ArrayList<>();
                campaigns.add(campaignInfo);
                advancedNativeJSBridgeImpl2.setCampaignList(campaigns);
            }
            advancedNativeJSBridgeImpl2.setAllowSkip(isAllowSkip ? 1 : 0);
            // Connects the JS side to the callbacks built in the instance initialiser; after
            // destroy() this passes null.
            advancedNativeJSBridgeImpl2.setNativeAdvancedBridgeListener(this.bridgeListener);
            aTNativeAdvancedView.setAdvancedNativeJSBridgeImpl(advancedNativeJSBridgeImpl2);
            // The button is hidden when the campaign skips reporting or skipping is not allowed.
            // Nothing in this method makes it visible again, so a hidden button stays hidden on
            // later calls.
            if (campaignInfo.isReportSkipped() || !this.allowSkip) {
                this.closeButton.setVisibility(View.GONE);
            }
            View closeView = this.closeButton;
            if (closeView != null) {
                bindClick(closeView);
            }
            // The view receives the button even when it is GONE, so a later changeCloseBtnState
            // call can act on it.
            aTNativeAdvancedView.setCloseView(this.closeButton);
            if (aTNativeAdvancedView.getVisibility() != View.VISIBLE) {
                aTNativeAdvancedView.setVisibility(View.VISIBLE);
            }
            boolean blocked = WebViewUtils.isBlocked(aTNativeAdvancedView.getAdvancedNativeWebview());
            // All six checks must pass to show the ad. A provider, an unblocked web view and a
            // container are required; the container needs alpha at least 0.5 and VISIBLE; and the
            // ad must not already be showing. For example, a container at alpha 0.4 sends the call
            // to the retry branch.
            if (this.viewProvider == null || blocked || this.viewProvider.getOuterGroup() == null || this.viewProvider.getOuterGroup().getAlpha() < 0.5f || this.viewProvider.getOuterGroup().getVisibility() != View.VISIBLE || this.showing) {
                // Container not visible yet: try once more after a short delay
                if (retryIfHidden) {
                    // The retry runs 200 ms later with retryIfHidden false, so it cannot schedule
                    // a third attempt; if it also fails, the ad stays unshown until showCampaign
                    // is called again.
                    aTNativeAdvancedView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (NativeAdvancedController.this.destroyed) {
                                return;
                            }
                            NativeAdvancedController.this.showCampaign(campaignInfo, aTNativeAdvancedView, false);
                        }
                    }, 200);
                }
                return;
            }
            // The ad is marked shown before any reporting, and the view's context becomes the weak
            // app context used afterwards.
            aTNativeAdvancedView.show();
            AppContextHolder.getInstance().setWeakContext(aTNativeAdvancedView.getContext());
            campaignInfo.setUnitId(this.unitId);
            // Stores the campaign, already stamped with this unit id, in AdStateManager under that
            // unit.
            AdStateManager.getInstance().setCampaign(this.unitId, campaignInfo);
            // Failures from FlagCache here are caught and logged under a separate tag so that
            // reporting still happens; the unmark at the end of this method is not guarded.
            if (this.campaign != null && this.campaign.needsWebViewCheck() && aTNativeAdvancedView != null) {
                aTNativeAdvancedView.getAdvancedNativeWebview();
                try {
                    FlagCache.unmark(campaignInfo.getId());
                } catch (Throwable th) {
                    String message = th.getMessage();
                    Logger.i(StringDecoder.decode("PD4gNzg"), message);
                    CampaignInfo current = this.campaign;
                    if (current != null) {
                        current.getId();
                        this.campaign.getRequestId();
                        this.campaign.getLocalRequestId();
                    }
                }
            }
            // The reported flag is set before the links are opened, so a repeated or re-entrant
            // show cannot report the same campaign twice.
            if (!this.campaign.isReported()) {
                this.campaign.setReported(true);
                CampaignInfo campaignInfo2 = this.campaign;
                boolean reported;
                // A campaign marked report-skipped opens no links and gets no cache entry, but it
                // is still flagged reported and the listener still gets onShown.
                if (campaignInfo2.isReportSkipped()) {
                    reported = false;
                } else {
                    Context context = InitManager.getInstance().getContext();
                    String unitId = this.unitId;
                    AppContextHolder.getInstance().setWeakContext(context);
                    if (!TextUtils.isEmpty(campaignInfo2.getImpressionUrl())) {
                        // Opens the impression URL with ReportType.IMPRESSION; an empty URL is
                        // skipped.
                        ClickHandler.openLinkWithMode(context, campaignInfo2, unitId, campaignInfo2.getImpressionUrl(), false, true, ReportType.IMPRESSION);
                    }
                    // The show URL is opened only when the unit id is non-empty and the tracking
                    // info and its show URL both exist.
                    if (!(TextUtils.isEmpty(unitId) || campaignInfo2.getTrackingInfo() == null || campaignInfo2.getTrackingInfo().getShowUrl() == null)) {
                        ClickHandler.openLink(context, campaignInfo2, unitId, campaignInfo2.getTrackingInfo().getShowUrl(), false);
                    }
                    campaignInfo2.setReported(true);
                    // Records the campaign in AdCache under this unit with a fixed key string.
                    AdCache.addEntry(this.unitId, campaignInfo2, StringDecoder.decode("G0YsHRIHGgUW"));
                    reported = true;
                }
                if (reported) {
                    // The extra impression URL and the tracking URL list follow only after a real
                    // report, never for a skipped one.
                    reportInstallUrls(campaignInfo2, InitManager.getInstance().getContext(), this.unitId);
                    trackClickUrls(campaignInfo2, InitManager.getInstance().getContext(), this.unitId);
                }
                if (this.listener != null) {
                    this.listener.onShown();
                }
            }
            // Reapplies any close-button state the bridge sent before this view was shown.
            if (this.closeBtnState != -1) {
                aTNativeAdvancedView.changeCloseBtnState(this.closeBtnState);
            }
            FlagCache.unmark(campaignInfo.getId());
            // Posts message 2, which the main-looper handler receives one second after the show.
            this.handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * Opens the extra impression URL as ReportType.IMPRESSION_EXTRA when present; any throwable is
     * logged at debug level and not rethrown.
     */
    private void reportInstallUrls(CampaignInfo campaignInfo, Context context, String unitId) {
        try {
            if (campaignInfo != null && !TextUtils.isEmpty(campaignInfo.getExtraImpressionUrl())) {
                ClickHandler.openLinkWithMode(context, campaignInfo, unitId, campaignInfo.getExtraImpressionUrl(), false, true, ReportType.IMPRESSION_EXTRA);
            }
        } catch (Throwable th) {
            Logger.d(this.tag, th.getMessage());
        }
    }

    /**
     * Returns "" when there is no campaign or it has no id, so callers never receive null.
     */
    public final String getCampaignId() {
        if (this.campaign == null || this.campaign.getId() == null) {
            return "";
        }
        return this.campaign.getId();
    }

    /**
     * Writes this unit id into the passed campaign object itself before forwarding the click;
     * without a listener only the unit id is set.
     */
    public final void notifyCampaignClick(CampaignInfo campaignInfo) {
        campaignInfo.setUnitId(this.unitId);
        if (this.listener != null) {
            this.listener.onClicked(campaignInfo);
        }
    }

    /**
     * Calls onClosed at most once, because the listener is nulled straight after; later calls do
     * nothing.
     */
    private void releaseListener() {
        if (this.listener != null) {
            this.listener.onClosed();
            this.listener = null;
        }
    }

    /**
     * Repeats the constructor's sizing and drawable lookup using the InitManager context. Params
     * already on the button are kept, so only a button without params gets the 29x16 dp size.
     */
    private void setupCloseButton() {
        Context context = InitManager.getInstance().getContext();
        this.closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.closeButton.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(context, 29.0f), CommonUtils.dip2px(context, 16.0f));
        }
        this.closeButton.setLayoutParams(layoutParams);
        ImageView imageView = this.closeButton;
        Resources resources = context.getResources();
        String packageName = AppContextHolder.getInstance().getPackageName();
        imageView.setImageResource(resources.getIdentifier(StringDecoder.decode("Eh0KBxsaHRgsHRIHGgUWLBIXBRIdEBYXLBAfHAAWLBoQHB0"), StringDecoder.decode("FwESBBIRHxY"), packageName));
    }

    /**
     * Runs the same once-only reporting sequence as the end of showCampaign, including onShown,
     * without any visibility checks.
     */
    private void prepareCampaign() {
        if (!this.campaign.isReported()) {
            this.campaign.setReported(true);
            boolean reported = true;
            CampaignInfo campaignInfo = this.campaign;
            if (!campaignInfo.isReportSkipped()) {
                Context context = InitManager.getInstance().getContext();
                String unitId = this.unitId;
                AppContextHolder.getInstance().setWeakContext(context);
                if (!TextUtils.isEmpty(campaignInfo.getImpressionUrl())) {
                    ClickHandler.openLinkWithMode(context, campaignInfo, unitId, campaignInfo.getImpressionUrl(), false, true, ReportType.IMPRESSION);
                }
                if (!(TextUtils.isEmpty(unitId) || campaignInfo.getTrackingInfo() == null || campaignInfo.getTrackingInfo().getShowUrl() == null)) {
                    ClickHandler.openLink(context, campaignInfo, unitId, campaignInfo.getTrackingInfo().getShowUrl(), false);
                }
                campaignInfo.setReported(true);
                AdCache.addEntry(this.unitId, campaignInfo, StringDecoder.decode("G0YsHRIHGgUW"));
            } else {
                reported = false;
            }
            if (reported) {
                reportInstallUrls(campaignInfo, InitManager.getInstance().getContext(), this.unitId);
                trackClickUrls(campaignInfo, InitManager.getInstance().getContext(), this.unitId);
            }
            if (this.listener != null) {
                this.listener.onShown();
            }
        }
    }

    /**
     * Opens each tracking URL with the last argument true, where the show URL uses false. A null
     * or empty list opens nothing, and the first throwable stops the loop and is logged.
     */
    private void trackClickUrls(CampaignInfo campaignInfo, Context context, String unitId) {
        try {
            if (campaignInfo != null) {
                List<String> urls = campaignInfo.getTrackingUrls();
                if (urls != null && urls.size() > 0) {
                    for (String url : urls) {
                        ClickHandler.openLink(context, campaignInfo, unitId, url, true);
                    }
                }
            }
        } catch (Throwable th) {
            Logger.d(this.tag, th.getMessage());
        }
    }

    /**
     * Runs the reporting steps without checking or setting the once-only guard first and without
     * notifying the listener, so each call can open the links again.
     */
    private void processCampaign(CampaignInfo campaignInfo) {
        boolean reported = true;
        if (!campaignInfo.isReportSkipped()) {
            String unitId;
            Context context = InitManager.getInstance().getContext();
            unitId = this.unitId;
            AppContextHolder.getInstance().setWeakContext(context);
            if (!TextUtils.isEmpty(campaignInfo.getImpressionUrl())) {
                ClickHandler.openLinkWithMode(context, campaignInfo, unitId, campaignInfo.getImpressionUrl(), false, true, ReportType.IMPRESSION);
            }
            if (!(TextUtils.isEmpty(unitId) || campaignInfo.getTrackingInfo() == null || campaignInfo.getTrackingInfo().getShowUrl() == null)) {
                ClickHandler.openLink(context, campaignInfo, unitId, campaignInfo.getTrackingInfo().getShowUrl(), false);
            }
            campaignInfo.setReported(true);
            AdCache.addEntry(this.unitId, campaignInfo, StringDecoder.decode("G0YsHRIHGgUW"));
        } else {
            reported = false;
        }
        if (reported) {
            reportInstallUrls(campaignInfo, InitManager.getInstance().getContext(), this.unitId);
            trackClickUrls(campaignInfo, InitManager.getInstance().getContext(), this.unitId);
        }
    }

    /**
     * Opens only the impression and show URLs. It ignores the report-skipped and reported flags
     * and adds no cache entry.
     */
    public static void reportCampaign(CampaignInfo campaignInfo, Context context, String unitId) {
        AppContextHolder.getInstance().setWeakContext(context);
        if (!TextUtils.isEmpty(campaignInfo.getImpressionUrl())) {
            ClickHandler.openLinkWithMode(context, campaignInfo, unitId, campaignInfo.getImpressionUrl(), false, true, ReportType.IMPRESSION);
        }
        if (!(TextUtils.isEmpty(unitId) || campaignInfo.getTrackingInfo() == null || campaignInfo.getTrackingInfo().getShowUrl() == null)) {
            ClickHandler.openLink(context, campaignInfo, unitId, campaignInfo.getTrackingInfo().getShowUrl(), false);
        }
    }

    /**
     * Sends a pause event with an empty payload; a missing ad view, a missing web view or a
     * destroyed web view makes it a no-op.
     */
    public final void pauseWebView() {
        ATNativeAdvancedView view = this.adView;
        if (view != null) {
            WindVaneWebView advancedNativeWebview = view.getAdvancedNativeWebview();
            if (advancedNativeWebview != null && !advancedNativeWebview.isDestroyed()) {
                WindVaneBridge.getInstance();
                WindVaneBridge.sendEvent(advancedNativeWebview, StringDecoder.decode("HB0lGhYENxoAEgMDFhIBFhc"), "");
            }
        }
    }

    /**
     * Skipped while AdStateManager.suppressEvents is set. Unlike pauseWebView, it sends through
     * NativeAdvancedJsUtils rather than WindVaneBridge.
     */
    public final void notifyWebViewEvent() {
        if (this.adView != null && !AdStateManager.suppressEvents) {
            WindVaneWebView advancedNativeWebview = this.adView.getAdvancedNativeWebview();
            if (advancedNativeWebview != null && !advancedNativeWebview.isDestroyed()) {
                NativeAdvancedJsUtils.sendEventToH5(advancedNativeWebview, StringDecoder.decode("HB0lGhYEMgMDFhIBFhc"), "");
            }
        }
    }

    /**
     * The destroyed flag is set first so a retry already queued returns immediately. The listener
     * is dropped without onClosed being called, the ad view is destroyed and the lifecycle
     * registration for this unit is removed.
     */
    public final void destroy() {
        this.destroyed = true;
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.bridgeListener != null) {
            this.bridgeListener = null;
        }
        if (this.clickListener != null) {
            this.clickListener = null;
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.viewProvider != null) {
            this.viewProvider = null;
        }
        AdStateManager.getInstance().unregister(this.unitId);
    }

    /**
     * Takes effect on the next showCampaign call and on the next close-button click.
     */
    public final void setAllowSkip(boolean allowSkip) {
        this.allowSkip = allowSkip;
    }

    public final NativeAdvancedBridgeListener getBridgeListener() {
        return this.bridgeListener;
    }

    public static void clearHooks() {
    }

    /**
     * Static form of the once-only close notification; it is used by the close click and by the
     * bridge's hide and close callbacks.
     */
    public static void clearListener(NativeAdvancedController nativeAdvancedController) {
        if (nativeAdvancedController.listener != null) {
            nativeAdvancedController.listener.onClosed();
            nativeAdvancedController.listener = null;
        }
    }

    public static void resetHooks() {
    }

    /**
     * Returns the value it stores so a caller can use it inline.
     */
    public static boolean setShowing(NativeAdvancedController nativeAdvancedController, boolean showing) {
        nativeAdvancedController.showing = showing;
        return showing;
    }

    public static CampaignInfo getCampaign(NativeAdvancedController nativeAdvancedController) {
        return nativeAdvancedController.campaign;
    }

    public static ATNativeAdvancedView getAdView(NativeAdvancedController nativeAdvancedController) {
        return nativeAdvancedController.adView;
    }

    /**
     * Stores the state for reuse after a later show and returns it unchanged.
     */
    public static int setCloseBtnState(NativeAdvancedController nativeAdvancedController, int i) {
        nativeAdvancedController.closeBtnState = i;
        return i;
    }

    public static String getTag(NativeAdvancedController nativeAdvancedController) {
        return nativeAdvancedController.tag;
    }

    public static NativeAdvancedShowListenerImpl getListener(NativeAdvancedController nativeAdvancedController) {
        return nativeAdvancedController.listener;
    }

    public static boolean isAllowSkip(NativeAdvancedController nativeAdvancedController) {
        return nativeAdvancedController.allowSkip;
    }

    {
        // Instance initialiser code runs before the constructor body, so these three listeners
        // exist before any other method can run.
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A click closes the listener only while skipping is allowed; otherwise it is
                // ignored.
                if (NativeAdvancedController.isAllowSkip(NativeAdvancedController.this)) {
                    NativeAdvancedController.clearListener(NativeAdvancedController.this);
                }
            }
        };
        // Bound to the main looper, so messages posted from any thread are handled on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    // What 2 is the message showCampaign posts one second after a successful show;
                    // other codes are ignored.
                    case 2:
                        if (NativeAdvancedController.getCampaign(NativeAdvancedController.this) != null && NativeAdvancedController.getCampaign(NativeAdvancedController.this).needsWebViewCheck() && NativeAdvancedController.getAdView(NativeAdvancedController.this) != null) {
                            NativeAdvancedController.getAdView(NativeAdvancedController.this).getAdvancedNativeWebview();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        this.bridgeListener = new NativeAdvancedBridgeListener() {
            @Override
            public final void onHide() {
                // Hiding from the JS side makes the ad view GONE and ends the listener through the
                // once-only close path.
                if (NativeAdvancedController.this.adView != null) {
                    NativeAdvancedController.this.adView.setVisibility(View.GONE);
                }
                NativeAdvancedController.clearListener(NativeAdvancedController.this);
            }

            @Override
            public final void onCloseBtnStateChanged(int i) {
                // The state is saved first so that a later showCampaign can reapply it, even when
                // no ad view exists yet.
                NativeAdvancedController.setCloseBtnState(NativeAdvancedController.this, i);
                if (NativeAdvancedController.this.adView != null) {
                    NativeAdvancedController.this.adView.changeCloseBtnState(i);
                }
            }

            @Override
            public final void onClick(CampaignInfo campaignInfo) {
                NativeAdvancedController.this.notifyCampaignClick(campaignInfo);
            }

            @Override
            public final void onClickUrl(String clickUrl) {
                try {
                    if (NativeAdvancedController.this.listener != null) {
                        // With no listener the click is dropped. An empty URL reports the stored
                        // campaign unchanged.
                        if (TextUtils.isEmpty(clickUrl)) {
                            NativeAdvancedController.this.listener.onClicked(NativeAdvancedController.this.campaign);
                            NativeAdvancedController.getListener(NativeAdvancedController.this);
                            return;
                        }
                        // A JSON round trip makes a separate copy, so setting a URL such as a
                        // landing link on it leaves the stored campaign's click URL untouched; any
                        // parsing failure is logged at debug level.
                        CampaignInfo copy = CampaignInfo.fromJson(CampaignInfo.toJson(NativeAdvancedController.this.campaign));
                        copy.setClickUrl(clickUrl);
                        NativeAdvancedController.this.notifyCampaignClick(copy);
                    }
                } catch (Exception e) {
                    Logger.d(NativeAdvancedController.this.tag, e.getMessage());
                }
            }

            @Override
            public final void onShowingChanged(boolean showing) {
                // The showing flag changes only while a listener exists, so after close the last
                // value stays and keeps blocking showCampaign if it was true.
                if (NativeAdvancedController.this.listener != null) {
                    NativeAdvancedController.setShowing(NativeAdvancedController.this, showing);
                    if (showing) {
                        NativeAdvancedController.getListener(NativeAdvancedController.this);
                    } else {
                        NativeAdvancedController.getListener(NativeAdvancedController.this);
                    }
                }
            }

            @Override
            public final void onReady() {
            }

            @Override
            public final void onStatusChanged(int i) {
                // Status codes are logged at debug level with a fixed prefix and cause no other
                // effect.
                Logger.d(NativeAdvancedController.this.tag, StringDecoder.decode("ARYAFgcwHAYdBxccBB0").concat(String.valueOf(i)));
            }

            @Override
            public final void onLoaded() {
            }

            @Override
            public final void onClose() {
                // A close from the JS side is handled like the close button, except that allowSkip
                // is not checked.
                NativeAdvancedController.clearListener(NativeAdvancedController.this);
            }
        };
    }
}
