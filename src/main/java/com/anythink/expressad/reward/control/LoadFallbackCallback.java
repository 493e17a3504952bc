/*
 * Handles the result of a resource load started for a PostFailureTask and updates the
 * RewardController reached through task.listener.controller. On success it re-runs checkCampaigns
 * with the task's unitId and requestId. If that passes, the pending list is cached under the
 * controller's request id, handler message 5 is removed, and onLoad is reported. If the check
 * fails, or the load itself fails, the controller is reset, pending is cleared, and onError is
 * reported. The controller flags playCount and failureReported stop a report from going out again
 * once it has been sent.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;

import java.util.List;

import strings.codec.StringDecoder;

public final class LoadFallbackCallback implements RewardCampaignsResourceManager.LoadCallback {

    /**
     * Source of the controller (through listener) and of the unitId, requestId and campaign that
     * the checks below read.
     */
    public final PostFailureTask task;

    public LoadFallbackCallback(PostFailureTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(String pAdUint) {
        // The first log is wrapped so that an exception while building or writing it cannot stop
        // the state updates that follow.
        try {
            Logger.debug(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OlfvjlvnsUwEWAgYWAAc6F1M").concat(String.valueOf(pAdUint)));
        } catch (Exception ignored) {
        }

        String TAG = StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE");
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpX745b57A"));
        // Only this branch caches campaigns and reports onLoad; any other outcome takes the
        // teardown path below.
        if (task.listener.controller.checkCampaigns(RewardController.getCampaigns(task.listener.controller), task.unitId, task.requestId)) {
            Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpX745b57F8aACEWEhcKUwcBBhY"));
            // The request id and pending list are read before clearPending, so the values captured
            // here are those from before the controller's pending state is cleared.
            String requestId = RewardController.getRequestId(task.listener.controller);
            List pendingCampaigns = RewardController.getPendingList(task.listener.controller);
            RewardController.clearPending(task.listener.controller);
            RewardController.cacheCampaigns(requestId, pendingCampaigns);
            // cancel the pending timeout message
            if (RewardController.getHandler(task.listener.controller) != null) {
                RewardController.getHandler(task.listener.controller).removeMessages(5);
            }
            // A missing report callback or an already set playCount ends here without a report, so
            // a second success on the same controller does not call onLoad twice.
            if (RewardController.getReportCallback(task.listener.controller) == null || task.listener.controller.playCount) {
                return;
            }
            // The flag is set before onLoad is called, so a success that arrives during or after
            // that call finds it set and returns at the check above.
            task.listener.controller.playCount = true;
            TextUtils.isEmpty(RewardController.getRequestId(task.listener.controller));
            RewardController.getReportCallback(task.listener.controller).onLoad();
            Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpX745b57F8aACEWEhcKUwcBBhZTHB0lGhcWHD8cEhcgBhAQFgAA"));
            return;
        }

        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpX745b57F8aACEWEhcKUxUSHwAW"));
        // The campaign check failed, so this path tears down the same way onFailure does:
        // resetState, clearPending, then removal of message 5.
        RewardController.resetState(task.listener.controller);
        RewardController.clearPending(task.listener.controller);
        if (RewardController.getHandler(task.listener.controller) != null) {
            RewardController.getHandler(task.listener.controller).removeMessages(5);
        }

        // failureReported is shared with onFailure and LoadTimeoutTask, so only the first of them
        // to get here reports; if the timeout has already run, this returns.
        if (RewardController.getReportCallback(task.listener.controller) == null || task.listener.controller.failureReported) {
            return;
        }
        task.listener.controller.failureReported = true;
        TextUtils.isEmpty(RewardController.getRequestId(task.listener.controller));
        RewardController.getReportCallback(task.listener.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNARkNGUxYBARwBPhYAABIUFklTBwMfUwcWHgNTAwEWHxwSF1MABhAQFgAAUxEGB1MaACEWEhcKUxUSHwAW"));
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpX745b57F8aACEWEhcKUxUSHwAWUxwdJRoXFhw_HBIXNRIaHw"));
    }

    @Override
    public final void onFailure(String pAdUint, String err) {
        String TAG = StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE");
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpbXwpvH1g"));
        String message = StringDecoder.decode("ldvSle7MlvnTm87OltfCm8fWUwEWAgYWAAc6F1M").concat(String.valueOf(pAdUint));
        Logger.error(StringDecoder.decode("OzE8Iyc6PjopNg"), message);
        // Fail type 3 is the one this callback tests. With ignored types [3], the method logs and
        // returns, leaving state and message 5 untouched; with [1] or an empty or null list, the
        // teardown below runs.
        if (task.campaign.getIgnoredFailTypes() != null && task.campaign.getIgnoredFailTypes().size() > 0 && task.campaign.getIgnoredFailTypes().contains(3)) {
            Logger.info(TAG, StringDecoder.decode("BxYeAx8SBxZTFxwEHR8cEhdTFRIaH1MRBgdTGxoHUxoUHRwBFjAbFhAYIQYfFg"));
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
        // The error text is a decoded prefix followed by err; String.valueOf turns a null err into
        // "null".
        RewardController.getReportCallback(task.listener.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNAQENAUxYBARwBPhYAABIUFklTBwMfUwcWHgNTAwEWHxwSF1MVEhofFhdJUw").concat(String.valueOf(err)));
        Logger.debug(TAG, StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM_pU5bX1JXb0pXuzJrR95b505vOzpbXwpvH1lMcHSUaFxYcPxwSFzUSGh8"));
    }
}
