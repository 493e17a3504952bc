/*
 * Executes view commands that arrive from WindVane web sessions. Each handler reads unitId and an
 * id from a JSON request, then finds or builds native views (temp containers and BT web, video,
 * layout and native views), changes them, and answers the caller through WindVaneBridge. Views
 * live in static, insertion-ordered groups in sOperateViews keyed by unitId, a separator and a
 * rid, and instanceRids maps each generated instance id back to its rid so later commands find the
 * right group. A creation method (createView, createNativeView, addVideoView, scheduleWebView,
 * addLayoutView) must run before any command that names the id it returns. Replies are Base64
 * JSON: sendCallback carries code STATE_CLOSED and the id, sendResult carries STATE_OPEN and a
 * message, and many handlers also send a named event through sendCallbackTo.
 */
package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.anythink.core.common.cache.CacheInfo;
import com.anythink.expressad.ExpressAdConfig;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.device.KeyHolder;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.videocommon.cache2.ResourceCacheManager;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTNativeEC;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.video.signal.bridge.H5SignalHandler;
import com.anythink.expressad.videocommon.c.NamedValue;
import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.anythink.core.common.util.ViewUtils;
import com.anythink.expressad.video.bt.module.BTBaseView;
import java.util.Collection;
import android.graphics.Color;
import com.anythink.expressad.videocommon.setting.CampaignDataHolder;
import java.util.ArrayList;
import java.util.List;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.JSONUtils;
import com.anythink.expressad.foundation.cache2.AdCache;
import java.util.Iterator;

/**
 * Holds both the shared static registries and the command handlers. Handlers are instance methods
 * because getOperateViews is one, so static callers such as notifyViews reach it through
 * InstanceHolder's single instance; its synchronized lock is shared only as long as callers use
 * that instance.
 */
public final class ViewOperator {
    /**
     * Sentinel for a missing rect edge. The parsers read each absent edge as -999, and
     * applyLayoutParams leaves any edge equal to it at a zero margin. A request therefore cannot
     * set an edge to exactly -999, because that value is treated as absent.
     */
    public static final int INVALID_ID = -999;
    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    /**
     * Notch insets last passed to setScreenParams. addViewWithNotch and attachView copy all five
     * into an ATTempContainer through setNotchPadding when it is placed, so later changes do not
     * reach containers placed earlier.
     */
    public static int notchLeft = 0;
    public static int notchTop = 0;
    public static int notchRight = 0;
    public static int notchBottom = 0;
    public static int notchHeight = 0;
    /**
     * Groups of live views. The key is unitId, the decoded separator and rid joined as strings,
     * and each group maps instance id to View in insertion order. The outer map is concurrent, but
     * the groups are plain LinkedHashMaps that handlers read and change without locking, and
     * entries are created only through getOperateViews.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> sOperateViews = new ConcurrentHashMap<>();
    /**
     * Instance id to rid for each view created here, plus entries added by putRid. getRid reads
     * it, so a command naming an instance id searches the group that instance was created in, even
     * when the calling web view has a different rid.
     */
    public static LinkedHashMap<String, String> instanceRids = new LinkedHashMap<>();
    /**
     * Filled by createView under the new instance id. getCampaign reads it back and returns null
     * both for unknown keys and for a stored null campaign.
     */
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    /**
     * Filled by createView under the new instance id with the parsed VideoConfig, which may be
     * null. getRewardSetting returns null in both the missing and the null case.
     */
    public static LinkedHashMap<String, VideoConfig> unitSettings = new LinkedHashMap<>();
    /**
     * Instance id to unitId, written only by createView. setContainerReward uses membership here
     * as its test that an id belongs to a container built by createView, and getUnitId returns the
     * stored value or an empty string.
     */
    public static LinkedHashMap<String, String> fileNames = new LinkedHashMap<>();
    /**
     * Written by putDelay and read by getStatusCode, which falls back to 2 when the key is
     * missing. removeStatusCode clears one key at a time.
     */
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    /**
     * Key to Activity, managed only through putActivity, getActivity and removeActivity. Each
     * entry keeps a strong reference to its Activity until removeActivity is called for that key.
     */
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    /**
     * Counter behind nextId. It starts at 10000 and is pre-incremented, so the first id handed out
     * is 10001, then 10002, and so on. Nothing in this class resets it.
     */
    public static volatile int idBase = 10000;
    /**
     * Reply codes. sendCallback, sendCallbackTo and sendWebViewCallback send STATE_CLOSED (0) for
     * success, and sendResult and sendResultToWebView send STATE_OPEN (1) with a message for
     * failure. The fields are not final, so a reply carries whatever they hold when it is built.
     */
    public static int STATE_CLOSED = 0;
    public static int STATE_OPEN = 1;
    /**
     * setScreenParams overwrites this with the string JSONUtils.buildStatusJson builds from the
     * notch values. Nothing in this class reads it.
     */
    public static String currentRid = "";

    /**
     * Lazy holder. INSTANCE is created when InstanceHolder is first initialized, which happens on
     * the first getInstance call, and class initialization runs that creation once.
     */
    public static final class InstanceHolder {
        public static ViewOperator INSTANCE = new ViewOperator((byte) 0);

        public static ViewOperator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * InstanceHolder builds the singleton through this constructor. The byte argument is ignored,
     * and construction delegates to the public no-argument constructor.
     */
    public ViewOperator(byte b) {
        this();
    }

    /**
     * Returns the next id as a decimal string; see idBase for the sequence. The same id serves as
     * the key inside a group and as the key in instanceRids.
     */
    public static String nextId() {
        return String.valueOf(++idBase);
    }

    /**
     * Drops the indexMap entry for the key. A missing key is a no-op, and getStatusCode then
     * reports its default of 2.
     */
    public static void removeStatusCode(String unitId) {
        if (indexMap.containsKey(unitId)) {
            indexMap.remove(unitId);
        }
    }

    /**
     * Forgets the Activity stored by putActivity for this key. A missing key is ignored.
     */
    public static void removeActivity(String key) {
        activities.remove(key);
    }

    /**
     * Removes one key from fileNames, unitSettings, campaigns and instanceRids, skipping any map
     * that lacks it. activities, indexMap and the view groups in sOperateViews are left unchanged.
     */
    public static void removeUnit(String unitId) {
        if (fileNames.containsKey(unitId)) {
            fileNames.remove(unitId);
        }
        if (unitSettings.containsKey(unitId)) {
            unitSettings.remove(unitId);
        }
        if (campaigns.containsKey(unitId)) {
            campaigns.remove(unitId);
        }
        if (instanceRids.containsKey(unitId)) {
            instanceRids.remove(unitId);
        }
    }

    /**
     * Replies only on failure. When the nested data object is present it returns without sending
     * anything; otherwise it answers through sendResult. A thrown exception is also sent through
     * sendResult with its message.
     */
    public static void checkSettingsParams(Object callContext, JSONObject param) {
        try {
            param.optString(StringDecoder.decode("Bh0aBzoX"));
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                return;
            }
            sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(callContext, th.getMessage());
        }
    }

    /**
     * Same checks and replies as checkSettingsParams. It stays silent when the nested data object
     * exists and sends an error through sendResult otherwise.
     */
    public static void checkReadyParams(Object callContext, JSONObject param) {
        try {
            param.optString(StringDecoder.decode("Bh0aBzoX"));
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                return;
            }
            sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(callContext, th.getMessage());
        }
    }

    /**
     * Unlike the two checks above, this answers both outcomes through sendResult, so even an
     * accepted request reaches the caller with code STATE_OPEN and a message.
     */
    public static void checkAndReportParams(Object callContext, JSONObject param) {
        try {
            param.optString(StringDecoder.decode("Bh0aBzoX"));
            param.optString(StringDecoder.decode("Ghc"));
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                sendResult(callContext, StringDecoder.decode("Eh0XARwaF1MeFhcaEiMfEgoWAVMdHAdTAAYDAxwBB1MAFgcgEBIfFicKAxY"));
            } else {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
            }
        } catch (Throwable th) {
            sendResult(callContext, th.getMessage());
        }
    }

    /**
     * Answers a batch query about cached resources. Each request item carries a resource key and a
     * type from 1 to 4 that picks the source: ResourceCacheManager, VideoCacheManager, a local
     * file check or KeyHolder. Results are collected into one array and sent in a single Base64
     * reply. Any exception replaces that reply with code 1 and the exception text.
     */
    public static void reportCacheStatus(Object windVaneWebView, JSONObject jSONObject) {
        String decode = StringDecoder.decode("ARYAHAYBEBY");
        String decode2 = StringDecoder.decode("HhYAABIUFg");
        String decode3 = StringDecoder.decode("EBwXFg");
        String decode4 = StringDecoder.decode("BwoDFg");
        String decode5 = StringDecoder.decode("PAMWARIHFiUaFgQA");
        // The reply starts as a success with code 0 and an empty message. Only the empty-array
        // path and the exception path switch the code to 1.
        JSONObject reply = new JSONObject();
        try {
            reply.put(decode3, 0);
            reply.put(decode2, "");
            // getJSONArray throws a JSONException when the key is missing or does not hold an
            // array. That skips to the outer catch, which sends the code 1 reply with the
            // exception's text.
            JSONArray jSONArray = jSONObject.getJSONArray(decode);
            // An empty request array is answered as a failure with its own message, not as an
            // empty success.
            if (jSONArray == null || jSONArray.length() <= 0) {
                try {
                    reply.put(decode3, 1);
                    reply.put(decode2, StringDecoder.decode("ARYAHAYBEBZTGgBTHQYfHw"));
                    // Flag 2 is Base64.NO_WRAP, so the encoded reply is a single line. Every
                    // Base64 reply built in this class uses the same flag.
                    WindVaneBridge.getInstance().send(windVaneWebView, Base64.encodeToString(reply.toString().getBytes(), 2));
                    return;
                } catch (JSONException e) {
                    Logger.d(decode5, e.getMessage());
                    return;
                }
            }
            JSONArray results = new JSONArray();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = jSONArray.getJSONObject(i);
                // A missing resource key becomes an empty string. Each type branch requires a
                // non-empty key, so such an item adds nothing to the results.
                String resourceKey = item.optString(StringDecoder.decode("ARYV"), "");
                // getInt throws when the type is missing or not numeric, which abandons the whole
                // batch. The results array is attached only after the loop, so the caller gets
                // just the code 1 reply.
                int type = item.getInt(decode4);
                // Each result is a one-entry object mapping the resource key to its details. An
                // item whose type is outside 1 to 4 creates this object but never appends it.
                JSONObject entry = new JSONObject();
                String decode6 = StringDecoder.decode("AxIHGw");
                // Type 1 is looked up in ResourceCacheManager. A missing cache entry is only
                // logged, so that key is absent from the results rather than reported as empty.
                if (type == 1) {
                    if (!TextUtils.isEmpty(resourceKey)) {
                        JSONObject jSONObject5 = new JSONObject();
                        ResourceCacheManager.getInstance();
                        CacheInfo cache = ResourceCacheManager.getCampaign(resourceKey);
                        if (cache == null) {
                            Logger.d(decode5, StringDecoder.decode("JRoXFhwxFhIdUx0GHx8"));
                        } else {
                            Logger.d(decode5, StringDecoder.decode("JRoXFhwxFhIdUx0cB1MdBh8f"));
                            // Details for a type 1 hit: the type, the entry's create time, its
                            // file path under two different keys with the same value, and a flag
                            // that is 1 only when getVersion returns 100 and 0 otherwise.
                            jSONObject5.put(decode4, 1);
                            jSONObject5.put(StringDecoder.decode("BRoXFhw3EgcSPxYdFAcb"), cache.getCreateTime());
                            String filePath = cache.getFilePath();
                            String decode7 = StringDecoder.decode("AxIHG0ckFhE");
                            // An empty cached path is sent as empty strings under both path keys
                            // instead of leaving the keys out.
                            if (TextUtils.isEmpty(filePath)) {
                                Logger.d(decode5, StringDecoder.decode("JRoXFhwjEgcbUx0GHx8"));
                                jSONObject5.put(decode6, "");
                                jSONObject5.put(decode7, "");
                            } else {
                                Logger.d(decode5, StringDecoder.decode("JRoXFhwjEgcbUx0cB1MdBh8f"));
                                jSONObject5.put(decode6, filePath);
                                jSONObject5.put(decode7, filePath);
                            }
                            if (cache.getVersion() == 100) {
                                jSONObject5.put(StringDecoder.decode("FxwEHR8cEhcWFw"), 1);
                            } else {
                                jSONObject5.put(StringDecoder.decode("FxwEHR8cEhcWFw"), 0);
                            }
                            entry.put(resourceKey, jSONObject5);
                            results.put(entry);
                        }
                    }
                }
                // Type 2 reports VideoCacheManager's path for the key, or an empty string when
                // that path is null. getCachePath is called a second time to get the value itself.
                if (type == 2 && !TextUtils.isEmpty(resourceKey)) {
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put(decode4, 2);
                    jSONObject6.put(decode6, VideoCacheManager.getInstance().getCachePath(resourceKey) == null ? "" : VideoCacheManager.getInstance().getCachePath(resourceKey));
                    entry.put(resourceKey, jSONObject6);
                    results.put(entry);
                }
                // Type 3 treats the key as a filesystem path. Only an existing, readable regular
                // file produces a path, formed from a decoded prefix plus the key; otherwise the
                // path stays empty. Unlike type 1, the entry is appended either way.
                if (type == 3 && !TextUtils.isEmpty(resourceKey)) {
                    String path = "";
                    try {
                        File file = new File(resourceKey);
                        if (file.exists() && file.isFile() && file.canRead()) {
                            Logger.d(decode5, StringDecoder.decode("FBYHNRofFjodFRxTPgESGhdTFRofFlM") + resourceKey);
                            path = StringDecoder.decode("FRofFklcXFxc") + resourceKey;
                        }
                    } catch (Throwable th) {
                        // A failure in the file checks, such as a SecurityException, leaves path
                        // empty. Its stack trace is printed only when ExpressAdConfig.DEBUG is
                        // set.
                        if (ExpressAdConfig.DEBUG) {
                            th.printStackTrace();
                        }
                    }
                    JSONObject jSONObject7 = new JSONObject();
                    jSONObject7.put(decode4, 3);
                    jSONObject7.put(decode6, path);
                    entry.put(resourceKey, jSONObject7);
                    results.put(entry);
                }
                // Type 4 reports the value KeyHolder holds for the key, sent as an empty string
                // when that value is null.
                if (type == 4 && !TextUtils.isEmpty(resourceKey)) {
                    JSONObject jSONObject8 = new JSONObject();
                    jSONObject8.put(decode4, 4);
                    jSONObject8.put(decode6, KeyHolder.getValue(resourceKey) == null ? "" : KeyHolder.getValue(resourceKey));
                    entry.put(resourceKey, jSONObject8);
                    results.put(entry);
                }
            }
            // The results go out under the same key the request array was read from.
            reply.put(decode, results);
            WindVaneBridge.getInstance().send(windVaneWebView, Base64.encodeToString(reply.toString().getBytes(), 2));
        } catch (Throwable th2) {
            // Any exception after the initial fields ends here, including one from an item that is
            // not an object. The code becomes 1 and the message is the exception's localized text.
            // If building even this reply fails, the error is only logged and the caller gets
            // nothing.
            try {
                reply.put(decode3, 1);
                reply.put(decode2, th2.getLocalizedMessage());
                WindVaneBridge.getInstance().send(windVaneWebView, Base64.encodeToString(reply.toString().getBytes(), 2));
            } catch (JSONException e2) {
                Logger.d(decode5, e2.getMessage());
            }
        }
    }

    /**
     * Returns the InstanceHolder singleton. The handlers are instance methods, so callers reach
     * them through this.
     */
    public static ViewOperator getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the live instanceRids map itself, untyped. Puts through it, as scheduleWebView and
     * addLayoutView make, change the registry directly.
     */
    public static LinkedHashMap getRidMap() {
        return instanceRids;
    }

    /**
     * Returns the rid stored for an instance id, or an empty string for an unknown id. Handlers
     * treat the empty string as the signal to fall back to the calling web view's rid.
     */
    public static String getRid(String unitId) {
        if (!instanceRids.containsKey(unitId)) {
            return "";
        }
        return instanceRids.get(unitId);
    }

    /**
     * Returns the stored Activity, or null when the key was never put or has been removed.
     */
    public static Activity getActivity(String rid) {
        if (activities.containsKey(rid)) {
            return activities.get(rid);
        }
        return null;
    }

    /**
     * Returns the value stored by putDelay, or 2 when the key is absent.
     */
    public static int getStatusCode(String rid) {
        if (indexMap.containsKey(rid)) {
            return indexMap.get(rid);
        }
        return 2;
    }

    /**
     * Plays the AnythinkBTVideoView registered under the request's id. Many handlers below share
     * this lookup: read unitId and the id, resolve the rid, require the nested data object, fetch
     * the group, then check the view's type. Success sends sendCallback with the id, and each
     * failure sends sendResult with its own message.
     */
    public final void playVideo(Object callContext, JSONObject param) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            // optString returns an empty string for a missing key. A request without unitId
            // therefore still proceeds and searches a group keyed by an empty unitId.
            String unitId = param.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = param.optString(StringDecoder.decode("Ghc"));
            // The rid recorded when the instance was created takes priority. For example, a view
            // created as 10003 under rid r1 is found through getRid as r1, even when the command
            // comes from a web view with another rid.
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                // Reached only when getRid gives nothing. A callContext that is not a
                // WindVaneSession throws ClassCastException here, which the catch answers through
                // sendResult. A session without a web view leaves rid empty.
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            // The nested data object is required, but this handler does not use its contents.
            // Without it the request fails with a fixed message.
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                // getOperateViews never returns null. An unknown unitId and rid pair creates and
                // registers an empty group, and the containsKey test below then fails.
                LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
                if (operateViews.containsKey(viewId)) {
                    View view = operateViews.get(viewId);
                    // Only an AnythinkBTVideoView can be played. Another view type under the same
                    // id gets a separate error reply.
                    if (view instanceof AnythinkBTVideoView) {
                        ((AnythinkBTVideoView) view).play();
                        // The callback echoes the requested id after play returns.
                        sendCallback(callContext, viewId);
                        Logger.d(tag, StringDecoder.decode("Ax8SChYBIx8SClMABhAQFgAA"));
                        return;
                    }
                    // Reached when the id is registered but holds another view type, such as a web
                    // view or a container.
                    sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                    Logger.d(tag, StringDecoder.decode("Ax8SChYBIx8SClMVEhofFhdTGh0ABxIdEBY6F1MaAFMdHAdTAx8SChYBUxodAAcSHRAWOhdTTlM")
                            .concat(String.valueOf(viewId)));
                    return;
                }
                // Reached when the id is not in the group, including when the lookup just created
                // the group empty.
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
                Logger.d(tag, StringDecoder.decode("Ax8SChYBIx8SClMVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaB1MaHQAHEh0QFjoXU05T")
                        .concat(String.valueOf(viewId)));
                return;
            }
            sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            // The exception's message, which can be null, becomes the error text.
            sendResult(callContext, th.getMessage());
            Logger.d(tag, StringDecoder.decode("Ax8SChYBIx8SClMVEhofFhdJUw") + th.getMessage());
        }
    }

    /**
     * Same lookup and replies as playVideo, ending in pause on the video view.
     */
    public final void pauseVideo(Object callContext, JSONObject param) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = param.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = param.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
                if (operateViews.containsKey(viewId)) {
                    View view = operateViews.get(viewId);
                    if (view instanceof AnythinkBTVideoView) {
                        ((AnythinkBTVideoView) view).pause();
                        sendCallback(callContext, viewId);
                        Logger.d(tag, StringDecoder.decode("Ax8SChYBIxIGABZTAAYQEBYAAA"));
                        return;
                    }
                    sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                    Logger.d(tag, StringDecoder.decode("Ax8SChYBIxIGABZTFRIaHxYXUxodAAcSHRAWOhdTGgBTHRwHUwMfEgoWAVMaHQAHEh0QFjoXU05T")
                            .concat(String.valueOf(viewId)));
                    return;
                }
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
                Logger.d(tag, StringDecoder.decode("Ax8SChYBIxIGABZTFRIaHxYXUxodAAcSHRAWOhdTHRwHUxYLGgdTGh0ABxIdEBY6F1NOUw")
                        .concat(String.valueOf(viewId)));
                return;
            }
            sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(callContext, th.getMessage());
            Logger.d(tag, StringDecoder.decode("Ax8SChYBIxIGABZTFRIaHxYXSVM") + th.getMessage());
        }
    }
    /**
     * Code placed in reportMuteState's reply. It starts at 0, and no method in this class assigns
     * it.
     */
    public static int callbackCode = 0;

    /**
     * Runs a WindVane resume command for one video view. The view key is read from the request,
     * and the rid comes from that key or, failing that, from the session's web view. A thrown
     * exception, including a failed cast of callContext, is caught and sent back as a result with its
     * message, which may be null.
     */
    public final void resumeVideo(Object callContext, JSONObject jSONObject) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            // The cast to WindVaneSession happens only when getRid gives no rid. Any other callContext
            // type then throws here and is handled by the catch.
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            // The test is written the other way round from playVideo, but the outcome is the same:
            // a request without the nested data object is rejected before any group is fetched.
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                // resume is called only on an AnythinkBTVideoView. Another view type registered
                // under the id gets the type error reply.
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).resume();
                    // The callback echoes the request id once resume returns.
                    sendCallback(callContext, viewId);
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBIRYABh4WUwAGEBAWAAA"));
                    return;
                }
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBIRYABh4WUxUSGh8WF1MaHQAHEh0QFjoXUxoAUx0cB1MDHxIKFgFTGh0ABxIdEBY6F1NOUw")
                        .concat(String.valueOf(viewId)));
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBIRYABh4WUxUSGh8WF1MaHQAHEh0QFjoXUx0cB1MWCxoHUxodAAcSHRAWOhdTTlM")
                    .concat(String.valueOf(viewId)));
        } catch (Throwable e10) {
            sendResult(callContext, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBIRYABh4WUxUSGh8WF0lT"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup and replies as playVideo, ending in stop on the video view.
     */
    public final void stopVideo(Object callContext, JSONObject jSONObject) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).stop();
                    // The view stays registered in its group after it is stopped.
                    sendCallback(callContext, viewId);
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBIAccA1MABhAQFgAA"));
                    return;
                }
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBIAccA1MVEhofFhdTGh0ABxIdEBY6F1MaAFMdHAdTAx8SChYBUxodAAcSHRAWOhdTTlM")
                        .concat(String.valueOf(viewId)));
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBIAccA1MVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaB1MaHQAHEh0QFjoXU05T")
                    .concat(String.valueOf(viewId)));
        } catch (Throwable e10) {
            sendResult(callContext, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBIAccA1MVEhofFhdJUw"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup as playVideo, but playMute reports whether muting took effect. true gives the
     * plain callback and false a dedicated error, and no named event is sent.
     */
    public final void muteVideo(Object callContext, JSONObject jSONObject) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                if (view instanceof AnythinkBTVideoView) {
                    // playMute's boolean decides the reply, so a registered video view that does
                    // not mute is reported as a failure rather than a success.
                    if (((AnythinkBTVideoView) view).playMute()) {
                        sendCallback(callContext, viewId);
                        Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMABhAQFgAA"));
                        return;
                    }
                    sendResult(callContext, StringDecoder.decode("ABYHUx4GBxZTFRIaHxYX"));
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdTABYHUx4GBxZTFRIaHxYX"));
                    return;
                }
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUwMfEgoWAQ"));
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
        } catch (Throwable e10) {
            sendResult(callContext, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdJUw"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup as resumeVideo, ending in playUnMute. Its success reply differs in shape from
     * muteVideo.
     */
    public final void unmuteVideo(Object callContext, JSONObject jSONObject) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                if (view instanceof AnythinkBTVideoView) {
                    if (((AnythinkBTVideoView) view).playUnMute()) {
                        sendCallback(callContext, viewId);
                        // The same code and id payload is sent again under a named method through
                        // WindVaneBridge, after the plain callback.
                        sendCallbackTo(callContext, StringDecoder.decode("HB0mHR4GBxY"), viewId);
                        Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUwAGEBAWAAAWFw"));
                        return;
                    }
                    // As in muteVideo, a false return from playUnMute is reported through
                    // sendResult.
                    sendResult(callContext, StringDecoder.decode("ABYHUwYdHgYHFlMVEhofFhc"));
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lTABYHUwYdHgYHFlMVEhofFhc"));
                    return;
                }
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lTGh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaBw"));
        } catch (Throwable e10) {
            sendResult(callContext, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lT"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Reads the mute state of a registered AnythinkBTVideoView and sends it back directly instead
     * of through sendCallback. The reply holds callbackCode as its code and a data object with the
     * id and getMute's value.
     */
    public final void reportMuteState(Object callContext, JSONObject jSONObject) {
        // The data key is held in a local because it serves twice: to read the request's nested
        // object and to write the reply's data object.
        String rs2 = StringDecoder.decode("FxIHEg");
        String rs3 = StringDecoder.decode("Ghc");
        String rs4 = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = jSONObject.optString(rs3);
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(rs2) == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                if (view instanceof AnythinkBTVideoView) {
                    // getMute returns an int that is sent unchanged; this handler does not
                    // interpret it.
                    int mute = ((AnythinkBTVideoView) view).getMute();
                    JSONObject reply = new JSONObject();
                    reply.put(StringDecoder.decode("EBwXFg"), callbackCode);
                    JSONObject muteInfo = new JSONObject();
                    muteInfo.put(rs3, viewId);
                    muteInfo.put(StringDecoder.decode("HgYHFg"), mute);
                    reply.put(rs2, muteInfo);
                    // Sent through the same two-argument WindVaneBridge.send that sendCallback
                    // uses, with the same Base64 NO_WRAP encoding.
                    WindVaneBridge.getInstance().send(callContext, Base64.encodeToString(reply.toString().getBytes(), 2));
                    Logger.debug(rs4, StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUwAGEBAWAAAWF1MeBgcWU05T")
                            .concat(String.valueOf(mute)));
                    return;
                }
                sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(rs4, StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUxUSGh8WF1MaHQAHEh0QFjoXUxoAUx0cB1MDHxIKFgE"));
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.debug(rs4, StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUxUSGh8WF1MaHQAHEh0QFjoXUx0cB1MWCxoABw"));
        } catch (Throwable e10) {
            sendResult(callContext, e10.getMessage());
            Logger.debug(rs4, new StringBuilder(StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUxUSGh8WF0lT"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup as playVideo, except the target must be an ATTempContainer. Its preload is
     * called before the callback echoes the id, and exceptions are answered through sendResult and
     * logged.
     */
    public final void preloadContainer(Object callContext, JSONObject jSONObject) {
        try {
            String unitId = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) callContext;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                // Any other view type under the id gets a failure reply, with no log entry.
                if (view instanceof ATTempContainer) {
                    ((ATTempContainer) view).preload();
                    sendCallback(callContext, viewId);
                    return;
                }
                sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        } catch (Throwable e10) {
            sendResult(callContext, e10.getMessage());
            Logger.debug(StringDecoder.decode("PAMWARIHFiUaFgQA"), new StringBuilder(StringDecoder.decode("AwEWHxwSFyAGESMfEgonFh4DHxIHFiUaFgRTFRIaHxYXSVM"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    // ------------------  view instance operate below ------------------------------

    public final void closeView(Object params, JSONObject content) {
        // Tears down a whole group. Each web, video and temp-container view in the group for the
        // request's unitId and rid is destroyed. The group is then cleared and removed, but only
        // when it holds an AnythinkBTContainer, whose onAdClose is called.
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = content.optString(StringDecoder.decode("Ghc"));
            // The rid comes from the id's registration when possible, as in playVideo, so closing
            // from a different web view still finds the group the id belongs to.
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                // fall back to the rid of the calling web view
                WindVaneSession session = (WindVaneSession) params;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }
            JSONObject payload = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            if(payload == null){
                String errorMsg = StringDecoder.decode("FxIHElMaAFMWHgMHCg");
                sendResult(params, errorMsg);
                return;
            }

            // The group is chosen by unitId and rid only. The request id does not have to be a
            // member of it.
            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            AnythinkBTContainer containerView = null;
            // An empty group, including one the lookup just created, is reported as an unknown
            // unitId.
            if(operateViews.size() > 0){
                // Views are destroyed in insertion order, while a container is only remembered.
                // When the group holds several AnythinkBTContainer views, the last one seen is the
                // one closed.
                for (View operateView: operateViews.values()) {
                    if(operateView instanceof AnythinkBTContainer){
                        containerView = ((AnythinkBTContainer) operateView);
                        continue;
                    }else if(operateView instanceof AnythinkBTWebView){
                        ((AnythinkBTWebView) operateView).onDestory();
                    }else if(operateView instanceof AnythinkBTVideoView){
                        String instanceId = ((AnythinkBTVideoView) operateView).getInstanceId();
                        // A video view is also removed from BTVideoMessageManager under its own
                        // instance id before it is destroyed, undoing the registerView done in
                        // addVideoView.
                        BTVideoMessageManager.getInstance().unregisterView(instanceId);
                        ((AnythinkBTVideoView) operateView).onDestory();
                    }else if(operateView instanceof ATTempContainer){
                        ((ATTempContainer) operateView).onDestroy();
                    }
                }

                // Without a container, the views above are already destroyed but stay registered
                // in the group, and the caller gets an error.
                if(containerView != null){
                    containerView.onAdClose();
                    sOperateViews.remove(operateViews);
                    // clear empties the map object itself, so any code still holding a reference
                    // to this group sees it empty.
                    operateViews.clear();
                    // Removing the key means a later getOperateViews for the same unitId and rid
                    // starts a fresh, empty group.
                    sOperateViews.remove(unitId + StringDecoder.decode("LA") + rid);
                    // The callback echoes the request id, whether or not that id was in the group.
                    sendCallback(params, viewId);
                }else {
                    String containerErrorMsg = StringDecoder.decode("HRwHUxUcBh0XUzIdCgcbGh0YMScwHB0HEhodFgE");
                    sendResult(params, containerErrorMsg);
                    String logStr = StringDecoder.decode("EB8cABYyF1MABhAQFgAAFhc");
                    Logger.log(tag, logStr);
                }
            }else {
                String unitIdErrorMsg = StringDecoder.decode("Bh0aBzoXUxwBUxodAAcSHRAWOhdTHRwHUxYLGgAH");
                sendResult(params, unitIdErrorMsg);
                String logStr = StringDecoder.decode("EB8cABYyF1MVEhofFhdJUwYdGgc6F1McAVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MGHRoHOhdTTlM")
                                        + unitId;
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendResult(params, e.getMessage());
            String logStr = StringDecoder.decode("EB8cABYyF1MVEhofFhdJUw") + e.getMessage();
            Logger.log(tag, logStr);
        }
    }


    /**
     * Forwards a message name and its data object to each AnythinkBTWebView and AnythinkBTLayout
     * in the calling web view's group. The request carries no instance id, so the rid comes from
     * the session alone and getRid is not used.
     */
    public final void broadcastMessage(Object params, JSONObject content) {
        try {
            // A callContext that is not a WindVaneSession throws here, and the catch answers it. A
            // session without a web view uses the empty rid.
            String rid = ((WindVaneSession) params).webView == null ? "" : ((WindVaneSession) params).webView.getRid();
            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String message = content.optString(StringDecoder.decode("FgUWHQc9Eh4W"));
            // The data object may be missing; null is then passed on to broadcast unchanged.
            JSONObject payload = content.optJSONObject(StringDecoder.decode("FxIHEg"));

            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            // A group that has views, but none of the two receiving types, still gets the success
            // callback.
            if(operateViews != null && operateViews.size() > 0){
                for (View operateView: operateViews.values()) {
                    if(operateView instanceof AnythinkBTWebView){
                        ((AnythinkBTWebView) operateView).broadcast(message, payload);
                    }
                    if(operateView instanceof AnythinkBTLayout){
                        ((AnythinkBTLayout) operateView).broadcast(message, payload);
                    }
                }
                // The callback carries an empty id because the message went to every matching view
                // rather than to one.
                sendCallback(params, "");
            }else{
                // Only an empty group is reported as a failure.
                String errorMsg = StringDecoder.decode("Bh0aBzoXUx0cB1MWCxoABw");
                sendResult(params, errorMsg);
            }
        }catch (Throwable e){
            sendResult(params, e.getMessage());
            String logStr = StringDecoder.decode("EQEcEhcQEgAHUxUSGh8WF0lT") + e.getMessage();
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"), logStr);
        }
    }


    /**
     * Applies the reward, user id, reward id, expiry flag and optional extra data to an
     * ATTempContainer built by createView. It replies with the instance id on success and through
     * sendResult otherwise.
     */
    public final void setContainerReward(Object params, JSONObject content) {
        // key of both the instance id and the reward id
        String idKey = StringDecoder.decode("Ghc");
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            // The rid comes from the session only and getRid is not consulted, so the container
            // must be in the calling web view's group.
            String rid = ((WindVaneSession) params).webView == null ? "" : ((WindVaneSession) params).webView.getRid();

            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String instanceId = content.optString(idKey);
            JSONObject payload = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            // The nested data object is not null-checked. A request without it throws
            // NullPointerException here, and the catch reports it with its message.
            String userId = payload.optString(StringDecoder.decode("BgAWAToX"));
            // optBoolean gives false when the flag is missing.
            boolean campaignExpired = payload.optBoolean(StringDecoder.decode("FgsDGgEWFw"));
            JSONObject reward = payload.optJSONObject(StringDecoder.decode("ARYEEgEX"));
            String extraData = payload.optString(StringDecoder.decode("FgsHARI"));
            NamedValue namedValue = null;
            String rewardId = "";
            // Without a reward object, namedValue stays null and rewardId stays empty. Both are
            // still passed to the container's setters below and replace any earlier values.
            if (reward != null) {
                // NamedValue is built from one string and one int of the reward object. A missing
                // int becomes 0 through optInt.
                namedValue = new NamedValue(reward.optString(StringDecoder.decode("HRIeFg")),
                        reward.optInt(StringDecoder.decode("Eh4cBh0H")));
                rewardId = reward.optString(idKey);
            }

            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            // There are two gates: the group must be non-empty, and the id must be in fileNames.
            // Only createView fills fileNames, so ids of other view types fail here even when they
            // are in the group.
            if (operateViews.size() > 0 && fileNames.containsKey(instanceId)) {
                View view = operateViews.get(instanceId);
                // A registered id whose view is not an ATTempContainer is answered with an error.
                if(view instanceof ATTempContainer){
                    ((ATTempContainer) view).setReward(namedValue);
                    ((ATTempContainer) view).setUserId(userId);
                    ((ATTempContainer) view).setRewardId(rewardId);
                    ((ATTempContainer) view).setCampaignExpired(campaignExpired);
                    // An empty extra-data string leaves the container's existing value as it is.
                    // The setters above are called unconditionally and always overwrite.
                    if(!TextUtils.isEmpty(extraData)){
                        ((ATTempContainer) view).setDeveloperExtraData(extraData);
                    }

                    sendCallback(params, instanceId);
                    String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMABhAQFgAAUxodAAcSHRAWOhdTTlM") + instanceId;
                    Logger.log(tag, logStr);
                }else {
                    String containerErrorMsg = StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc");
                    sendResult(params, containerErrorMsg);
                    String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMVEhofFhdJUxodAAcSHRAWOhdTHRwHUxYLGgAHUxodAAcSHRAWOhdTTlM")
                            + instanceId;
                    Logger.log(tag, logStr);
                }
            }else {
                String errorMsg = StringDecoder.decode("Bh0aBzoXUx0cB1MWCxoABw");
                sendResult(params, errorMsg);
                String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMVEhofFhdJUwYdGgc6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                        + instanceId;
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendResult(params, e.getMessage());
            String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMVEhofFhdJUw")
                    + e.getMessage();
            Logger.log(tag, logStr);
        }
    }


    /**
     * Fires an event into the first WindVaneWebView found among the direct children of the view
     * registered under the request id. The event name and data come from the nested data object,
     * and the data is sent as Base64 JSON.
     */
    public final void sendDataToWebView(Object params, JSONObject content) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            // The rid is taken from the calling session only, so the target view must be in that
            // web view's group.
            String rid = "";
            if(((WindVaneSession) params).webView != null){
                rid = ((WindVaneSession) params).webView.getRid();
            }

            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = content.optString(StringDecoder.decode("Ghc"));
            JSONObject payload = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            // payload is not null-checked. A missing nested object throws here, and the catch
            // answers it.
            String message = payload.optString(StringDecoder.decode("FgUWHQc9Eh4W"));
            JSONObject data = payload.optJSONObject(StringDecoder.decode("FgUWHQc3EgcS"));
            // A missing data object becomes an empty one, so fireEvent always receives a
            // Base64-encoded JSON object.
            if (data == null) {
                data = new JSONObject();
            }
            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.size() > 0) {
                View viewGroup = operateViews.get(viewId);
                // Only direct children are searched, not deeper descendants. A view that is not a
                // ViewGroup, or that has no web view child, falls through to the error reply.
                if(viewGroup instanceof ViewGroup){
                    int childCount = ((ViewGroup) viewGroup).getChildCount();
                    for(int i = 0; i < childCount; i++) {
                        View childAt = ((ViewGroup) viewGroup).getChildAt(i);
                        if (childAt instanceof WindVaneWebView) {
                            WindVaneWebView webView = (WindVaneWebView) childAt;
                            WindVaneBridge.fireEvent(webView, message, Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP));
                            // The method returns after the first web view child, so one call fires
                            // at most one event.
                            sendCallback(params, viewId);
                            Logger.log(tag, StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MaHQAHEh0QFjoXU05T") + viewId);
                            return;
                        }
                    }
                }
                String containerErrorMsg = StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc");
                sendResult(params, containerErrorMsg);
                String logStr = StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MVEhofFhdJUxodAAcSHRAWOhdTHRwHUxYLGgAHUxodAAcSHRAWOhdTTlM")
                        + viewId;
                Logger.log(tag, logStr);
            }else {
                String errorMsg = StringDecoder.decode("Bh0aBzoXUx0cB1MWCxoABw");
                sendResult(params, errorMsg);
                String logStr = StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MVEhofFhdJUwYdGgc6F1MdHAdTFgsaAAc");
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendResult(params, e.getMessage());
            String logStr = StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MVEhofFhdJUw") + e.getMessage();
            Logger.log(tag, logStr);
        }
    }


    /**
     * Builds an AnythinkBTNativeEC from the campaign and unit setting in the request, registers it
     * under a new instance id and starts its data preload. The rid comes from the campaign's
     * request id, unless the calling session has a web view, whose rid then wins.
     */
    public final void createNativeView(Object params, JSONObject content) {
        // String.valueOf turns a null request into loggable text. The whole request is logged
        // before any validation.
        String content2str = String.valueOf(content);
        String createContentStr = StringDecoder.decode("EAEWEgcWPRIHGgUWNjBJ") + content2str;
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        Logger.log(tag, createContentStr);
        try {
            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            JSONObject payload = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            // Both the nested data object and a non-empty unitId are required.
            if(payload == null || TextUtils.isEmpty(unitId)){
                String errorMsg = StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo");
                sendResult(params, errorMsg);
                return;
            }
            JSONObject campaignJson = payload.optJSONObject(StringDecoder.decode("EBIeAxIaFB0"));
            JSONObject unitSettingJson = payload.optJSONObject(StringDecoder.decode("Bh0aByAWBwcaHRQ"));
            // The code allows for a null result from CampaignInfo.parse. That case is still
            // carried through creation and reported only at the end.
            CampaignInfo campaign = CampaignInfo.parse(campaignJson);
            String rid = "";
            if(campaign != null && !TextUtils.isEmpty(unitId)){
                campaign.setUnitId(unitId);
                // This is only the initial rid; it is replaced below when the session has a web
                // view.
                rid = campaign.getRequestId();
            }
            // The code allows for a null result from fromJson, which is then passed to
            // setRewardUnitSetting as is.
            VideoConfig videoConfig = VideoConfig.fromJson(unitSettingJson);
            if(videoConfig != null){
                videoConfig.setUnitId(unitId);
            }

            Context context = InitManager.getInstance().getContext();
            AnythinkBTNativeEC nativeView = new AnythinkBTNativeEC(context);
            nativeView.setCampaign(campaign);
            H5SignalHandler h5Common = new H5SignalHandler(null, campaign);
            h5Common.setUnitId(unitId);
            nativeView.setJSCommon(h5Common);
            nativeView.setUnitId(unitId);
            nativeView.setRewardUnitSetting(videoConfig);

            // A web view on the session overrides the campaign's rid and is also handed to the
            // view through setCreateWebView. A non-session callContext throws ClassCastException
            // here.
            if(((WindVaneSession) params).webView != null){
                WindVaneWebView webView = ((WindVaneSession) params).webView;
                rid = webView.getRid();
                nativeView.setCreateWebView(webView);
            }

            // The view is registered and preloaded even when the campaign is null. A creation
            // reported as failed therefore still leaves an entry in the group and in instanceRids.
            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            // The new id is recorded in instanceRids with the rid just chosen, so later commands
            // that name this id find this group through getRid.
            String instanceId = nextId();
            instanceRids.put(instanceId, rid);
            nativeView.setInstanceId(instanceId);
            operateViews.put(instanceId, nativeView);

            nativeView.preLoadData();

            if(campaign == null){
                String errorMsg = StringDecoder.decode("EBIeAxIaFB1TGgBTHQYfHw");
                sendResult(params, errorMsg);
                Logger.log(tag, StringDecoder.decode("EAEWEgcWPRIHGgUWNjBTFRIaHxYX"));
            }else {
                sendCallback(params, instanceId);
                String logStr = StringDecoder.decode("EAEWEgcWPRIHGgUWNjBTGh0ABxIdEBY6F1NOUw") + instanceId;
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendResult(params, e.getMessage());
            String logStr = StringDecoder.decode("EAEWEgcWPRIHGgUWNjBTFRIaHxYXnM_p") + e.getMessage();
            Logger.log(tag, logStr);
        }
    }

    /**
     * 移动view位置
     *
     * @param to        操作
     * @param paramsMap json参数
     */
    public final void moveView(Object to, JSONObject paramsMap) {
        // Moves the view under the request id into the parent named inside the nested data object.
        // Its layout is built from the optional rect or from the view's own stored rect. An
        // ATTempContainer is instead appended to the first AnythinkBTContainer in the group.
        final String viewIdKey = StringDecoder.decode("Ghc");
        final String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = paramsMap.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = paramsMap.optString(viewIdKey);
            // The rid comes from the moved view's registration, and both ids are then looked up in
            // that one group.
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) to;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }
            JSONObject position = paramsMap.optJSONObject(StringDecoder.decode("FxIHEg"));
            // Besides the nested object, moveView requires a non-empty unitId.
            if (position == null || TextUtils.isEmpty(unitId)) {
                sendResult(to, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));
                return;
            }
            String parentId = position.optString(viewIdKey);

            //取到当前unitId和rid下的所有view
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            // Both the moved view and the parent must be members of the same group. Either one
            // missing gives the same error.
            if (!views.containsKey(viewId) || !views.containsKey(parentId)) {
                sendResult(to, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUxUSGh8WF0lTGh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                return;
            }
            // The parent entry must be a ViewGroup. Any other view type throws ClassCastException,
            // which the catch reports.
            ViewGroup parentView = (ViewGroup) views.get(parentId);
            View moveView = views.get(viewId);
            // The moved view is detached before the null check, so it leaves its old parent even
            // when the request then fails.
            ViewUtils.removeFromParent(moveView);
            if (parentView == null || moveView == null) {
                sendResult(to, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = position.optJSONObject(StringDecoder.decode("ARYQBw"));

            // For an ATTempContainer the requested parent is not used. The container goes to the
            // first AnythinkBTContainer in the group through appendSubView, which receives the raw
            // rect object. With no such container in the group the view stays detached, yet both
            // success replies are still sent.
            if (moveView instanceof ATTempContainer) {
                Collection<View> values = views.values();
                for (View base : values) {
                    if (base instanceof AnythinkBTContainer) {
                        final AnythinkBTContainer container = (AnythinkBTContainer) base;
                        ViewUtils.removeFromParent(moveView);
                        container.appendSubView(container, (ATTempContainer) moveView, rect);
                        break;
                    }
                }
            } else {
                Rect mRect = null;
                int width = 0;
                int height = 0;
                // Without a rect, a BTBaseView supplies its stored rect and size. Other views keep
                // a null rect and zero size, which applyLayoutParams turns into full-size params
                // with no margins.
                if (rect == null) {
                    if (moveView instanceof BTBaseView) {
                        BTBaseView base = (BTBaseView) moveView;
                        mRect = base.getRect();
                        width = base.getViewWidth();
                        height = base.getViewHeight();
                    }
                } else {
                    // Each missing edge defaults to INVALID_ID, and width and height default to 0
                    // through optInt. For example, a rect carrying only left 10 and top 20 yields
                    // Rect(10, 20, -999, -999), so only the left and top margins are set.
                    int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                    int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                    int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                    int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                    mRect = new Rect(left, top, right, bottom);
                    width = rect.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rect.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                // The params class follows the parent's layout type, which decides the branch
                // taken in applyLayoutParams. A parent of any other type keeps plain
                // ViewGroup.LayoutParams, which applyLayoutParams returns unchanged, so rect and
                // size are then ignored.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (parentView instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (parentView instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (parentView instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ViewGroup.LayoutParams viewlp = applyLayoutParams(lp, mRect, width, height);
                // The view is detached again just before addView, because addView throws
                // IllegalStateException for a child that still has a parent.
                ViewUtils.removeFromParent(moveView);
                parentView.addView(moveView, viewlp);
            }

            // Success is reported twice: first the plain callback, then a named event with the
            // same payload. The log line names the parent first.
            sendCallback(to, viewId);
            sendCallbackTo(to, StringDecoder.decode("HB0yAwMWHRclGhYEJxw"), viewId);
            Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUwMSARYdBzoXU05T") + parentId
                    + StringDecoder.decode("UxAbGh8XOhdTTlM") + viewId);
        } catch (Throwable e) {
            sendResult(to, e.getMessage());
            Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUxUSGh8WF0lT") + e.getMessage());
        }
    }

    /**
     * 带划痕增加view位置
     *
     * @param to        操作
     * @param paramsMap json参数
     */
    public final void addViewWithNotch(Object to, JSONObject paramsMap) {
        // Places one registered view inside another, applying the stored notch padding first when
        // the placed view is an ATTempContainer. Here the view under the request id is the
        // receiving container, and the view under the id in the nested data object is the one
        // placed into it.
        final String viewIdKey = StringDecoder.decode("Ghc");
        final String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = paramsMap.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = paramsMap.optString(viewIdKey);
            // The rid is looked up from the request id, which names the receiving view.
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) to;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }
            JSONObject position = paramsMap.optJSONObject(StringDecoder.decode("FxIHEg"));
            // Unlike addView, this handler does not reject a missing unitId. The lookup then uses
            // a group keyed by an empty unitId.
            if (position == null) {
                sendResult(to, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            String parentId = position.optString(viewIdKey);

            //取到当前unitId和rid下的所有view
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            if (!views.containsKey(parentId) || !views.containsKey(viewId)) {
                sendResult(to, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
                return;
            }
            // The request id's view is cast to ViewGroup. A view that is not a group throws
            // ClassCastException, and the catch answers it.
            ViewGroup addView = (ViewGroup) views.get(viewId);
            View parentView = views.get(parentId);
            if (addView == null || parentView == null) {
                sendResult(to, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = position.optJSONObject(StringDecoder.decode("ARYQBw"));

            // For an ATTempContainer, setNotchPadding receives the five values from
            // setScreenParams, and the container then goes to the first AnythinkBTContainer in the
            // group. The request id's view is not used in this branch.
            if (parentView instanceof ATTempContainer) {
                Logger.debug(tag, StringDecoder.decode("PAMWARIHFiUaFgQAUwAWBz0cBxAbIAcBGh0UU05T")
                        + String.format(StringDecoder.decode("VkJXAF5WQVcAXlZAVwBeVkdXAF5WRlcA"), notchLeft, notchTop, notchRight, notchBottom, notchHeight));
                ((ATTempContainer) parentView).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchHeight);
                Collection<View> values = views.values();
                for (View base : values) {
                    if (base instanceof AnythinkBTContainer) {
                        final AnythinkBTContainer container = (AnythinkBTContainer) base;
                        ViewUtils.removeFromParent(parentView);
                        container.appendSubView(container, (ATTempContainer) parentView, rect);
                        break;
                    }
                }
            } else {
                Rect mRect = null;
                int width = 0;
                int height = 0;
                // The fallback rect and size come from the placed view, as in moveView.
                if (rect == null) {
                    if (parentView instanceof BTBaseView) {
                        BTBaseView base = (BTBaseView) parentView;
                        mRect = base.getRect();
                        width = base.getViewWidth();
                        height = base.getViewHeight();
                    }
                } else {
                    int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                    int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                    int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                    int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                    mRect = new Rect(left, top, right, bottom);
                    width = rect.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rect.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                // The params class follows the type of the receiving view, the one under the
                // request id.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (addView instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (addView instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (addView instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ViewGroup.LayoutParams viewlp = applyLayoutParams(lp, mRect, width, height);
                // Unlike moveView, the placed view is not detached first. If it already has a
                // parent, addView throws IllegalStateException and the catch reports it.
                addView.addView(parentView, viewlp);
            }

            // Both replies carry the request id, which names the receiving view. The named event
            // differs from the one moveView and addView send and matches attachView's.
            sendCallback(to, viewId);
            sendCallbackTo(to, StringDecoder.decode("HB0yAwMWHRclGhYE"), viewId);
            Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMDEgEWHQc6F1NOUw") + viewId
                    + StringDecoder.decode("UxAbGh8XOhdTTlM") + parentId);
        } catch (Throwable e) {
            sendResult(to, e.getMessage());
            Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMVEhofFhdJUw") + e.getMessage());
        }
    }

    /**
     * 增加view位置
     *
     * @param to        操作
     * @param paramsMap json参数
     */
    public final void addView(Object to, JSONObject paramsMap) {
        // Uses the same roles as addViewWithNotch: the view under the request id receives the view
        // named in the nested data object. Unlike addViewWithNotch, it requires a non-empty
        // unitId, skips notch padding and sends the named event moveView uses.
        final String viewIdKey = StringDecoder.decode("Ghc");
        final String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = paramsMap.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = paramsMap.optString(viewIdKey);
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) to;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }
            JSONObject position = paramsMap.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (position == null || TextUtils.isEmpty(unitId)) {
                sendResult(to, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));
                return;
            }
            String parentId = position.optString(viewIdKey);

            //取到当前unitId和rid下的所有view
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            // Both ids must be in the group chosen through the request id's rid.
            if (!views.containsKey(viewId) || !views.containsKey(parentId)) {
                sendResult(to, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUxUSGh8WF0lTGh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                return;
            }
            ViewGroup addView = (ViewGroup) views.get(parentId);
            View parentView = views.get(viewId);
            if (addView == null || parentView == null) {
                sendResult(to, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = position.optJSONObject(StringDecoder.decode("ARYQBw"));

            // An ATTempContainer is detached and handed, with the raw rect, to the first
            // AnythinkBTContainer in the group. Without such a container it is left detached while
            // success is still reported.
            if (parentView instanceof ATTempContainer) {
                Collection<View> values = views.values();
                for (View base : values) {
                    if (base instanceof AnythinkBTContainer) {
                        final AnythinkBTContainer container = (AnythinkBTContainer) base;
                        ViewUtils.removeFromParent(parentView);
                        container.appendSubView(container, (ATTempContainer) parentView, rect);
                        break;
                    }
                }
            } else {
                Rect mRect = null;
                int width = 0;
                int height = 0;
                if (rect == null) {
                    if (parentView instanceof BTBaseView) {
                        BTBaseView base = (BTBaseView) parentView;
                        mRect = base.getRect();
                        width = base.getViewWidth();
                        height = base.getViewHeight();
                    }
                } else {
                    int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                    int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                    int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                    int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                    mRect = new Rect(left, top, right, bottom);
                    width = rect.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rect.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (addView instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (addView instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (addView instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ViewGroup.LayoutParams viewlp = applyLayoutParams(lp, mRect, width, height);
                // As in addViewWithNotch, the placed view is not detached first. A view that
                // already has a parent makes addView throw, and the catch answers with that
                // message.
                addView.addView(parentView, viewlp);
            }

            sendCallback(to, viewId);
            sendCallbackTo(to, StringDecoder.decode("HB0yAwMWHRclGhYEJxw"), viewId);
            Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUwMSARYdBzoXU05T") + parentId
                    + StringDecoder.decode("UxAbGh8XOhdTTlM") + viewId);
        } catch (Throwable e) {
            sendResult(to, e.getMessage());
            Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUxUSGh8WF0lT") + e.getMessage());
        }
    }

  /**
   * 将视图置于最前
   */
  public final void bringToFront(Object callContext, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));
      // The rid is looked up from the view id first. Only when that gives an empty rid does it
      // fall back to the session's own operator. callContext must then be a WindVaneSession, or the cast
      // throws and the catch reports it.
      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) callContext;
        if (session.webView != null) {
          rid = session.webView.getRid();
        }
      }
      // The nested object must exist even though its contents are unused.
      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      // The group comes from unitId and the resolved rid. An unknown pair creates an empty group
      // and then fails the membership test below.
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
        return;
      }

      View view = operateViews.get(viewId);
      // The view must already be attached. bringChildToFront moves it to the end of its parent's
      // child list, so it is drawn last, over its siblings.
      if (view != null && view.getParent() != null) {
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg != null) {
          vg.bringChildToFront(view);
          // Both replies carry the view's id. The view stays registered and keeps its layout
          // params.
          sendCallback(callContext, viewId);
          sendCallbackTo(callContext, StringDecoder.decode("HB0xARodFCUaFgQnHDUBHB0H"), viewId);
          Logger.log(logTag, StringDecoder.decode(
                  "EQEaHRQlGhYEJxw1ARwdB1MaHQAHEh0QFjoXU05T") + viewId);
        } else {
          sendResult(callContext, StringDecoder.decode("AxIBFh0HUxoAUx0GHx8"));
          Logger.log(logTag, StringDecoder.decode(
                  "EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUwMSARYdB1MaAFMdBh8f"));
        }
      } else {
        sendResult(callContext, StringDecoder.decode("BRoWBFMaAFMdBh8f"));
        Logger.log(logTag, StringDecoder.decode(
                "EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUwUaFgRTGgBTHQYfHw"));
      }
    } catch (Throwable e) {
      sendResult(callContext, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUw") + e.getMessage());
    }

  }

  /**
   * 隐藏视图
   */
  public final void hideView(Object callContext, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));
      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) callContext;
        if (session.webView != null) {
          rid = session.webView.getRid();
        }
      }

      // The nested object is required even though visibility takes no value from it.
      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      // Membership is checked before the view is fetched, so an unknown id fails without changing
      // anything.
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "GxoXFiUaFgRTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoABw"));
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // GONE hides the view and also removes its space from layout. The view stays attached and
        // registered, so showView can restore it.
        view.setVisibility(View.GONE);
        sendCallback(callContext, viewId);
        sendCallbackTo(callContext, StringDecoder.decode("HB07GhcWJRoWBA"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("GxoXFiUaFgRTGh0ABxIdEBY6F1NOUw") + viewId);
      } else {
        sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "GxoXFiUaFgRTFRIaHxYXSVMFGhYEUx0cB1MWCxoABw"));
      }
    } catch (Throwable e) {
      sendResult(callContext, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("GxoXFiUaFgRTFRIaHxYXSVNYUw") + e.getMessage());
    }

  }

  /**
   * 显示视图
   */
  public final void showView(Object callContext, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));

      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) callContext;
        if (session.webView != null) {
          rid = session.webView.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABscBCUaFgRTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // VISIBLE makes the view drawn and laid out again. Nothing checks that the view has a
        // parent, so a detached view becomes visible without appearing anywhere.
        view.setVisibility(View.VISIBLE);
        sendCallback(callContext, viewId);
        sendCallbackTo(callContext, StringDecoder.decode("HB0gGxwEJRoWBA"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("ABscBCUaFgRTGh0ABxIdEBY6F1NOUw") + viewId);
      } else {
        sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABscBCUaFgRTFRIaHxYXSVMFGhYEUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
      }
    } catch (Throwable e) {
      sendResult(callContext, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("ABscBCUaFgRTFRIaHxYXSVM") + e.getMessage());
    }

  }

  /**
   * 设置视图背景
   */
  public final void setViewBackground(Object callContext, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));

      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) callContext;
        if (session.webView != null) {
          rid = session.webView.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      // The color string is required before the group is even fetched, so an empty value fails
      // without touching sOperateViews. Color.parseColor accepts forms such as #RRGGBB or
      // #AARRGGBB; for example, #80FF0000 gives half-transparent red.
      String bgColor = params.optString(StringDecoder.decode("EBwfHAE"));
      if (TextUtils.isEmpty(bgColor)) {
        sendResult(callContext, StringDecoder.decode("EBwfHAFTGgBTHRwHUxYLGgAH"));
        return;
      }

      // The steps run in the same order as hideView: rid, required nested object, then group
      // membership.
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDEUMBwfHAFTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // The callback runs after parsing. With an unparsable color no callback is sent, and the
        // catch then reports the parse error.
        view.setBackgroundColor(Color.parseColor(bgColor));
        sendCallback(callContext, viewId);
        sendCallbackTo(callContext, StringDecoder.decode("HB0lGhYEMRQwHB8cATAbEh0UFhc"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("ABYHJRoWBDEUMBwfHAFTGh0ABxIdEBY6F1NOUw") + viewId);
      } else {
        sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDEUMBwfHAFTFRIaHxYXSVMFGhYEUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
      }
    } catch (Throwable e) {
      sendResult(callContext, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("ABYHJRoWBDEUMBwfHAFTFRIaHxYXSVM") + e.getMessage());
    }
  }

  /**
   * 设置视图透明度
   */
  public final void setViewAlpha(Object callContext, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));

      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) callContext;
        if (session.webView != null) {
          rid = session.webView.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      // A missing alpha defaults to 1.0, which is fully opaque. The value is narrowed to float and
      // passed to setAlpha without clamping here; for example, 0.5 draws the view at half opacity.
      double alpha = params.optDouble(StringDecoder.decode("Eh8DGxI"), 1D);
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDIfAxsSUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // Alpha changes only drawing. The view keeps its size and still takes part in layout.
        view.setAlpha((float) alpha);
        sendCallback(callContext, viewId);
        sendCallbackTo(callContext, StringDecoder.decode("HB0lGhYEMh8DGxIwGxIdFBYX"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("ABYHJRoWBDIfAxsSUxodAAcSHRAWOhdTTlM") + viewId);
      } else {
        sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDIfAxsSUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
      }
    } catch (Throwable e) {
      sendResult(callContext, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("ABYHJRoWBDIfAxsSUxUSGh8WF0lT") + e.getMessage());
    }
  }

    /**
     * Scales the view registered under viewId. Every failure, including a thrown exception, is
     * answered through sendResult. Success is answered through sendCallback plus notifyViews.
     */
    public final void setViewScale(Object callContext, JSONObject json) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = json.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            // The cast runs only when getRid gives an empty value, because && short-circuits. A
            // non-session callContext then throws ClassCastException, which the catch below reports.
            if (TextUtils.isEmpty(rid) && ((WindVaneSession) callContext).webView != null) {
                rid = ((WindVaneSession) callContext).webView.getRid();
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (data == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            // Each axis defaults to 1.0 on its own, so a request giving only one factor resets the
            // other axis to unscaled. For example, a single 2.0 doubles one axis and sets the
            // other back to 1.
            double scaleY = data.optDouble(StringDecoder.decode("BRYBBxoQEh8"), 1.0d);
            double scaleX = data.optDouble(StringDecoder.decode("GxwBGgkcHQ"), 1.0d);
            // The group is picked by unitId and rid, but the view inside it is keyed by the raw
            // viewId.
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId)) {
                View view = operateViews.get(viewId);
                if (view != null) {
                    // Scaling is applied around the view's pivot, which is its center by default,
                    // and does not change its layout size.
                    view.setScaleX((float) scaleX);
                    view.setScaleY((float) scaleY);
                    sendCallback(callContext, viewId);
                    // The second reply goes through sendCallbackTo to the same callContext under a
                    // named method, with the same code and id payload.
                    sendCallbackTo(callContext, StringDecoder.decode("HB0lGhYEIBASHxYwGxIdFBYX"), viewId);
                    Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxodAAcSHRAWOhdTTlM") + viewId);
                    return;
                }
                sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
        } catch (Throwable throwable) {
            sendResult(callContext, throwable.getMessage());
            Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxUSGh8WF0lT") + throwable.getMessage());
        }
    }

    /**
     * Moves the view registered as viewId into the anchor's parent, at the position after the anchor.
     * Children added later are drawn on top by default.
     */
    public final void insertViewAbove(Object callContext, JSONObject json) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = json.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid) && ((WindVaneSession) callContext).webView != null) {
                rid = ((WindVaneSession) callContext).webView.getRid();
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (data == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            // The anchor id is read from the nested data object. The view being moved is the one
            // under the request id.
            String anchorId = data.optString(StringDecoder.decode("BxIBFBYHMBweAxwdFh0HOhc"));
            JSONObject rectJson = data.optJSONObject(StringDecoder.decode("ARYQBw"));
            // Both the view and the anchor must be in the group chosen through the view's rid.
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId) && operateViews.containsKey(anchorId)) {
                View view = operateViews.get(viewId);
                View anchorView = operateViews.get(anchorId);
                // The anchor must be registered and attached. Its parent becomes the new parent of
                // the moved view, whatever that parent is.
                if (anchorView == null || anchorView.getParent() == null) {
                    sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
                    return;
                }
                // indexOfChild gives the anchor's position in that parent, and the view is
                // inserted one past it.
                ViewGroup viewGroup = (ViewGroup) anchorView.getParent();
                int indexOfChild = viewGroup.indexOfChild(anchorView);
                Rect rect = null;
                int width = 0;
                int height;
                // Without a rect, a BTBaseView supplies its stored rect and size, as in moveView.
                // Other views get zero size and a null rect.
                if (rectJson == null) {
                    if (view instanceof BTBaseView) {
                        rect = ((BTBaseView) view).getRect();
                        width = ((BTBaseView) view).getViewWidth();
                        height = ((BTBaseView) view).getViewHeight();
                    } else {
                        height = 0;
                    }
                } else {
                    int left = rectJson.optInt(StringDecoder.decode("HxYVBw"), -999);
                    int top = rectJson.optInt(StringDecoder.decode("BxwD"), -999);
                    int right = rectJson.optInt(StringDecoder.decode("ARoUGwc"), -999);
                    int bottom = rectJson.optInt(StringDecoder.decode("ERwHBxwe"), -999);
                    rect = new Rect(left, top, right, bottom);
                    width = rectJson.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rectJson.optInt(StringDecoder.decode("GxYaFBsH"));
                }
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (viewGroup instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                } else if (viewGroup instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                } else if (viewGroup instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                }
                // applyLayoutParams receives params of the anchor parent's type, so margins apply
                // only when that parent is a Frame, Relative or Linear layout.
                ViewGroup.LayoutParams appliedParams = applyLayoutParams(layoutParams, rect, width, height);
                ViewUtils.removeFromParent(view);
                viewGroup.addView(view, indexOfChild + 1, appliedParams);
                // Success sends the plain callback and the named event that insertViewAfter also
                // uses.
                sendCallback(callContext, viewId);
                sendCallbackTo(callContext, StringDecoder.decode("HB06HQAWAQclGhYEMhEcBRY"), viewId);
                Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxodAAcSHRAWOhdTTlM") + viewId + StringDecoder.decode("UxEBHAcbFgE6F1NOUw") + anchorId);
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
        } catch (Throwable throwable) {
            sendResult(callContext, throwable.getMessage());
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lT") + throwable.getMessage());
        }
    }

    /**
     * Moves the view under the request id into the anchor's parent at the anchor's own position,
     * so the anchor and the views after it shift one place later. Layout handling follows
     * insertViewAbove, and its named event is the one insertViewBefore also sends.
     */
    public final void insertViewBelow(Object callContext, JSONObject json) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = json.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid) && ((WindVaneSession) callContext).webView != null) {
                rid = ((WindVaneSession) callContext).webView.getRid();
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (data == null) {
                sendResult(callContext, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            String anchorId = data.optString(StringDecoder.decode("BxIBFBYHMBweAxwdFh0HOhc"));
            JSONObject rectJson = data.optJSONObject(StringDecoder.decode("ARYQBw"));
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.containsKey(viewId) && operateViews.containsKey(anchorId)) {
                View view = operateViews.get(viewId);
                View anchorView = operateViews.get(anchorId);
                if (anchorView == null || anchorView.getParent() == null) {
                    sendResult(callContext, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) anchorView.getParent();
                int indexOfChild = viewGroup.indexOfChild(anchorView);
                Rect rect = null;
                int width;
                int height;
                if (rectJson == null) {
                    if (view instanceof BTBaseView) {
                        rect = ((BTBaseView) view).getRect();
                        width = ((BTBaseView) view).getViewWidth();
                        height = ((BTBaseView) view).getViewHeight();
                    } else {
                        width = 0;
                        height = 0;
                    }
                } else {
                    int left = rectJson.optInt(StringDecoder.decode("HxYVBw"), -999);
                    int top = rectJson.optInt(StringDecoder.decode("BxwD"), -999);
                    int right = rectJson.optInt(StringDecoder.decode("ARoUGwc"), -999);
                    int bottom = rectJson.optInt(StringDecoder.decode("ERwHBxwe"), -999);
                    rect = new Rect(left, top, right, bottom);
                    width = rectJson.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rectJson.optInt(StringDecoder.decode("GxYaFBsH"));
                }
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (viewGroup instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                } else if (viewGroup instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                } else if (viewGroup instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                }
                ViewGroup.LayoutParams appliedParams = applyLayoutParams(layoutParams, rect, width, height);
                ViewUtils.removeFromParent(view);
                // Insert at the anchor's own index, directly below it, falling back to the first position.
                int insertIndex = indexOfChild;
                // The clamp keeps the index from being negative, because addView treats index -1
                // as "append", which would add the view last and draw it above everything.
                if (insertIndex < 0) {
                    insertIndex = 0;
                }
                viewGroup.addView(view, insertIndex, appliedParams);
                sendCallback(callContext, viewId);
                sendCallbackTo(callContext, StringDecoder.decode("HB06HQAWAQclGhYEMRYfHAQ"), viewId);
                Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxodAAcSHRAWOhdTTlM") + viewId);
                return;
            }
            sendResult(callContext, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
        } catch (Throwable throwable) {
            sendResult(callContext, throwable.getMessage());
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lT") + throwable.getMessage());
        }
    }

    /**
     * 在某个View之后插入一个新的View
     */
    public final void insertViewAfter(Object fromWindvaneObj, JSONObject params) {
        // Inserts the view under the request id just after the anchor named in the nested data
        // object, in the anchor's parent. Unlike insertViewAbove, the view is not detached first,
        // so it must have no parent when this runs.
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewKey = params.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewKey);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) fromWindvaneObj;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject operateObj = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (operateObj == null) {
                sendResult(fromWindvaneObj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            String anchorViewKey = operateObj.optString(StringDecoder.decode("BxIBFBYHMBweAxwdFh0HOhc"));
            JSONObject layoutObj = operateObj.optJSONObject(StringDecoder.decode("ARYQBw"));

            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);

            // Both ids must belong to the group of the request id's rid.
            if (!operateViews.containsKey(viewKey) || !operateViews.containsKey(anchorViewKey)) {
                sendResult(fromWindvaneObj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewKey);
                return;
            }
            View view = operateViews.get(viewKey);

            View anchorView = operateViews.get(anchorViewKey);
            // An anchor without a parent has no position to insert against, so it is rejected.
            if (anchorView == null || anchorView.getParent() == null) {
                sendResult(fromWindvaneObj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewKey);
                return;
            }
            ViewGroup parentView = (ViewGroup) anchorView.getParent();
            int index = parentView.indexOfChild(anchorView);

            Rect rect = null;
            int width = 0;
            int height = 0;
            if (layoutObj == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    width = ((BTBaseView) view).getViewWidth();
                    height = ((BTBaseView) view).getViewHeight();
                }
            } else {
                int left = layoutObj.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                int top = layoutObj.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                int right = layoutObj.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                int bottom = layoutObj.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                rect = new Rect(left, top, right, bottom);
                width = layoutObj.optInt(StringDecoder.decode("BBoXBxs"));
                height = layoutObj.optInt(StringDecoder.decode("GxYaFBsH"));
            }

            ViewGroup.LayoutParams parentLilp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (parentView instanceof FrameLayout) {
                parentLilp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (parentView instanceof RelativeLayout) {
                parentLilp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (parentView instanceof LinearLayout) {
                parentLilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            parentLilp = applyLayoutParams(parentLilp, rect, width, height);
            // If the view still has a parent, addView throws IllegalStateException and the catch
            // replies with its message. Otherwise the view lands at the anchor's index plus one.
            parentView.addView(view, index + 1, parentLilp);
            sendCallback(fromWindvaneObj, viewKey);
            sendCallbackTo(fromWindvaneObj, StringDecoder.decode("HB06HQAWAQclGhYEMhEcBRY"), viewKey);
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxodAAcSHRAWOhdTTlM") + viewKey + StringDecoder.decode("UxEBHAcbFgE6F1NOUw") + anchorViewKey);
        } catch (Throwable e) {
            sendResult(fromWindvaneObj, e.getMessage());
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lT") + e.getMessage());
        }
    }

    /**
     * 在某个view之前插入一个新的view
     */
    public final void insertViewBefore(Object fromWindvaneObj, JSONObject params) {
        // Inserts the view under the request id at the anchor's own index, so the anchor moves one
        // place later. Like insertViewAfter it does not detach the view first, and it sends
        // insertViewBelow's named event.
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewKey = params.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(viewKey);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) fromWindvaneObj;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject operateObj = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (operateObj == null) {
                sendResult(fromWindvaneObj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            String anchorViewKey = operateObj.optString(StringDecoder.decode("BxIBFBYHMBweAxwdFh0HOhc"));
            JSONObject layoutObj = operateObj.optJSONObject(StringDecoder.decode("ARYQBw"));

            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);

            if (!operateViews.containsKey(viewKey) || !operateViews.containsKey(anchorViewKey)) {
                sendResult(fromWindvaneObj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewKey);
                return;
            }

            View view = operateViews.get(viewKey);

            View anchorView = operateViews.get(anchorViewKey);
            if (anchorView == null || anchorView.getParent() == null) {
                sendResult(fromWindvaneObj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewKey);
                return;
            }
            ViewGroup parentView = (ViewGroup) anchorView.getParent();
            int index = parentView.indexOfChild(anchorView);

            Rect rect = null;
            int width = 0;
            int height = 0;
            if (layoutObj == null) {
                if (view instanceof BTBaseView) {
                    rect = ((BTBaseView) view).getRect();
                    width = ((BTBaseView) view).getViewWidth();
                    height = ((BTBaseView) view).getViewHeight();
                }
            } else {
                int left = layoutObj.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                int top = layoutObj.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                int right = layoutObj.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                int bottom = layoutObj.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                rect = new Rect(left, top, right, bottom);
                width = layoutObj.optInt(StringDecoder.decode("BBoXBxs"));
                height = layoutObj.optInt(StringDecoder.decode("GxYaFBsH"));
            }

            ViewGroup.LayoutParams parentLilp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (parentView instanceof FrameLayout) {
                parentLilp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (parentView instanceof RelativeLayout) {
                parentLilp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (parentView instanceof LinearLayout) {
                parentLilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            parentLilp = applyLayoutParams(parentLilp, rect, width, height);
            // For example, with children A and B and anchor B at index 1, the view goes to index 1
            // and the order becomes A, view, B.
            parentView.addView(view, index, parentLilp);
            sendCallback(fromWindvaneObj, viewKey);
            sendCallbackTo(fromWindvaneObj, StringDecoder.decode("HB06HQAWAQclGhYEMRYfHAQ"), viewKey);
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxodAAcSHRAWOhdTTlM") + viewKey);
        } catch (Throwable e) {
            sendResult(fromWindvaneObj, e.getMessage());
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lT") + e.getMessage());
        }
    }

    /**
     * Configures and loads a registered AnythinkBTWebView. The content source, campaigns and unit
     * setting come from an object nested inside the data object, while the rect comes from the
     * top-level request. All the setters run before webviewLoad is called with the mode.
     */
    public final void loadWebView(Object host, JSONObject args) {
        String unitIdKey = StringDecoder.decode("Bh0aBzoX");
        String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = args.optString(unitIdKey);
            String ridId = args.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(ridId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) host;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject loadWebViewParams = args.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (loadWebViewParams == null) {
                sendResult(host, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            // The object nested under the data object is required separately and has its own error
            // when absent.
            JSONObject bean = loadWebViewParams.optJSONObject(StringDecoder.decode("EBwdBxYdBw"));
            if (bean == null) {
                sendResult(host, StringDecoder.decode("EBwdBxYdB1MaAFMWHgMHCg"));
                return;
            }

            String httpURL = bean.optString(StringDecoder.decode("FRofFiYhPw"));
            String filePath = bean.optString(StringDecoder.decode("FRofFiMSBxs"));
            String html = bean.optString(StringDecoder.decode("GwceHw"));
            // At least one of httpURL, filePath or html must be non-empty. All three are passed to
            // the web view, including the empty ones.
            if (TextUtils.isEmpty(httpURL) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(html)) {
                sendResult(host, StringDecoder.decode("BgEfUxoAUxYeAwcK"));
                return;
            }

            JSONArray campaignArray = bean.optJSONArray(StringDecoder.decode("EBIeAxIaFB0A"));
            List<CampaignInfo> campaignList = new ArrayList<>();
            if (campaignArray != null && campaignArray.length() > 0) {
                for (int i = 0, len = campaignArray.length(); i < len; i++) {
                    // Entries that parseCampaign cannot turn into a campaign are skipped. An
                    // element that is not an object makes getJSONObject throw, which fails the
                    // whole request.
                    CampaignInfo camp = CampaignInfo.parseCampaign(campaignArray.getJSONObject(i));
                    if (camp != null) {
                        camp.setUnitId(unitId);
                        campaignList.add(camp);
                    }
                }
            }

            // This unitId is read from the nested object, not from the request's top level, and is
            // used only for the CampaignDataHolder.
            String uid = bean.optString(unitIdKey);
            JSONObject jsonObject = bean.optJSONObject(StringDecoder.decode("Bh0aByAWBwcaHRQ"));
            CampaignDataHolder dataHolder = CampaignDataHolder.fromJson(jsonObject);
            if (dataHolder != null) {
                dataHolder.setUnitId(uid);
            }

            Rect rect;
            int width = 0;
            int height = 0;
            // The layout rect is read from the top-level arguments
            JSONObject rectObj = args.optJSONObject(StringDecoder.decode("ARYQBw"));
            if (rectObj == null) {
                // Without a rect, the web view receives a rect whose edges are all INVALID_ID and
                // a size of 0 by 0.
                rect = new Rect(INVALID_ID, INVALID_ID, INVALID_ID, INVALID_ID);
            } else {
                rect = new Rect(
                        rectObj.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID),
                        rectObj.optInt(StringDecoder.decode("BxwD"), INVALID_ID),
                        rectObj.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID),
                        rectObj.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID));
                width = rectObj.optInt(StringDecoder.decode("BBoXBxs"));
                height = rectObj.optInt(StringDecoder.decode("GxYaFBsH"));
            }

            // The mode defaults to 0 and is passed to webviewLoad unchanged.
            int mode = bean.optInt(StringDecoder.decode("ARYVARYAGzASEBsW"), 0);
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            if (views.containsKey(ridId)) {
                View operateView = views.get(ridId);
                // Only an AnythinkBTWebView can load. Another type under the id gets an error, and
                // none of the setters run.
                if (operateView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webView = (AnythinkBTWebView) operateView;
                    webView.setHtml(html);
                    webView.setFilePath(filePath);
                    webView.setFileURL(httpURL);
                    webView.setRect(rect);
                    webView.setLayout(width, height);
                    webView.setCampaigns(campaignList);
                    webView.setRewardUnitSetting(dataHolder);
                    webView.webviewLoad(mode);
                    // Success is a single plain callback; no named event is sent for a load.
                    sendCallback(host, ridId);
                    Logger.log(logTag, StringDecoder.decode("BBYRBRoWBD8cEhdTGh0ABxIdEBY6F1NOUw") + ridId);
                } else {
                    sendResult(host, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(logTag, StringDecoder.decode("BBYRBRoWBD8cEhdTFRIaHxYXSVMFGhYEUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + ridId);
                }
            } else {
                sendResult(host, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(logTag, StringDecoder.decode("BBYRBRoWBD8cEhdTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + ridId);
            }
        } catch (Throwable e) {
            sendResult(host, e.getMessage());
            Logger.log(logTag, StringDecoder.decode("BBYRBRoWBD8cEhdTFRIaHxYXSVM") + e.getMessage());
        }
    }

    /**
     * Reloads a registered AnythinkBTWebView. The data object is required but unused, and
     * webviewReload's boolean picks between the callback and a reload failure reply.
     */
    public final void reloadWebView(Object host, JSONObject args) {
        String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = args.optString(StringDecoder.decode("Bh0aBzoX"));
            String ridId = args.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(ridId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) host;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject reloadWebViewParams = args.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (reloadWebViewParams == null) {
                sendResult(host, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            // As in loadWebView, the id must be registered in the group of its rid and must hold
            // an AnythinkBTWebView.
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            if (views.containsKey(ridId)) {
                View operateView = views.get(ridId);
                if (operateView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webView = (AnythinkBTWebView) operateView;
                    if (webView.webviewReload()) {
                        sendCallback(host, ridId);
                        Logger.log(logTag, StringDecoder.decode("BBYRBRoWBCEWHxwSF1MaHQAHEh0QFjoXU05T")
                                + ridId);
                    } else {
                        sendResult(host, StringDecoder.decode("ARYfHBIXUxUSGh8WFw"));
                        Logger.log(logTag, StringDecoder.decode("BBYRBRoWBCEWHxwSF1MVEhofFhdTARYfHBIXUxUSGh8WF1MaHQAHEh0QFjoXU05T")
                                + ridId);
                    }
                } else {
                    sendResult(host, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(logTag, StringDecoder.decode("BBYRBRoWBCEWHxwSF1MVEhofFhdTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                            + ridId);
                }
            } else {
                sendResult(host, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(logTag, StringDecoder.decode("BBYRBRoWBCEWHxwSF1MVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                        + ridId);
            }
        } catch (Throwable e) {
            sendResult(host, e.getMessage());
            Logger.log(logTag, StringDecoder.decode("BBYRBRoWBCEWHxwSF1MVEhofFhdJUw") + e.getMessage());
        }
    }

    /**
     * Same flow as reloadWebView, calling webviewGoBack instead. A false result is reported
     * through sendResult with its own message.
     */
    public final void goBackWebView(Object host, JSONObject args) {
        String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = args.optString(StringDecoder.decode("Bh0aBzoX"));
            String ridId = args.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(ridId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) host;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject goBackWebViewParams = args.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (goBackWebViewParams == null) {
                sendResult(host, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            if (views.containsKey(ridId)) {
                View operateView = views.get(ridId);
                if (operateView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webView = (AnythinkBTWebView) operateView;
                    if (webView.webviewGoBack()) {
                        sendCallback(host, ridId);
                        Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcMRIQGFMaHQAHEh0QFjoXU05T")
                                + ridId);
                    } else {
                        sendResult(host, StringDecoder.decode("BBYRBRoWBDQcMRIQGFMVEhofFhc"));
                        Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcMRIQGFMVEhofFhdTGh0ABxIdEBY6F1NOUw")
                                + ridId);
                    }
                } else {
                    sendResult(host, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcMRIQGFMVEhofFhdTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                            + ridId);
                }
            } else {
                sendResult(host, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcMRIQGFMVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                        + ridId);
            }
        } catch (Throwable e) {
            sendResult(host, e.getMessage());
            Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcMRIQGFMVEhofFhdJUw") + e.getMessage());
        }
    }

    /**
     * Same flow as goBackWebView, calling webviewGoForward. A false result is reported as a
     * failure.
     */
    public final void goForwardWebView(Object host, JSONObject args) {
        String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = args.optString(StringDecoder.decode("Bh0aBzoX"));
            String ridId = args.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(ridId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) host;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject goForwardWebViewParams = args.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (goForwardWebViewParams == null) {
                sendResult(host, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            if (views.containsKey(ridId)) {
                View operateView = views.get(ridId);
                if (operateView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webView = (AnythinkBTWebView) operateView;
                    if (webView.webviewGoForward()) {
                        sendCallback(host, ridId);
                        Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcNRwBBBIBF1MaHQAHEh0QFjoXU05T")
                                + ridId);
                    } else {
                        sendResult(host, StringDecoder.decode("BBYRBRoWBDQcNRwBBBIBF1MVEhofFhc"));
                        Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcNRwBBBIBF1MVEhofFhdTGh0ABxIdEBY6F1NOUw")
                                + ridId);
                    }
                } else {
                    sendResult(host, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcNRwBBBIBF1MVEhofFhdTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                            + ridId);
                }
            } else {
                sendResult(host, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcNRwBBBIBF1MVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                        + ridId);
            }
        } catch (Throwable e) {
            sendResult(host, e.getMessage());
            Logger.log(logTag, StringDecoder.decode("BBYRBRoWBDQcNRwBBBIBF1MVEhofFhdJUw") + e.getMessage());
        }
    }

    /**
     * Public no-argument constructor, to which the byte constructor used by InstanceHolder
     * delegates. It sets no state, since every registry is static.
     */
    public ViewOperator() {}
    public static int counter = 1;

    /**
     * Returns the campaign createView stored under the instance id, or null when the id is absent.
     */
    public static CampaignInfo getCampaign(String instanceId) {
        if (campaigns.containsKey(instanceId)) {
            return campaigns.get(instanceId);
        } else {
            return null;
        }
    }

    /**
     * Returns the unitId that createView stored in fileNames under the instance id, or an empty
     * string for any other key.
     */
    public static String getUnitId(String instanceId) {
        if (fileNames.containsKey(instanceId)) {
            return fileNames.get(instanceId);
        } else {
            return "";
        }
    }

    /**
     * Looks the key up in unitSettings, which createView fills by instance id. Returns null when
     * the key is absent or its value was stored as null.
     */
    public static VideoConfig getRewardSetting(String unitId) {
        if (unitSettings.containsKey(unitId)) {
            return unitSettings.get(unitId);
        } else {
            return null;
        }
    }

    /**
     * Unregisters the view under the request id from its group, detaches it and destroys it by
     * type. When it was attached, its direct web, video and temp-container children are also
     * unregistered and destroyed.
     */
    public final void removeView(Object session, JSONObject params) {
        // TAG holds a decoded text used as the log message, while VIEW_OPERATOR is the log tag.
        String TAG = StringDecoder.decode("FxYABwEcCjAcHgMcHRYdB1MVEhofFhc");
        String VIEW_OPERATOR = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String instanceId = params.optString(StringDecoder.decode("Ghc"));
            JSONObject param = params.optJSONObject(StringDecoder.decode("FxIHEg"));

            // Validation runs before the rid lookup here, so a request without unitId or without
            // the nested object fails even when callContext is not a session.
            if (param == null || TextUtils.isEmpty(unitId)) {
                sendResult(session, StringDecoder.decode("Bh0aFzoXUxwBUxcSBxJTGgBTFh4DBwo"));

                return;
            }
            String rid = getRid(instanceId);
            // fall back to the request id of the calling web view
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) session;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            View view = null;
            // The view leaves the group before anything else, so a later exception while detaching
            // still leaves it unregistered.
            if (views != null && views.containsKey(instanceId)) {
                view = views.get(instanceId);
                views.remove(instanceId);
            } else {
                sendResult(session, StringDecoder.decode("Bh0aBzoXUxwBUxodAAcSHRAWOhdTHRwHUxYLGgAH"));
                Logger.debug(VIEW_OPERATOR, TAG);

                return;
            }

            // Children are scanned only when the view was attached, so a detached view's children
            // stay registered. Only direct children are handled, and each is removed from the
            // group by its own getInstanceId.
            if (view != null && view.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                if (view instanceof ViewGroup) {
                    ViewGroup cvg = (ViewGroup) view;
                    if (cvg.getChildCount() > 0) {
                        int count = cvg.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View subView = cvg.getChildAt(i);
                            if (subView instanceof AnythinkBTWebView) {
                                views.remove(((AnythinkBTWebView) subView).getInstanceId());
                                ((AnythinkBTWebView) subView).onDestory();
                            } else if (subView instanceof AnythinkBTVideoView) {
                                views.remove(((AnythinkBTVideoView) subView).getInstanceId());
                                ((AnythinkBTVideoView) subView).onDestory();
                            } else if (subView instanceof ATTempContainer) {
                                views.remove(((ATTempContainer) subView).getInstanceId());
                                ((ATTempContainer) subView).onDestroy();
                            }
                        }
                    }
                }
            }

            // The removed view is destroyed by its own type whether or not it was attached. A view
            // of any other type is only detached.
            if (view instanceof ATTempContainer) {
                ((ATTempContainer) view).onDestroy();
            }
            if (view instanceof AnythinkBTWebView) {
                ((AnythinkBTWebView) view).onDestory();
            }

            if (view instanceof AnythinkBTVideoView) {
                ((AnythinkBTVideoView) view).onDestory();
            }

            // Both replies carry the removed id.
            sendCallback(session, instanceId);
            sendCallbackTo(session, StringDecoder.decode("HB0wHB4DHB0WHQc3FgAHARwK"), instanceId);
            Logger.debug(VIEW_OPERATOR, StringDecoder.decode("FxYABwEcCjAcHgMcHRYdB1MaHQAHEh0QFjoXU05T") + instanceId);
        } catch (Throwable e) {
            sendResult(session, e.getMessage());
            Logger.debug(VIEW_OPERATOR, TAG);
        }
    }


    /**
     * Changes the layout of a registered view from a rect object inside the nested data object. An
     * attached view gets new layout params built from its current ones, and a detached web or
     * video view stores the rect and size for later.
     */
    public final void updateLayout(Object session, JSONObject params) {
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");


        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String instanceId = params.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) session;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            JSONObject param = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (param == null) {
                sendResult(session, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));

                return;
            }

            // Here the rect object is required, unlike moveView, where it is optional.
            JSONObject frameJSON = param.optJSONObject(StringDecoder.decode("ARYQBw"));
            if (frameJSON == null) {
                sendResult(session, StringDecoder.decode("ARYQB1MdHAdTFgsaAAc"));

                return;
            }

            final LinkedHashMap<String, View> views = getOperateViews(unitId, rid);


            // The four edges come from the same keys moveView reads as left, top, right and
            // bottom. The two values below come from the keys moveView reads as width and height,
            // and applyLayoutParams and the setters use them in those roles, whatever the local
            // names say.
            int left = frameJSON.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
            int top = frameJSON.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
            int width = frameJSON.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
            int height = frameJSON.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
            Rect rect = new Rect(left, top, width, height);

            int horizontalGravity = frameJSON.optInt(StringDecoder.decode("BBoXBxs"));
            int verticalGravity = frameJSON.optInt(StringDecoder.decode("GxYaFBsH"));


            if (views.containsKey(instanceId)) {

                View view = views.get(instanceId);

                if (view != null) {

                    if (view.getParent() != null) {
                        // applyLayoutParams keeps only the type of the current params and starts
                        // from MATCH_PARENT with zero margins, so any margin or size the request
                        // leaves out is reset rather than kept. Params of any other type are
                        // returned unchanged, and the request then has no effect.
                        ViewGroup.LayoutParams originalLp = view.getLayoutParams();
                        ViewGroup.LayoutParams realLp = applyLayoutParams(originalLp, rect, horizontalGravity, verticalGravity);
                        view.setLayoutParams(realLp);
                        view.requestLayout();
                    } else {
                        // not attached yet: keep the frame for when the view is laid out

                        if (view instanceof AnythinkBTWebView) {
                            ((AnythinkBTWebView) view).setRect(rect);
                            ((AnythinkBTWebView) view).setLayout(horizontalGravity, verticalGravity);
                        }

                        // Detached views of other types, such as ATTempContainer or
                        // AnythinkBTLayout, are not updated, yet success is still reported.
                        if (view instanceof AnythinkBTVideoView) {
                            ((AnythinkBTVideoView) view).setRect(rect);
                            ((AnythinkBTVideoView) view).setLayout(horizontalGravity, verticalGravity);
                        }

                    }

                    // Both replies carry the instance id, whether the change was applied now or
                    // stored for later.
                    sendCallback(session, instanceId);
                    sendCallbackTo(session, StringDecoder.decode("HB0lGhYEIRYQBzAbEh0UFhc"), instanceId);
                    Logger.debug(TAG, StringDecoder.decode("ABYHJRoWBCEWEAdTGh0ABxIdEBY6F1NOUw") + instanceId);
                } else {
                    sendResult(session, StringDecoder.decode("BRoWBFMaAFMdBh8f"));
                    Logger.debug(TAG, StringDecoder.decode("ABYHJRoWBCEWEAdTFRIaHxYXSVMFGhYEUxoAUx0GHx8"));
                }
            } else {
                sendResult(session, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.debug(TAG, StringDecoder.decode("ABYHJRoWBCEWEAdTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoABw"));
            }
        } catch (Throwable e) {
            sendResult(session, e.getMessage());
            Logger.debug(TAG, new StringBuilder(StringDecoder.decode("ABYHJRoWBCEWEAdTFRIaHxYXSVM")).append(e.getMessage()).toString());
        }
    }


    /**
     * Creates an ATTempContainer for a campaign and registers it under a new instance id in the
     * group of unitId and the campaign's request id. It also records the id in fileNames,
     * campaigns and unitSettings, which getUnitId, getCampaign, getRewardSetting and
     * setContainerReward read.
     */
    public final void createView(Object session, JSONObject params) {
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");


        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));

            JSONObject param = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            // unitId must be non-empty, and the nested object must be present.
            if (param == null || TextUtils.isEmpty(unitId)) {
                sendResult(session, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));


                return;
            }
            // A missing mute value becomes 0 and is passed to setMute unchanged.
            int mute = param.optInt(StringDecoder.decode("HgYHFg"));
            JSONObject campaignJSON = param.optJSONObject(StringDecoder.decode("EBIeAxIaFB0"));


            // This uses fromJson, while createNativeView and addVideoView use parse. A null result
            // still creates the container.
            CampaignInfo campaignInfo = CampaignInfo.fromJson(campaignJSON);
            String requestId = "";
            if (campaignInfo != null) {
                if (!TextUtils.isEmpty(unitId)) {
                    campaignInfo.setUnitId(unitId);
                }
                requestId = campaignInfo.getRequestId();
            }
            JSONObject unitSettingJSON = param.optJSONObject(StringDecoder.decode("Bh0aByAWBwcaHRQ"));
            VideoConfig rewardSetting = VideoConfig.fromJson(unitSettingJSON);
            if (rewardSetting != null) {
                rewardSetting.setUnitId(unitId);
            }
            // An empty user id is not applied; setUserId is called only for a non-empty value.
            String userId = param.optString(StringDecoder.decode("BgAWAToX"));


            JSONObject optJSON = param.optJSONObject(StringDecoder.decode("ARYEEgEX"));

            // Here the campaign's request id wins and the session's rid is only a fallback, unlike
            // createNativeView and addVideoView, where a session web view overrides it. A
            // non-session callContext throws only when the campaign gives no request id.
            if (TextUtils.isEmpty(requestId)) {
                WindVaneSession windVaneSession = (WindVaneSession) session;
                if (windVaneSession.webView != null) {
                    requestId = windVaneSession.webView.getRid();
                }
            }
            LinkedHashMap<String, View> viewLinkedHashMap = getOperateViews(unitId, requestId);
            String instanceId = nextId();
            instanceRids.put(instanceId, requestId);

            // The container is built with InitManager's context, not with an Activity from
            // activities.
            ATTempContainer aTTempContainer = new ATTempContainer(InitManager.getInstance().getContext());

            aTTempContainer.setInstanceId(instanceId);
            aTTempContainer.setUnitId(unitId);
            aTTempContainer.setCampaign(campaignInfo);
            aTTempContainer.setRewardUnitSetting(rewardSetting);

            // setBigOffer(true) is called on every container built here.
            aTTempContainer.setBigOffer(true);

            if (!TextUtils.isEmpty(userId)) {
                aTTempContainer.setUserId(userId);
            }

            // The reward id is applied only when non-empty, and the NamedValue only when its
            // getName is non-empty. A missing int part becomes 0.
            if (optJSON != null) {
                String rewardID = optJSON.optString(StringDecoder.decode("Ghc"));
                NamedValue rewardValue = new NamedValue(optJSON.optString(StringDecoder.decode("HRIeFg")), optJSON.optInt(StringDecoder.decode("Eh4cBh0H")));
                if (!TextUtils.isEmpty(rewardID)) {
                    aTTempContainer.setRewardId(rewardID);
                }

                if (!TextUtils.isEmpty(rewardValue.getName())) {
                    aTTempContainer.setReward(rewardValue);
                }

            }

            // Extra data is applied only when the string is non-empty.
            String devExtraDate = param.optString(StringDecoder.decode("FgsHARI"));
            if (!TextUtils.isEmpty(devExtraDate)) {
                aTTempContainer.setDeveloperExtraData(devExtraDate);
            }

            aTTempContainer.setMute(mute);
            // The container joins the group only after every setter has run, so a failure while
            // configuring leaves nothing in the group. instanceRids, however, was already written
            // above.
            viewLinkedHashMap.put(instanceId, aTTempContainer);
            // Under the new id, fileNames gets the unitId, campaigns the possibly null campaign
            // and unitSettings the possibly null setting.
            fileNames.put(instanceId, unitId);
            campaigns.put(instanceId, campaignInfo);
            unitSettings.put(instanceId, rewardSetting);
            // Success is reported even when the campaign is null.
            sendCallback(session, instanceId);

            Logger.debug(TAG, StringDecoder.decode("EAEWEgcWIAYRIx8SCicWHgMfEgcWJRoWBFMaHQAHEh0QFjoXU05T") + instanceId);
        } catch (Throwable e) {
            sendResult(session, e.getMessage());

            Logger.debug(TAG, new StringBuilder(StringDecoder.decode("EAEWEgcWIAYRIx8SCicWHgMfEgcWJRoWBFMVEhofFhecz-k")).append(e.getMessage()).toString());
        }
    }

    /**
     * Removes the registered view from its parent but keeps it in its group, so attachView,
     * addView or moveView can place it again later.
     */
    public final void detachView(Object session, JSONObject params) {
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");


        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String instanceId = params.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(instanceId);

            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) session;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }

            JSONObject param = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (param == null) {
                sendResult(session, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));

                return;
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);


            if (views.containsKey(instanceId)) {
                View view = views.get(instanceId);

                if (view != null && view.getParent() != null) {

                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                        // Both replies carry the instance id. The view keeps its layout params
                        // until it is added again.
                        sendCallback(session, instanceId);
                        sendCallbackTo(session, StringDecoder.decode("HB0hFh4cBRY1ARweJRoWBA"), instanceId);

                        Logger.debug(TAG, StringDecoder.decode("ARYeHAUWNQEcHiAGAxYBJRoWBFMaHQAHEh0QFjoXU05T") + instanceId);
                    } else {
                        sendResult(session, StringDecoder.decode("AxIBFh0HUxoAUx0GHx8"));

                        Logger.debug(TAG, StringDecoder.decode("ARYeHAUWNQEcHiAGAxYBJRoWBFMVEhofFhdJUwMSARYdB1MaAFMdBh8fUxodAAcSHRAWOhdTTlM") + instanceId);
                    }
                } else {
                    sendResult(session, StringDecoder.decode("BRoWBFMaAFMdBh8f"));

                    Logger.debug(TAG, StringDecoder.decode("ARYeHAUWNQEcHiAGAxYBJRoWBFMVEhofFhdJUwUaFgRTGgBTHQYfH1MaHQAHEh0QFjoXU05T") + instanceId);
                }
            } else {
                sendResult(session, StringDecoder.decode("AxIBEh4AUx0cB1MWHRwGFBs"));

                Logger.debug(TAG, StringDecoder.decode("ARYeHAUWNQEcHiAGAxYBJRoWBFMVEhofFhdJUwMSARIeAFMdHAdTFh0cBhQbUxodAAcSHRAWOhdTTlM") + instanceId);
            }
        } catch (Throwable e) {
            sendResult(session, e.getMessage());
            Logger.debug(TAG, new StringBuilder(StringDecoder.decode("ARYeHAUWNQEcHiAGAxYBJRoWBFMVEhofFhdJUw")).append(e.getMessage()).toString());
        }
    }

    /**
     * Attaches one registered view inside another: the request id names the parent, and the id
     * inside the nested data object names the child. As in addViewWithNotch, an ATTempContainer
     * child gets notch padding and goes to the first AnythinkBTContainer instead.
     */
    public final void attachView(Object object, JSONObject callback) {
        String viewKey = StringDecoder.decode("Ghc");
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = callback.optString(StringDecoder.decode("Bh0aBzoX"));
            String parentId = callback.optString(viewKey);
            // The rid comes from the parent's registration.
            String rid = getRid(parentId);

            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) object;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }

            JSONObject params = callback.optJSONObject(StringDecoder.decode("FxIHEg"));

            if (params == null) {
                sendResult(object, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            String childId = params.optString(viewKey);

            LinkedHashMap<String, View> thisViews = getOperateViews(unitId, rid);

            if (!thisViews.containsKey(childId) || !thisViews.containsKey(parentId)) {
                sendResult(object, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode(
                        "EgMDFh0XIAYRJRoWBFMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
                return;
            }

            // A parent entry that is not a ViewGroup throws ClassCastException, which the catch
            // reports.
            ViewGroup parent = (ViewGroup) thisViews.get(parentId);
            View child = thisViews.get(childId);

            // The child is detached before validation, so it loses its old parent even if the
            // request then fails.
            ViewUtils.removeFromParent(child);

            if (parent == null || child == null) {
                sendResult(object, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = params.optJSONObject(StringDecoder.decode("ARYQBw"));

            int width = 0;
            int height = 0;
            Rect rect1 = null;

            // This branch ignores the requested parent. With no AnythinkBTContainer in the group
            // the child stays detached while success is still sent.
            if (child instanceof ATTempContainer) {
                Logger.debug(tag, StringDecoder.decode("PAMWARIHFiUaFgQAUwAWBz0cBxAbIAcBGh0UU05T")
                        + String.format(StringDecoder.decode("VkJXAF5WQVcAXlZAVwBeVkdXAF5WRlcA"),
                        notchLeft, notchTop, notchRight, notchBottom, notchHeight));
                ((ATTempContainer) child).setNotchPadding(notchLeft, notchTop, notchRight, notchBottom,
                        notchHeight);

                for (View view : thisViews.values()) {
                    if (view instanceof AnythinkBTContainer) {
                        ViewUtils.removeFromParent(child);
                        ((AnythinkBTContainer) view).appendSubView((AnythinkBTContainer) view,
                                (ATTempContainer) child, rect);
                        break;
                    }
                }
            } else {
                // The rect and size fall back to the child's stored values, as in moveView.
                if (rect == null) {
                    if (child instanceof BTBaseView) {
                        rect1 = ((BTBaseView) child).getRect();
                        width = ((BTBaseView) child).getViewWidth();
                        height = ((BTBaseView) child).getViewHeight();
                    }
                } else {
                    int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                    int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                    int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                    int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                    rect1 = new Rect(left, top, right, bottom);
                    width = rect.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rect.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                // The params class follows the parent's type so that applyLayoutParams can set
                // margins.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (parent instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                } else if (parent instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                } else if (parent instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                }

                layoutParams = applyLayoutParams(layoutParams, rect1, width, height);
                ViewUtils.removeFromParent(child);
                parent.addView(child, layoutParams);
            }

            // The replies carry the parent's id, not the child's. The named event is the one
            // addViewWithNotch sends.
            sendCallback(object, parentId);
            sendCallbackTo(object, StringDecoder.decode("HB0yAwMWHRclGhYE"), parentId);
            Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMDEgEWHQc6F1NOUw") + parentId
                    + StringDecoder.decode("UxAbGh8XOhdTTlM") + childId);
        } catch (Throwable th) {
            sendResult(object, th.getMessage());
            Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMVEhofFhdJUw") + th.getMessage());
        }
    }

    /**
     * Records which rid an externally created instance belongs to, so getRid finds its group. A
     * later put for the same id replaces the rid.
     */
    public static void putRid(String id, String rid) {
        instanceRids.put(id, rid);
    }

    /**
     * Sends a failure reply: code STATE_OPEN, the message and an empty data object, as Base64
     * JSON. A null message, as from an exception without one, removes the key during put, so the
     * reply then holds only the code and data. Failures while sending are only logged.
     */
    public static void sendResult(Object object, String msg) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("EBwXFg"), STATE_OPEN);
            jSONObject.put(StringDecoder.decode("HhYAABIUFg"), msg);
            jSONObject.put(StringDecoder.decode("FxIHEg"), new JSONObject());
            WindVaneBridge.getInstance().send(object, Base64.encodeToString(jSONObject.toString().getBytes(), Base64
                    .NO_WRAP));
        } catch (Exception e) {
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }
    }

    /**
     * Stores a strong reference to the Activity under the key, replacing any earlier one.
     */
    public static void putActivity(String unitInstanceId, Activity activity) {
        activities.put(unitInstanceId, activity);
    }


    /**
     * Get-or-create for a group. The key joins unitId, a decoded separator and rid, and a null
     * argument becomes the text null in the key. Synchronizing on this instance makes the check
     * and the put one step, so two callers asking for the same new key get the same map.
     */
    public final synchronized LinkedHashMap<String, View> getOperateViews(String unitId, String rid) {
        String key1 = unitId + StringDecoder.decode("LA") + rid;
        if (sOperateViews.containsKey(key1)) {
            return sOperateViews.get(key1);
        }
        LinkedHashMap<String, View> views = new LinkedHashMap<>();
        sOperateViews.put(key1, views);
        return views;
    }

    /**
     * Stores an int for the key in indexMap, which getStatusCode reads back.
     */
    public static void putDelay(String id, int delay) {
        indexMap.put(id, delay);
    }


    /**
     * Sends the same failure reply as sendResult, addressed to a WebView instead of a session.
     */
    public static void sendResultToWebView(WebView view, String msg) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("EBwXFg"), STATE_OPEN);
            object.put(StringDecoder.decode("HhYAABIUFg"), msg);
            object.put(StringDecoder.decode("FxIHEg"), new JSONObject());
            WindVaneBridge.getInstance().send(view, Base64.encodeToString(object.toString().getBytes(), Base64
                    .NO_WRAP));
        } catch (Exception e) {
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }
    }

    /**
     * Answers the caller with the request id when the nested data object is present. It does not
     * look up or check any view.
     */
    public static void notifyReady(final Object containerView, final JSONObject params) {
        try {
            params.optString(StringDecoder.decode("Bh0aBzoX"));
            final String viewId = params.optString(StringDecoder.decode("Ghc"));

            JSONObject json = params.optJSONObject(StringDecoder.decode("FxIHEg"));

            if (json == null) {
                ViewOperator.sendResult(containerView, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            ViewOperator.sendCallback(containerView, viewId);
        } catch (Throwable th) {
            ViewOperator.sendResult(containerView, th.getMessage());
        }
    }


    /**
     * Creates an AnythinkBTWebView on the main thread after an optional delay, registers it under
     * a new instance id and preloads it. The caller is answered from inside the posted task, so
     * the success reply arrives only after the delay, while validation failures reply at once.
     */
    public final void scheduleWebView(final Object containerView, final JSONObject params) {
        try {
            final String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));

            // unitId is required; nothing is posted without it.
            if (TextUtils.isEmpty(unitId)) {
                sendResult(containerView, StringDecoder.decode("Bh0aBzoXUxoAUxYeAwcK"));
                return;
            }

            // The nested object is not null-checked. Without it, optInt throws
            // NullPointerException and the catch replies with that message.
            final JSONObject json = params.optJSONObject(StringDecoder.decode("FxIHEg"));

            // Delay in milliseconds for postDelayed, 0 when missing.
            final int delay = json.optInt(StringDecoder.decode("FxYfEgo"), 0);
            final String fileURL = json.optString(StringDecoder.decode("FRofFiYhPw"));
            final String filePath = json.optString(StringDecoder.decode("FRofFiMSBxs"));

            final String html = json.optString(StringDecoder.decode("GwceHw"));

            final JSONObject rect = json.optJSONObject(StringDecoder.decode("ARYQBw"));

            // Every edge starts as INVALID_ID and is overwritten only from a present rect, so
            // absent edges keep the sentinel.
            final Rect mRect = new Rect(INVALID_ID, INVALID_ID, INVALID_ID, INVALID_ID);
            int vw = 0;
            int vh = 0;

            if (rect != null) {
                int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                mRect.set(left, top, right, bottom);
                vw = rect.optInt(StringDecoder.decode("BBoXBxs"));
                vh = rect.optInt(StringDecoder.decode("GxYaFBsH"));
            }

            // Final copies so the anonymous Runnable can use the sizes.
            final int width = vw;
            final int height = vh;

            Runnable runnable = new Runnable() {

                @Override public final void run() {
                    // The rid is resolved when the task runs, from the session's web view rather
                    // than through getRid. Without a web view the group uses the empty rid.
                    WindVaneWebView webView = ((WindVaneSession) containerView).webView;
                    String rid;
                    if (webView != null) {
                        rid = webView.getRid();
                    } else {
                        rid = "";
                    }

                    LinkedHashMap<String, View> thisView = getOperateViews(unitId, rid);

                    String instanceId = nextId();
                    // The id goes straight into instanceRids through getRidMap, so getRid resolves
                    // it to this rid.
                    getRidMap().put(instanceId, rid);

                    AnythinkBTWebView wv = new AnythinkBTWebView(InitManager.getInstance().getContext());
                    // The web view is registered before configuration and preload, so its id is in
                    // the group before the reply is sent.
                    thisView.put(instanceId, wv);
                    wv.setInstanceId(instanceId);
                    wv.setUnitId(unitId);
                    wv.setFileURL(fileURL);
                    wv.setFilePath(filePath);
                    wv.setHtml(html);
                    wv.setRect(mRect);
                    wv.setWebViewRid(rid);
                    wv.setCreateWebView(webView);

                    // setLayout is skipped when neither value is positive.
                    if (width > 0 || height > 0) {
                        wv.setLayout(width, height);
                    }

                    wv.preload();

                    sendCallback(containerView, instanceId);
                    Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"),
                            StringDecoder.decode("EAEWEgcWJBYRBRoWBFMaHQAHEh0QFjoXU05T")
                                    .concat(String.valueOf(instanceId)));
                }
            };

            // The task runs on the main looper even when this is called from another thread. With
            // a delay of 0 it still runs later, after the main thread's current work.
            new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
        } catch (Throwable e) {
            sendResult(containerView, e.getMessage());
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"),
                    StringDecoder.decode("EAEWEgcWJBYRBRoWBFMVEhofFhecz-k") + e.getMessage());
        }
    }

    /**
     * Creates an AnythinkBTVideoView from the campaign and display settings in the nested object.
     * It registers the view in its group and in BTVideoMessageManager and starts its preload.
     */
    public final void addVideoView(Object target, JSONObject params) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            JSONObject showSettings = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (showSettings != null && !TextUtils.isEmpty(unitId)) {
                String rid = "";
                CampaignInfo campaign = CampaignInfo.parse(showSettings.optJSONObject(StringDecoder.decode("EBIeAxIaFB0")));
                // The initial rid comes from the campaign's getRid, while createNativeView uses
                // getRequestId. A session web view replaces it in both handlers.
                if (campaign != null && !TextUtils.isEmpty(unitId)) {
                    campaign.setUnitId(unitId);
                    rid = campaign.getRid();
                }

                // Display settings are ints that default to 0, except the value read into
                // orientation, which defaults to 1. All of them are passed to the view unchanged.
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
                WindVaneSession windvaneSession = (WindVaneSession) target;
                if (windvaneSession.webView != null) {
                    WindVaneWebView windvaneView = windvaneSession.webView;
                    rid = windvaneView.getRid();
                    anythinkBTVideoView.setCreateWebView(windvaneView);
                }

                LinkedHashMap<String, View> operateViews = this.getOperateViews(unitId, rid);
                String instanceId = nextId();
                instanceRids.put(instanceId, rid);
                anythinkBTVideoView.setInstanceId(instanceId);
                operateViews.put(instanceId, anythinkBTVideoView);
                // The preload starts before the reply is chosen, whether or not there is a
                // campaign.
                anythinkBTVideoView.preLoadData();
                // A null campaign is reported as a failure, but the view stays registered in the
                // group, in instanceRids and, below, in BTVideoMessageManager.
                if (campaign == null) {
                    sendResult(target, StringDecoder.decode("EBIeAxIaFB1TGgBTHQYfHw"));
                    Logger.info(tag, StringDecoder.decode("EAEWEgcWIx8SChYBJRoWBFMVEhofFhc"));
                } else {
                    sendCallback(target, instanceId);
                    Logger.info(tag, StringDecoder.decode("EAEWEgcWIx8SChYBJRoWBFMaHQAHEh0QFjoXU05T") + instanceId);
                }

                // Registering under the instance id lets closeView's unregisterView find it by
                // that same id.
                BTVideoMessageManager.getInstance();
                BTVideoMessageManager.registerView(instanceId, anythinkBTVideoView);
                return;
            }

            // Reached when the nested object is missing or unitId is empty.
            sendResult(target, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));
        } catch (Throwable e) {
            sendResult(target, e.getMessage());
            Logger.info(tag, StringDecoder.decode("EAEWEgcWIx8SChYBJRoWBFMVEhofFhecz-k") + e.getMessage());
        }

    }

    /**
     * Sends a success reply: code STATE_CLOSED and a data object holding the id, as Base64 JSON
     * through the two-argument WindVaneBridge.send. If building or sending fails, it falls back to
     * sendResult with the exception's message.
     */
    public static void sendCallback(Object target, String id) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode("EBwXFg"), STATE_CLOSED);
            JSONObject data = new JSONObject();
            // An empty id, as passed by broadcastMessage, openUrls and sendEmpty, still produces
            // the data object with an empty value.
            data.put(StringDecoder.decode("Ghc"), id);
            result.put(StringDecoder.decode("FxIHEg"), data);
            WindVaneBridge.getInstance().send(target, Base64.encodeToString(result.toString().getBytes(), 2));
        } catch (Exception e) {
            sendResult(target, e.getMessage());
            Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }

    }

    /**
     * Sends the same payload as sendCallback through the WindVaneBridge.send overload that also
     * takes a method name. Handlers call it after sendCallback, so one successful command sends
     * two messages to the target.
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
     * Opens each link described in a JSON array string, one by one, then sends an empty success
     * callback. A null or empty string is only logged. A parse failure or a bad item is logged as
     * an error with no reply, after any earlier items were already opened.
     */
    public static void openUrls(Object target, String urls) {
        // Concatenating with an empty string turns null into the text null for the log line.
        String urlsText = "" + urls;
        Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("ARYDHAEHJgEfAEk") + urlsText);
        if (!TextUtils.isEmpty(urls)) {
            try {
                JSONArray array = new JSONArray(urls);

                for (int index = 0; index < array.length(); ++index) {
                    JSONObject item = array.getJSONObject(index);
                    // Any nonzero value read into entranceSkipType becomes true in the flag passed
                    // to ClickHandler.
                    int entranceSkipType = item.optInt(StringDecoder.decode("BwoDFg"));
                    String url = item.optString(StringDecoder.decode("BgEf"));
                    int mode = item.optInt(StringDecoder.decode("ARYDHAEH"));
                    // mode 0 goes to openLink. Any other mode goes to openLinkWithMode, together
                    // with the mode value and a false flag.
                    if (mode == 0) {
                        ClickHandler.openLink(InitManager.getInstance().getContext(), null, "", url, entranceSkipType != 0);
                    } else {
                        ClickHandler.openLinkWithMode(InitManager.getInstance().getContext(), null, "", url, false, entranceSkipType != 0, mode);
                    }
                }

                sendCallback(target, "");
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("ARYDHAEHJgEfAA"), e);
            }
        }

    }

    /**
     * Sends a success reply to a WebView under a named method through the static
     * WindVaneBridge.send overload. On failure it replies through sendResultToWebView.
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
     * Creates an AnythinkBTLayout on the main thread after an optional delay, registers it under a
     * new instance id and attaches the calling web view to it. As in scheduleWebView, the success
     * reply is sent from inside the posted task.
     */
    public final void addLayoutView(Object target, JSONObject params) {
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            if (TextUtils.isEmpty(unitId)) {
                sendResult(target, StringDecoder.decode("Bh0aBzoXUxoAUxYeAwcK"));
            } else {
                JSONObject data = params.optJSONObject(StringDecoder.decode("FxIHEg"));
                // The nested object is not null-checked. Without it, optInt throws and the catch
                // replies at once.
                int delay = data.optInt(StringDecoder.decode("FxYfEgo"), 0);
                JSONObject rectJson = data.optJSONObject(StringDecoder.decode("ARYQBw"));
                // Every edge of the default rect is INVALID_ID. A present rect object overrides
                // only the edges it contains.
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
                        // As in scheduleWebView, the rid is read from the session when the task
                        // runs. A missing web view means the empty rid and a null web view for the
                        // layout.
                        WindVaneWebView webView = ((WindVaneSession) target).webView;
                        String rid = "";
                        if (webView != null) {
                            rid = webView.getRid();
                        }

                        LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
                        String instanceId = nextId();
                        getRidMap().put(instanceId, rid);
                        AnythinkBTLayout layout = new AnythinkBTLayout(InitManager.getInstance().getContext());
                        operateViews.put(instanceId, layout);
                        layout.setInstanceId(instanceId);
                        layout.setUnitId(unitId);
                        layout.setWebView(webView);
                        layout.setRect(layoutRect);
                        // setLayout is called only when at least one value is positive.
                        if (layoutWidth > 0 || layoutHeight > 0) {
                            layout.setLayout(layoutWidth, layoutHeight);
                        }

                        // Unlike scheduleWebView, no preload runs before the reply.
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
     * Builds layout params from a rect and a size, passing each used value through
     * CommonUtils.dip2px. The type of defaultLp only selects the branch: each branch starts from
     * new MATCH_PARENT params, so margins, size and other fields of defaultLp are not carried
     * over. Edges equal to INVALID_ID and sizes of 0 or less are left unset.
     */
    public static ViewGroup.LayoutParams applyLayoutParams(ViewGroup.LayoutParams defaultLp, Rect layoutRect, int layoutWidth, int layoutHeight) {
        // A null rect is treated like a rect whose edges are all INVALID_ID.
        if (layoutRect == null) {
            Rect rect = new Rect(-999, -999, -999, -999);
            layoutRect = rect;
        }

        Context context = InitManager.getInstance().getContext();
        // Without a Context nothing is converted, so defaultLp is returned as given and the rect
        // and size are dropped.
        if (context == null) {
            return defaultLp;
        } else {
            // Frame, Relative and Linear params are separate classes, so at most one branch
            // matches. Any other type, including plain ViewGroup.LayoutParams, falls to the final
            // branch.
            if (defaultLp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // For example, Rect(10, -999, -999, 0) with width 200 and height 0 gives
                // leftMargin dip2px(10), bottomMargin dip2px(0), top and right margins of 0, width
                // dip2px(200) and height MATCH_PARENT. An edge of 0 is still applied; only
                // INVALID_ID is skipped.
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

                // Sizes apply only when positive, so 0 or a negative value keeps MATCH_PARENT.
                if (layoutWidth > 0) {
                    lp.width = CommonUtils.dip2px(context, layoutWidth);
                }

                if (layoutHeight > 0) {
                    lp.height = CommonUtils.dip2px(context, layoutHeight);
                }

                return lp;
            } else if (defaultLp instanceof RelativeLayout.LayoutParams) {
                // Same rules as the FrameLayout branch. RelativeLayout rules on defaultLp are not
                // copied.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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
                // Same rules again. A weight on defaultLp is not copied, so the new params have
                // weight 0.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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
                // Any other params type is returned unchanged, and the rect and size are ignored.
                return defaultLp;
            }
        }
    }

    /**
     * Sends a success reply with an empty id. sendCallback already catches Exception itself, so
     * this catch adds only errors that are not Exceptions and reports them through sendResult.
     */
    public static void sendEmpty(Object target) {
        try {
            sendCallback(target, "");
        } catch (Throwable e) {
            sendResult(target, e.getMessage());
        }

    }

    /**
     * Adds the campaign to AdCache, with a decoded string as the third argument, only when
     * AdCache.rewardCache is set and hasVideoUrl returns non-empty text. campaignInfo must not be
     * null once rewardCache is set, because hasVideoUrl is called on it outside any try.
     */
    public static void reportCampaign(String unitId, CampaignInfo campaignInfo) {
        if (AdCache.rewardCache != null && !TextUtils.isEmpty(campaignInfo.hasVideoUrl())) {
            AdCache.addEntry(unitId, campaignInfo, StringDecoder.decode("ARYEEgEX"));
        }

    }

    /**
     * Stores the notch insets for containers placed later. The parameters share names with the
     * static fields, so the fields are written through the class name. Containers already given
     * padding keep their old values.
     */
    public static void setScreenParams(int notchLeft, int notchTop, int notchRight, int notchBottom, int notchHeight) {
        Logger.info(StringDecoder.decode("PAMWARIHFiUaFgQA"), StringDecoder.decode("PAMWARIHFiUaFgQAUwAWBz0cBxAbIAcBGh0UU05T") + String.format(StringDecoder.decode("VkJXAF5WQVcAXlZAVwBeVkdXAF5WRlcA"), notchLeft, notchTop, notchRight, notchBottom, notchHeight));
        // currentRid receives JSONUtils.buildStatusJson's result for the same five values.
        currentRid = JSONUtils.buildStatusJson(notchLeft, notchTop, notchRight, notchBottom, notchHeight);
        ViewOperator.notchLeft = notchLeft;
        ViewOperator.notchTop = notchTop;
        ViewOperator.notchRight = notchRight;
        ViewOperator.notchBottom = notchBottom;
        ViewOperator.notchHeight = notchHeight;
    }

    /**
     * Sends an event name to each ATTempContainer, AnythinkBTWebView and AnythinkBTLayout in one
     * group, in insertion order. Video views and AnythinkBTContainer views are skipped. An
     * exception, including one thrown by a view, is logged and stops the remaining notifications.
     */
    public static void notifyViews(String unitId, String rid, String event) {
        try {
            // Goes through the singleton because getOperateViews is an instance method. An unknown
            // unitId and rid pair creates an empty group, and the loop then does nothing.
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
