/*
 * Builds network requests from a RequestParams bag and hands them to RequestHub for execution.
 * Every path first runs addCommonParams, which adds a user-agent value, the current traffic speed
 * and, when a certain key is present, a signature from SignatureHelper. The signed paths also
 * stamp the current time and a hash of a seed parameter joined with that time. The request type
 * then chooses StringRequest, PostRequest or PutRequest, and each request gets a retry policy
 * before it is queued. The parameters either travel as a URL-encoded body with an added header or
 * are appended to the URL as a query string.
 */
package com.anythink.expressad.foundation.request2;

import android.content.Context;
import android.text.TextUtils;

import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.request.AdTracker;
import com.anythink.expressad.foundation.request.Callback;
import com.anythink.expressad.foundation.request.DefaultRetryPolicy;
import com.anythink.expressad.foundation.request.RequestHub;
import com.anythink.expressad.foundation.request.RetryPolicy;
import com.anythink.expressad.foundation.request.TrafficSpeed;
import com.anythink.expressad.foundation.network.download.PostRequest;
import com.anythink.expressad.foundation.network.download.PutRequest;
import com.anythink.expressad.foundation.network.download.StringRequest;
import com.anythink.expressad.foundation.device.HashUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.out.SignatureHelper;

import java.io.File;

import strings.codec.StringDecoder;

public class RequestDispatcher {

    public static final String TAG = "a";

    public Context context;

    /**
     * 传递上下文, 为空使用默认上下文继续
     *
     * @param ct 上下文
     */
    public RequestDispatcher(Context ct) {
        // A null context falls back to the shared AppContextHolder; otherwise only the
        // application-level context is kept, not the caller's context.
        if (ct == null) {
            this.context = AppContextHolder.getInstance().getContext();
        } else {
            this.context = ct.getApplicationContext();
        }

    }


    /**
     * 添加RequestParams里面配置的参数, 并入队请求
     *
     * @param type     请求类型
     * @param url      请求地址
     * @param callback 回调函数
     */
    private void enqueueRequest(int type, String url, RequestParams requestParams, Callback callback) {
        // Adds no timestamp or hash, only the common parameters that dispatchRequest adds, and
        // uses a new DefaultRetryPolicy for each call.
        dispatchRequest(type, url, requestParams, new DefaultRetryPolicy(), callback);
    }

    /**
     * 添加RequestParams里面配置的参数, 并入队请求
     *
     * @param type     请求类型
     * @param url      请求地址
     * @param callback 回调函数
     */
    private void enqueueSignedRequest(int type, String url, RequestParams requestParams, Callback callback) {
        // A missing seed becomes the empty string, so the hash then covers only the timestamp
        // digits.
        String seed = requestParams.getParams().get(StringDecoder.decode("ABoUHQ"));
        if (seed == null) {
            seed = "";
        }
        // One ts value feeds both the timestamp parameter and the hash input, so the two always
        // match; with seed "abc" and ts 1000 the hash input is "abc1000".
        long ts = System.currentTimeMillis();
        String timeStampStr = String.valueOf(ts);
        requestParams.addParam(StringDecoder.decode("BwA"), timeStampStr);
        String concat = seed.concat(String.valueOf(ts));
        String hash = HashUtils.hash(concat);
        requestParams.addParam(StringDecoder.decode("AAc"), hash);
        dispatchRequest(type, url, requestParams, new DefaultRetryPolicy(), callback);
    }

     /**
     * 添加公共参数
     *
     * @param url           请求地址
     * @param requestParams 需要添加的参数集合对象
     */
    public void addCommonParams(String url, RequestParams requestParams) {
        // A null params object is skipped silently, with no exception.
        if (requestParams != null) {
            // user agent
            String userAgent = AdConstants.USER_AGENT;
            requestParams.addParam(StringDecoder.decode("HAMWHQ"), userAgent);
            // traffic
            TrafficSpeed.getInstance();
            // Joining with "" turns the numeric speed into its decimal text, e.g. 0 becomes "0".
            String trafficStr = "" + TrafficSpeed.getSpeed();
            requestParams.addParam(StringDecoder.decode("ERIdFywEGhcHGw"), trafficStr);
            // sig
            String signInput = requestParams.getParams().get(StringDecoder.decode("Bh0aBywaFw"));
            if (signInput != null) {
                SignatureHelper sh = SignatureHelper.getInstance();
                String sig = sh.sign(signInput, url);
                if (!TextUtils.isEmpty(sig)) {
                    requestParams.addParam(StringDecoder.decode("EBssGh0VHA"), sig);
                }
            }
        }
    }

    /**
     * 处理请求 (添加公共参数, 构建请求实体)
     *
     * @param type     请求类型
     * @param url      请求地址
     * @param params   参数对象
     * @param callback 回调接口
     * @param policy   重试策略
     */
    private void dispatchRequest(int type, String url, RequestParams params, RetryPolicy policy, Callback callback) {
        // 添加公共参数
        try {
            // Params is guaranteed non-null before the try ends, so params.toString() below cannot
            // throw a NullPointerException. A failure inside addCommonParams is only logged, and
            // the request goes out with whatever parameters were set before it.
            if (params == null) {
                params = new RequestParams();
            }
            addCommonParams(url, params);
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
        // 封装请求对象
        AdTracker request = null;
        // The same header pair is put on every request type built in this method.
        String headerValue = StringDecoder.decode("EgMDHxoQEgcaHB1cC14EBAReFRwBHl4GAR8WHRAcFxYX");
        String headerName = StringDecoder.decode("MBwdBxYdB14nCgMW");
        // Only types 0, 1 and 2 build a request. Any other value leaves request null, so nothing
        // is queued and the callback is never invoked.
        switch (type) {
            case 0:
                // The body is the '&'-joined, URL-encoded key=value text from
                // RequestParams.toString().
                request = new StringRequest(1, url, params.toString(), callback);
                request.putHeader(headerName, headerValue);
                break;
            case 1:
                request = new PostRequest(1, url, params.toString(), callback);
                request.putHeader(headerName, headerValue);
                break;
            case 2:
                request = new PutRequest(1, url, params.toString(), callback);
                request.putHeader(headerName, headerValue);
                break;
        }
        // 重试策略
        if (request != null) {
            request.setRetryPolicy(policy);
            RequestHub.addRequest(request);
        }
    }


    /**
     * 添加时间戳, sig
     * 发送请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callback 回调接口
     */
    public final void sendGetRequest(String url, RequestParams params, Callback callback) {
        DefaultRetryPolicy policy = new DefaultRetryPolicy();
        // 添加公共参数
        try {
            // As in dispatchRequest, a null params is replaced so the query string below can still
            // be built.
            if (params == null) {
                params = new RequestParams();
            }
            addCommonParams(url, params);
            // 添加签名
            String seed = params.getParams().get(StringDecoder.decode("ABoUHQ"));
            if (seed == null) {
                seed = "";
            }
            long ts = System.currentTimeMillis();
            String timeStampStr = String.valueOf(ts);
            // The timestamp and hash are added after addCommonParams has run, so the signature
            // step never sees them.
            params.addParam(StringDecoder.decode("BwA"), timeStampStr);
            String ph = seed.concat(String.valueOf(ts));
            String hash = HashUtils.hash(ph);
            params.addParam(StringDecoder.decode("AAc"), hash);
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
        // All parameters, including timestamp and hash, are appended to the URL. If an exception
        // stopped the signing early, the query holds only the parameters added before it.
        url += StringDecoder.decode("TA") + params.toString();
        // A null body and the first argument 0 mean the data travels only in the URL, unlike
        // dispatchRequest, which passes 1 and a body.
        AdTracker<String> request = new StringRequest(0, url, null, callback);
        request.setRetryPolicy(policy);
        RequestHub.addRequest(request);
    }


    /**
     * 添加时间戳, sig
     * 通用请求发送方法
     *
     * @param url      请求地址
     * @param params   参数
     * @param callback 回调接口
     */
    private void sendTypedRequest(int type, String url, RequestParams params, RetryPolicy policy, Callback callback) {
        // 添加公共参数
        try {
            if (params == null) {
                params = new RequestParams();
            }
            addCommonParams(url, params);
            // 添加签名
            String seed = params.getParams().get(StringDecoder.decode("ABoUHQ"));
            if (seed == null) {
                seed = "";
            }
            long ts = System.currentTimeMillis();
            String timeStampStr = String.valueOf(ts);
            // The hash is computed before either parameter is added. The values match
            // sendGetRequest, so only the insertion order into the map differs.
            String concat = seed.concat(String.valueOf(ts));
            String hash = HashUtils.hash(concat);
            params.addParam(StringDecoder.decode("BwA"), timeStampStr);
            params.addParam(StringDecoder.decode("AAc"), hash);
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
        url += StringDecoder.decode("TA") + params.toString();
        // 封装请求对象
        AdTracker request = null;
        // No header is set here, unlike dispatchRequest, and each request class gets the first
        // argument 0 and a null body.
        switch (type) {
            case 0:
                request = new StringRequest(0, url, null, callback);
                break;
            case 1:
                request = new PostRequest(0, url, null, callback);
                break;
            case 2:
                request = new PutRequest(0, url, null, callback);
                break;
        }
        // 重试策略
        if (request != null) {
            request.setRetryPolicy(policy);
            RequestHub.addRequest(request);
        }
    }


    /**
     * Static and context-free: the file and URL go straight to RequestHub's downloader, with no
     * common parameters, timestamp or hash added.
     */
    public static void uploadFile(File file, String url, Callback callback) {
        RequestHub.getDownloader().uploadFile(file, url, callback);
    }

}
