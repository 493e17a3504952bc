package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.JSONUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.cache2.AdCache;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.videocommon.setting.VideoConfig;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

// Creates and tracks the views that WindVane pages operate on, and answers their calls.
public final class ViewOperator {

    /**
     * Marks a rect side as unset. applyLayoutParams leaves the margin for such a side at 0, so a
     * real side of -999 can't be expressed.
     */
    public static final int INVALID_ID = -999;

    public static final String OPERATE_VIEWS_TAG = "OperateViews";

    public static int notchLeft = 0;
    public static int notchTop = 0;
    public static int notchRight = 0;
    public static int notchBottom = 0;
    public static int notchHeight = 0;

    public static int STATE_CLOSED = 0;
    public static String currentRid = "";

    /**
     * Outer key comes from getOperateViews(unitId, rid). Inner maps hold views by instance id, in
     * insertion order, so notifyViews reaches them in creation order.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();
    /**
     * Instance id to the rid it was created under; addVideoView writes here.
     */
    public static LinkedHashMap<String, String> instanceRids = new LinkedHashMap<>();
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, VideoConfig> unitSettings = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();

    /**
     * Holder class, so INSTANCE is built when the holder is first loaded.
     */
    public static final class InstanceHolder {
        public static ViewOperator INSTANCE = new ViewOperator((byte) 0);

        public static ViewOperator getInstance() {
            return INSTANCE;
        }

    }

    /**
     * Builds a video view from the bridge params, registers it under a new instance id and answers
     * the caller. Throws, including the cast of target, end up in the catch and are sent back as a
     * result.
     */
    public final void addVideoView(Object target, JSONObject params) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            JSONObject showSettings = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            // Without both a unit id and show settings, nothing is created and only an error
            // result is sent.
            if (showSettings != null && !TextUtils.isEmpty(unitId)) {
                String rid = "";
                CampaignInfo campaign = CampaignInfo.parse(showSettings.optJSONObject(StringDecoder.decode("EBIeAxIaFB0")));
                if (campaign != null && !TextUtils.isEmpty(unitId)) {
                    campaign.setUnitId(unitId);
                    rid = campaign.getRid();
                }

                int showTime = showSettings.optInt(StringDecoder.decode("ABscBCwHGh4W"), 0);
                int showMute = showSettings.optInt(StringDecoder.decode("ABscBCweBgcW"), 0);
                int showClose = showSettings.optInt(StringDecoder.decode("ABscBCwQHxwAFg"), 0);
                int orientation = showSettings.optInt(StringDecoder.decode("HAEaFh0HEgcaHB0"), 1);
                int percentageProgress = showSettings.optInt(StringDecoder.decode("ABscBCwDFBE"), 0);

                AnythinkBTVideoView anythinkBTVideoView = new AnythinkBTVideoView(InitManager.getInstance().getContext());
                anythinkBTVideoView.setCampaign(campaign);
                anythinkBTVideoView.setUnitId(unitId);
                anythinkBTVideoView.setShowMute(showMute);
                anythinkBTVideoView.setShowTime(showTime);
                anythinkBTVideoView.setShowClose(showClose);
                anythinkBTVideoView.setOrientation(orientation);
                anythinkBTVideoView.setProgressBarState(percentageProgress);
                // A session web view overrides the rid taken from the campaign. The view is then
                // filed under the page's rid, not the campaign's.
                WindVaneSession windvaneSession = (WindVaneSession) target;
                if (windvaneSession.webView != null) {
                    WindVaneWebView windvaneView = windvaneSession.webView;
                    rid = windvaneView.getRid();
                    anythinkBTVideoView.setCreateWebView(windvaneView);
                }

                // The view is registered and given its id before preLoadData. It stays registered
                // even when campaign is null; only the reply differs.
                LinkedHashMap<String, View> operateViews = this.getOperateViews(unitId, rid);
                String instanceId = nextId();
                instanceRids.put(instanceId, rid);
                anythinkBTVideoView.setInstanceId(instanceId);
                operateViews.put(instanceId, anythinkBTVideoView);
                anythinkBTVideoView.preLoadData();
                if (campaign == null) {
                    sendResult(target, StringDecoder.decode("EBIeAxIaFB1TGgBTHQYfHw"));
                    Logger.info(tag, StringDecoder.decode("EAEWEgcWIx8SChYBJRoWBFMVEhofFhc"));
                } else {
                    sendCallback(target, instanceId);
                    Logger.info(tag, StringDecoder.decode("EAEWEgcWIx8SChYBJRoWBFMaHQAHEh0QFjoXU05T") + instanceId);
                }

                // Registration with the message manager happens after the reply, so the caller may
                // learn the id first.
                BTVideoMessageManager.getInstance();
                BTVideoMessageManager.registerView(instanceId, anythinkBTVideoView);
                return;
            }

            sendResult(target, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));
        } catch (Throwable e) {
            sendResult(target, e.getMessage());
            Logger.info(tag, StringDecoder.decode("EAEWEgcWIx8SChYBJRoWBFMVEhofFhecz-k") + e.getMessage());
        }

    }

    /**
     * Replies to the session with a JSON object holding STATE_CLOSED and the id in a nested
     * object. Flag 2 is Base64.NO_WRAP, so the payload has no line breaks. Only Exception is
     * caught.
     */
    public static void sendCallback(Object target, String id) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode("EBwXFg"), STATE_CLOSED);
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode("Ghc"), id);
            result.put(StringDecoder.decode("FxIHEg"), data);
            WindVaneBridge.getInstance().send(target, Base64.encodeToString(result.toString().getBytes(), 2));
        } catch (Exception e) {
            sendResult(target, e.getMessage());
            Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }

    }

    /**
     * Same payload as sendCallback, but delivered to the named method.
     */
    public static void sendCallbackTo(Object target, String method, String id) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode("EBwXFg"), STATE_CLOSED);
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode("Ghc"), id);
            result.put(StringDecoder.decode("FxIHEg"), data);
            WindVaneBridge.getInstance().send(target, method, Base64.encodeToString(result.toString().getBytes(), 2));
        } catch (Exception e) {
            sendResult(target, e.getMessage());
            Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }

    }

    /**
     * Opens each entry in a JSON array. A null or empty string returns without any reply. Any
     * failure stops the remaining entries and skips the callback; it is only logged.
     */
    public static void openUrls(Object target, String urls) {
        // Concatenation lets a null argument log as "null" instead of throwing.
        String urlsText = "" + urls;
        Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("ARYDHAEHJgEfAEk") + urlsText);
        if (!TextUtils.isEmpty(urls)) {
            try {
                JSONArray array = new JSONArray(urls);

                for (int index = 0; index < array.length(); ++index) {
                    JSONObject item = array.getJSONObject(index);
                    int entranceSkipType = item.optInt(StringDecoder.decode("BwoDFg"));
                    String url = item.optString(StringDecoder.decode("BgEf"));
                    int mode = item.optInt(StringDecoder.decode("ARYDHAEH"));
                    // Mode 0 takes the shorter openLink overload; any other mode is passed through
                    // with a fixed false argument.
                    if (mode == 0) {
                        ClickHandler.openLink(InitManager.getInstance().getContext(), null, "", url, entranceSkipType != 0);
                    } else {
                        ClickHandler.openLink(InitManager.getInstance().getContext(), null, "", url, false, entranceSkipType != 0, mode);
                    }
                }

                // The empty-id callback is sent once, after every entry was opened.
                sendCallback(target, "");
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("ARYDHAEHJgEfAA"), e);
            }
        }

    }

    /**
     * Same payload as sendCallback, sent straight to a WebView; errors are reported back to that
     * WebView.
     */
    public static void sendWebViewCallback(WebView webView, String method, String id) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode("EBwXFg"), STATE_CLOSED);
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode("Ghc"), id);
            result.put(StringDecoder.decode("FxIHEg"), data);
            WindVaneBridge.getInstance();
            WindVaneBridge.send(webView, method, Base64.encodeToString(result.toString().getBytes(), 2));
        } catch (Exception e) {
            sendResultToWebView(webView, e.getMessage());
            Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }

    }

    /**
     * Parsing runs now, but view creation is posted to the main looper after the given delay. The
     * catch here only covers parsing and posting, not the runnable. A missing data object throws
     * here and is reported as a result.
     */
    public final void addLayoutView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            if (TextUtils.isEmpty(unitId)) {
                sendResult(target, StringDecoder.decode("Bh0aBzoXUxoAUxYeAwcK"));
            } else {
                JSONObject data = params.optJSONObject(StringDecoder.decode("FxIHEg"));
                int delay = data.optInt(StringDecoder.decode("FxYfEgo"), 0);
                JSONObject rectJson = data.optJSONObject(StringDecoder.decode("ARYQBw"));
                // All sides start unset, so a missing rect leaves every margin at 0.
                Rect rect = new Rect(-999, -999, -999, -999);
                int width = 0;
                int height = 0;
                if (rectJson != null) {
                    rect = new Rect(rectJson.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID), rectJson.optInt(StringDecoder.decode("BxwD"), -999), rectJson.optInt(StringDecoder.decode("ARoUGwc"), -999), rectJson.optInt(StringDecoder.decode("ERwHBxwe"), -999));
                    width = rectJson.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rectJson.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                final int layoutWidth = width;
                final int layoutHeight = height;
                final Rect layoutRect = rect;
                Runnable addLayout = new Runnable() {
                    @Override
                    public final void run() {
                        // Read when the runnable runs, not when posted, so the rid reflects the
                        // session at that time.
                        WindVaneWebView webView = ((WindVaneSession) target).webView;
                        String rid = "";
                        if (webView != null) {
                            rid = webView.getRid();
                        }

                        LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
                        // The id is allocated only after the delay. The caller gets it through the
                        // callback, never synchronously.
                        String instanceId = nextId();
                        getRidMap().put(instanceId, rid);
                        AnythinkBTLayout layout = new AnythinkBTLayout(InitManager.getInstance().getContext());
                        operateViews.put(instanceId, layout);
                        layout.setInstanceId(instanceId);
                        layout.setUnitId(unitId);
                        layout.setWebView(webView);
                        layout.setRect(layoutRect);
                        // Size is applied only if at least one dimension is positive; otherwise
                        // the layout keeps its own size.
                        if (layoutWidth > 0 || layoutHeight > 0) {
                            layout.setLayout(layoutWidth, layoutHeight);
                        }

                        sendCallback(target, instanceId);
                        Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("EAEWEgcWUwUaFgRTGh0ABxIdEBY6F1NOUw") + instanceId);
                    }
                };
                (new Handler(Looper.getMainLooper())).postDelayed(addLayout, delay);
            }
        } catch (Throwable e) {
            sendResult(target, e.getMessage());
            Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("EAEWEgcWUwUaFgRTFRIaHxYXnM_p") + e.getMessage());
        }

    }

    /**
     * Rebuilds defaultLp as the same params family with MATCH_PARENT (-1) size. Margins and size
     * are given in dp and converted with CommonUtils.dip2px. Example: rect (10, -999, 10, -999)
     * with width 0 and height 0 gives left and right margins of 10 dp, top and bottom 0, and fills
     * the parent.
     */
    public static ViewGroup.LayoutParams applyLayoutParams(ViewGroup.LayoutParams defaultLp, Rect layoutRect, int layoutWidth, int layoutHeight) {
        if (layoutRect == null) {
            Rect rect = new Rect(-999, -999, -999, -999);
            layoutRect = rect;
        }

        Context context = InitManager.getInstance().getContext();
        // Without a context no conversion is possible, so defaultLp is returned as it is.
        if (context == null) {
            return defaultLp;
        } else {
            // RelativeLayout.LayoutParams and LinearLayout.LayoutParams extend this params class
            // only through MarginLayoutParams, not FrameLayout's. The order of these checks
            // therefore doesn't change the result.
            if (defaultLp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
                if (layoutRect.left != INVALID_ID) {
                    lp.leftMargin = CommonUtils.dip2px(context, layoutRect.left);
                }

                if (layoutRect.top != INVALID_ID) {
                    lp.topMargin = CommonUtils.dip2px(context, layoutRect.top);
                }

                if (layoutRect.right != INVALID_ID) {
                    lp.rightMargin = CommonUtils.dip2px(context, layoutRect.right);
                }

                if (layoutRect.bottom != INVALID_ID) {
                    lp.bottomMargin = CommonUtils.dip2px(context, layoutRect.bottom);
                }

                // Non-positive sizes keep MATCH_PARENT, so 0 means "fill" rather than "zero size".
                if (layoutWidth > 0) {
                    lp.width = CommonUtils.dip2px(context, layoutWidth);
                }

                if (layoutHeight > 0) {
                    lp.height = CommonUtils.dip2px(context, layoutHeight);
                }

                return lp;
            } else if (defaultLp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
                if (layoutRect.left != INVALID_ID) {
                    lp.leftMargin = CommonUtils.dip2px(context, layoutRect.left);
                }

                if (layoutRect.top != INVALID_ID) {
                    lp.topMargin = CommonUtils.dip2px(context, layoutRect.top);
                }

                if (layoutRect.right != INVALID_ID) {
                    lp.rightMargin = CommonUtils.dip2px(context, layoutRect.right);
                }

                if (layoutRect.bottom != INVALID_ID) {
                    lp.bottomMargin = CommonUtils.dip2px(context, layoutRect.bottom);
                }

                if (layoutWidth > 0) {
                    lp.width = CommonUtils.dip2px(context, layoutWidth);
                }

                if (layoutHeight > 0) {
                    lp.height = CommonUtils.dip2px(context, layoutHeight);
                }

                return lp;
            } else if (defaultLp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
                if (layoutRect.left != INVALID_ID) {
                    lp.leftMargin = CommonUtils.dip2px(context, layoutRect.left);
                }

                if (layoutRect.top != INVALID_ID) {
                    lp.topMargin = CommonUtils.dip2px(context, layoutRect.top);
                }

                if (layoutRect.right != INVALID_ID) {
                    lp.rightMargin = CommonUtils.dip2px(context, layoutRect.right);
                }

                if (layoutRect.bottom != INVALID_ID) {
                    lp.bottomMargin = CommonUtils.dip2px(context, layoutRect.bottom);
                }

                if (layoutWidth > 0) {
                    lp.width = CommonUtils.dip2px(context, layoutWidth);
                }

                if (layoutHeight > 0) {
                    lp.height = CommonUtils.dip2px(context, layoutHeight);
                }

                return lp;
            } else {
                return defaultLp;
            }
        }
    }

    /**
     * sendCallback catches only Exception; this also catches Errors.
     */
    public static void sendEmpty(Object target) {
        try {
            sendCallback(target, "");
        } catch (Throwable e) {
            sendResult(target, e.getMessage());
        }

    }

    /**
     * campaignInfo must be non-null. Entries are only added when the reward cache exists and
     * hasVideoUrl returns a non-empty string.
     */
    public static void reportCampaign(String unitId, CampaignInfo campaignInfo) {
        if (AdCache.rewardCache != null && !TextUtils.isEmpty(campaignInfo.hasVideoUrl())) {
            AdCache.addEntry(unitId, campaignInfo, StringDecoder.decode("ARYEEgEX"));
        }

    }

    /**
     * Stores the notch insets in the static fields and rebuilds currentRid from the same five
     * values. Call it again whenever the insets change.
     */
    public static void setScreenParams(int notchLeft, int notchTop, int notchRight, int notchBottom, int notchHeight) {
        Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("PAMWARIHFiUaFgQAUwAWBz0cBxAbIAcBGh0UU05T") + String.format(StringDecoder.decode("VkJXAF5WQVcAXlZAVwBeVkdXAF5WRlcA"), notchLeft, notchTop, notchRight, notchBottom, notchHeight));
        currentRid = JSONUtils.buildStatusJson(notchLeft, notchTop, notchRight, notchBottom, notchHeight);
        ViewOperator.notchLeft = notchLeft;
        ViewOperator.notchTop = notchTop;
        ViewOperator.notchRight = notchRight;
        ViewOperator.notchBottom = notchBottom;
        ViewOperator.notchHeight = notchHeight;
    }

    /**
     * Only ATTempContainer, AnythinkBTWebView and AnythinkBTLayout receive the event; other views,
     * such as the video view, are skipped. Failures are only logged.
     */
    public static void notifyViews(String unitId, String rid, String event) {
        try {
            LinkedHashMap<String, View> views = InstanceHolder.getInstance().getOperateViews(unitId, rid);
            if (views != null && views.size() > 0) {
                Iterator iterator = views.values().iterator();

                while (iterator.hasNext()) {
                    View view = (View) iterator.next();
                    if (view instanceof ATTempContainer) {
                        ((ATTempContainer) view).notifyEvent(event);
                    } else if (view instanceof AnythinkBTWebView) {
                        ((AnythinkBTWebView) view).notifyEvent(event);
                    } else if (view instanceof AnythinkBTLayout) {
                        ((AnythinkBTLayout) view).notifyEvent(event);
                    }
                }

            }
        } catch (Throwable e) {
            Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }

    }

}
