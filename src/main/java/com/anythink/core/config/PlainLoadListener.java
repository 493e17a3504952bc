/*
 * Handles the result of an ad request that has no timeout, passing each outcome straight to the
 * callback held in outer. A successful body gets the current time added, is parsed, cached through
 * AdCacheManager, and its id is recorded. The placement is tracked when asked, then success is
 * reported. Some error code combinations also store a timestamp under a key built from the request
 * ids.
 */
package com.anythink.core.config;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.common.SystemInfoManager;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlainLoadListener implements RequestCallback {

    /**
     * Holds the request's manager, ids, callback and cached response given to requestAd.
     */
    public final AdCacheManager$1 outer;

    public PlainLoadListener(AdCacheManager$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void onLoadStart(int inner) {
    }

    @Override
    public final void onLoadCanceled(int inner) {
        if (outer.callback != null) {
            // A cancelled request is reported as a failure with a fixed code, not as a success.
            outer.callback.onLoadFailed(ErrorCode.getErrorCode(StringDecoder.decode("SkpKSg"), "", StringDecoder.decode("EQpTEBIdEBYfFhc")));
        }
    }

    @Override
    public final void onLoadError(int inner, String errorMsg, AdError error) {
        // Only one error code, combined with one of three platform codes, records a timestamp.
        if (StringDecoder.decode("SkpKQg").equals(error.getCode()) && (StringDecoder.decode("QkNDQ0c").equals(error.getPlatformCode())
                || StringDecoder.decode("QkNDQ0A").equals(error.getPlatformCode())
                || StringDecoder.decode("QkNDQ0I").equals(error.getPlatformCode()))) {
            // Unit "u", placement "p" and tag "t" give key "upt".
            String key = outer.unitId + outer.placementId + outer.requestTag;
            new StringBuilder(StringDecoder.decode("EBwXFklT")).append(error.getPlatformCode()).append(StringDecoder.decode("HgAUSVM")).append(error.getPlatformMSG()).append(StringDecoder.decode("X1MYFgpTXk1T")).append(key);
            long limTime = System.currentTimeMillis();
            // This file is the one AdCacheManager.clearPreferences wipes.
            SharedPrefsUtil.putLong(AdCacheManager.getContext(outer.manager), StringDecoder.decode("Eh0KBxsaHRgsAx8SEBYeFh0HLAAHARIHFhQKLAYDFxIHFiwQGxYQGA"), key, limTime);

            if (InitManager.getInstance().isDebugMode()) {
                Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("Ix8WEgAWUxAbFhAYUwcbFgAWUwMSARIeAFMaHVMKHAYBUxAcFxZTWzIDAzoXSVM") + outer.unitId + StringDecoder.decode("X1MyAwM4FgpJUw") + outer.requestTag + StringDecoder.decode("X1MjHxIQFh4WHQc6F0lT") + outer.placementId + StringDecoder.decode("Wg"));
            }

        }
        // Every error reaches the callback, whether or not a timestamp was stored.
        if (outer.callback != null) {
            outer.callback.onLoadFailed(error);
        }
    }

    @Override
    public final void onLoadFinish(int inner, Object content) {
        String local = (String) content;
        // If the body is not valid JSON, the stack trace is printed and the unchanged text is
        // still parsed below.
        try {
            JSONObject jsonObject = new JSONObject(local);
            jsonObject.put(StringDecoder.decode("BgMXEgcWJxoeFg"), System.currentTimeMillis());
            local = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final AdResponse responseNow = AdResponse.fromJson(local);
        if (responseNow != null) {
            // With cache flag 1 the full stamped JSON is persisted; otherwise "" is stored, which
            // removes any earlier persisted copy.
            String requestId = "";
            if (responseNow.getCacheFlag() == 1) {
                requestId = local;
            }
            outer.manager.cacheAd(AdCacheManager.getContext(outer.manager), outer.placementId, responseNow, requestId);
            AdCacheManager.removeAd(AdCacheManager.getContext(outer.manager), responseNow);
            if (responseNow.getTrackFlag() == 1) {
                SystemInfoManager.getInstance().trackPlacement(AdCacheManager.getContext(outer.manager), outer.placementId);
            }
            if (outer.callback != null) {
                outer.callback.onLoadSuccess(responseNow);
            }
        } else {
            if (outer.callback != null) {
                // A body that parses to null is reported as a failure.
                outer.callback.onLoadFailed(ErrorCode.getErrorCode(StringDecoder.decode("QENDQg"), "", StringDecoder.decode("Ix8SEBYeFh0HUyAWAQUaEBZTFgEBHAFd")));
            }
        }
    }
}
