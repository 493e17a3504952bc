/*
 * Receives the outcome of a batch campaign load and turns it into a single load or error report on
 * the shared RewardController. onReady takes one of two paths, chosen by retry. When retry is
 * false, each campaign is either handed off as a PostSuccessTask on the controller's handler or
 * evaluated on the spot with handleCampaigns. When retry is true, it only schedules a
 * LoadTimeoutTask, at most once per timeoutPosted setting. onFailed clears the loading flag and
 * defers its failure handling to a LoadFailureTask. The controller flags loading, successReported,
 * reported and timeoutPosted are read and written here alongside the controller's own code.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.StringDecoder;

public final class LoadListenerImpl implements RewardCampaignsResourceManager.BatchListener {
    /**
     * Picks the onReady path: false evaluates or hands off every campaign now, true only schedules
     * the timeout task.
     */
    public final boolean retry;
    /**
     * Passed unchanged as the third argument of handleCampaigns.
     */
    public final int mode;
    public final CampaignInfo campaign;
    public final RewardController controller;

    public LoadListenerImpl(RewardController controller, boolean retry, CampaignInfo campaign, int mode) {
        this.controller = controller;
        this.retry = retry;
        this.campaign = campaign;
        this.mode = mode;
    }

    @Override
    public final void onReady(String placementId, String unitId, String key, CopyOnWriteArrayList<CampaignInfo> campaigns) {
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pUw").concat(String.valueOf(campaigns.size())));
        // Set true here and back to false in onFailed.
        this.controller.loading = true;
        if (campaigns != null) {
            campaigns.size();
        }
        // Non-retry path; it ends in an early return, so the timeout logic below runs only when
        // retry is true.
        if (!this.retry) {
            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzA"));
            Iterator<CampaignInfo> it = campaigns.iterator();
            while (it.hasNext()) {
                CampaignInfo next = it.next();
                // Campaigns with a usable resource URL are handed to the handler; all others are evaluated right here
                if (next == null || next.getRewardTemplate() == null || TextUtils.isEmpty(next.getRewardTemplate().getTemplateUrl()) || next.getRewardTemplate().getTemplateUrl().contains(StringDecoder.decode("EB4DB05C")) || RewardController.getHandler(this.controller) == null) {
                    Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5fL_pbe65bv25Xh3pXnzZXb0pXuzA"));
                    // handleCampaigns checks the controller's whole campaign list, not only next,
                    // and it runs again for every campaign that lands in this branch; the
                    // once-only flags below stop the callbacks from repeating.
                    if (this.controller.handleCampaigns(RewardController.getCampaigns(this.controller), this.retry, this.mode)) {
                        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5fL_pbe65bv25Xh3pXnzZXb0pXuzF8aACEWEgpTBwEGFg"));
                        Logger.debug(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OlfvjlvnsUwEWAgYWAAc6F1M").concat(String.valueOf(campaigns.get(0).getRequestId())));
                        // Unit id and pending list are read before resetState, so cacheCampaigns
                        // receives the values from before the reset.
                        String controllerUnitId = RewardController.getUnitId(this.controller);
                        List<CampaignInfo> pendingList = RewardController.getPendingList(this.controller);
                        RewardController.resetState(this.controller);
                        RewardController.cacheCampaigns(controllerUnitId, pendingList);
                        if (RewardController.getHandler(this.controller) != null) {
                            // Drops every queued handler message with code 5 now that the outcome
                            // is settled.
                            RewardController.getHandler(this.controller).removeMessages(5);
                        }
                        if (RewardController.getReportCallback(this.controller) != null && !this.controller.successReported) {
                            // The flag is set before onLoad, so later loop iterations and later
                            // calls skip the callback while it stays true.
                            this.controller.successReported = true;
                            TextUtils.isEmpty(RewardController.getUnitId(this.controller));
                            RewardController.getReportCallback(this.controller).onLoad();
                            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpX745b57F8aACEWEgpTBwEGFlMcHSUaFxYcPxwSFyAGEBAWAAA"));
                        }
                    } else {
                        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5fL_pbe65bv25Xh3pXnzZXb0pXuzF8aACEWEgpTFRIfABY"));
                        Logger.error(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OltfCm8fWUwEWAgYWAAc6F1M").concat(String.valueOf(campaigns.get(0).getRequestId())));
                        // The failure teardown mirrors the success path without caching: clear
                        // pending, reset, cancel code 5, then report once.
                        RewardController.clearPending(this.controller);
                        RewardController.resetState(this.controller);
                        if (RewardController.getHandler(this.controller) != null) {
                            RewardController.getHandler(this.controller).removeMessages(5);
                        }
                        if (RewardController.getReportCallback(this.controller) != null && !this.controller.reported) {
                            // reported guards onError the way successReported guards onLoad; the
                            // two flags are independent.
                            this.controller.reported = true;
                            if (!TextUtils.isEmpty(RewardController.getUnitId(this.controller)) && next != null && !TextUtils.isEmpty(next.getExtraData())) {
                                next.getExtraData();
                            }
                            RewardController.getReportCallback(this.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNARkNAUxYBARwBPhYAABIUFklTGxIFFlMdHFMHFh4DUxEGB1MaACEWEhcKUxUSHwAW"));
                            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5fL_pbe65bv25Xh3pXnzZXb0pXuzF8aACEWEgpTFRIfABZTHB0lGhcWHD8cEhc1Ehof"));
                        }
                    }
                } else {
                    Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5bP85bU-JrR95b505vOzpXh3pXnzZXb0pXuzA"));
                    // A campaign with a usable template URL and an available handler is not
                    // evaluated here; a PostSuccessTask carrying all the callback arguments is
                    // posted to the handler instead.
                    RewardController.getHandler(this.controller).post(new PostSuccessTask(this, next, placementId, unitId, key, campaigns));
                }
            }
            return;
        }
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzA"));
        // A timeout task is scheduled only when a load has started, none has been posted yet and a
        // handler exists.
        if (this.controller.loadStarted && !this.controller.timeoutPosted && RewardController.getHandler(this.controller) != null) {
            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJzP_5bX1JXb0pXuzJfL-JvOzpX745b57JzP_5bP85bU-JrR95b505vOzpbX1JXb0pXuzA"));
            // Double-checked under controller.lock: if two calls both pass the outer check, only
            // the one that flips timeoutPosted first posts the task, and the other returns.
            synchronized (this.controller.lock) {
                if (!this.controller.timeoutPosted) {
                    this.controller.timeoutPosted = true;
                } else {
                    return;
                }
            }
            Logger.debug(StringDecoder.decode("BxYABywDARYsHxwSFywHAx8"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM__ltfUldvSle7Ml8v4m87OlfvjlvnsnM__ls_zltT4mtH3lvnTm87OltfUldvSle7M"));
            RewardController.getHandler(this.controller).post(new LoadTimeoutTask(this, unitId));
            return;
        }
        // If the conditions fail, nothing is scheduled and the two flags are only logged.
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJzP_5bX1JXb0pXuzJfL-JvOzpfL_pX745b57JzP6VMaADASHgMSGhQdJyM_NxwEHR8cEhcgBhAQFgAAnM_pUw").concat(String.valueOf(this.controller.loadStarted)).concat(StringDecoder.decode("U1MaADASHgMSGhQdJyM_IwEcPxwSF5zP6VM")).concat(String.valueOf(this.controller.timeoutPosted)));
    }

    @Override
    public final void onFailed(String placementId, String msg, CopyOnWriteArrayList<CampaignInfo> campaigns) {
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OltfCm8fWnM_pUw") + campaigns.size());
        Logger.error(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OltfCm8fWUwEWAgYWAAc6F1M").concat(String.valueOf(msg)));
        // Marks the controller as no longer loading before any failure work is deferred.
        this.controller.loading = false;
        if (campaigns != null) {
            campaigns.size();
        }
        // Failure handling is posted only when both the report callback and the handler exist;
        // otherwise only the loading flag changes.
        if (!(RewardController.getReportCallback(this.controller) == null || RewardController.getHandler(this.controller) == null)) {
            RewardController.getHandler(this.controller).post(new LoadFailureTask(this, placementId));
        }
    }
}
