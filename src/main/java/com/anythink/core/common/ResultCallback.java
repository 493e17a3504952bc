/*
 * Receives the cache manager's outcome for a request started by LoadRunnable. A success or a
 * canceled success is handed to TaskExecutor as ResultRunnable or ResultCancelRunnable, while a
 * failure is handled at once: an optional debug log, then a failure report with state 5. The
 * unitId field holds the unit id of the response that was cached when the request began, not
 * necessarily the runnable's unit id.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.diagnostic.DiagnosticContext;
import com.anythink.core.common.util.AdEventLogger;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.thread.TaskExecutor;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ResultCallback implements AdCacheManager.AdLoadCallback {
    public final LoadRunnable runnable;
    public final AdOfferInfo offerInfo;
    public final Context context;
    public final String requestId;
    public final String unitId;

    public ResultCallback(LoadRunnable runnable, AdOfferInfo offerInfo, Context context, String requestId, String unitId) {
        this.runnable = runnable;
        this.offerInfo = offerInfo;
        this.context = context;
        this.requestId = requestId;
        this.unitId = unitId;
    }

    @Override
    public final void onLoadSuccess(AdResponse adResponse) {
        TaskExecutor.getInstance().execute(new ResultRunnable(this, adResponse));
    }

    @Override
    public final void onLoadSuccessCanceled(final AdResponse adResponse) {
        // If the canceled response's unit id differs from the one cached at request time ("" when
        // none was cached), the loader state is reset to 0, so a later run skips the state-1 reuse
        // path.
        if (!TextUtils.equals(unitId, adResponse.getUnitId())) {
            runnable.loader.state = 0;
        }
        TaskExecutor.getInstance().execute(new ResultCancelRunnable(this, adResponse));
    }

    @Override
    public final void onLoadFailed(AdError adError) {
        String networkName = DiagnosticContext.Info.networkName;
        // This local shadows the field: the log uses the runnable's requested unit id.
        String unitId = runnable.unitId;
        String placementId = AdUtils.codeToName(runnable.placementId);
        String errorMsg = adError.printStackTrace();
        // Details are logged as JSON only when network debug logging is on; any exception is
        // dropped, so logging cannot block the failure report.
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode("EhAHGhwd"), DiagnosticContext.Info.sourceType);
                jsonObject.put(StringDecoder.decode("ARYABh8H"), networkName);
                jsonObject.put(StringDecoder.decode("Ax8SEBYeFh0HOhc"), unitId);
                jsonObject.put(StringDecoder.decode("EhcHCgMW"), placementId);
                jsonObject.put(StringDecoder.decode("FgEBHAE-ABQ"), errorMsg);

                AdEventLogger.log(StringDecoder.decode("Eh0KBxsaHRgsHRYHBBwBGA"), jsonObject.toString(), TextUtils.equals(DiagnosticContext.Info.networkName, networkName));
            } catch (Throwable ignored) {

            }
        }

        // The network's own code and message are carried into the new error.
        String code = adError.getPlatformCode();
        String msg = adError.getPlatformMSG();
        AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decode("QENDQg"), code, msg);
        offerInfo.setState(5);
        BaseAdLoader.reportLoadFail(runnable.loader, offerInfo, errorCode);
    }
}
