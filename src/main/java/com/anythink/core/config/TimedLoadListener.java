/*
 * Handles an ad request run alongside a CountDownTimer, and shares a one-element flag array with
 * the code that built it. Results are cached whether or not the flag is set. While finished[0] is
 * false, errors and cancellations report the earlier cached response as a success. Once the flag
 * is true, a late parsed response goes only to onLoadSuccessCanceled, and errors and cancellations
 * report nothing. It posts TimedLoadListener$1 or $2 to the main thread before checking the flag.
 */
package com.anythink.core.config;

import android.os.CountDownTimer;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.common.SystemInfoManager;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedLoadListener implements RequestCallback {

    public final AdCacheManager$1 outer;
    public final CountDownTimer timer;
    /**
     * One-element array, so other objects holding the same array see changes to finished[0].
     */
    public final boolean[] finished;

    public TimedLoadListener(AdCacheManager$1 outer, CountDownTimer timer, boolean[] finished) {
        this.outer = outer;
        this.timer = timer;
        this.finished = finished;
    }

    @Override
    public final void onLoadStart(int inner) {
    }

    @Override
    public final void onLoadCanceled(int inner) {
        // Once finished, a cancellation is ignored. Before that, it reports the response given to
        // requestAd as cached as a success.
        if (finished[0]) {
            return;
        }
        if (outer.callback != null) {
            outer.callback.onLoadSuccess(outer.adResponse);
        }
    }

    @Override
    public final void onLoadError(int inner, String errorMsg, AdError error) {
        // Same rule as PlainLoadListener: one error code with one of three platform codes stores a
        // timestamp keyed by unit id + placement id + request tag.
        if (StringDecoder.decode("SkpKQg").equals(error.getCode()) && (StringDecoder.decode("QkNDQ0c").equals(error.getPlatformCode())
                || StringDecoder.decode("QkNDQ0A").equals(error.getPlatformCode())
                || StringDecoder.decode("QkNDQ0I").equals(error.getPlatformCode()))) {
            String key = outer.unitId + outer.placementId + outer.requestTag;
            new StringBuilder(StringDecoder.decode("EBwXFklT")).append(error.getPlatformCode()).append(StringDecoder.decode("HgAUSVM")).append(error.getPlatformMSG()).append(StringDecoder.decode("X1MYFgpTXk1T")).append(key);
            long limTime = System.currentTimeMillis();
            SharedPrefsUtil.putLong(AdCacheManager.getContext(outer.manager), StringDecoder.decode("Eh0KBxsaHRgsAx8SEBYeFh0HLAAHARIHFhQKLAYDFxIHFiwQGxYQGA"), key, limTime);
        }
        // This is posted before the flag check, so it runs even when the error is otherwise
        // ignored.
        InitManager.getInstance().runOnMain(new TimedLoadListener$2(this));
        if (finished[0]) {
            return;
        }
        // fall back to the previously cached response
        if (outer.callback != null) {
            outer.callback.onLoadSuccess(outer.adResponse);
        }
    }

    @Override
    public final void onLoadFinish(int inner, Object content) {
        String local = (String) content;
        try {
            JSONObject jsonObject = new JSONObject(local);
            jsonObject.put(StringDecoder.decode("BgMXEgcWJxoeFg"), System.currentTimeMillis());
            local = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Caching happens before the flag check, so a response arriving after finish still updates
        // memory and preferences.
        final AdResponse responseNow = AdResponse.fromJson(local);
        if (responseNow != null) {
            String requestId = "";
            // Cache flag 1 persists the stamped JSON; any other value stores "", which clears an
            // earlier persisted copy.
            if (responseNow.getCacheFlag() == 1) {
                requestId = local;
            }
            outer.manager.cacheAd(AdCacheManager.getContext(outer.manager), outer.placementId, responseNow, requestId);
            AdCacheManager.removeAd(AdCacheManager.getContext(outer.manager), responseNow);
            if (responseNow.getTrackFlag() == 1) {
                SystemInfoManager.getInstance().trackPlacement(AdCacheManager.getContext(outer.manager), outer.placementId);
            }
        }
        // Posted whether or not parsing worked.
        InitManager.getInstance().runOnMain(new TimedLoadListener$1(this));
        // After finish, a response that parses to null produces no callback at all.
        if (finished[0]) {
            if (outer.callback != null && responseNow != null) {
                outer.callback.onLoadSuccessCanceled(responseNow);
            }
            return;
        }
        if (responseNow != null) {
            if (outer.callback != null) {
                outer.callback.onLoadSuccess(responseNow);
            }
        } else {
            if (outer.callback != null) {
                // Reached only before finish, when the body parses to null.
                outer.callback.onLoadFailed(ErrorCode.getErrorCode(StringDecoder.decode("QENDQg"), "", StringDecoder.decode("Ix8SEBYeFh0HUyAWAQUaEBZTFgEBHAFd")));
            }
        }
    }
}
