/*
 * Sends advertising telemetry along three paths. Ad events are forwarded to the provider-level
 * reporter. SDK error codes are sorted into one of three error-type ids and sent to Umeng
 * analytics and its crash log. Free-form payloads are reported by an HTTP GET on a background
 * thread. The instance from getInstance lazily owns one OkHttpClient and one cached thread pool,
 * which all ReportTask runs share. reportAsync hands the payload to a ReportTask, which adds the
 * user id, a seconds timestamp and channel ids, builds the query with appendParams and issues the
 * request.
 */
package ads.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.android.media.App;
import com.android.movie.adv.data.AdException;
import com.android.movie.entity.ChannelInfo;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.ad.constant.AdConstants;
import app.net.request.ApiUrls;
import app.net.util.Logger;
import app.session.AppHelper;
import app.session.UserSession;
import strings.codec.StringDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdReporter {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile AdReporter instance;

    /**
     * Created on first use by getHttpClient and reused for every report.
     */
    public OkHttpClient httpClient;

    /**
     * Created by the first reportAsync call; each later call submits to the same pool.
     */
    public ExecutorService executor;

    /**
     * Error-type ids that reportError passes to the crash log. reportAdError picks one per error
     * code, each paired with the AdConstants format constant it checks.
     */
    public String errorTypeDefault = StringDecoder.decode("Jyc2CxAWAwcaHB0");
    public String errorTypeFive = StringDecoder.decode("JyA2CxAWAwcaHB0");
    public String errorTypeFour = StringDecoder.decode("OCA2CxAWAwcaHB0");

    public static AdReporter getInstance() {
        if (instance == null) {
            synchronized (ApiUrls.class) {
                if (instance == null) {
                    instance = new AdReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 拼参数
     */
    public final String appendParams(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        if (params != null && params.size() > 0) {
            String flag = StringDecoder.decode("TA");
            // The first pair gets the leading separator only when the URL does not already contain
            // it. Every other pair, and the first pair when the URL already has it, is preceded by
            // the second separator. Keys and values are appended as given, so the caller must
            // encode them, and a HashMap argument yields pairs in no fixed order.
            boolean hasFlag = url.contains(flag);
            int i = 0;

            for (Map.Entry entry : params.entrySet()) {
                String equalStr = StringDecoder.decode("Tg");
                if (i == 0 && !hasFlag) {
                    builder.append(flag + entry.getKey() + equalStr + entry.getValue());
                } else {
                    builder.append(StringDecoder.decode("VQ") + entry.getKey() + equalStr + entry.getValue());
                }
                i++;
            }
        }
        return builder.toString();
    }

    /**
     * 获取client
     */
    public final OkHttpClient getHttpClient() {
        // Built once with 15-second connect, write and read timeouts; later calls return the same
        // client.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    //1.设置连接超时时长
                    .connectTimeout(15, TimeUnit.SECONDS)
                    //2.设置写入超时时长
                    .writeTimeout(15, TimeUnit.SECONDS)
                    //3.设置读取超时时长
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();  //4.创建OkHttpClient对象
        }
        return httpClient;
    }

    /**
     * 上报统计事件
     */
    public final void sendEvent(String eventName, String times, String attrs, String adType, String adUnitId, String adPlatform, String adIndex) {
        // The seven arguments are passed through unchanged and in the same order.
        app.ad.provider.AdReporter.getInstance().reportAdEvent(eventName, times, attrs, adType, adUnitId, adPlatform, adIndex);
    }

    public final void reportError(Context context, boolean isToWeb, String eventId, int code, String msg, String page, String des) {
        // When isToWeb is false nothing is sent at all. reportAdError uses this flag to suppress
        // codes whose related format constant is empty.
        if (isToWeb) {
            Map<String, Object> map = new HashMap<>();
            // The map has a single entry keyed by the code as text; code 5004 with message m
            // becomes {"5004": m}.
            map.put("" + code, msg);
            MobclickAgent.onEventObject(context, StringDecoder.decode("FgEBHAE"), map);
            // The crash log carries the JSON of code, message, page and description, tagged with
            // the caller's error-type id.
            UMCrash.generateCustomLog(new Gson().toJson(new AdException(code, msg, page, des)), eventId);
        }
    }

    /**
     * 广告失败上报到UM
     */
    public void reportAdError(Context context, String adOrp, int errorCode, String errorMsg, String des) {
        // Each recognised code maps to one of three pairs: FORMAT_4 with errorTypeFive, FORMAT_2
        // with errorTypeFour, or FORMAT_3 with errorTypeDefault. Whether that constant is
        // non-empty decides whether anything is sent, and codes listed in no branch are ignored.
        // Example: 40003 enters this first branch, is neither 5004 nor 6000, matches the 4000x
        // test and is reported against FORMAT_2 with errorTypeFour.
        if (errorCode == 20001 || errorCode == 5004 || errorCode == 40003 || errorCode == 40002 || errorCode == 40004 || errorCode == 6000) {
            /*媒体id（AdConstants.FORMAT_4）*/
            if (errorCode == 5004 || errorCode == 6000) {
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_4), errorTypeFive, errorCode, errorMsg, adOrp, des);

            } else {
                if (errorCode == 40002 || errorCode == 40003 || errorCode == 40004) {
                    reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);
                    return;
                }

                /*广告单元id*/
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);

            }
        } else if (errorCode == 40024 || errorCode == 40029) { /*广告单元id*/
            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);

        }

        else if (errorCode == 40016 || errorCode == 40006 || errorCode == 4003 || errorCode == 330004 || errorCode == 330002) {
            if (errorCode == 4003) {//4003需要媒体id
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_4), errorTypeFive, errorCode, errorMsg, adOrp, des);
            } else {
                if (errorCode == 40016 || errorCode == 40006) {//需要adUnitID(40016可不需要，其他需要),40016不需要id
                    // For 40016 the flag is forced false, so that code is never reported; only
                    // 40006 can reach Umeng here.
                    reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3) && errorCode != 40016, errorTypeDefault, errorCode, errorMsg, adOrp, des);
                    return;
                }
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);//需要AppID

            }

        } else if (errorCode == 40009 || errorCode == 310002) {//40009不需要应用id,其他需要


            // 310002 goes to FORMAT_2 with errorTypeFour, while 40009 falls through to the unit-id
            // report below.
            if (errorCode != 40009) {
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);//需要AppID
                return;
            }

            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);//广告单元id

        } else if (errorCode == 40018 || errorCode == 310004 || errorCode == 5006) {//40018需要图片广告单元id

            // 5006 is reported against FORMAT_4 and 310004 against FORMAT_2; only 40018 reaches
            // the unit-id report below.
            if (errorCode != 40018) {
                if (errorCode == 5006) {
                    reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_4), errorTypeFive, errorCode, errorMsg, adOrp, des);//媒体id
                } else {
                    reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);//需要AppID
                }

                return;
            }

            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);//广告单元id

        } else if (errorCode == 40021) {
            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);//广告单元id

        } else if (errorCode == 5019 || errorCode == 310003) {

            // 310003 takes the FORMAT_2 path, while 5019 uses the unit-id pair.
            if (errorCode != 5019) {
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);//需要AppID
                return;
            }
            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);//广告单元id

        } else if (errorCode == 5018 || errorCode == 330003) {


            // 330003 takes the FORMAT_2 path, while 5018 uses the unit-id pair.
            if (errorCode != 5018) {
                reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);//需要AppID
                return;
            }

            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_3), errorTypeDefault, errorCode, errorMsg, adOrp, des);//广告单元id

        } else if (errorCode == 320003) {
            reportError(context, !TextUtils.isEmpty(AdConstants.FORMAT_2), errorTypeFour, errorCode, errorMsg, adOrp, des);//需要AppID
        }


    }

    /**
     * 广告已经下载到本地并展示
     */
    public void reportWithCodeA(String adOrp, String adType, String adUnitId, String adEvent, String showCase, String adIndex) {
        // Differs from reportSuccess and reportFailure in its constant fifth argument. It also
        // passes the caller's showCase and adIndex instead of fixed values.
        sendEvent(adOrp, adType, adUnitId, adEvent, StringDecoder.decode("QQ"), showCase, adIndex);
    }

    /**
     * 广告成功回调
     */
    public void reportSuccess(String adOrp, String adType, String adUnitId, String adEvent) {
        // Success and failure share the same sixth argument and an empty last argument, so only
        // the fifth constant tells them apart.
        sendEvent(adOrp, adType, adUnitId, adEvent, StringDecoder.decode("Qg"), StringDecoder.decode("Qw"), "");
    }

    /**
     * 广告失败回调
     */
    public void reportFailure(String adOrp, String adType, String adUnitId, String adEvent) {
        sendEvent(adOrp, adType, adUnitId, adEvent, StringDecoder.decode("QA"), StringDecoder.decode("Qw"), "");
    }

    /**
     * @param params 设置条目
     */
    public void reportAsync(final String params) {
        // This URL is built only for the debug log. The task receives the bare params and builds
        // its own request URL.
        String website = StringDecoder.decode("ARYDHAEHJiVeXk0AEBYdFicKAxZJ") + params;
        Logger.debug(StringDecoder.decode("JxIAGCEWEBYaBRYB"), website);

        // The cached pool creates threads as needed and reuses idle ones, so bursts of reports can
        // run in parallel.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }

        // Returns at once; the network call happens on a pool thread.
        executor.execute(new ReportTask(params));
    }

    public class ReportTask implements Runnable {
        /**
         * Raw payload captured at submission; it is wrapped and encoded only when the task runs.
         */
        public String payload;

        public ReportTask(String params) {
            payload = params;
        }

        @Override
        public void run() {
            // The user id is checked at run time, not at submission, so a report queued while an
            // id was set is dropped if the id is empty when the task runs.
            if ((TextUtils.isEmpty(payload)) || TextUtils.isEmpty(UserSession.getInstance().getUserId()))
                return;
            ChannelInfo channelInfo = AppHelper.getInstance().getChannelInfo(App.getInstance().getContext());
            Map<String, String> param = new HashMap<>();
            try {
                // The payload and user id are wrapped between decoded fragments and URL-encoded as
                // one value. If encoding throws, the trace is printed and the request is still
                // sent without this parameter.
                param.put(StringDecoder.decode("FxIHEg"), URLEncoder.encode(StringDecoder.decode("CFEHCgMWUUlR") +
                        payload
                        + StringDecoder.decode("UV9RBgAWARoXUUlR")
                        + UserSession.getInstance().getUserId()
                        + StringDecoder.decode("UQ4"), StringDecoder.decode("Jic1Xks")));
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 秒级数字
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // The timestamp is in whole seconds by integer division; 12,345,678 ms becomes
            // "12345".
            param.put(StringDecoder.decode("BxoeFgAHEh4D"), time);

            String siteId;
            // Channel info wins when it has a non-empty site id; otherwise the shared common site
            // id is used.
            if (channelInfo != null && !TextUtils.isEmpty(channelInfo.getSite_id())) {
                siteId = channelInfo.getSite_id();
            } else {
                siteId = app.api.base.CommonParams.getSiteId();
            }
            param.put(StringDecoder.decode("ABoHFiwaFw"), siteId);

            // Starts from a decoded default and is replaced only by a non-empty soft id from
            // channel info.
            String softId = StringDecoder.decode("Qw");
            if (channelInfo != null && !TextUtils.isEmpty(channelInfo.getSoft_id())) {
                softId = channelInfo.getSoft_id();
            }

            param.put(StringDecoder.decode("ABwVBywaFw"), softId);

            //拼接参数
            String url = appendParams(ApiUrls.getInstance().getAssetUrl(), param);

            //创建Request
            Request.Builder builder = new Request.Builder();
            // A plain GET to the asset URL, with every parameter in the query string.
            builder.url(url);
            final Request request = builder.build();

            try {
                // Synchronous call on the pool thread. The response is closed unread, and failures are
                // only printed, with no retry.
                getHttpClient().newCall(request).execute().close();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }


}
