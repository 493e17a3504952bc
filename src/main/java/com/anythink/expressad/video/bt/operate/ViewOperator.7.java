package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.Campaign;
import com.anythink.expressad.video.bt.module.BTBaseView;
import strings.codec.StringDecoder;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Bridge handlers that place a registered view directly before or after another registered
 * "anchor" view. All state lives in static maps shared by every instance.
 */
public final class ViewOperator {
    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    /**
     * Outer key is the rid and inner key is the view key. Only the outer map is concurrent. The
     * inner LinkedHashMap and the maps below are unsynchronized, so they must not be changed from
     * several threads at once.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();
    public static LinkedHashMap<String, Campaign> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    /**
     * Default for rect edges missing from the layout JSON, so an absent edge can be told apart
     * from an explicit 0.
     */
    public static final int INVALID_ID = -999;

    /**
     * 在某个View之后插入一个新的View
     */
    public final void insertViewAfter(Object fromWindvaneObj, JSONObject params) {
        // Both views must be registered under the same unit and rid, and the anchor must already
        // be attached to a parent. Every early exit and every caught Throwable is reported back
        // through sendResult.
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewKey = params.optString(StringDecoder.decode("Ghc"));
            // The rid comes from the view key first. Only when that is empty is it taken from the
            // session's web view. A caller object that is not a WindVaneSession throws
            // ClassCastException, which the catch below reports.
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

            // A key can be present with a null value, so the anchor is null-checked again after
            // this test.
            if (!operateViews.containsKey(viewKey) || !operateViews.containsKey(anchorViewKey)) {
                sendResult(fromWindvaneObj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
                Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewKey);
                return;
            }
            View view = operateViews.get(viewKey);

            View anchorView = operateViews.get(anchorViewKey);
            if (anchorView == null || anchorView.getParent() == null) {
                sendResult(fromWindvaneObj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewKey);
                return;
            }
            ViewGroup parentView = (ViewGroup) anchorView.getParent();
            // Read before insertion. Adding at index + 1 puts the view right after the anchor: an
            // anchor at 2 gives the new view 3, and later children shift right by one.
            int index = parentView.indexOfChild(anchorView);

            Rect rect = null;
            int width = 0;
            int height = 0;
            // Without layout JSON, a BTBaseView supplies its own rect and size. Any other view
            // gets a null rect and 0 for width and height.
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
                // Unlike the edges, width and height default to 0 when absent.
                width = layoutObj.optInt(StringDecoder.decode("BBoXBxs"));
                height = layoutObj.optInt(StringDecoder.decode("GxYaFBsH"));
            }

            ViewGroup.LayoutParams parentLilp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Params are built in the parent's own LayoutParams class so that parent-specific
            // fields exist. Any other ViewGroup gets plain ViewGroup params.
            if (parentView instanceof FrameLayout) {
                parentLilp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (parentView instanceof RelativeLayout) {
                parentLilp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (parentView instanceof LinearLayout) {
                parentLilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            parentLilp = applyLayoutParams(parentLilp, rect, width, height);
            // Adding a view that already has a parent throws IllegalStateException, which ends in
            // the catch below. In that case no callbacks are sent.
            parentView.addView(view, index + 1, parentLilp);
            sendCallback(fromWindvaneObj, viewKey);
            sendCallbackTo(fromWindvaneObj, StringDecoder.decode("HB06HQAWAQclGhYEMhEcBRY"), viewKey);
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxodAAcSHRAWOhdTTlM") + viewKey + StringDecoder.decode("UxEBHAcbFgE6F1NOUw") + anchorViewKey);
        } catch (Throwable e) {
            // getMessage() may be null for some throwables.
            sendResult(fromWindvaneObj, e.getMessage());
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lT") + e.getMessage());
        }
    }

    /**
     * 在某个view之前插入一个新的view
     */
    public final void insertViewBefore(Object fromWindvaneObj, JSONObject params) {
        // Same rules as insertViewAfter. The only difference is that the view is inserted at the
        // anchor's own index.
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
            // Taking the anchor's index pushes the anchor one slot right: an anchor at 2 leaves
            // the new view at 2 and the anchor at 3.
            parentView.addView(view, index, parentLilp);
            sendCallback(fromWindvaneObj, viewKey);
            sendCallbackTo(fromWindvaneObj, StringDecoder.decode("HB06HQAWAQclGhYEMRYfHAQ"), viewKey);
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxodAAcSHRAWOhdTTlM") + viewKey);
        } catch (Throwable e) {
            sendResult(fromWindvaneObj, e.getMessage());
            Logger.log(TAG, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lT") + e.getMessage());
        }
    }
}
