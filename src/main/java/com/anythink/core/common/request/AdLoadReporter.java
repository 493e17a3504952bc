/*
 * Records how an ad source load went and hands the record to a server bid request. startLoad moves
 * all of its work onto the TaskExecutor pool. It first checks the load-report switch and caps the
 * end time. It then reads the placement's cached AdResponse, decodes its config, and builds the
 * load-info JSON through getLoadInfo and buildLoadInfo. RequestHelper.createBidInfo turns that
 * into a DeviceInfoHolder. If the holder has no placement id, the outcome goes to StatReporter;
 * otherwise a ServerBidRequest is sent and its callback only logs the result.
 */
package com.anythink.core.common.request;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.common.diagnostic.AdInfoConverter;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.listener.AdLoadListener;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;

import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 记录广告源的加载信息
 */
public final class AdLoadReporter implements AdLoadListener {

    @Override
    public void startLoad(long startShowTime, long endShowTime, ATBaseAdAdapter adapter, AdOfferInfo offer) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The report goes ahead only when the switch equals exactly 1; any other value
                    // ends the task silently.
                    if (adapter.getUnitGroupInfo().getLoadReportSwitch() != 1) {
                        return;
                    }

                    // The end time is measured on the elapsed-since-boot clock, so a caller's
                    // endShowTime must use that same clock for this cap to mean anything.
                    long endTime = SystemClock.elapsedRealtime();

                    // An endShowTime of 0 means there is no cap. Example: endShowTime=1000 and
                    // now=1200 gives endTime=1000.
                    if (endShowTime != 0 && endTime >= endShowTime) {
                        endTime = endShowTime;
                    }

                    final String key = offer.getPlacementKey();
                    AdResponse response = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(key);

                    // If decoding or parsing fails, the outer catch drops the whole report without
                    // notice.
                    String config = RequestHelper.decodeConfig(response.getConfigData());
                    JSONObject json = new JSONObject(config);
                    int adType = json.optInt(StringDecoder.decode("Eg"));
                    DeviceInfoHolder holder = RequestHelper.createBidInfo(json.optString(StringDecoder.decode("EQ")), getLoadInfo(startShowTime, endTime, offer, adapter));

                    // With no placement id, no network call is made; a fill report goes out with
                    // an empty code and the holder's error message.
                    if (TextUtils.isEmpty(holder.getPlacementId())) {
                        StatReporter.reportAdFill(offer, response, "", holder.getErrorMessage());
                    } else {
                        // 发起新的竞价请求
                        ServerBidRequest request = new ServerBidRequest(InitManager.getInstance().getContext(), adType, holder.getPlacementId(), offer, response);
                        request.load(0, new RequestCallback() {
                            @Override
                            public void onLoadStart(int requestType) {

                            }

                            @Override
                            public void onLoadFinish(int requestType, Object response) {
                                // Success is logged only in debug mode, while errors below are
                                // always logged with the key and the error's trace.
                                if (InitManager.getInstance().isDebugMode()) {
                                    StringBuilder sb = new StringBuilder(StringDecoder.decode("IEEgUwEWBBIBF1MABhAQFhYXFhddUyMfEhAWHhYdBzoXSVM"));
                                    sb.append(key);
                                    Log.i(StringDecoder.decode("Eh0KBxsaHRgsAEEALAEWBBIBFw"), sb.toString());
                                }
                            }

                            @Override
                            public void onLoadError(int requestType, String requestId, AdError adError) {
                                StringBuilder sb = new StringBuilder(StringDecoder.decode("IEEgUwEWBBIBF1MWAQEcAVJTIx8SEBYeFh0HOhdJUw"));
                                sb.append(key);
                                sb.append(StringDecoder.decode("X1M"));
                                sb.append(adError.printStackTrace());
                                Log.e(StringDecoder.decode("Eh0KBxsaHRgsAEEALAEWBBIBFw"), sb.toString());
                            }

                            @Override
                            public void onLoadCanceled(int requestType) {

                            }
                        });

                    }

                } catch (Throwable e) {
                }
            }
        });

    }

    /**
     * Thin public entry point that returns exactly what buildLoadInfo produces.
     */
    public static String getLoadInfo(long startShowTime, long endShowTime, AdOfferInfo offer, ATBaseAdAdapter adapter) {
        return buildLoadInfo(startShowTime, endShowTime, offer, adapter);
    }

    /**
     * Any failure while serialising the network info map leaves that field as an empty string
     * rather than aborting the record.
     */
    public static String buildLoadInfo(long startShowTime, long endShowTime, AdOfferInfo offer, ATBaseAdAdapter adapter) {
        String adNetworkInfo = "";
        try {
            Map<String, Object> map = adapter.getNetworkInfoMap();
            if (map != null) {
                adNetworkInfo = new JSONObject(map).toString();
            }
        } catch (Throwable e) {
            adNetworkInfo = "";
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode("Ax8sGhc"), offer.getPlacementKey());
            jsonObject.put(StringDecoder.decode("ARYCLBoX"), offer.getRequestId());
            jsonObject.put(StringDecoder.decode("ABscBCwaFw"), offer.getAdSourceId());
            jsonObject.put(StringDecoder.decode("Bh0aBywaFw"), offer.getUnitGroupId());
            jsonObject.put(StringDecoder.decode("HQQsFRoBHiwaFw"), offer.getNetworkType());
            jsonObject.put(StringDecoder.decode("ABAWHRIBGhwsGhc"), offer.segmentId);
            jsonObject.put(StringDecoder.decode("AQUsAAcSAQcsBwA"), startShowTime);
            jsonObject.put(StringDecoder.decode("ASwQEh8fERIQGCwHAA"), endShowTime);
            // The duration is not guarded, so start=400 and end=1000 give 600, while an end before
            // the start gives a negative value.
            jsonObject.put(StringDecoder.decode("AQUsAx8SCiwXBgE"), endShowTime - startShowTime);
            jsonObject.put(StringDecoder.decode("BwMsERoXLBoX"), offer.getTrackingId());
            jsonObject.put(StringDecoder.decode("FgsHARIsGh0VHA"), adNetworkInfo);
            jsonObject.put(StringDecoder.decode("BgAWASwaFw"), adapter.getUserId());
            jsonObject.put(StringDecoder.decode("FgsHARIsFxIHEg"), adapter.getUserCustomData());
            // 记录上报时间点
            jsonObject.put(StringDecoder.decode("EAYBASwHAA"), System.currentTimeMillis());
            // 记录请求新的AdSource的参数
            jsonObject.put(StringDecoder.decode("Gh8BFw"), AdInfoConverter.convert(offer, adapter).toString());

            return jsonObject.toString();
        } catch (Throwable e) {
        }
        // Reached only when building the JSON throws; the empty string is then passed on to
        // createBidInfo as the load info.
        return "";
    }
}
