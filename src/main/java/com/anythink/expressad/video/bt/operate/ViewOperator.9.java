package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.video.bt.module.AnythinkBTWebView;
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
     * Shared view maps, each holding views keyed by instance id. Every operation finds its map
     * through getOperateViews(unitId, rid), so a caller must pass the same unit id and request id
     * that were used at creation.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();

    // instance id -> request id
    public static LinkedHashMap<String, String> instanceRids = new LinkedHashMap<>();
    /**
     * Filled by createView and keyed by instance id. A value may be null when the campaign JSON
     * produced no CampaignInfo.
     */
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, VideoConfig> unitSettings = new LinkedHashMap<>();
    // instance id -> unit id
    public static LinkedHashMap<String, String> fileNames = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> intValues = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    /**
     * Starting value for generated ids.
     */
    public static int counter = 1;

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, not when ViewOperator itself is loaded.
         */
        public static ViewOperator INSTANCE = new ViewOperator((byte) 0);

        public static ViewOperator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns null both for unknown ids and for entries stored without a campaign.
     */
    public static CampaignInfo getCampaign(String instanceId) {
        if (campaigns.containsKey(instanceId)) {
            return campaigns.get(instanceId);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string, never null, for an instance id that was never created.
     */
    public static String getUnitId(String instanceId) {
        if (fileNames.containsKey(instanceId)) {
            return fileNames.get(instanceId);
        } else {
            return "";
        }
    }

    public static VideoConfig getRewardSetting(String unitId) {
        if (unitSettings.containsKey(unitId)) {
            return unitSettings.get(unitId);
        } else {
            return null;
        }
    }

    /**
     * Destroys a registered view and any web, video or container children it holds, then drops
     * their map entries. It needs a unit id and a param object; anything missing or failing is
     * reported through sendResult.
     */
    public final void removeView(Object session, JSONObject params) {
        String TAG = StringDecoder.decode("FxYABwEcCjAcHgMcHRYdB1MVEhofFhc");
        String VIEW_OPERATOR = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));
            String instanceId = params.optString(StringDecoder.decode("Ghc"));
            JSONObject param = params.optJSONObject(StringDecoder.decode("FxIHEg"));

            if (param == null || TextUtils.isEmpty(unitId)) {
                sendResult(session, StringDecoder.decode("Bh0aFzoXUxwBUxcSBxJTGgBTFh4DBwo"));

                return;
            }
            String rid = getRid(instanceId);
            // fall back to the request id of the calling web view
            if (TextUtils.isEmpty(rid)) {
                // The session must be a WindVaneSession. Any other type throws here and is
                // reported by the catch below.
                WindVaneSession windVaneSession = (WindVaneSession) session;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);
            View view = null;
            // The entry is removed before teardown, so a second removeView for the same id takes
            // the not-found branch.
            if (views != null && views.containsKey(instanceId)) {
                view = views.get(instanceId);
                views.remove(instanceId);
            } else {
                sendResult(session, StringDecoder.decode("Bh0aBzoXUxwBUxodAAcSHRAWOhdTHRwHUxYLGgAH"));
                Logger.debug(VIEW_OPERATOR, TAG);

                return;
            }

            // Child cleanup runs only for a view that still has a parent. The view itself is still
            // destroyed below either way.
            if (view != null && view.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    // The view is detached from its parent before its children are destroyed.
                    viewGroup.removeView(view);
                }
                if (view instanceof ViewGroup) {
                    ViewGroup cvg = (ViewGroup) view;
                    if (cvg.getChildCount() > 0) {
                        // Children are not removed from the container inside the loop, so the
                        // count read once keeps every index valid.
                        int count = cvg.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View subView = cvg.getChildAt(i);
                            if (subView instanceof AnythinkBTWebView) {
                                // Each child is removed from the map by its own instance id, so it
                                // can no longer be found by later calls.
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

            // The view itself is destroyed last, after its children.
            if (view instanceof ATTempContainer) {
                ((ATTempContainer) view).onDestroy();
            }
            if (view instanceof AnythinkBTWebView) {
                ((AnythinkBTWebView) view).onDestory();
            }

            if (view instanceof AnythinkBTVideoView) {
                ((AnythinkBTVideoView) view).onDestory();
            }

            sendCallback(session, instanceId);
            sendCallbackTo(session, StringDecoder.decode("HB0wHB4DHB0WHQc3FgAHARwK"), instanceId);
            Logger.debug(VIEW_OPERATOR, StringDecoder.decode("FxYABwEcCjAcHgMcHRYdB1MaHQAHEh0QFjoXU05T") + instanceId);
        } catch (Throwable e) {
            // The message may be null, for example when an unchecked cast fails without one.
            sendResult(session, e.getMessage());
            Logger.debug(VIEW_OPERATOR, TAG);
        }
    }


    /**
     * Moves or resizes a registered view using the frame found in param.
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

            JSONObject frameJSON = param.optJSONObject(StringDecoder.decode("ARYQBw"));
            if (frameJSON == null) {
                sendResult(session, StringDecoder.decode("ARYQB1MdHAdTFgsaAAc"));

                return;
            }

            final LinkedHashMap<String, View> views = getOperateViews(unitId, rid);


            int left = frameJSON.optInt(StringDecoder.decode("HxYVBw"), INVALID_ID);
            int top = frameJSON.optInt(StringDecoder.decode("BxwD"), INVALID_ID);
            int width = frameJSON.optInt(StringDecoder.decode("ARoUGwc"), INVALID_ID);
            int height = frameJSON.optInt(StringDecoder.decode("ERwHBxwe"), INVALID_ID);
            // Android's Rect takes (left, top, right, bottom). Here its third and fourth fields
            // carry width and height. Any missing key becomes INVALID_ID (-999); for example,
            // {left:10, top:20} gives Rect(10, 20, -999, -999).
            Rect rect = new Rect(left, top, width, height);

            // A missing gravity key reads as 0.
            int horizontalGravity = frameJSON.optInt(StringDecoder.decode("BBoXBxs"));
            int verticalGravity = frameJSON.optInt(StringDecoder.decode("GxYaFBsH"));


            if (views.containsKey(instanceId)) {

                View view = views.get(instanceId);

                if (view != null) {

                    // An attached view gets new layout params right away; requestLayout makes them
                    // take effect.
                    if (view.getParent() != null) {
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

                        // A detached view of any other type stores no frame, but success is still
                        // reported below.
                        if (view instanceof AnythinkBTVideoView) {
                            ((AnythinkBTVideoView) view).setRect(rect);
                            ((AnythinkBTVideoView) view).setLayout(horizontalGravity, verticalGravity);
                        }

                    }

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
     * Builds a temp container from the campaign, settings and reward in param, registers it and
     * returns its new instance id through sendCallback.
     */
    public final void createView(Object session, JSONObject params) {
        String TAG = StringDecoder.decode("PAMWARIHFiUaFgQA");


        try {
            String unitId = params.optString(StringDecoder.decode("Bh0aBzoX"));

            JSONObject param = params.optJSONObject(StringDecoder.decode("FxIHEg"));
            if (param == null || TextUtils.isEmpty(unitId)) {
                sendResult(session, StringDecoder.decode("Bh0aBzoXUxwBUxcSBxJTGgBTFh4DBwo"));


                return;
            }
            // A missing mute value reads as 0.
            int mute = param.optInt(StringDecoder.decode("HgYHFg"));
            JSONObject campaignJSON = param.optJSONObject(StringDecoder.decode("EBIeAxIaFB0"));


            CampaignInfo campaignInfo = CampaignInfo.fromJson(campaignJSON);
            // The request id comes from the campaign first, then from the calling web view. It may
            // stay empty if both are missing.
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
            String userId = param.optString(StringDecoder.decode("BgAWAToX"));


            JSONObject optJSON = param.optJSONObject(StringDecoder.decode("ARYEEgEX"));

            if (TextUtils.isEmpty(requestId)) {
                WindVaneSession windVaneSession = (WindVaneSession) session;
                if (windVaneSession.webView != null) {
                    requestId = windVaneSession.webView.getRid();
                }
            }
            LinkedHashMap<String, View> viewLinkedHashMap = getOperateViews(unitId, requestId);
            // The instance id is mapped to its request id so later calls can find this views map
            // without a web view.
            String instanceId = nextId();
            // This entry is written before the container is built, so a failure after this point
            // leaves it in place.
            instanceRids.put(instanceId, requestId);

            ATTempContainer aTTempContainer = new ATTempContainer(InitManager.getInstance().getContext());

            aTTempContainer.setInstanceId(instanceId);
            aTTempContainer.setUnitId(unitId);
            aTTempContainer.setCampaign(campaignInfo);
            aTTempContainer.setRewardUnitSetting(rewardSetting);

            aTTempContainer.setBigOffer(true);

            if (!TextUtils.isEmpty(userId)) {
                aTTempContainer.setUserId(userId);
            }

            if (optJSON != null) {
                String rewardID = optJSON.optString(StringDecoder.decode("Ghc"));
                // A missing amount reads as 0. The reward is applied only when it has a name.
                NamedValue rewardValue = new NamedValue(optJSON.optString(StringDecoder.decode("HRIeFg")), optJSON.optInt(StringDecoder.decode("Eh4cBh0H")));
                if (!TextUtils.isEmpty(rewardID)) {
                    aTTempContainer.setRewardId(rewardID);
                }

                if (!TextUtils.isEmpty(rewardValue.getName())) {
                    aTTempContainer.setReward(rewardValue);
                }

            }

            String devExtraDate = param.optString(StringDecoder.decode("FgsHARI"));
            if (!TextUtils.isEmpty(devExtraDate)) {
                aTTempContainer.setDeveloperExtraData(devExtraDate);
            }

            aTTempContainer.setMute(mute);
            // The container is registered only after it is fully configured. Campaign and settings
            // maps are keyed by this instance id.
            viewLinkedHashMap.put(instanceId, aTTempContainer);
            fileNames.put(instanceId, unitId);
            campaigns.put(instanceId, campaignInfo);
            unitSettings.put(instanceId, rewardSetting);
            // The new instance id reaches the caller only through this callback.
            sendCallback(session, instanceId);

            Logger.debug(TAG, StringDecoder.decode("EAEWEgcWIAYRIx8SCicWHgMfEgcWJRoWBFMaHQAHEh0QFjoXU05T") + instanceId);
        } catch (Throwable e) {
            sendResult(session, e.getMessage());

            Logger.debug(TAG, new StringBuilder(StringDecoder.decode("EAEWEgcWIAYRIx8SCicWHgMfEgcWJRoWBFMVEhofFhecz-k")).append(e.getMessage()).toString());
        }
    }

    /**
     * Removes a view from its parent but keeps its map entry and does not destroy it, so the same
     * instance id stays valid.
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
            // A param object must be present even though this method reads nothing from it.
            if (param == null) {
                sendResult(session, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));

                return;
            }

            LinkedHashMap<String, View> views = getOperateViews(unitId, rid);


            if (views.containsKey(instanceId)) {
                View view = views.get(instanceId);

                // A null view and a view with no parent both give the same not-found result.
                if (view != null && view.getParent() != null) {

                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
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
}
