/*
 * When run, it tears down the load held by listener.controller: it calls resetState and
 * clearPending, removes handler message 5, then reports onError through the controller's report
 * callback. The report is skipped if failureReported is already set or no callback is registered.
 * Since both load callbacks set and check the same flag, this report and theirs cannot both go
 * out.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;

import strings.codec.StringDecoder;

public final class LoadTimeoutTask implements Runnable {
    public final LoadListenerImpl listener;
    public final String adUnitId;

    public LoadTimeoutTask(LoadListenerImpl listener, String adUnitId) {
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        // Teardown runs whether or not a failure was already reported; only the onError call
        // depends on the flag.
        RewardController.resetState(listener.controller);
        RewardController.clearPending(listener.controller);

        if (RewardController.getHandler(listener.controller) != null) {
            RewardController.getHandler(listener.controller).removeMessages(5);
        }
        // The flag is checked before the callback here, the reverse of the load callbacks; the
        // result is the same either way.
        if (listener.controller.failureReported || RewardController.getReportCallback(listener.controller) == null) {
            return;
        }
        // Set before onError so that a load callback arriving later returns at its own
        // failureReported check.
        listener.controller.failureReported = true;
        TextUtils.isEmpty(RewardController.getRequestId(listener.controller));
        RewardController.getReportCallback(listener.controller).onError(StringDecoder.decode("FgEBHAEwHBcWSVNAQUNCUxYBARwBPhYAABIUFklTEBIeAxIaFB1TARYAHAYBEBZTFxwEHR8cEhdTFRIaHxYX"));
        Logger.debug(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("MBIeAxIaFB1Tl8v4m87OltfCm8fWnM_pHB0lGhcWHD8cEhc1Ehof"));
    }
}
