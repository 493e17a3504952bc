/*
 * Handles an ad click for a campaign. Static helpers give a URL to a RedirectResolver. A resolved
 * result goes to handleClickEvent, which chooses how to open the link from the campaign's link
 * type, its open mode and the configured click mode, then tells the ClickListener that the click
 * finished or failed. reportTrackingData builds a tracking record with timing and redirect data,
 * plus response details when extended reporting is on, and sends it only when its skip flag is
 * false. Static collections shared by all instances hold, for each campaign, the time before which
 * a new click is refused. Instances start active, and after deactivate, handleClickEvent returns
 * at once.
 */
package com.anythink.expressad.click;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.BroadcastHelper;
import com.anythink.expressad.ExpressSettings;
import com.anythink.expressad.click.common.ClickConstants;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.ClickRecord;
import com.anythink.expressad.foundation.device.KeyHolder;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.storage.CampaignCache;
import com.anythink.expressad.out.AdFrame;
import com.anythink.expressad.out.AdListeners;
import com.anythink.expressad.out.Campaign;
import com.anythink.expressad.out.LoadingActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import strings.codec.StringDecoder;

public final class ClickHandler
{
    public static final String TAG = "Anythink SDK M";
    public Context appContext;
    public CampaignCache campaignCache;
    public AdConfig settings;
    public AdListeners.ClickListener listener;
    public AdFrame unitFrame;
    public String unitId;
    /**
     * Starts true and is cleared by deactivate; while false, handleClickEvent does nothing.
     */
    public boolean active;
    /**
     * stopTimer cancels this resolver only when it is non-null and getState returns true.
     */
    public RedirectResolver timer;
    /**
     * Shared by all instances; while true, the runnable posted by notifyListenerOnMain neither
     * broadcasts nor calls onClickStart.
     */
    public static boolean isLoading;
    public boolean paused;
    public boolean extendedReport;
    public boolean dismissed;
    /**
     * Reference time in epoch milliseconds; records use now minus this as the duration and this
     * divided by 1000 as the timestamp in seconds.
     */
    public long startTime;
    public static final String protocolVersion = "2";
    /**
     * Click mode used by getSettingInt when settings is null or reading it throws.
     */
    public static final int defaultMode = 1;
    /**
     * Maps a campaign id to the epoch millisecond time before which another click on that campaign
     * is refused; static, so all handlers share it, and it is a plain HashMap without
     * synchronization.
     */
    public static Map<String, Long> clickTimes;
    /**
     * checkFrequencyCap refuses a campaign whose id is here whenever clickTimes also holds a
     * non-null entry for it.
     */
    public static Set<String> clickedIds;
    
    /**
     * Reads the cached config and builds it when no cache exists, so settings is set before
     * extendedReport is read; extendedReport is read only here, so later config changes do not
     * reach this instance.
     */
    public ClickHandler(final Context context, final String unitId) {
        this.campaignCache = null;
        this.appContext = null;
        this.listener = null;
        this.paused = false;
        this.active = true;
        ConfigManager.getInstance();
        if ((this.settings = ConfigManager.getCacheStore()) == null) {
            ConfigManager.getInstance();
            this.settings = ConfigManager.buildCacheStore();
        }
        this.extendedReport = this.settings.isExtendedReport();
        // Only the application context is kept, so any activity started from it needs the new-task
        // flag.
        this.appContext = context.getApplicationContext();
        this.setUnitId(unitId);
        // campaignCache was set to null above, so this branch always runs and fetches the shared
        // cache for the application context.
        if (this.campaignCache == null) {
            this.campaignCache = CampaignCache.getInstance(this.appContext);
        }
    }
    
    private void setUnitId(final String unitId) {
        this.unitId = unitId;
    }
    
    public static AdListeners.ClickListener getListener(final ClickHandler clickHandler) {
        return clickHandler.listener;
    }
    
    private boolean isActive() {
        return this.active;
    }
    
    private AdFrame getUnitFrame() {
        return this.unitFrame;
    }
    
    private CampaignCache getCache() {
        return this.campaignCache;
    }
    
    private void stopTimer() {
        if (this.timer != null && this.timer.getState()) {
            this.timer.cancel();
        }
    }
    
    public static void reset() {
    }
    
    public static void warmUp() {
    }
    
    /**
     * Returns the configured click mode, or 1 when settings is null or the getter throws;
     * elsewhere a mode of 2 selects openUrlForCampaign and any other value selects openUrl.
     */
    private int getSettingInt() {
        int k = ClickHandler.defaultMode;
        try {
            if (this.settings != null) {
                k = this.settings.getClickMode();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return k;
    }
    
    /**
     * Sends an intent that carries only an action through BroadcastHelper; failures are logged,
     * not thrown.
     */
    private void sendActionIntent() {
        try {
            final Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("NgsaBzIDAw"));
            BroadcastHelper.getInstance(this.appContext).send(intent);
        }
        catch (Exception ex) {
            Logger.error(StringDecoder.decode("Mh0KBxsaHRhTIDc4Uz4"), StringDecoder.decode("NgsQFgMHGhwd"), ex);
        }
    }
    
    public final void setListener(final AdListeners.ClickListener listener) {
        this.listener = listener;
    }
    
    public final void clearListener() {
        try {
            this.listener = null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final void deactivate() {
        this.active = false;
    }
    
    public void setUnitFrame(final AdFrame unitFrame) {
        this.unitFrame = unitFrame;
    }
    
    /**
     * Starts LoadingActivity with the campaign's loading data as an extra; any failure, such as
     * the activity not starting, is logged.
     */
    private void startLoadingActivity(final CampaignInfo campaignInfo) {
        try {
            final Intent intent = new Intent(this.appContext, LoadingActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when called
            // from an application context.
            intent.setFlags(268435456);
            intent.putExtra(StringDecoder.decode("GhAcHSwGAR8"), campaignInfo.getLoadingData());
            this.appContext.startActivity(intent);
        }
        catch (Exception ex) {
            Logger.error(StringDecoder.decode("Mh0KBxsaHRhTIDc4Uz4"), StringDecoder.decode("NgsQFgMHGhwd"), ex);
        }
    }
    
    /**
     * Rate-limits clicks only for link types 2 and 3; a null campaign, any other link type and any
     * exception all return true. Example: with a click interval of 30, a click at time t is
     * allowed and stores t+30000. A click at t+10000 is refused and leaves the stored time as it
     * is. A click at exactly t+30000 is allowed and stores t+60000.
     */
    public static boolean checkFrequencyCap(final CampaignInfo campaignInfo) {
        try {
            if (campaignInfo != null) {
                if (2 == campaignInfo.getLinkType() || 3 == campaignInfo.getLinkType()) {
                    final String campaignId = campaignInfo.getId();
                    if (ClickHandler.clickTimes != null) {
                        if (ClickHandler.clickTimes.containsKey(campaignId)) {
                            final Long nextAllowedTime = ClickHandler.clickTimes.get(campaignId);
                            // The comparison is strict, so a stored time equal to now no longer
                            // blocks; a listed id still blocks while its entry exists.
                            if (nextAllowedTime != null && (nextAllowedTime > System.currentTimeMillis() || ClickHandler.clickedIds.contains(campaignInfo.getId()))) {
                                return false;
                            }
                        }
                        // The interval is in seconds and becomes milliseconds; an allowed click
                        // overwrites any earlier entry.
                        final int intervalMillis = campaignInfo.getClickInterval() * 1000;
                        ClickHandler.clickTimes.put(campaignInfo.getId(), System.currentTimeMillis() + intervalMillis);
                    }
                }
                return true;
            }
        }
        catch (Exception ex) {
            if (ExpressSettings.debug) {
                ex.printStackTrace();
            }
        }
        return true;
    }
    
    /**
     * Builds one ClickRecord from the campaign and the resolve result, and sends it only when
     * skipReport is false. Null input returns before anything is built, and any throwable, such as
     * parseInt failing on a non-numeric open mode, is printed and nothing is sent.
     */
    private void reportTrackingData(final RedirectResolver.ResolveResult resolveResult, final CampaignInfo campaignInfo, final boolean skipReport) {
        if (campaignInfo == null || resolveResult == null) {
            return;
        }
        try {
            final long elapsed = System.currentTimeMillis() - this.startTime;
            final ClickRecord clickRecord = new ClickRecord();
            clickRecord.setRequestId(campaignInfo.getRequestId());
            clickRecord.fillDefaults();
            clickRecord.setDuration(String.valueOf(elapsed));
            clickRecord.setCampaignId(campaignInfo.getId());
            // Message starts as the referer and, with extended reporting, is replaced by the
            // encoded header when that header is non-empty.
            clickRecord.setMessage(resolveResult.getReferer());
            final boolean empty = TextUtils.isEmpty(resolveResult.getRedirectUrl());
            final String charset = StringDecoder.decode("BgcVXks");
            if (!empty) {
                clickRecord.setUrl(URLEncoder.encode(resolveResult.getRedirectUrl(), charset));
            }
            clickRecord.setTimestamp(new StringBuilder().append(this.startTime / 1000L).toString());
            clickRecord.setOpenMode(Integer.parseInt(campaignInfo.getOpenMode()));
            clickRecord.setLinkType(campaignInfo.getLinkType());
            clickRecord.setUnitId(this.unitId);
            clickRecord.setMessage(resolveResult.getReferer());
            if (!TextUtils.isEmpty(resolveResult.getRedirectUrl())) {
                clickRecord.setUrl(URLEncoder.encode(resolveResult.getRedirectUrl(), charset));
            }
            // With extended reporting, response first holds the response code and is then replaced
            // by the encoded page URL when that URL is non-empty; error holds the final URL,
            // encoded with a separate charset.
            if (this.extendedReport) {
                clickRecord.setResponse(resolveResult.getResponseCode());
                if (!TextUtils.isEmpty(resolveResult.getHeader())) {
                    clickRecord.setMessage(URLEncoder.encode(resolveResult.getHeader(), charset));
                }
                if (!TextUtils.isEmpty(resolveResult.getFinalUrl())) {
                    clickRecord.setError(URLEncoder.encode(resolveResult.getFinalUrl(), StringDecoder.decode("Jic1Xks")));
                }
                if (!TextUtils.isEmpty(resolveResult.getPageUrl())) {
                    clickRecord.setResponse(URLEncoder.encode(resolveResult.getPageUrl(), charset));
                }
            }
            // The record is fully built before this check, so a failure while building it stops
            // the report even when skipReport is false.
            if (skipReport) {
                return;
            }
            final ArrayList<ClickRecord> list = new ArrayList<ClickRecord>();
            list.add(clickRecord);
            // The record is wrapped in a list of one and serialized before it is passed to
            // StringUtils.report.
            StringUtils.report(ClickRecord.serialize(list));
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Resolves the URL with immediate set to true and silent set to false, using MODE_SECOND; an
     * empty or null URL is ignored.
     */
    private void handleUrl(final CampaignInfo campaignInfo, final String url) {
        if (!TextUtils.isEmpty(url)) {
            openLinkWithMode(this.appContext, campaignInfo, this.unitId, url, true, false, ClickConstants.MODE_SECOND);
        }
    }
    
    /**
     * Each call creates a new RedirectResolver on the application context and resolves with
     * immediate set to false and FORMAT_8; a null context does nothing.
     */
    public static void openLink(final Context context, final CampaignInfo campaignInfo, final String unitId, final String url, final boolean silent) {
        if (context != null) {
            new RedirectResolver(context.getApplicationContext()).resolve(StringDecoder.decode("QQ"), unitId, campaignInfo, null, url, false, silent, ClickConstants.FORMAT_8);
        }
    }
    
    /**
     * Same as openLink, but the caller chooses the immediate flag and the mode.
     */
    public static void openLinkWithMode(final Context context, final CampaignInfo campaignInfo, final String unitId, final String url, final boolean immediate, final boolean silent, final int mode) {
        if (context != null) {
            new RedirectResolver(context.getApplicationContext()).resolve(StringDecoder.decode("QQ"), unitId, campaignInfo, null, url, immediate, silent, mode);
        }
    }
    
    /**
     * Returns silently on a null context, campaign or array, or an empty unit id; otherwise one
     * resolver handles every URL in array order, and null elements are passed through as they are.
     */
    public static void openLinks(final Context context, final CampaignInfo campaignInfo, final String unitId, final String[] urls, final boolean silent) {
        if (context == null || campaignInfo == null || TextUtils.isEmpty(unitId) || urls == null) {
            return;
        }
        final RedirectResolver redirectResolver = new RedirectResolver(context.getApplicationContext());
        for (int i = 0; i < urls.length; ++i) {
            redirectResolver.resolve(StringDecoder.decode("QQ"), unitId, campaignInfo, null, urls[i], false, silent, ClickConstants.FORMAT_8);
        }
    }
    
    /**
     * Posts to the main looper so the broadcast and onClickStart run on the UI thread; isLoading,
     * callbackEnabled and the listener are read when the runnable runs, not when it is posted.
     */
    private void notifyListenerOnMain(final boolean sendBroadcast, final Campaign campaign) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (sendBroadcast && !ClickHandler.isLoading && ExpressSettings.callbackEnabled) {
                    ClickHandler.sendDownloadAction(ClickHandler.this);
                }
                if (ClickHandler.getListener(ClickHandler.this) != null && !ClickHandler.isLoading && ExpressSettings.callbackEnabled) {
                    ClickHandler.getListener(ClickHandler.this).onClickStart(campaign);
                }
            }
        });
    }
    
    /**
     * Builds and sends a record field for field the same way as reportTrackingData, with the same
     * null, skip and exception rules.
     */
    private void reportClickResult(final RedirectResolver.ResolveResult resolveResult, final CampaignInfo campaignInfo, final boolean skipReport) {
        if (campaignInfo == null || resolveResult == null) {
            return;
        }
        try {
            final long elapsed = System.currentTimeMillis() - this.startTime;
            final ClickRecord clickRecord = new ClickRecord();
            clickRecord.setRequestId(campaignInfo.getRequestId());
            clickRecord.fillDefaults();
            clickRecord.setDuration(String.valueOf(elapsed));
            clickRecord.setCampaignId(campaignInfo.getId());
            clickRecord.setMessage(resolveResult.getReferer());
            final boolean empty = TextUtils.isEmpty(resolveResult.getRedirectUrl());
            final String charset = StringDecoder.decode("BgcVXks");
            if (!empty) {
                clickRecord.setUrl(URLEncoder.encode(resolveResult.getRedirectUrl(), charset));
            }
            clickRecord.setTimestamp(new StringBuilder().append(this.startTime / 1000L).toString());
            clickRecord.setOpenMode(Integer.parseInt(campaignInfo.getOpenMode()));
            clickRecord.setLinkType(campaignInfo.getLinkType());
            clickRecord.setUnitId(this.unitId);
            clickRecord.setMessage(resolveResult.getReferer());
            if (!TextUtils.isEmpty(resolveResult.getRedirectUrl())) {
                clickRecord.setUrl(URLEncoder.encode(resolveResult.getRedirectUrl(), charset));
            }
            if (this.extendedReport) {
                clickRecord.setResponse(resolveResult.getResponseCode());
                if (!TextUtils.isEmpty(resolveResult.getHeader())) {
                    clickRecord.setMessage(URLEncoder.encode(resolveResult.getHeader(), charset));
                }
                if (!TextUtils.isEmpty(resolveResult.getFinalUrl())) {
                    clickRecord.setError(URLEncoder.encode(resolveResult.getFinalUrl(), StringDecoder.decode("Jic1Xks")));
                }
                if (!TextUtils.isEmpty(resolveResult.getPageUrl())) {
                    clickRecord.setResponse(URLEncoder.encode(resolveResult.getPageUrl(), charset));
                }
            }
            if (skipReport) {
                return;
            }
            final ArrayList<ClickRecord> list = new ArrayList<ClickRecord>();
            list.add(clickRecord);
            StringUtils.report(ClickRecord.serialize(list));
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Acts only on URLs that start with one of two prefixes. The link is first opened directly,
     * and a fallback runs only when that fails and the campaign is a CampaignInfo. The fallback
     * tries a link built from the target id when there is one, otherwise the click URL through the
     * method chosen by the click mode.
     */
    private void handleDeepLink(final Campaign campaign, final String url) {
        try {
            if (TextUtils.isEmpty(url) || campaign == null) {
                return;
            }
            CampaignInfo campaignInfo = null;
            if (campaign instanceof CampaignInfo) {
                campaignInfo = (CampaignInfo)campaign;
            }
            // Because of short-circuit evaluation, tryOpen runs only when a prefix matches, and
            // the fallback runs only when tryOpen returns false.
            if ((url.startsWith(StringDecoder.decode("HhIBGBYHSVxc")) || url.startsWith(StringDecoder.decode("GwcHAwBJXFwDHxIKXRQcHBQfFl0QHB5c"))) && !KeyHolder.LinkOpener.tryOpen(this.appContext, url, this.listener) && campaignInfo != null) {
                if (!TextUtils.isEmpty(campaignInfo.getTargetId())) {
                    KeyHolder.LinkOpener.tryOpen(this.appContext, StringDecoder.decode("HhIBGBYHSVxcFxYHEhofAEwaF04") + campaignInfo.getTargetId(), this.listener);
                }
                else if (this.getSettingInt() == 2) {
                    KeyHolder.openUrlForCampaign(this.appContext, campaignInfo.getClickUrl(), campaignInfo, this.listener);
                }
                else {
                    KeyHolder.openUrl(this.appContext, campaignInfo.getClickUrl(), this.listener);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * A mode of 2 opens through openUrlForCampaign, which also receives the campaign; any other
     * mode uses openUrl. Empty URLs are skipped and failures are logged.
     */
    private void openUrlByType(final int mode, final String url, final CampaignInfo campaignInfo, final AdListeners.ClickListener clickListener) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (mode == 2) {
                    KeyHolder.openUrlForCampaign(this.appContext, url, campaignInfo, clickListener);
                }
                else {
                    KeyHolder.openUrl(this.appContext, url, clickListener);
                }
            }
        }
        catch (Throwable t) {
            Logger.error(StringDecoder.decode("Mh0KBxsaHRhTIDc4Uz4"), t.getMessage(), t);
        }
    }
    
    /**
     * Open mode 1 uses openUrl and open mode 2 uses openUrlForCampaign. Any other open mode tries
     * the target-id link first and, if there is no target id or the try fails, opens the redirect
     * through openUrlByType with the given mode. On that fallback path opened stays false, so the
     * listener gets onClickFailed.
     */
    private boolean handleClickWithRedirect(final CampaignInfo campaignInfo, final RedirectResolver.ResolveResult resolveResult, final boolean shouldOpen, final int mode) {
        boolean opened = false;
        try {
            if (shouldOpen) {
                // A non-numeric open mode throws here; the catch logs it, returns false and calls
                // neither listener method.
                final int openMode = Integer.parseInt(campaignInfo.getOpenMode());
                if (openMode == 1) {
                    KeyHolder.openUrl(this.appContext, resolveResult.getRedirectUrl(), this.listener);
                    opened = true;
                }
                else if (openMode == 2) {
                    KeyHolder.openUrlForCampaign(this.appContext, resolveResult.getRedirectUrl(), campaignInfo, this.listener);
                    opened = true;
                }
                else if (campaignInfo.getTargetId() == null) {
                    this.openUrlByType(mode, resolveResult.getRedirectUrl(), campaignInfo, this.listener);
                }
                else if (!KeyHolder.LinkOpener.tryOpen(this.appContext, StringDecoder.decode("HhIBGBYHSVxcFxYHEhofAEwaF04") + campaignInfo.getTargetId(), this.listener)) {
                    this.openUrlByType(mode, resolveResult.getRedirectUrl(), campaignInfo, this.listener);
                }
                else {
                    opened = true;
                }
            }
            // reportTrackingData is called with skip set to true on both branches, so no record is
            // sent from this method.
            if (opened) {
                this.reportTrackingData(resolveResult, campaignInfo, true);
                if (this.listener != null) {
                    this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
                }
            }
            else {
                this.reportTrackingData(resolveResult, campaignInfo, true);
                if (this.listener != null && shouldOpen) {
                    this.listener.onClickFailed(campaignInfo, resolveResult.getRedirectUrl());
                }
            }
        }
        catch (Throwable t) {
            Logger.error(StringDecoder.decode("Mh0KBxsaHRhTIDc4Uz4"), t.getMessage(), t);
        }
        return opened;
    }
    
    /**
     * Opens the campaign's own click URL, not the resolved redirect, but still passes the redirect
     * URL to the listener; no record is sent because skip is true.
     */
    private boolean handleDirectClick(final CampaignInfo campaignInfo, final RedirectResolver.ResolveResult resolveResult, final boolean shouldOpen) {
        boolean opened = false;
        try {
            if (shouldOpen) {
                KeyHolder.openUrl(this.appContext, campaignInfo.getClickUrl(), this.listener);
                opened = true;
            }
            this.reportTrackingData(resolveResult, campaignInfo, true);
            if (opened) {
                if (this.listener != null) {
                    this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
                }
            }
            else if (this.listener != null) {
                this.listener.onClickFailed(campaignInfo, resolveResult.getRedirectUrl());
            }
        }
        catch (Throwable t) {
            Logger.error(StringDecoder.decode("Mh0KBxsaHRhTIDc4Uz4"), t.getMessage(), t);
        }
        return opened;
    }
    
    /**
     * Dispatches a resolve result. An empty redirect with shouldOpen set is handled by link type.
     * Status 1 prefers the target-id link, status 3 opens the redirect directly, and other
     * statuses are handled by link type. Early returns from the link-type branches skip the final
     * reporting and notification steps.
     */
    private void handleClickEvent(final CampaignInfo campaignInfo, final RedirectResolver.ResolveResult resolveResult, final boolean shouldOpen, final boolean notifyWithoutOpen) {
        try {
            if (!this.active) {
                return;
            }
            if (campaignInfo == null || resolveResult == null) {
                if (shouldOpen) {
                    // At least one input is null here, so reportTrackingData returns at once and
                    // only the listener is told, with null arguments.
                    this.reportTrackingData(resolveResult, campaignInfo, true);
                    if (this.listener != null) {
                        this.listener.onClickFailed(null, null);
                    }
                }
                return;
            }
            final int settingInt = this.getSettingInt();
            final int resultType = resolveResult.getStatusCode();
            // An empty redirect with shouldOpen set: link type 2 goes to handleClickWithRedirect,
            // 3 goes to handleDirectClick, and any other type opens the campaign's click URL and
            // reports finished.
            if (TextUtils.isEmpty(resolveResult.getRedirectUrl()) && shouldOpen) {
                final int linkType = campaignInfo.getLinkType();
                if (linkType == 2) {
                    this.handleClickWithRedirect(campaignInfo, resolveResult, shouldOpen, this.getSettingInt());
                    return;
                }
                if (linkType == 3) {
                    this.handleDirectClick(campaignInfo, resolveResult, shouldOpen);
                    return;
                }
                KeyHolder.openUrl(this.appContext, campaignInfo.getClickUrl(), this.listener);
                this.reportTrackingData(resolveResult, campaignInfo, true);
                if (this.listener != null) {
                    this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
                }
                return;
            }
            if (resultType == 1) {
                // Example: with target id "X", a redirect containing "X" and shouldOpen set, the
                // redirect is opened directly and openUrlByType is the fallback. In every other
                // case with shouldOpen set, the "X" target link is tried first, then the redirect
                // through the click mode. Without shouldOpen nothing is opened.
                if (TextUtils.isEmpty(campaignInfo.getTargetId()) || TextUtils.isEmpty(resolveResult.getRedirectUrl()) || !resolveResult.getRedirectUrl().contains(campaignInfo.getTargetId()) || !shouldOpen) {
                    if (shouldOpen && (TextUtils.isEmpty(campaignInfo.getTargetId()) || !KeyHolder.LinkOpener.tryOpen(this.appContext, StringDecoder.decode("HhIBGBYHSVxcFxYHEhofAEwaF04") + campaignInfo.getTargetId(), this.listener))) {
                        this.openUrlByType(settingInt, resolveResult.getRedirectUrl(), campaignInfo, this.listener);
                    }
                }
                else if (!KeyHolder.LinkOpener.tryOpen(this.appContext, resolveResult.getRedirectUrl(), this.listener)) {
                    this.openUrlByType(settingInt, resolveResult.getRedirectUrl(), campaignInfo, this.listener);
                }
                if (this.listener != null && shouldOpen) {
                    this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
                }
            }
            else if (resultType == 3) {
                if (shouldOpen) {
                    KeyHolder.openUrl(this.appContext, resolveResult.getRedirectUrl(), this.listener);
                }
                if (this.listener != null && shouldOpen) {
                    this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
                }
            }
            else if (shouldOpen) {
                if (3 == campaignInfo.getLinkType()) {
                    this.handleDirectClick(campaignInfo, resolveResult, shouldOpen);
                    return;
                }
                if (2 == campaignInfo.getLinkType()) {
                    this.handleClickWithRedirect(campaignInfo, resolveResult, shouldOpen, this.getSettingInt());
                    return;
                }
                KeyHolder.openUrl(this.appContext, resolveResult.getRedirectUrl(), this.listener);
                if (this.listener != null) {
                    this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
                }
            }
            // The record is sent only when isValidUrl passes; for example, link type 1 with an
            // empty redirect builds a record but skips sending it.
            if (isValidUrl(campaignInfo.getLinkType(), resolveResult.getRedirectUrl())) {
                this.reportTrackingData(resolveResult, campaignInfo, false);
            }
            else {
                this.reportTrackingData(resolveResult, campaignInfo, true);
            }
            // Lets callers be told that the click finished even when they asked for no link to be
            // opened.
            if (this.listener != null && !shouldOpen && notifyWithoutOpen) {
                this.listener.onClickFinished((Campaign)campaignInfo, resolveResult.getRedirectUrl());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Link type 2 needs LinkOpener.canOpen to return true; any other type needs only a non-empty
     * URL; an exception counts as invalid.
     */
    public static boolean isValidUrl(final int linkType, final String url) {
        try {
            if (linkType == 2) {
                if (!KeyHolder.LinkOpener.canOpen(url)) {
                    return false;
                }
            }
            else if (TextUtils.isEmpty(url)) {
                return false;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Static form of sendActionIntent, used by the runnable in notifyListenerOnMain; a null
     * handler throws inside the try and is logged.
     */
    public static void sendDownloadAction(final ClickHandler clickHandler) {
        try {
            final Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("NgsaBzIDAw"));
            BroadcastHelper.getInstance(clickHandler.appContext).send(intent);
        }
        catch (Exception ex) {
            Logger.error(StringDecoder.decode("Mh0KBxsaHRhTIDc4Uz4"), StringDecoder.decode("NgsQFgMHGhwd"), ex);
        }
    }
    
    static {
        // Both collections are created once, when the class loads, so the null check in
        // checkFrequencyCap always passes.
        ClickHandler.clickTimes = new HashMap<String, Long>();
        ClickHandler.clickedIds = new HashSet<String>();
    }
}
