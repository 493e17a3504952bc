/*
 * Loads native ads either by a network request for a scene or by parsing a prepared JSON result.
 * Each template in the result is wrapped in a CampaignDataHolder and the list is handed to the
 * caller's listener. Success and error callbacks are posted to the UI thread, except for a JSON
 * parse failure, which is reported on the calling thread.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.request.AdResultListener;
import com.kwad.components.core.request.kwai.SceneRequest;
import com.kwad.components.core.request.kwai.AdRequest;
import com.kwad.components.core.config.AdConfigManager;
import com.kwad.components.core.response.model.AdResultData;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.report.KSLoggerReporter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwai.adclient.logger.model.BusinessType;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    /**
     * The config check uses the converted scene, and its result travels with the request.
     */
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        SceneImpl covert = SceneImpl.covert(ksScene);
        final boolean enabled = AdConfigManager.getInstance().isEnabled(covert, StringDecoder.decode("HxwSFz0SBxoFFjIX"));
        covert.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdRequest.AdRequestBuilder().setSceneRequest(new SceneRequest(covert)).setConfigEnabled(enabled).setListener(new AdResultListener() {

            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                // A raw list is built here so the same object can be registered with the load
                // manager and passed to the listener.
                final ArrayList nativeAds = new ArrayList();
                KSLoggerReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_NATIVE, StringDecoder.decode("FxIHEiEWEhcK")).report();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        // Each template is tagged with the scene that requested it; the JSON
                        // overload does not do this.
                        adTemplate.mAdScene = covert;
                        nativeAds.add(new CampaignDataHolder(adTemplate));
                    }
                }
                // Registration with the load manager happens before the listener sees the ads, and
                // both run on the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {

                    public final void run() {
                        KsAdLoadManager.getInstance().addLoadedAds(nativeAds);
                        nativeAdListener.onNativeAdLoad(nativeAds);
                    }
                });
            }

            @Override
            public final void onError(final int code, final String msg) {
                ThreadUtils.runOnUiThread(new Runnable() {

                    public final void run() {
                        // The log message combines a fixed prefix with the code and message
                        // formatted through a pattern.
                        Logger.d(StringDecoder.decode("OAAyFz0SBxoFFj8cEhc-Eh0SFBYB"), new StringBuilder(StringDecoder.decode("HxwSFz0SBxoFFjIXUxwdNgEBHAFJ")).append(String.format(StringDecoder.decode("EBwXFklWACwsHgAUSVYA"), Integer.valueOf(code), msg)).toString());
                        nativeAdListener.onError(code, msg);
                    }
                });
            }
        }).build());
    }

    /**
     * The listener may be called on a different thread from the caller, depending on which branch
     * is taken.
     */
    public static void loadNativeAd(String adResultJson, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When this config flag is enabled and the load mode is 1, the method returns without
        // calling the listener at all.
        if (AdConfigManager.getInstance().isEnabled(null, StringDecoder.decode("HxwSFz0SBxoFFjIXMQo5ABwd")) && AdConfigManager.getInstance().getLoadMode() == 1) {
            return;
        }
        // Null and empty input both end in EMPTY_RESULT.
        if (TextUtils.isEmpty(adResultJson)) {
            ThreadUtils.runOnUiThread(new Runnable() {

                public final void run() {
                    Logger.e(StringDecoder.decode("OAAyFz0SBxoFFj8cEhc-Eh0SFBYB"), StringDecoder.decode("HhYHGxwXUwMSAQAWOQAcHVMDEgESHgBTGQAcHSEWAAYfB1MaAFMWHgMHCg"));
                    NetworkError networkError = NetworkError.EMPTY_RESULT;
                    nativeAdListener.onError(networkError.errorCode, networkError.msg);
                }
            });
            return;
        }
        try {
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(new JSONObject(adResultJson));
            // Any result code other than 1 is passed through as the error code, together with the
            // server's error message.
            if (adResultData.result != 1) {
                ThreadUtils.runOnUiThread(new Runnable() {

                    public final void run() {
                        Logger.e(StringDecoder.decode("OAAyFz0SBxoFFj8cEhc-Eh0SFBYB"), new StringBuilder(StringDecoder.decode("HxwSFz0SBxoFFjIXUxwdNgEBHAFJ")).append(String.format(StringDecoder.decode("VgAsLFYA"), Integer.valueOf(adResultData.result), adResultData.errorMsg)).toString());
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
            } else if (!adResultData.isAdResultDataEmpty()) {
                // Null templates are skipped; these ads are not registered with the load manager,
                // unlike those from the request path.
                final ArrayList nativeAds = new ArrayList();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        nativeAds.add(new CampaignDataHolder(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new Runnable() {

                    public final void run() {
                        nativeAdListener.onNativeAdLoad(nativeAds);
                    }
                });
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {

                    public final void run() {
                        KsLoadManager.NativeAdListener listener = nativeAdListener;
                        NetworkError networkError = NetworkError.EMPTY_RESULT;
                        listener.onError(networkError.errorCode, networkError.msg);
                    }
                });
            }
        } catch (JSONException e) {
            // Unlike the other branches, this error is delivered directly on the calling thread
            // instead of through the UI thread.
            Logger.printStackTrace(e);
            NetworkError networkError = NetworkError.PARSE_ERROR;
            nativeAdListener.onError(networkError.errorCode, networkError.msg);
        }
    }
}
