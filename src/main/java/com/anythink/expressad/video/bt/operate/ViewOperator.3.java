package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTNativeEC;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
import com.anythink.expressad.video.signal.bridge.H5SignalHandler;
import com.anythink.expressad.videocommon.c.NamedValue;
import com.anythink.expressad.videocommon.setting.VideoConfig;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;
import org.json.JSONObject;

public final class ViewOperator {

    public static final int INVALID_ID = -999;
    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    /**
     * Only this outer map is concurrent. The groups it holds and the other registries are plain
     * LinkedHashMaps that keep insertion order, so iteration follows registration order.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();
    public static LinkedHashMap<String /*instanceId*/, String /*rid*/> instanceRids = new LinkedHashMap<>();
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, String> fileNames = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();

    // ------------------  view instance operate below ------------------------------

    public final void closeView(Object params, JSONObject content) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = content.optString(StringDecoder.decode("Ghc"));
            // The view id is resolved to a rid first. The session's web view is consulted only
            // when that result is empty.
            String rid = getRid(viewId);
            if (TextUtils.isEmpty(rid)) {
                // fall back to the rid of the calling web view
                WindVaneSession session = (WindVaneSession) params;
                if (session.webView != null) {
                    rid = session.webView.getRid();
                }
            }
            // The data object is only checked for presence. If it is missing, the call fails
            // before any view is touched.
            JSONObject p = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            if(p == null){
                String errorMsg = StringDecoder.decode("FxIHElMaAFMWHgMHCg");
                sendErrorCallback(params, errorMsg);
                return;
            }

            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            AnythinkBTContainer containerView = null;
            // Containers are skipped in this loop, so every other view in the group is destroyed
            // before the container gets onAdClose. If a group holds several containers, only the
            // last one seen is closed.
            if(operateViews.size() > 0){
                for (View operateView: operateViews.values()) {
                    if(operateView instanceof AnythinkBTContainer){
                        containerView = ((AnythinkBTContainer) operateView);
                        continue;
                    }else if(operateView instanceof AnythinkBTWebView){
                        ((AnythinkBTWebView) operateView).onDestory();
                    }else if(operateView instanceof AnythinkBTVideoView){
                        // The video view is unregistered by its instance id before it is
                        // destroyed.
                        String instanceId = ((AnythinkBTVideoView) operateView).getInstanceId();
                        BTVideoMessageManager.getInstance().unregisterView(instanceId);
                        ((AnythinkBTVideoView) operateView).onDestory();
                    }else if(operateView instanceof ATTempContainer){
                        ((ATTempContainer) operateView).onDestroy();
                    }
                }

                // Without a container, the views above are already destroyed but the group stays
                // registered and an error is reported.
                if(containerView != null){
                    containerView.onAdClose();
                    viewsByRid.remove(operateViews);
                    // Clearing empties the group map itself, so any holder of that same map sees
                    // it empty. The key removal below then drops it from the registry.
                    operateViews.clear();
                    // Groups are keyed by the unit id joined to the rid with a fixed separator.
                    // This must match the key used when the group was registered.
                    viewsByRid.remove(unitId + StringDecoder.decode("LA") + rid);
                    sendCallback(params, viewId);
                }else {
                    String containerErrorMsg = StringDecoder.decode("HRwHUxUcBh0XUzIdCgcbGh0YMScwHB0HEhodFgE");
                    sendErrorCallback(params, containerErrorMsg);
                    String logStr = StringDecoder.decode("EB8cABYyF1MABhAQFgAAFhc");
                    Logger.log(tag, logStr);
                }
            }else {
                String unitIdErrorMsg = StringDecoder.decode("Bh0aBzoXUxwBUxodAAcSHRAWOhdTHRwHUxYLGgAH");
                sendErrorCallback(params, unitIdErrorMsg);
                String logStr = StringDecoder.decode("EB8cABYyF1MVEhofFhdJUwYdGgc6F1McAVMaHQAHEh0QFjoXUx0cB1MWCxoAB1MGHRoHOhdTTlM")
                                        + unitId;
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendErrorCallback(params, e.getMessage());
            String logStr = StringDecoder.decode("EB8cABYyF1MVEhofFhdJUw") + e.getMessage();
            Logger.log(tag, logStr);
        }
    }


    public final void broadcastMessage(Object params, JSONObject content) {
        try {
            // Without a web view the rid is empty, so the lookup uses the unit id with an empty
            // rid.
            String rid = ((WindVaneSession) params).webView == null ? "" : ((WindVaneSession) params).webView.getRid();
            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String message = content.optString(StringDecoder.decode("FgUWHQc9Eh4W"));
            JSONObject p = content.optJSONObject(StringDecoder.decode("FxIHEg"));

            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            // A null group and an empty group both produce the same error.
            if(operateViews != null && operateViews.size() > 0){
                for (View operateView: operateViews.values()) {
                    // These are two separate checks, not else-if, so a view of both types receives
                    // the message twice.
                    if(operateView instanceof AnythinkBTWebView){
                        ((AnythinkBTWebView) operateView).broadcast(message, p);
                    }
                    if(operateView instanceof AnythinkBTLayout){
                        ((AnythinkBTLayout) operateView).broadcast(message, p);
                    }
                }
                // A broadcast has no single target, so success is reported with an empty id.
                sendCallback(params, "");
            }else{
                String errorMsg = StringDecoder.decode("Bh0aBzoXUx0cB1MWCxoABw");
                sendErrorCallback(params, errorMsg);
            }
        }catch (Throwable e){
            sendErrorCallback(params, e.getMessage());
            String logStr = StringDecoder.decode("EQEcEhcQEgAHUxUSGh8WF0lT") + e.getMessage();
            Logger.log(StringDecoder.decode("PAMWARIHFiUaFgQA"), logStr);
        }
    }


    public final void setContainerReward(Object params, JSONObject content) {
        // key of both the instance id and the reward id
        String idKey = StringDecoder.decode("Ghc");
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String rid = ((WindVaneSession) params).webView == null ? "" : ((WindVaneSession) params).webView.getRid();

            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String instanceId = content.optString(idKey);
            JSONObject p = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            // The data object is not null-checked here. Without it this throws, and the catch
            // below reports the error.
            String userId = p.optString(StringDecoder.decode("BgAWAToX"));
            boolean campaignExpired = p.optBoolean(StringDecoder.decode("FgsDGgEWFw"));
            JSONObject r = p.optJSONObject(StringDecoder.decode("ARYEEgEX"));
            String extraData = p.optString(StringDecoder.decode("FgsHARI"));
            // Without a reward object, setReward receives null and the reward id stays empty.
            NamedValue namedValue = null;
            String rewardId = "";
            if (r != null) {
                namedValue = new NamedValue(r.optString(StringDecoder.decode("HRIeFg")),
                        r.optInt(StringDecoder.decode("Eh4cBh0H")));
                rewardId = r.optString(idKey);
            }

            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            // Both a non-empty group and an entry for the instance id in fileNames are required. A
            // view registered without a file name is treated as missing.
            if (operateViews.size() > 0 && fileNames.containsKey(instanceId)) {
                View view = operateViews.get(instanceId);
                // instanceof is false for null, so an instance id absent from the group also ends
                // in the error branch.
                if(view instanceof ATTempContainer){
                    ((ATTempContainer) view).setReward(namedValue);
                    ((ATTempContainer) view).setUserId(userId);
                    ((ATTempContainer) view).setRewardId(rewardId);
                    ((ATTempContainer) view).setCampaignExpired(campaignExpired);
                    // Empty extra data leaves the container's earlier value in place.
                    if(!TextUtils.isEmpty(extraData)){
                        ((ATTempContainer) view).setDeveloperExtraData(extraData);
                    }

                    sendCallback(params, instanceId);
                    String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMABhAQFgAAUxodAAcSHRAWOhdTTlM") + instanceId;
                    Logger.log(tag, logStr);
                }else {
                    String containerErrorMsg = StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc");
                    sendErrorCallback(params, containerErrorMsg);
                    String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMVEhofFhdJUxodAAcSHRAWOhdTHRwHUxYLGgAHUxodAAcSHRAWOhdTTlM")
                            + instanceId;
                    Logger.log(tag, logStr);
                }
            }else {
                String errorMsg = StringDecoder.decode("Bh0aBzoXUx0cB1MWCxoABw");
                sendErrorCallback(params, errorMsg);
                String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMVEhofFhdJUwYdGgc6F1MdHAdTFgsaAAdTGh0ABxIdEBY6F1NOUw")
                        + instanceId;
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendErrorCallback(params, e.getMessage());
            String logStr = StringDecoder.decode("ABYHIAYRIx8SCicWHgMfEgcWOh0VHFMVEhofFhdJUw")
                    + e.getMessage();
            Logger.log(tag, logStr);
        }
    }


    public final void sendDataToWebView(Object params, JSONObject content) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String rid = "";
            if(((WindVaneSession) params).webView != null){
                rid = ((WindVaneSession) params).webView.getRid();
            }

            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            String viewId = content.optString(StringDecoder.decode("Ghc"));
            JSONObject p = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            String message = p.optString(StringDecoder.decode("FgUWHQc9Eh4W"));
            JSONObject data = p.optJSONObject(StringDecoder.decode("FgUWHQc3EgcS"));
            // A missing payload is replaced with an empty object, so the web view always receives
            // valid JSON.
            if (data == null) {
                data = new JSONObject();
            }
            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            if (operateViews.size() > 0) {
                View viewGroup = operateViews.get(viewId);
                if(viewGroup instanceof ViewGroup){
                    int childCount = ((ViewGroup) viewGroup).getChildCount();
                    // Only direct children are scanned. The first WindVaneWebView gets the event
                    // and the method returns, so later web views never see it.
                    for(int i = 0; i < childCount; i++) {
                        View childAt = ((ViewGroup) viewGroup).getChildAt(i);
                        if (childAt instanceof WindVaneWebView) {
                            WindVaneWebView webView = (WindVaneWebView) childAt;
                            // The payload is JSON text turned to bytes with the platform default
                            // charset, then Base64 encoded without line breaks. A missing payload
                            // becomes {}, which is sent as "e30=".
                            WindVaneBridge.getInstance().sendEvent(webView, message, Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP));
                            sendCallback(params, viewId);
                            Logger.log(tag, StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MaHQAHEh0QFjoXU05T") + viewId);
                            return;
                        }
                    }
                }
                // This is reached when the id is unknown, the view is not a ViewGroup, or no child
                // is a WindVaneWebView.
                String containerErrorMsg = StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc");
                sendErrorCallback(params, containerErrorMsg);
                String logStr = StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MVEhofFhdJUxodAAcSHRAWOhdTHRwHUxYLGgAHUxodAAcSHRAWOhdTTlM")
                        + viewId;
                Logger.log(tag, logStr);
            }else {
                String errorMsg = StringDecoder.decode("Bh0aBzoXUx0cB1MWCxoABw");
                sendErrorCallback(params, errorMsg);
                String logStr = StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MVEhofFhdJUwYdGgc6F1MdHAdTFgsaAAc");
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendErrorCallback(params, e.getMessage());
            String logStr = StringDecoder.decode("BBYRBRoWBDUaARY2BRYdB1MVEhofFhdJUw") + e.getMessage();
            Logger.log(tag, logStr);
        }
    }


    public final void createNativeView(Object params, JSONObject content) {
        String content2str = String.valueOf(content);
        String createContentStr = StringDecoder.decode("EAEWEgcWPRIHGgUWNjBJ") + content2str;
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        Logger.log(tag, createContentStr);
        try {
            String unitId = content.optString(StringDecoder.decode("Bh0aBzoX"));
            JSONObject p = content.optJSONObject(StringDecoder.decode("FxIHEg"));
            // With no data object or an empty unit id, nothing is created or registered.
            if(p == null || TextUtils.isEmpty(unitId)){
                String errorMsg = StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo");
                sendErrorCallback(params, errorMsg);
                return;
            }
            JSONObject campaignJson = p.optJSONObject(StringDecoder.decode("EBIeAxIaFB0"));
            JSONObject unitSettingJson = p.optJSONObject(StringDecoder.decode("Bh0aByAWBwcaHRQ"));
            CampaignInfo campaign = CampaignInfo.parse(campaignJson);
            String rid = "";
            // The rid from the campaign is only a default, and it stays empty when parsing yields
            // null.
            if(campaign != null && !TextUtils.isEmpty(unitId)){
                campaign.setUnitId(unitId);
                rid = campaign.getRequestId();
            }
            VideoConfig videoConfig = VideoConfig.parse(unitSettingJson);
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

            // A calling web view's rid overrides the campaign's request id, so the view joins the
            // group of the page that created it.
            if(((WindVaneSession) params).webView != null){
                WindVaneWebView webView = ((WindVaneSession) params).webView;
                rid = webView.getRid();
                nativeView.setCreateWebView(webView);
            }

            LinkedHashMap<String /*instanceId*/, View> operateViews = getOperateViews(unitId, rid);
            // The new id is recorded in instanceRids and in the group before preloading, so later
            // calls can find the view by id.
            String instanceId = nextId();
            instanceRids.put(instanceId, rid);
            nativeView.setInstanceId(instanceId);
            operateViews.put(instanceId, nativeView);

            // Preloading and registration happen even when the campaign failed to parse. The view
            // stays registered although an error is sent below.
            nativeView.preLoadData();

            if(campaign == null){
                String errorMsg = StringDecoder.decode("EBIeAxIaFB1TGgBTHQYfHw");
                sendErrorCallback(params, errorMsg);
                Logger.log(tag, StringDecoder.decode("EAEWEgcWPRIHGgUWNjBTFRIaHxYX"));
            }else {
                sendCallback(params, instanceId);
                String logStr = StringDecoder.decode("EAEWEgcWPRIHGgUWNjBTGh0ABxIdEBY6F1NOUw") + instanceId;
                Logger.log(tag, logStr);
            }
        }catch (Throwable e){
            sendErrorCallback(params, e.getMessage());
            String logStr = StringDecoder.decode("EAEWEgcWPRIHGgUWNjBTFRIaHxYXnM_p") + e.getMessage();
            Logger.log(tag, logStr);
        }
    }
}
