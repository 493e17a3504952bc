/*
 * Receives the result of loading a reward campaign's resources and updates flags on the owning
 * RewardController. On success it marks the controller as loading. Only when preload is on,
 * nothing has been handled yet and a handler exists does it take the handled flag under the
 * controller's lock and post a LoadPostTask to that handler. On failure it may return early for
 * ignored fail types. Otherwise it clears loading, resets controller state, removes pending
 * handler messages of what 5 and reports one error through the report callback, guarded by the
 * notified flag.
 */
package com.anythink.expressad.reward.control;

import strings.codec.StringDecoder;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;

public final class RewardLoadCallback implements RewardCampaignsResourceManager.ResultListener {
    final CampaignInfo campaign;

    final RewardController controller;

    final int retryCount;

    private final boolean fromCache;

    public RewardLoadCallback(final RewardController controller, final CampaignInfo campaign, final boolean fromCache,
                       final int retryCount) {
        this.controller = controller;
        this.campaign = campaign;
        this.fromCache = fromCache;
        this.retryCount = retryCount;
    }

    @Override
    public final void onSuccess(final String unitId, final String htmlUrl, final String taskId) {
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7Ml8v4m87Olfvjlvns"));
        this.controller.loading = true;
        // Any one of these drops the result: preload is off, another callback already handled it,
        // or there is no handler to post to.
        if (!this.controller.preload || this.controller.handled || RewardController.getHandler(this.controller) == null) {
            Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), new StringBuilder(StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7Ml8v4m87OlfvjlvnsnM__MBIeAxIaFB1Tl8v4m87Ol8v-lfvjlvnsnM__GgAwEh4DEhoUHQA3HAQdHxwSFyAGEBAWAACcz-lT")).append(this.controller.preload).append(StringDecoder.decode("U1MaADASHgMSGhQdJyM_IwEcPxwSF5zP6VM")).append(this.controller.handled).toString());
            return;
        }
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7Ml8v4m87OlfvjlvnsnM__MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM__ls_zltT4mtH3lvnTm87OltfUldvSle7M"));
        Logger.debug(StringDecoder.decode("BxYABywDARYsHxwSFywHAx8"), StringDecoder.decode("ltfUldvSle7Ml8v4m87OlfvjlvnsnM__MBIeAxIaFB1Tl8v4m87OlfvjlvnsnM__ls_zltT4mtH3lvnTm87OltfUldvSle7M"));
        // The check and set run under the controller's lock, so when several callbacks succeed at
        // the same time, just one of them posts the task.
        synchronized (this.controller.lock) {
            if (this.controller.handled) {
                return;
            }
            this.controller.handled = true;
        }
        RewardController.getHandler(this.controller).post(new LoadPostTask(this, taskId, unitId, htmlUrl));
    }

    @Override
    public final void onFailure(final String unitId, final String message) {
        final String tag = StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE");
        Logger.debug(tag, StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7Ml8v4m87OltfCm8fW"));
        Logger.error(StringDecoder.decode("OzE8Iyc6PjopNg"), StringDecoder.decode("ldvSle7MlvnTm87OlfvjlvnsUwEWAgYWAAc6F1M") + (message));
        if (RewardController.getCampaigns(this.controller).get(0) != null) {
            RewardController.getCampaigns(this.controller).size();
        }
        // An ignored-fail-type list that contains 3 suppresses the failure. One that contains 2
        // suppresses it only when the campaign's request id equals its current request id. In both
        // cases loading stays set and nothing is reported.
        if (this.campaign.getIgnoredFailTypes() != null && this.campaign.getIgnoredFailTypes().size() > 0) {
            if (this.campaign.getIgnoredFailTypes().contains(3)) {
                Logger.info(tag, StringDecoder.decode("BwMfUxccBB0fHBIXUxUSGh9TEQYHUxsaB1MaFB0cARYwGxYQGCEGHxY"));
                return;
            } else if (this.campaign.getRequestId().equals(this.campaign.getCurrentRequestId()) && this.campaign.getIgnoredFailTypes().contains(2)) {
                Logger.info(tag, StringDecoder.decode("Fh0XEBIBF1MXHAQdHxwSF1MVEhofUxEGB1MbGgdTGhQdHAEWMBsWEBghBh8WUxIHU0BBQ0A"));
                return;
            }
        }
        this.controller.loading = false;
        RewardController.getCampaigns(this.controller);
        RewardController.resetState(this.controller);
        if (RewardController.getHandler(this.controller) != null) {
            RewardController.getHandler(this.controller).removeMessages(5);
        }
        // The notified flag is set before reporting, so a later failure on the same controller
        // skips the report while the flag stays true.
        if (RewardController.getReportCallback(this.controller) != null && !this.controller.notified) {
            this.controller.notified = true;
            RewardController.getReportCallback(this.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNAQUNAUxYBARwBPhYAABIUFklTBwMfUwcWHgNTARYAHAYBEBZTFxwEHR8cEhdTFRIaHxYX"));
            Logger.debug(tag, StringDecoder.decode("ltfUldvSle7Ml8vplvnSnM__ltfUldvSle7Ml8v4m87OltfCm8fWUxwdJRoXFhw_HBIXNRIaHw"));
        }
    }
}
