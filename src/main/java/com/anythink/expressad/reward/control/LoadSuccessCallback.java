/*
 * Handles the result of a resource load started for a PostSuccessTask, using the same controller
 * state and the same steps as LoadFallbackCallback. A success that passes checkCampaigns moves the
 * pending list into the cache, removes handler message 5, and reports onLoad once, guarded by
 * playCount. A failed check or a failed load calls resetState and clearPending, removes message 5,
 * and reports onError once, guarded by failureReported. This class differs in that an ignored fail
 * type of 1, not 3, suppresses the teardown in onFailure.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;

import java.util.List;

import strings.codec.StringDecoder;

public final class LoadSuccessCallback implements RewardCampaignsResourceManager.LoadCallback {

    /**
     * The task that leads to the shared controller and supplies the unitId, requestId and campaign
     * used below.
     */
    public final PostSuccessTask task;

    public LoadSuccessCallback(PostSuccessTask task) {
        this.task = task;
    }


    @Override
    public final void onSuccess(String pAdUint) {
        String TAG = StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE");
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpX745b57A"));
        String message = StringDecoder.decode("ldvSle7MlvnTm87OlfvjlvnsUwEWAgYWAAc6F1M").concat(String.valueOf(pAdUint));
        Logger.debug(StringDecoder.decode("OzE8Iyc6PjopNg"), message);
        // Checks the controller's current campaigns against this task's unit and request ids; a
        // pass means the loaded resources belong to the active request.
        if (task.listener.controller.checkCampaigns(RewardController.getCampaigns(task.listener.controller), task.unitId, task.requestId)) {
            // Captured before clearPending so the list cached below is the one gathered for this
            // request.
            String requestId = RewardController.getRequestId(task.listener.controller);
            List pendingCampaigns = RewardController.getPendingList(task.listener.controller);
            RewardController.clearPending(task.listener.controller);
            RewardController.cacheCampaigns(requestId, pendingCampaigns);
            Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpX745b57F8aACEWEgpTBwEGFg"));
            // cancel the pending timeout message
            if (RewardController.getHandler(task.listener.controller) != null) {
                RewardController.getHandler(task.listener.controller).removeMessages(5);
            }
            // Returns without reporting if no callback is registered or playCount was set by an
            // earlier success on this controller.
            if (RewardController.getReportCallback(task.listener.controller) == null || task.listener.controller.playCount) {
                return;
            }

            // Set before the log and the onLoad call, so any later success returns at the check
            // above.
            task.listener.controller.playCount = true;
            TextUtils.isEmpty(RewardController.getRequestId(task.listener.controller));
            Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpX745b57F8aACEWEgpTBwEGFlMcHSUaFxYcPxwSFyAGEBAWAAA"));
            RewardController.getReportCallback(task.listener.controller).onLoad();
            return;
        }

        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpX745b57F8aACEWEgpTFRIfABY"));
        // The check failed: controller state is reset and pending cleared even though the resource
        // load itself succeeded.
        RewardController.resetState(task.listener.controller);
        RewardController.clearPending(task.listener.controller);
        if (RewardController.getHandler(task.listener.controller) != null) {
            RewardController.getHandler(task.listener.controller).removeMessages(5);
        }

        // One flag covers every failure path, including LoadFallbackCallback and LoadTimeoutTask;
        // once it is set, this path changes state but reports nothing.
        if (RewardController.getReportCallback(task.listener.controller) == null || task.listener.controller.failureReported) {
            return;
        }
        task.listener.controller.failureReported = true;
        TextUtils.isEmpty(RewardController.getRequestId(task.listener.controller));
        RewardController.getReportCallback(task.listener.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNARkNBUxYBARwBPhYAABIUFklTBxYeA1MDARYfHBIXUwAGEBAWAABTEQYHUxoAIRYSFwpTFRIfABY"));
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpX745b57F8aACEWEgpTFRIfABZTHB0lGhcWHD8cEhc1Ehof"));
    }

    @Override
    public final void onFailure(String pAdUint, String err) {
        String TAG = StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE");
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OltfCm8fWnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpbXwpvH1g"));
        String message = StringDecoder.decode("ldvSle7MlvnTm87OltfCm8fWUwEWAgYWAAc6F1M").concat(String.valueOf(pAdUint));
        Logger.error(StringDecoder.decode("OzE8Iyc6PjopNg"), message);
        // With ignored types [1], a load failure is only logged: state, pending list and message 5
        // are left as they are. With [3] or null, the teardown runs.
        if (task.campaign.getIgnoredFailTypes() != null && task.campaign.getIgnoredFailTypes().size() > 0 && task.campaign.getIgnoredFailTypes().contains(1)) {
            Logger.info(TAG, StringDecoder.decode("BxYeAx8SBxZTAwEWHxwSF1MVEhofUxEGB1MbGgdTGhQdHAEWMBsWEBghBh8W"));
            return;
        }

        RewardController.resetState(task.listener.controller);
        RewardController.clearPending(task.listener.controller);
        if (RewardController.getHandler(task.listener.controller) != null) {
            RewardController.getHandler(task.listener.controller).removeMessages(5);
        }
        if (RewardController.getReportCallback(task.listener.controller) == null || task.listener.controller.failureReported) {
            return;
        }
        task.listener.controller.failureReported = true;
        TextUtils.isEmpty(RewardController.getRequestId(task.listener.controller));
        // Appends err to a decoded prefix; String.valueOf turns a null err into "null".
        RewardController.getReportCallback(task.listener.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNAQENCUxYBARwBPhYAABIUFklTBxYeA1MDARYfHBIXUxUSGh8WF0lT").concat(String.valueOf(err)));
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OltfCm8fWnM_pU5ru7ZbX1JXb0pXuzJzP_5Xh3pXnzZXb0pXuzJrR95b505vOzpbXwpvH1lMcHSUaFxYcPxwSFzUSGh8"));
    }
}
