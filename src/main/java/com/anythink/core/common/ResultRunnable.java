/*
 * Applies a successful response on the executor thread, holding the same loader lock as
 * LoadRunnable. It records whether the response is loaded and copies its fields into the offer
 * info. It then checks that the response's placement id matches the requested one. A mismatch
 * reports a failure, marks the offer not ready, sends an error stat and clears loading; a match
 * starts the load through BaseAdLoader.startLoad.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.AdInfoHelper;
import com.anythink.core.common.util.AdUtils;

import strings.codec.StringDecoder;

public final class ResultRunnable implements Runnable {
    public final ResultCallback callback;
    public final AdResponse response;

    public ResultRunnable(ResultCallback callback, AdResponse response) {
        this.callback = callback;
        this.response = response;
    }
    @Override
    public final void run() {
        synchronized (callback.runnable.loader) {
            BaseAdLoader.setLoaded(callback.runnable.loader, response.isLoaded());
            AdInfoHelper.copyOfferFields(callback.offerInfo, response);
            // The response's placement id is compared as text, so a response id of 123 matches a
            // requested "123".
            if (!TextUtils.equals(String.valueOf(response.getPlacementId()), callback.runnable.placementId)) {
                AdError error = ErrorCode.getErrorCode(
                        StringDecoder.decode("QENDQA"),
                        "",
                        StringDecoder.decode("NRwBHhIHUxAcAQEWAAMcHRcaHRRTBxxTMiM6SVM") + AdUtils.codeToName(callback.runnable.placementId) + StringDecoder.decode("X1M1HAEeEgdTEBwBARYAAxwdFxodFFMHHFMDHxIQFh4WHQdTAAcBEgcWFApJUw") + AdUtils.codeToName(String.valueOf(response.getPlacementId()))
                );
                callback.runnable.loader.notifyLoadFail(error);
                callback.offerInfo.setReady(false);
                StatReporter.reportAdError(callback.offerInfo, error);
                // Loading is cleared here because startLoad is never reached on this path.
                callback.runnable.loader.loading = false;
                return;
            }
            BaseAdLoader.startLoad(callback.runnable.loader, callback.context, callback.runnable.unitId, callback.requestId, response, callback.offerInfo, callback.runnable.config);

        }

    }
}
