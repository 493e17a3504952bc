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
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.bt.module.BTBaseView;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;
import org.json.JSONObject;

/**
 * Static registries shared by every caller. All maps except viewsByRid are LinkedHashMap, so
 * iteration follows insertion order.
 */
public final class ViewOperator {

    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    /**
     * Equals the -999 that the insert methods use as the default for each rect edge missing from
     * the request.
     */
    public static final int INVALID_ID = -999;
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    public static int notchHeight;

    /**
     * Scales the view registered under rid. Every failure, including a thrown exception, is
     * answered through sendResult. Success is answered through sendCallback plus notifyViews.
     */
    public final void setViewScale(Object obj, JSONObject json) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            String rid = json.optString(StringDecoder.decode("Ghc"));
            String rid2 = getRid(rid);
            // The cast runs only when getRid gives an empty value, because && short-circuits. A
            // non-session obj then throws ClassCastException, which the catch below reports.
            if (TextUtils.isEmpty(rid2) && ((WindVaneSession) obj).owner != null) {
                rid2 = ((WindVaneSession) obj).owner.getRid();
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (data == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            // A missing factor defaults to 1.0, so that axis keeps its natural size. For example,
            // data with only one key scales just that axis.
            double scaleY = data.optDouble(StringDecoder.decode("BRYBBxoQEh8"), 1.0d);
            double scaleX = data.optDouble(StringDecoder.decode("GxwBGgkcHQ"), 1.0d);
            // The group is picked by unitId and rid2, but the view inside it is keyed by the raw
            // rid.
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid2);
            // A key that is present with a null value gets a different reply from a key that is
            // absent.
            if (operateViews.containsKey(rid)) {
                View view = operateViews.get(rid);
                if (view != null) {
                    // The JSON doubles are narrowed to float, which is what View scale setters
                    // take.
                    view.setScaleX((float) scaleX);
                    view.setScaleY((float) scaleY);
                    sendCallback(obj, rid);
                    notifyViews(obj, StringDecoder.decode("HB0lGhYEIBASHxYwGxIdFBYX"), rid);
                    Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxodAAcSHRAWOhdTTlM") + rid);
                    return;
                }
                sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + rid);
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + rid);
        } catch (Throwable throwable) {
            // getMessage() may be null, and it is passed on unchanged.
            sendResult(obj, throwable.getMessage());
            Logger.log(tag, StringDecoder.decode("ABYHJRoWBCAQEh8WUxUSGh8WF0lT") + throwable.getMessage());
        }
    }

    /**
     * Moves the view registered as rid into the anchor's parent, at the position after the anchor.
     * Children added later are drawn on top by default.
     */
    public final void insertViewAbove(Object obj, JSONObject json) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            String rid = json.optString(StringDecoder.decode("Ghc"));
            String rid2 = getRid(rid);
            if (TextUtils.isEmpty(rid2) && ((WindVaneSession) obj).owner != null) {
                rid2 = ((WindVaneSession) obj).owner.getRid();
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (data == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            String anchorId = data.optString(StringDecoder.decode("BxIBFBYHMBweAxwdFh0HOhc"));
            JSONObject rectJson = data.optJSONObject(StringDecoder.decode("ARYQBw"));
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid2);
            if (operateViews.containsKey(rid) && operateViews.containsKey(anchorId)) {
                View view = operateViews.get(rid);
                View anchorView = operateViews.get(anchorId);
                // A detached anchor has no parent to insert into, so nothing is moved.
                if (anchorView == null || anchorView.getParent() == null) {
                    sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + rid);
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) anchorView.getParent();
                int indexOfChild = viewGroup.indexOfChild(anchorView);
                Rect rect = null;
                int width = 0;
                int height;
                // Without a rect object, a BTBaseView supplies its own rect and size. Any other
                // view passes a null rect and a 0x0 size on to applyLayoutParams.
                if (rectJson == null) {
                    if (view instanceof BTBaseView) {
                        rect = ((BTBaseView) view).getRect();
                        width = ((BTBaseView) view).getViewWidth();
                        height = ((BTBaseView) view).getViewHeight();
                    } else {
                        height = 0;
                    }
                } else {
                    // Each missing edge becomes -999. For example, {"top":10} yields Rect(-999,
                    // 10, -999, -999).
                    int left = rectJson.optInt(StringDecoder.decode("HxYVBw"), -999);
                    int top = rectJson.optInt(StringDecoder.decode("BxwD"), -999);
                    int right = rectJson.optInt(StringDecoder.decode("ARoUGwc"), -999);
                    int bottom = rectJson.optInt(StringDecoder.decode("ERwHBxwe"), -999);
                    rect = new Rect(left, top, right, bottom);
                    // optInt without a default gives 0 when the key is absent.
                    width = rectJson.optInt(StringDecoder.decode("BBoXBxs"));
                    height = rectJson.optInt(StringDecoder.decode("GxYaFBsH"));
                }
                // -1 is MATCH_PARENT. The params class is matched to the parent's type so the
                // parent accepts them. Other ViewGroups get the plain base class.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                if (viewGroup instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(-1, -1);
                } else if (viewGroup instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                } else if (viewGroup instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(-1, -1);
                }
                ViewGroup.LayoutParams appliedParams = applyLayoutParams(layoutParams, rect, width, height);
                // The view must be detached first, because addView throws IllegalStateException
                // for a child that already has a parent.
                ViewUtils.removeFromParent(view);
                viewGroup.addView(view, indexOfChild + 1, appliedParams);
                sendCallback(obj, rid);
                notifyViews(obj, StringDecoder.decode("HB06HQAWAQclGhYEMhEcBRY"), rid);
                Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxodAAcSHRAWOhdTTlM") + rid + StringDecoder.decode("UxEBHAcbFgE6F1NOUw") + anchorId);
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + rid);
        } catch (Throwable throwable) {
            sendResult(obj, throwable.getMessage());
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDIRHAUWUxUSGh8WF0lT") + throwable.getMessage());
        }
    }

    /**
     * Same flow as insertViewAbove, except that the view is inserted at a lower index than the
     * anchor.
     */
    public final void insertViewBelow(Object obj, JSONObject json) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            String rid = json.optString(StringDecoder.decode("Ghc"));
            String rid2 = getRid(rid);
            if (TextUtils.isEmpty(rid2) && ((WindVaneSession) obj).owner != null) {
                rid2 = ((WindVaneSession) obj).owner.getRid();
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (data == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            String anchorId = data.optString(StringDecoder.decode("BxIBFBYHMBweAxwdFh0HOhc"));
            JSONObject rectJson = data.optJSONObject(StringDecoder.decode("ARYQBw"));
            LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid2);
            if (operateViews.containsKey(rid) && operateViews.containsKey(anchorId)) {
                View view = operateViews.get(rid);
                View anchorView = operateViews.get(anchorId);
                // A detached anchor has no parent to insert into, so nothing is moved.
                if (anchorView == null || anchorView.getParent() == null) {
                    sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                    Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + rid);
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
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                if (viewGroup instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(-1, -1);
                } else if (viewGroup instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                } else if (viewGroup instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(-1, -1);
                }
                ViewGroup.LayoutParams appliedParams = applyLayoutParams(layoutParams, rect, width, height);
                ViewUtils.removeFromParent(view);
                // Insert just before the anchor, falling back to the first position.
                int insertIndex = indexOfChild - 1;
                // The clamp matters because addView treats index -1 as "append". Without it, an
                // anchor at index 0 would give -1, and the view would be added last and drawn
                // above everything.
                if (insertIndex < 0) {
                    insertIndex = 0;
                }
                viewGroup.addView(view, insertIndex, appliedParams);
                sendCallback(obj, rid);
                notifyViews(obj, StringDecoder.decode("HB06HQAWAQclGhYEMRYfHAQ"), rid);
                Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxodAAcSHRAWOhdTTlM") + rid);
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + rid);
        } catch (Throwable throwable) {
            sendResult(obj, throwable.getMessage());
            Logger.log(tag, StringDecoder.decode("Gh0AFgEHJRoWBDEWHxwEUxUSGh8WF0lT") + throwable.getMessage());
        }
    }

}
