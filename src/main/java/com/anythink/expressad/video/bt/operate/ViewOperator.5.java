package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;
import org.json.JSONObject;

/**
 * Applies view operations that arrive with a WindVaneSession to views registered under a unit and
 * rid. Each operation reports failures through sendResult and never lets an exception escape.
 */
public final class ViewOperator {
  public static int notchRight;
  public static int notchBottom;
  /**
   * Concurrent map keyed by rid. Each value is an insertion-ordered map of view id to view, so
   * registration order is kept within a rid.
   */
  public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();
  public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
  public static LinkedHashMap<String, Integer> intValuesByUnit = new LinkedHashMap<>();
  public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
  public static String currentRid = "";

  public static final String TAG = "OperateViews";


  public static final int INVALID_ID = -999;

  /**
   * 将视图置于最前
   */
  public final void bringToFront(Object obj, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));
      // The rid is looked up from the view id first. Only when that gives an empty rid does it
      // fall back to the session's own operator. obj must then be a WindVaneSession, or the cast
      // throws and the catch reports it.
      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) obj;
        if (session.viewOperator != null) {
          rid = session.viewOperator.getRid();
        }
      }
      // A request without the params object is rejected before any view lookup.
      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      // containsKey separates an unregistered id from an id registered with a null view. The null
      // case gets its own error further down.
      if (!operateViews.containsKey(viewId)) {
        sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
        return;
      }

      View view = operateViews.get(viewId);
      // Only an attached view can be reordered. bringChildToFront changes the drawing and layout
      // order among its siblings. A parent that is not a ViewGroup fails the cast and lands in the
      // catch.
      if (view != null && view.getParent() != null) {
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg != null) {
          vg.bringChildToFront(view);
          sendCallback(obj, viewId);
          sendCallbackTo(obj, StringDecoder.decode("HB0xARodFCUaFgQnHDUBHB0H"), viewId);
          Logger.log(logTag, StringDecoder.decode(
                  "EQEaHRQlGhYEJxw1ARwdB1MaHQAHEh0QFjoXU05T") + viewId);
        } else {
          sendResult(obj, StringDecoder.decode("AxIBFh0HUxoAUx0GHx8"));
          Logger.log(logTag, StringDecoder.decode(
                  "EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUwMSARYdB1MaAFMdBh8f"));
        }
      } else {
        sendResult(obj, StringDecoder.decode("BRoWBFMaAFMdBh8f"));
        Logger.log(logTag, StringDecoder.decode(
                "EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUwUaFgRTGgBTHQYfHw"));
      }
    } catch (Throwable e) {
      // The reported message is the exception's message, which can be null.
      sendResult(obj, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("EQEaHRQlGhYEJxw1ARwdB1MVEhofFhdJUw") + e.getMessage());
    }

  }

  /**
   * 隐藏视图
   */
  public final void hideView(Object obj, JSONObject data) {
    // 条件恒不成立，此分支不会执行
    if ((-9651 - 10800) % -10800 > 0) {
      int seed = -8318 + (-8318 - 8904);
      int remainder = seed % seed;
      while (true) {
        int spin = seed % seed;
      }
    }
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));
      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) obj;
        if (session.viewOperator != null) {
          rid = session.viewOperator.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "GxoXFiUaFgRTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoABw"));
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // GONE also removes the view from layout, so siblings can take its space. Hidden and shown
        // states both go through the same registered-view lookup.
        view.setVisibility(View.GONE);
        sendCallback(obj, viewId);
        sendCallbackTo(obj, StringDecoder.decode("HB07GhcWJRoWBA"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("GxoXFiUaFgRTGh0ABxIdEBY6F1NOUw") + viewId);
      } else {
        sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "GxoXFiUaFgRTFRIaHxYXSVMFGhYEUx0cB1MWCxoABw"));
      }
    } catch (Throwable e) {
      sendResult(obj, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("GxoXFiUaFgRTFRIaHxYXSVNYUw") + e.getMessage());
    }

  }

  /**
   * 显示视图
   */
  public final void showView(Object obj, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));

      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) obj;
        if (session.viewOperator != null) {
          rid = session.viewOperator.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABscBCUaFgRTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // Restores full visibility whatever state hid the view, whether GONE or INVISIBLE.
        view.setVisibility(View.VISIBLE);
        sendCallback(obj, viewId);
        sendCallbackTo(obj, StringDecoder.decode("HB0gGxwEJRoWBA"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("ABscBCUaFgRTGh0ABxIdEBY6F1NOUw") + viewId);
      } else {
        sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABscBCUaFgRTFRIaHxYXSVMFGhYEUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
      }
    } catch (Throwable e) {
      sendResult(obj, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("ABscBCUaFgRTFRIaHxYXSVM") + e.getMessage());
    }

  }

  /**
   * 设置视图背景
   */
  public final void setViewBackground(Object obj, JSONObject data) {
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));

      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) obj;
        if (session.viewOperator != null) {
          rid = session.viewOperator.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      // The color goes to Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB"
      // (for example "#80FF0000", a half-transparent red) and some color names. An empty value is
      // rejected here, before any view lookup.
      String bgColor = params.optString(StringDecoder.decode("EBwfHAE"));
      if (TextUtils.isEmpty(bgColor)) {
        sendResult(obj, StringDecoder.decode("EBwfHAFTGgBTHRwHUxYLGgAH"));
        return;
      }

      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDEUMBwfHAFTFRIaHxYXSVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // The callback runs before parsing. With an unparsable color the callback has already been
        // sent, and the catch then reports the parse error.
        sendCallback(obj, viewId);
        view.setBackgroundColor(Color.parseColor(bgColor));
        sendCallbackTo(obj, StringDecoder.decode("HB0lGhYEMRQwHB8cATAbEh0UFhc"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("ABYHJRoWBDEUMBwfHAFTGh0ABxIdEBY6F1NOUw") + viewId);
      } else {
        sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDEUMBwfHAFTFRIaHxYXSVMFGhYEUx0cB1MWCxoAB1MaHQAHEh0QFjoXU05T") + viewId);
      }
    } catch (Throwable e) {
      sendResult(obj, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("ABYHJRoWBDEUMBwfHAFTFRIaHxYXSVM") + e.getMessage());
    }
  }

  /**
   * 设置视图透明度
   */
  public final void setViewAlpha(Object obj, JSONObject data) {
    // 条件恒不成立，此分支不会执行
    if ((213 - 10867) % -10867 > 0) {
      int seed = 12728 + (12728 - -3300);
      int remainder = seed % seed;
      while (true) {
        int spin = seed % seed;
      }
    }
    String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
    try {
      String unitId = data.optString(StringDecoder.decode("Bh0aBzoX"));
      String viewId = data.optString(StringDecoder.decode("Ghc"));

      String rid = getRid(viewId);
      if (TextUtils.isEmpty(rid)) {
        WindVaneSession session = (WindVaneSession) obj;
        if (session.viewOperator != null) {
          rid = session.viewOperator.getRid();
        }
      }

      JSONObject params = data.optJSONObject(StringDecoder.decode("FxIHEg"));
      if (params == null) {
        sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        return;
      }

      // A missing or non-numeric alpha falls back to 1.0, fully opaque.
      double alpha = params.optDouble(StringDecoder.decode("Eh8DGxI"), 1D);
      LinkedHashMap<String, View> operateViews = getOperateViews(unitId, rid);
      if (!operateViews.containsKey(viewId)) {
        sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDIfAxsSUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
        return;
      }

      View view = operateViews.get(viewId);
      if (view != null) {
        // The double is narrowed to float and passed as is. 0.0 is transparent and 1.0 opaque, and
        // nothing here clamps values outside that range.
        view.setAlpha((float) alpha);
        sendCallback(obj, viewId);
        sendCallbackTo(obj, StringDecoder.decode("HB0lGhYEMh8DGxIwGxIdFBYX"), viewId);
        Logger.log(logTag,
                StringDecoder.decode("ABYHJRoWBDIfAxsSUxodAAcSHRAWOhdTTlM") + viewId);
      } else {
        sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
        Logger.log(logTag, StringDecoder.decode(
                "ABYHJRoWBDIfAxsSUxUSGh8WF0lTBRoWBFMdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw") + viewId);
      }
    } catch (Throwable e) {
      sendResult(obj, e.getMessage());
      Logger.log(logTag,
              StringDecoder.decode("ABYHJRoWBDIfAxsSUxUSGh8WF0lT") + e.getMessage());
    }
  }

}
