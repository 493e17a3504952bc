/*
 * Handles the completion callback of a retried load and turns it into one load or error report on
 * the RewardController. It reaches that controller through its LoadPostTask and that task's
 * rewardLoadCallback. On success it runs handleCampaigns again: a true result caches the pending
 * campaigns and reports onLoad, and a false result tears the state down and reports onError.
 * onFailure always tears the state down and reports onError with the unit id. Every path removes
 * queued handler messages with code 5, and the successReported and reported flags keep each
 * callback from firing more than once.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import java.util.List;

import strings.codec.StringDecoder;

public final class RetryLoadListener implements RewardCampaignsResourceManager.LoadCallback {

    /**
     * The only link to shared state: the controller, the campaign and the retry count all come
     * from loadPostTask.rewardLoadCallback.
     */
    public final LoadPostTask loadPostTask;

    public RetryLoadListener(LoadPostTask loadPostTask) {
        this.loadPostTask = loadPostTask;
    }

    @Override
    public final void onSuccess(String msg) {
        Logger.debug(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OlfvjlvnsUwEWAgYWAAc6F1M").concat(String.valueOf(msg)));
        // Re-evaluates the controller's campaigns with the campaign and retry count of the
        // originating callback; true leads to caching and onLoad, false to the failure teardown
        // below.
        if (this.loadPostTask.rewardLoadCallback.controller.handleCampaigns(RewardController.getCampaigns(this.loadPostTask.rewardLoadCallback.controller), this.loadPostTask.rewardLoadCallback.campaign, this.loadPostTask.rewardLoadCallback.retryCount)) {
            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7MmtH3lvnTm87OlfvjlvnsnM__GgAhFhIXClMHAQYW"));
            // Captured before resetState so that cacheCampaigns receives the unit id from before
            // the reset.
            String unitId = RewardController.getUnitId(this.loadPostTask.rewardLoadCallback.controller);
            RewardController.clearPending(this.loadPostTask.rewardLoadCallback.controller);
            List<CampaignInfo> pendingList = RewardController.getPendingList(this.loadPostTask.rewardLoadCallback.controller);
            RewardController.resetState(this.loadPostTask.rewardLoadCallback.controller);
            RewardController.cacheCampaigns(unitId, pendingList);
            // Cancels any still-queued handler message with code 5 now that the load has resolved.
            if (RewardController.getHandler(this.loadPostTask.rewardLoadCallback.controller) != null) {
                RewardController.getHandler(this.loadPostTask.rewardLoadCallback.controller).removeMessages(5);
            }
            if (RewardController.getReportCallback(this.loadPostTask.rewardLoadCallback.controller) != null && !this.loadPostTask.rewardLoadCallback.controller.successReported) {
                // Set before onLoad so that a later success callback on the same controller does
                // not report again.
                this.loadPostTask.rewardLoadCallback.controller.successReported = true;
                TextUtils.isEmpty(RewardController.getUnitId(this.loadPostTask.rewardLoadCallback.controller));
                RewardController.getReportCallback(this.loadPostTask.rewardLoadCallback.controller).onLoad();
                Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7MmtH3lvnTm87OlfvjlvnsnM__GgAhFhIXClMHAQYWUxwdJRoXFhw_HBIXIAYQEBYAAA"));
                return;
            }
            return;
        }
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7MmtH3lvnTm87OlfvjlvnsnM__GgAhFhIXClMVEh8AFg"));
        // Same teardown as onFailure; only the error text differs.
        RewardController.clearPending(this.loadPostTask.rewardLoadCallback.controller);
        RewardController.resetState(this.loadPostTask.rewardLoadCallback.controller);
        if (RewardController.getHandler(this.loadPostTask.rewardLoadCallback.controller) != null) {
            RewardController.getHandler(this.loadPostTask.rewardLoadCallback.controller).removeMessages(5);
        }
        if (RewardController.getReportCallback(this.loadPostTask.rewardLoadCallback.controller) != null && !this.loadPostTask.rewardLoadCallback.controller.reported) {
            // reported is flipped before onError, so at most one error reaches the callback while
            // it stays true.
            this.loadPostTask.rewardLoadCallback.controller.reported = true;
            RewardController.getReportCallback(this.loadPostTask.rewardLoadCallback.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNARkNGUxYBARwBPhYAABIUFklTBwMfUwcWHgNTAwEWHxwSF1MABhAQFgAAUxEGB1MaACEWEhcKUxUSHwAW"));
            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7MmtH3lvnTm87OlfvjlvnsUxoAIRYSFwpTFRIfABZTUxwdJRoXFhw_HBIXNRIaHw"));
        }
    }

    /**
     * Load failed
     */
    @Override
    public final void onFailure(String placementId, String unitId) {
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7MmtH3lvnTm87OltfCm8fW"));
        Logger.error(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OltfCm8fWUwEWAgYWAAc6F1M").concat(String.valueOf(placementId)));
        // Order matters: pending is cleared, state is reset, and code 5 messages are removed
        // before the error is reported.
        RewardController.clearPending(this.loadPostTask.rewardLoadCallback.controller);
        RewardController.resetState(this.loadPostTask.rewardLoadCallback.controller);
        if (RewardController.getHandler(this.loadPostTask.rewardLoadCallback.controller) != null) {
            RewardController.getHandler(this.loadPostTask.rewardLoadCallback.controller).removeMessages(5);
        }
        if (RewardController.getReportCallback(this.loadPostTask.rewardLoadCallback.controller) != null && !this.loadPostTask.rewardLoadCallback.controller.reported) {
            this.loadPostTask.rewardLoadCallback.controller.reported = true;
            // String.valueOf makes a null unitId appear as the text "null" in the error message
            // instead of throwing.
            RewardController.getReportCallback(this.loadPostTask.rewardLoadCallback.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNAQENAUxYBARwBPhYAABIUFklTBwMfUwcWHgNTAwEWHxwSF1MVEhofFhdJUw").concat(String.valueOf(unitId)));
            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7MmtH3lvnTm87OltfCm8fWUxwdJRoXFhw_HBIXNRIaHw"));
        }
    }
}
