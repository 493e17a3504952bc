/*
 * Sends ad lifecycle events and error logs to remote services. reportAdEvent builds an AdEvent on
 * the calling thread and queues an AdEventTask, which fills in site data and sends it as an
 * encoded query parameter in a GET request to the API host. recordLoad either queues a
 * SiteStatTask against the download URL or hands the code to ads.gdt.AdReporter. reportErrorCode
 * maps known error codes to one of three event sources and, through logAdError, to Umeng events
 * and custom crash logs. Both tasks share the lazily built executor, OkHttp client, Gson instance
 * and the appendParams URL builder.
 */
package app.ad.provider;

import android.content.Context;
import android.text.TextUtils;

import com.android.media.App;
import com.android.movie.entity.ChannelInfo;
import com.android.media.platform.data.AdEvent;
import com.android.movie.adv.data.AdException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

import app.ad.constant.AdConstants;
import app.api.ApiUrls;
import app.api.base.CommonParams;
import app.main.tabs.UserSession;
import app.session.AppHelper;
import app.net.util.Logger;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdReporter {

    public volatile static AdReporter instance;// 单例模式固定的写法
    /**
     * Shared by both task kinds and created by whichever of reportAdEvent or recordLoad runs
     * first: a single-thread executor from the former, a cached pool from the latter.
     */
    public ExecutorService executor;
    /**
     * The three event sources are decoded once per instance and passed as the source tag for crash
     * logs in reportErrorCode.
     */
    public String eventSourceA = StringDecoder.decode("Jyc2CxAWAwcaHB0");
    public OkHttpClient httpClient;
    public Gson gson;
    public String eventSourceB = StringDecoder.decode("JyA2CxAWAwcaHB0");
    public String eventSourceC = StringDecoder.decode("OCA2CxAWAwcaHB0");

    public static AdReporter getInstance() {
        if(instance == null) {
            synchronized (AdReporter.class) {
                if(instance == null) {
                    instance = new AdReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Keys and values are appended exactly as given, so callers must URL-encode values first. The
     * first pair gets the first separator only when the URL does not already contain it; every
     * other pair gets a second separator. HashMap order is unspecified, so parameter order varies
     * between calls.
     */
    public final String appendParams(String url, Map<String, String> params) {

        StringBuilder sb = new StringBuilder(url);

        if (params != null && params.size() > 0) {

            String tChar = StringDecoder.decode("TA");
            String connectChar = StringDecoder.decode("Tg");
            boolean hasTChar = url.contains(tChar);
            int i = 0;

            for (Map.Entry<String, String> entry : params.entrySet()) {

                if (i == 0 && !hasTChar) {
                    sb.append(tChar).append(entry.getKey()).append(connectChar).append(entry.getValue());

                } else {
                    sb.append(StringDecoder.decode("VQ")).append(entry.getKey()).append(connectChar).append(entry.getValue());
                }
                i++;
            }
        }

        return sb.toString();
    }

    public final OkHttpClient getHttpClient() {
        // Built on first use with 15 second connect, write and read timeouts, then reused by every
        // request.
        if(httpClient == null) {
            httpClient = new OkHttpClient
                    .Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public final Gson getGson() {
        if(gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 上报广告事件
     */
    public void reportAdEvent(String adSource
            , String adPosition
            , String adType
            , String adCode
            , String adStatus
            , String errorCode
            , String event) {

        // Events without a code or status are dropped silently.
        if (TextUtils.isEmpty(adCode) || TextUtils.isEmpty(adStatus)) {
            return;
        }

        AdEvent adEvent = new AdEvent();
        adEvent.setAd_code(adCode);
        adEvent.setAd_position(adPosition);
        adEvent.setAd_source(adSource);
        adEvent.setAd_status(adStatus);
        adEvent.setAd_type(adType);
        adEvent.setError_code(errorCode);
        adEvent.setEvent(event);
        // Identity fields are read on the caller's thread; site and soft ids are added later on
        // the executor.
        adEvent.setPackage_name(AppHelper.getInstance().getPackageName());
        adEvent.setUserid(UserSession.getInstance().getUserId());
        adEvent.setDevice_id(AppHelper.getInstance().getDeviceId());
        adEvent.setApp_version("" + AppHelper.getInstance().getVersionCode());

        if(executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        // Returns right away; the request runs in the background and its result never reaches the
        // caller.
        executor.execute(new AdEventTask(adEvent));
    }

    public class AdEventTask implements Runnable {

        public AdEvent event;

        public AdEventTask(
                AdEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            // event is set to null after a request completes, so running the same task again does
            // nothing.
            if(event == null) return;

            ChannelInfo apkConfigInfo = AppHelper.getInstance().getChannelInfo(App.getInstance().getContext());

            // Missing channel info or an empty site id falls back to the common site id and a
            // fixed soft id.
            if(apkConfigInfo == null || TextUtils.isEmpty(apkConfigInfo.getSite_id())) {
                event.setSite_id(CommonParams.getSiteId());
                event.setSoft_id(StringDecoder.decode("Qw"));
            } else {
                event.setSite_id(apkConfigInfo.getSite_id());
                event.setSoft_id(apkConfigInfo.getSoft_id());
            }

            Map<String, String> params = new HashMap<>();
            // The whole event is serialized to JSON and URL-encoded into a single parameter, with
            // a Unix timestamp in seconds beside it.
            String json = getGson().toJson(event, new TypeToken<AdEvent>(){}.getType());

            try {
                params.put(StringDecoder.decode("FxIHEg"), URLEncoder.encode(json, StringDecoder.decode("Jic1Xks")));
                params.put(StringDecoder.decode("BxoeFgAHEh4D"), String.valueOf((System.currentTimeMillis() / 1000)));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String url = appendParams(ApiUrls.getInstance().getHost(), params);

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();

            try {
                Response response = getHttpClient().newCall(request).execute();

                if(response != null) {
                    // The body is read in full and discarded; OkHttp closes the body once string()
                    // has consumed it.
                    response.body().string();
                }

                event = null;

            } catch (IOException e) {
                e.printStackTrace();

            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 将广告错误记录到友盟事件统计和自定义崩溃日志
     */
    public final void logAdError(Context context
            , boolean isLog
            , String source
            , int errorCode
            , String errorMsg
            , String adPosition
            , String adSource) {
        // With isLog false nothing is recorded. Otherwise the error code, as a string, becomes the
        // key of a one-entry Umeng event, and the AdException as JSON is written as a custom crash
        // log under the given source.
        if(isLog) {
            Map<String, Object> map = new HashMap<>();
            map.put(errorCode + "", errorMsg);
            MobclickAgent.onEventObject(context, StringDecoder.decode("FgEBHAE"), map);

            AdException ex = new AdException(errorCode, errorMsg, adPosition, adSource);
            UMCrash.generateCustomLog(new Gson().toJson(ex), source);
        }

    }

    /**
     * 按错误码选择日志来源并记录广告错误
     */
    public void reportErrorCode(Context context
            , String adPosition
            , int errorCode
            , String errorMsg
            , String adSource) {

        // Routes each known code to one event source: 20001, 40006, 40009, 40018, 40021, 40024,
        // 40029, 5018 and 5019 use A; 5004, 6000, 4003 and 5006 use B; 40002 to 40004, 310002 to
        // 310004 and 330002 to 330004 plus 320003 use C. Whether a log is written depends on the
        // matching FORMAT constant being non-empty. Codes not listed are ignored.
        if(errorCode == 20001
                || errorCode == 5004
                || errorCode == 40003
                || errorCode == 40002
                || errorCode == 40004
                || errorCode == 6000
        ) {
            if(errorCode == 5004 || errorCode == 6000) {

                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_4), eventSourceB, errorCode, errorMsg, adPosition, adSource);

            } else if(errorCode == 40002 || errorCode == 40003 || errorCode == 40004) {

                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);

            } else {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);
            }

        } else if(errorCode == 40024 || errorCode == 40029) {
            logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);

        } else if(errorCode == 40016 || errorCode == 40006 || errorCode == 4003 || errorCode == 330004 || errorCode == 330002) {
            if (errorCode == 4003) {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_4), eventSourceB, errorCode, errorMsg, adPosition, adSource);
            } else if(errorCode == 40016 || errorCode == 40006){
                // For 40016 the condition is always false, so that code is matched but never
                // logged; 40006 follows the FORMAT_3 check.
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3) && errorCode != 40016, eventSourceA, errorCode, errorMsg, adPosition, adSource);
            } else {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);
            }

        } else if(errorCode  == 40009 || errorCode == 310002 ) {
            if(errorCode == 40009) {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);
            } else {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);
            }

        } else if(errorCode == 40018 || errorCode == 310004 || errorCode == 5006) {
            if(errorCode == 40018) {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);

            } else if(errorCode == 5006) {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_4), eventSourceB, errorCode, errorMsg, adPosition, adSource);

            } else {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);
            }

        } else if(errorCode == 40021) {
            logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);
        } else if(errorCode == 5019 || errorCode == 310003) {
            if(errorCode == 5019) {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);
            } else {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);
            }
        } else if(errorCode == 5018 || errorCode == 330003) {
            if(errorCode == 5018) {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), eventSourceA, errorCode, errorMsg, adPosition, adSource);
            } else {
                logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);
            }
        } else if(errorCode == 320003) {
            logAdError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), eventSourceC, errorCode, errorMsg, adPosition, adSource);
        }
    }


    /**
     * Each of these three wrappers fixes the status passed to reportAdEvent; load and request also
     * fix the error code and send an empty event name.
     */
    public void reportAdStatus(String adSource, String adPosition ,String adType, String adCode, String errorCode, String event) {
        reportAdEvent(adSource, adPosition, adType, adCode, StringDecoder.decode("QQ"), errorCode, event);
    }

    public void reportAdLoad(String adSource, String adPosition, String adType, String adCode) {
        reportAdEvent(adSource, adPosition, adType, adCode, StringDecoder.decode("Qg"), StringDecoder.decode("Qw"), "");
    }

    public void reportAdRequest(String adSource, String adPosition, String adType, String adCode) {
        reportAdEvent(adSource, adPosition, adType, adCode, StringDecoder.decode("QA"), StringDecoder.decode("Qw"), "");
    }


    /**
     * 携带广告位、用户和站点参数发送统计请求
     */
    public class SiteStatTask implements Runnable {

        public String adCode;

        public SiteStatTask(String adCode) {
            this.adCode = adCode;
        }

        @Override
        public void run() {

            // Does nothing without an ad code or a logged-in user id.
            if(TextUtils.isEmpty(adCode) || TextUtils.isEmpty(UserSession.getInstance().getUserId())) return;

            ChannelInfo apkConfigInfo = AppHelper.getInstance().getChannelInfo(App.getInstance().getContext());

            Map<String, String> params = new HashMap<>();

            try {
                // The ad code and user id are concatenated between fixed fragments and URL-encoded
                // as one value; any Throwable here is printed and the parameter is left out.
                params.put(StringDecoder.decode("FxIHEg")
                        , URLEncoder.encode(StringDecoder.decode("CFEHCgMWUUlR") + adCode + StringDecoder.decode("UV9RBgAWARoXUUlR") + UserSession.getInstance().getUserId() + StringDecoder.decode("UQ4")
                                , StringDecoder.decode("Jic1Xks")));

            } catch (Throwable e) {
                e.printStackTrace();
            }

            String currentTime = String.valueOf((System.currentTimeMillis() / 1000));
            params.put(StringDecoder.decode("BxoeFgAHEh4D"), currentTime);

            String siteId = apkConfigInfo == null || TextUtils.isEmpty(apkConfigInfo.getSite_id())
                    ? CommonParams.getSiteId() : apkConfigInfo.getSite_id();
            params.put(StringDecoder.decode("ABoHFiwaFw"), siteId);


            // This fallback is chosen by the site id check, matching the rule in AdEventTask.
            String softId = apkConfigInfo == null || TextUtils.isEmpty(apkConfigInfo.getSite_id())
                    ? StringDecoder.decode("Qw") : apkConfigInfo.getSoft_id();
            params.put(StringDecoder.decode("ABwVBywaFw"), softId);

            String url = appendParams(ApiUrls.getInstance().getDownloadUrl(), params);

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();

            try {
                // The response is closed at once without reading the body; only the request itself
                // matters.
                getHttpClient().newCall(request).execute().close();

            } catch (IOException e) {
                e.printStackTrace();

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the code and status, then reports a status of 0 through SiteStatTask on the shared
     * executor; any other status goes to ads.gdt.AdReporter.
     */
    public void recordLoad(String code, int status) {
        String msg = StringDecoder.decode("ARYDHAEHJiVeXk0AEBYdFicKAxZJ") + code + StringDecoder.decode("XwAQFh0WPhwXFh9J") + status;
        Logger.debug(StringDecoder.decode("Mhc_HBQUFgE"), msg);

        if(status == 0) {

            if(executor == null) {
                executor = Executors.newCachedThreadPool();
            }
            executor.execute(new SiteStatTask(code));
        } else {
            ads.gdt.AdReporter.getInstance().reportAsync(code);
        }
    }
}
