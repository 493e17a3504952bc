package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.videocommon.setting.CampaignDataHolder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles bridge calls on registered views. Each call resolves a view by its id and answers either
 * through sendCallback or through a single sendResult. State lives in static maps, so every
 * instance shares it.
 */
public final class ViewOperator {

    public static final String OPERATE_VIEWS_TAG = "OperateViews";

    /**
     * The outer map is concurrent, but each inner map is a plain LinkedHashMap.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();

    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();

    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();

    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();

    /**
     * Sentinel for a rect side that was not supplied, chosen so it cannot be mistaken for a real 0
     * coordinate.
     */
    public static final int INVALID_ID = -999;

    public final void loadWebView(Object host, JSONObject args) {
        String unitIdKey = StringDecoder.decode("Bh0aBzoX");
        String logTag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = args.optString(unitIdKey);
            String ridId = args.optString(StringDecoder.decode("Ghc"));
            // When the id does not resolve, the rid falls back to the session's web view. A host
            // that is not a WindVaneSession throws ClassCastException here, which the outer catch
            // turns into a failure reply.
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

            JSONObject bean = loadWebViewParams.optJSONObject(StringDecoder.decode("EBwdBxYdBw"));
            if (bean == null) {
                sendResult(host, StringDecoder.decode("EBwdBxYdB1MaAFMWHgMHCg"));
                return;
            }

            String httpURL = bean.optString(StringDecoder.decode("FRofFiYhPw"));
            String filePath = bean.optString(StringDecoder.decode("FRofFiMSBxs"));
            String html = bean.optString(StringDecoder.decode("GwceHw"));
            // At least one of the three content sources must be non-empty. optString yields "" for
            // a missing key, so absent and empty are treated alike.
            if (TextUtils.isEmpty(httpURL) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(html)) {
                sendResult(host, StringDecoder.decode("BgEfUxoAUxYeAwcK"));
                return;
            }

            JSONArray campaignArray = bean.optJSONArray(StringDecoder.decode("EBIeAxIaFB0A"));
            List<CampaignInfo> campaignList = new ArrayList<>();
            if (campaignArray != null && campaignArray.length() > 0) {
                for (int i = 0, len = campaignArray.length(); i < len; i++) {
                    // getJSONObject throws when an element is not an object, which fails the whole
                    // load through the outer catch. Elements that parse to null are skipped, so
                    // the list can be shorter than the array or empty, but never null.
                    CampaignInfo camp = CampaignInfo.parseCampaign(campaignArray.getJSONObject(i));
                    if (camp != null) {
                        camp.setUnitId(unitId);
                        campaignList.add(camp);
                    }
                }
            }

            // This unit id is read from the bean, while campaigns above take the top-level one, so
            // the two can differ.
            String uid = bean.optString(unitIdKey);
            JSONObject jsonObject = bean.optJSONObject(StringDecoder.decode("Bh0aByAWBwcaHRQ"));
            CampaignDataHolder dataHolder = CampaignDataHolder.fromJson(jsonObject);
            // fromJson may return null, for example when the object is absent, so the unit id is
            // only set on a real holder.
            if (dataHolder != null) {
                dataHolder.setUnitId(uid);
            }

            Rect rect;
            int width = 0;
            int height = 0;
            // The layout rect is read from the top-level arguments
            JSONObject rectObj = args.optJSONObject(StringDecoder.decode("ARYQBw"));
            if (rectObj == null) {
                // Without a rect object, all four sides are INVALID_ID and width and height stay
                // 0. With one, each missing side falls back to INVALID_ID on its own, while a
                // missing width or height reads as 0.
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

            // A missing mode reads as 0.
            int mode = bean.optInt(StringDecoder.decode("ARYVARYAGzASEBsW"), 0);
            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            // A key present but mapped to null passes containsKey yet fails the instanceof check,
            // so it gets the same reply as a view of the wrong type, not the one for a missing id.
            if (views.containsKey(ridId)) {
                View operateView = views.get(ridId);
                if (operateView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webView = (AnythinkBTWebView) operateView;
                    // Every setter runs before webviewLoad(mode), so the load sees this call's
                    // values. Empty strings and a null data holder are passed through unchanged.
                    webView.setHtml(html);
                    webView.setFilePath(filePath);
                    webView.setFileURL(httpURL);
                    webView.setRect(rect);
                    webView.setLayout(width, height);
                    webView.setCampaigns(campaignList);
                    webView.setRewardUnitSetting(dataHolder);
                    webView.webviewLoad(mode);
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
            // Catching Throwable means any parse or cast error becomes a reply instead of
            // escaping. getMessage() can be null, so sendResult may receive null.
            sendResult(host, e.getMessage());
            Logger.log(logTag, StringDecoder.decode("BBYRBRoWBD8cEhdTFRIaHxYXSVM") + e.getMessage());
        }
    }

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

            // A missing params object ends the call before any view lookup.
            JSONObject reloadWebViewParams = args.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (reloadWebViewParams == null) {
                sendResult(host, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            if (views.containsKey(ridId)) {
                View operateView = views.get(ridId);
                if (operateView instanceof AnythinkBTWebView) {
                    AnythinkBTWebView webView = (AnythinkBTWebView) operateView;
                    // The success callback is sent only when webviewReload() returns true. A false
                    // return gets its own failure reply.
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
                    // The success callback is sent only when webviewGoBack() returns true.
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
                    // The success callback is sent only when webviewGoForward() returns true.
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
     * Holds no instance state, since everything it works on is static.
     */
    public ViewOperator() {}
}
