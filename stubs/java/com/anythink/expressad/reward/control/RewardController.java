// Stand-in for the AnyThink SDK's RewardController: keeps the state its load callbacks read and set.
package com.anythink.expressad.reward.control;

import android.os.Handler;
import android.os.Looper;

import com.anythink.expressad.foundation.entity.CampaignInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardController extends RewardTaskHost {
    public static final Map<String, List<CampaignInfo>> cached = new ConcurrentHashMap<>();
    public final String unitId;
    public final Object unitTag;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<CampaignInfo> campaigns = new ArrayList<>();
    public final List<CampaignInfo> pending = new ArrayList<>();
    public ReportCallback reportCallback;
    public boolean timeoutPosted, successReported, reported, preload, notified, loading, loadStarted, handled,
            failureReported, playCount, ready, showing, silent, rewardPlay;
    public String silentTag;
    public final Object lock = new Object();

    public RewardController(android.content.Context context, String unitId, String placementId) {
        this.unitId = unitId;
        this.unitTag = placementId;
    }

    public static Handler getHandler(RewardController c) { return c.handler; }
    public static ReportCallback getReportCallback(RewardController c) { return c.reportCallback; }
    public static String getUnitId(RewardController c) { return c.unitId; }
    public static String getRequestId(RewardController c) { return c.campaigns.isEmpty() ? null : c.campaigns.get(0).getRequestId(); }
    public static List<CampaignInfo> getCampaigns(RewardController c) { return c.campaigns; }
    public static List<CampaignInfo> getPendingList(RewardController c) { return new ArrayList<>(c.pending); }
    public static void clearPending(RewardController c) { c.pending.clear(); }
    public static void resetState(RewardController c) { c.loading = false; }
    public static void cacheCampaigns(String unitId, List<CampaignInfo> list) { if (unitId != null && list != null) cached.put(unitId, list); }
    public static void loadCampaigns(RewardController c, List<CampaignInfo> list) { c.loadStarted = true; c.campaigns.addAll(list); c.pending.addAll(list); }

    public boolean handleCampaigns(List<CampaignInfo> list, Object from, int mode) { return list != null && !list.isEmpty(); }
    public boolean checkCampaigns(List<CampaignInfo> list, String unitId, String requestId) { return list != null && !list.isEmpty(); }
    public List<CampaignInfo> getOffers() { return campaigns; }
    public Object getUnitTag() { return unitTag; }
    public boolean isReady() { return ready; }
    public boolean checkReady(boolean report) { return ready; }
    public boolean isOfferReady(List list, boolean hasVideoUrl, int type) { return list != null && !list.isEmpty(); }
    public String getTag(boolean prefetched) { return silentTag; }
    public void loadAd(com.anythink.expressad.reward.controller.RewardVideoController.PlayCallback cb, String placementId, String userId, int orientation, String customData) { }
    public void setCampaignSet(com.anythink.expressad.foundation.entity.CampaignSet set) { if (set != null && set.campaigns != null) loadCampaigns(this, set.campaigns); }
    public void setLoading(boolean loading) { this.loading = loading; }
    public void setOrientation(int orientation) { }
    public void setReportCallback(ReportCallback callback) { this.reportCallback = callback; }
    public void setRewardParams(int playType, int callbackType, int playTime) { }
    public void setRewardPlay(boolean rewardPlay) { this.rewardPlay = rewardPlay; }
    public void setShowing(boolean showing) { this.showing = showing; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void setVideoConfig(com.anythink.expressad.videocommon.setting.VideoConfig config) { }
}
