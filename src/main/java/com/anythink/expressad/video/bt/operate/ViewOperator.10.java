package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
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
import strings.codec.StringDecoder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.ViewUtils;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.video.bt.module.BTBaseView;
import com.anythink.expressad.videocommon.setting.VideoConfig;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

// Keeps the views created through the bridge, keyed by unit and web view, and attaches them to each other.
public final class ViewOperator {

    /**
     * Inset values copied onto every ATTempContainer when it is attached. They stay zero until
     * something assigns them.
     */
    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    public static final int INVALID_ID = -999;
    public static int STATE_OPEN = 1;
    /**
     * Keyed by unit id, a separator and the web view rid (see getOperateViews). Each value maps
     * instance ids to views in insertion order.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid
            = new ConcurrentHashMap<>();
    public static LinkedHashMap<String, String> instanceRids = new LinkedHashMap<>();
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, VideoConfig> unitSettings = new LinkedHashMap<>();
    public static LinkedHashMap<String, String> fileNames = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();

    public static int notchHeight = 0;
    public static int notchLeft = 0;
    public static int notchRight = 0;
    public static int notchTop = 0;
    public static int notchBottom = 0;

    /**
     * Holder idiom: the instance is built when Holder is first touched, not when ViewOperator
     * loads.
     */
    public static final class Holder {
        public static ViewOperator instance = new ViewOperator((byte) 0);

        public static ViewOperator getInstance() {
            return instance;
        }
    }

    /**
     * Attaches one registered view (the data object's id) under another (the top-level id). Both
     * must live in the same unit/rid map.
     */
    public final void attachView(Object object, JSONObject callback) {
        String viewKey = StringDecoder.decode("Ghc");
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = callback.optString(StringDecoder.decode("Bh0aBzoX"));
            String parentId = callback.optString(viewKey);
            String rid = getRid(parentId);

            // When no rid is known for the parent id, the calling session's web view rid is used.
            // It can stay empty when the session has no web view.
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

            // Ids from a different unit or rid are rejected, even if the view exists elsewhere.
            if (!thisViews.containsKey(childId) || !thisViews.containsKey(parentId)) {
                sendResult(object, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode(
                        "EgMDFh0XIAYRJRoWBFMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
                return;
            }

            ViewGroup parent = (ViewGroup) thisViews.get(parentId);
            View child = thisViews.get(childId);

            // Android throws if a view that already has a parent is added again, so the child is
            // detached first.
            ViewUtils.removeFromParent(child);

            // A key can be present with a null value, so presence alone does not guarantee a
            // usable view.
            if (parent == null || child == null) {
                sendResult(object, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = params.optJSONObject(StringDecoder.decode("ARYQBw"));

            int width = 0;
            int height = 0;
            Rect rect1 = null;

            // Temp containers are not added to the named parent. They go to the first
            // AnythinkBTContainer in this map's insertion order. If there is none, the child stays
            // detached and success is still reported.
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
                // Without a rect in the request, the child's own rect and size are used if it is a
                // BTBaseView. Otherwise rect1 stays null and the size stays 0.
                if (rect == null) {
                    if (child instanceof BTBaseView) {
                        rect1 = ((BTBaseView) child).getRect();
                        width = ((BTBaseView) child).getViewWidth();
                        height = ((BTBaseView) child).getViewHeight();
                    }
                } else {
                    // Missing edges become INVALID_ID, so a partial rect keeps the sides it was
                    // given.
                    int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                    int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                    int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                    int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                    rect1 = new Rect(left, top, right, bottom);
                    // A missing width or height reads as 0.
                    width = rect.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rect.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                // -1 is MATCH_PARENT. The params class matches the parent type so the parent keeps
                // them as given. Other parents get plain match-parent params.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                if (parent instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(-1, -1);
                } else if (parent instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                } else if (parent instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(-1, -1);
                }

                layoutParams = applyLayoutParams(layoutParams, rect1, width, height);
                // Detached once more right before adding, so addView never sees an attached child.
                ViewUtils.removeFromParent(child);
                parent.addView(child, layoutParams);
            }

            // On success the reply carries the parent id, then an event is raised with the same
            // id.
            sendCallback(object, parentId);
            sendEvent(object, StringDecoder.decode("HB0yAwMWHRclGhYE"), parentId);
            Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMDEgEWHQc6F1NOUw") + parentId
                    + StringDecoder.decode("UxAbGh8XOhdTTlM") + childId);
        } catch (Throwable th) {
            // Any failure goes back to the caller as an error reply with the exception message,
            // which may be null.
            sendResult(object, th.getMessage());
            Logger.log(tag, StringDecoder.decode("EgMDFh0XIAYRJRoWBFMVEhofFhdJUw") + th.getMessage());
        }
    }

    public static void putRid(String id, String rid) {
        instanceRids.put(id, rid);
    }

    public static void sendResult(Object object, String msg) {
        // constant guard, never taken
        if ((-9074 + 13581) % 13581 <= 0) {
            int seed = -18246 + (-18246 - -1575);
            int remainder = seed % seed;
            while (true) {
                int spin = seed % seed;
            }
        }
        try {
            JSONObject jSONObject = new JSONObject();
            // The reply is code, message and an empty data object. NO_WRAP keeps the Base64 text
            // on one line.
            jSONObject.put(StringDecoder.decode("EBwXFg"), STATE_OPEN);
            jSONObject.put(StringDecoder.decode("HhYAABIUFg"), msg);
            jSONObject.put(StringDecoder.decode("FxIHEg"), new JSONObject());
            WindVaneBridge.getInstance().respond(object, Base64.encodeToString(jSONObject.toString().getBytes(), Base64
                    .NO_WRAP));
        } catch (Exception e) {
            // Errors while building or sending the reply are only logged; the caller receives
            // nothing.
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }
    }

    public static void putActivity(String unitInstanceId, Activity activity) {
        activities.put(unitInstanceId, activity);
    }


    /**
     * Synchronized so that concurrent first calls for one key share one map instead of each
     * creating its own. An empty rid still forms a valid key.
     */
    public final synchronized LinkedHashMap<String, View> getOperateViews(String unitId, String rid) {
        String key1 = unitId + StringDecoder.decode("LA") + rid;
        if (viewsByRid.containsKey(key1)) {
            return viewsByRid.get(key1);
        }
        LinkedHashMap<String, View> views = new LinkedHashMap<>();
        viewsByRid.put(key1, views);
        return views;
    }

    public static void putDelay(String id, int delay) {
        indexMap.put(id, delay);
    }


    /**
     * Same reply format as sendResult, addressed to a WebView directly.
     */
    public static void sendResultToWebView(WebView view, String msg) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("EBwXFg"), STATE_OPEN);
            object.put(StringDecoder.decode("HhYAABIUFg"), msg);
            object.put(StringDecoder.decode("FxIHEg"), new JSONObject());
            WindVaneBridge.getInstance().respond(view, Base64.encodeToString(object.toString().getBytes(), Base64
                    .NO_WRAP));
        } catch (Exception e) {
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"), e.getMessage());
        }
    }

    /**
     * Replies with the view id only when a data object is present. Otherwise it sends an error
     * reply.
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


    public final void scheduleWebView(final Object containerView, final JSONObject params) {
        try {
            final String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));

            // An empty unit id is rejected before anything is scheduled.
            if (TextUtils.isEmpty(unitId)) {
                sendResult(containerView, StringDecoder.decode("Bh0aBzoXUxoAUxYeAwcK"));
                return;
            }

            final JSONObject json = params.optJSONObject(StringDecoder.decode("FxIHEg"));

            // A missing data object throws on this line, and the catch below reports it. The
            // default delay is 0.
            final int delay = json.optInt(StringDecoder.decode("FxYfEgo"), 0);
            final String fileURL = json.optString(StringDecoder.decode("FRofFiYhPw"));
            final String filePath = json.optString(StringDecoder.decode("FRofFiMSBxs"));

            final String html = json.optString(StringDecoder.decode("GwceHw"));

            final JSONObject rect = json.optJSONObject(StringDecoder.decode("ARYQBw"));

            // Without a rect, all four edges stay INVALID_ID.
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

            final int width = vw;
            final int height = vh;

            Runnable runnable = new Runnable() {

                @Override public final void run() {
                    WindVaneWebView webView = ((WindVaneSession) containerView).webView;
                    String rid;
                    if (webView != null) {
                        rid = webView.getRid();
                    } else {
                        // Without a creating web view, the new view is filed under the unit id
                        // plus an empty rid.
                        rid = "";
                    }

                    LinkedHashMap<String, View> thisView = getOperateViews(unitId, rid);

                    String instanceId = nextId();
                    // Records which rid owns the new instance id.
                    getRidMap().put(instanceId, rid);

                    AnythinkBTWebView wv = new AnythinkBTWebView(InitManager.getInstance().getContext());
                    // The view is registered before preload, so attach calls made once the id has
                    // been returned can find it.
                    thisView.put(instanceId, wv);
                    wv.setInstanceId(instanceId);
                    wv.setUnitId(unitId);
                    wv.setFileURL(fileURL);
                    wv.setFilePath(filePath);
                    wv.setHtml(html);
                    wv.setRect(mRect);
                    wv.setWebViewRid(rid);
                    wv.setCreateWebView(webView);

                    // The layout size is applied only when at least one dimension is positive.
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

            // Creation runs on the main looper, as Android requires for WebView. Even with delay
            // 0, the reply arrives after this method returns. A negative delay is treated as 0.
            new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
        } catch (Throwable e) {
            sendResult(containerView, e.getMessage());
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"),
                    StringDecoder.decode("EAEWEgcWJBYRBRoWBFMVEhofFhecz-k") + e.getMessage());
        }
    }


}
