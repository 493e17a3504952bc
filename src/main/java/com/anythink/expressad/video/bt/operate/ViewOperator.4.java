package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.anythink.core.common.util.ViewUtils;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.BTBaseView;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;
import org.json.JSONObject;

/**
 * Static registries shared by every instance. The three operations take the bridge session in "to"
 * and a JSON request, and they report every outcome back through sendResult or the callbacks,
 * never by throwing.
 */
public final class ViewOperator {

    /**
     * 存放需要操作的view 一个map里有多个view
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();

    public static final String OPERATE_VIEWS_TAG = "OperateViews";

    /**
     * 推广信息保存进map
     */
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();

    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();

    /**
     * 保存activity
     */
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();

    public static int STATE_OPEN = 1;

    public static int STATE_CLOSED = 0;

    /**
     * Notch insets, read only by addViewWithNotch when it reattaches an ATTempContainer.
     */
    public static int notchLeft;

    public static int notchTop;

    public static int notchRight;

    public static int notchBottom;

    public static int notchHeight;

    /**
     * 移动view位置
     *
     * @param to        操作
     * @param paramsMap json参数
     */
    public final void moveView(Object to, JSONObject paramsMap) {
        final String viewIdKey = StringDecoder.decode("Ghc");
        final String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = paramsMap.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = paramsMap.optString(viewIdKey);
            // The rid comes from the view id first. Only when that is empty does it fall back to
            // the session campaign, so "to" must then be a WindVaneSession; any other type throws
            // ClassCastException, which the catch below reports.
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) to;
                if (session.campaign != null) {
                    rid = session.campaign.getRid();
                }
            }
            JSONObject position = paramsMap.optJSONObject(StringDecoder.decode("FxIHEg"));
            // unitId is required here and in addView, but addViewWithNotch only requires the
            // position object.
            if (position == null || TextUtils.isEmpty(unitId)) {
                sendResult(to, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));
                return;
            }
            String parentId = position.optString(viewIdKey);

            //取到当前unitId和rid下的所有view
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            // Both views must be registered under the same unitId and rid. A key mapped to null
            // passes this check and is caught by the null test further down.
            if (!views.containsKey(viewId) || !views.containsKey(parentId)) {
                sendResult(to, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUxUSGh8WF0lTGh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                return;
            }
            // The target under parentId must be a ViewGroup; any other view fails this cast and
            // ends in the catch.
            ViewGroup parentView = (ViewGroup) views.get(parentId);
            View moveView = views.get(viewId);
            ViewUtils.removeFromParent(moveView);
            if (parentView == null || moveView == null) {
                sendResult(to, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = position.optJSONObject(StringDecoder.decode("ARYQBw"));

            // An ATTempContainer ignores the requested parent and goes into the first
            // AnythinkBTContainer in the map. If the map holds none, nothing is attached, but the
            // success callbacks still go out.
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
                // With no rect in the request, a BTBaseView supplies its own rect and size. Any
                // other view keeps a null rect and a size of 0 by 0.
                if (rect == null) {
                    if (moveView instanceof BTBaseView) {
                        BTBaseView base = (BTBaseView) moveView;
                        mRect = base.getRect();
                        width = base.getViewWidth();
                        height = base.getViewHeight();
                    }
                } else {
                    // A missing edge reads as INVALID_ID (-999) rather than 0, so a real 0 edge
                    // stays distinguishable; width and height default to 0.
                    int left = rect.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
                    int top = rect.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
                    int right = rect.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
                    int bottom = rect.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
                    mRect = new Rect(left, top, right, bottom);
                    width = rect.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rect.optInt(StringDecoder.decode("GxYaFBsH"));
                }

                // The params subclass matches the parent type so the parent accepts them. Other
                // ViewGroups get plain LayoutParams. Both start at MATCH_PARENT before
                // applyLayoutParams applies the rect and size.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (parentView instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (parentView instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (parentView instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ViewGroup.LayoutParams viewlp = applyLayoutParams(lp, mRect, width, height);
                // ViewGroup.addView throws IllegalStateException if the child still has a parent,
                // so it is detached right before adding.
                ViewUtils.removeFromParent(moveView);
                parentView.addView(moveView, viewlp);
            }

            // Success goes out twice: once as the plain callback for viewId and once as a named
            // event.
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
        // never taken: the condition is always false
        if ((-344 + 14202) % 14202 <= 0) {
            int seed = 220 + (220 - 12406);
            int remainder = seed % seed;
            while (true) {
                int next = seed % seed;
            }
        }
        // Here the roles flip: the view under viewId is the container, cast to ViewGroup, and the
        // view under parentId is the one placed into it.
        final String viewIdKey = StringDecoder.decode("Ghc");
        final String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = paramsMap.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = paramsMap.optString(viewIdKey);
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) to;
                if (session.campaign != null) {
                    rid = session.campaign.getRid();
                }
            }
            JSONObject position = paramsMap.optJSONObject(StringDecoder.decode("FxIHEg"));
            // Only the position object is checked; an empty unitId still reaches the lookup.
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
            ViewGroup addView = (ViewGroup) views.get(viewId);
            View parentView = views.get(parentId);
            if (addView == null || parentView == null) {
                sendResult(to, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = position.optJSONObject(StringDecoder.decode("ARYQBw"));

            // The notch insets are pushed into the ATTempContainer before it is reattached, so the
            // new container lays it out with them. The requested container is not used in this
            // branch.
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
                // The params type follows the receiving container under viewId, not the view being
                // added.
                if (addView instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (addView instanceof RelativeLayout) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (addView instanceof LinearLayout) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ViewGroup.LayoutParams viewlp = applyLayoutParams(lp, mRect, width, height);
                // The added view must have no parent at this point, or addView throws and the
                // catch reports the message.
                addView.addView(parentView, viewlp);
            }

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
        final String viewIdKey = StringDecoder.decode("Ghc");
        final String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = paramsMap.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = paramsMap.optString(viewIdKey);
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession session = (WindVaneSession) to;
                if (session.campaign != null) {
                    rid = session.campaign.getRid();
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
            if (!views.containsKey(viewId) || !views.containsKey(parentId)) {
                sendResult(to, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("EgMDFh0XJRoWBCccUxUSGh8WF0lTGh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
                return;
            }
            // Despite the local names, addView holds the container found under parentId and
            // parentView holds the child found under viewId, matching moveView's roles.
            ViewGroup addView = (ViewGroup) views.get(parentId);
            View parentView = views.get(viewId);
            if (addView == null || parentView == null) {
                sendResult(to, StringDecoder.decode("BRoWBFMaAFMdHAdTFgsaAAc"));
                return;
            }

            JSONObject rect = position.optJSONObject(StringDecoder.decode("ARYQBw"));

            // Same rule as moveView: an ATTempContainer goes to the first AnythinkBTContainer in
            // the map, and the requested parent is ignored.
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
                // The child is not detached first, so it must not already be attached anywhere, or
                // the call throws into the catch.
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
     * Default for rect edges missing from the request. It is negative so it cannot be confused
     * with a real 0 coordinate.
     */
    public static final int INVALID_ID = -999;
}
