/*
 * Fetches remote configuration over HTTP and returns the response body, or an empty string.
 * refresh first requires a connected active network, then builds a URL from the ConfigManager
 * version string plus a fixed suffix, adds one parameter taken from c_2 and a listener from b_2,
 * and executes the request. Success ends the loop, one particular business code is retried for at
 * most three attempts in total, and any other failure returns empty at once. A single shared
 * instance is served through SingletonHolder.
 */
package com.efs.sdk.base.config2;

import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.efs.sdk.base.IConfigRefreshAction;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.NetworkUtils;
import com.efs.sdk.base.http.impl.HttpRequestBuilder;
import com.efs.sdk.base.http.impl.HttpRequestTask;
import com.efs.sdk.base.a.a.a_2;
import com.efs.sdk.base.a.a.b_2;
import com.efs.sdk.base.a.a.c_2;
import com.efs.sdk.base.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public final class RemoteConfigRefresher implements IConfigRefreshAction {

    /**
     * Returns the default singleton instance.
     */
    public static RemoteConfigRefresher getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Fetches the remote configuration, retrying up to three times on a retryable business code.
     */
    @NonNull
    @Override
    public final String refresh() {
        NetworkInfo networkInfo = NetworkUtils.getActiveNetwork(ReportDispatcher.getGlobalEnv().context);
        // All three checks must pass; a present but disconnected network counts as inactive.
        boolean isNetActive = networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        String tag = StringDecoder.decode("FhUAXRAcHRUaFA");
        if (!isNetActive) {
            EfsLog.logInfo(tag, StringDecoder.decode("MBwdFRoUUwEWFQEWABtTFRIaH19THRYHBBwBGFMaAFMXGgAQHB0dFhAHFhdd"));
            // No request is made, and the result looks the same as a failed fetch.
            return "";
        }
        String configData = "";
        int maxRetryTimes = 0;
        // Read once before the loop, so every attempt targets the same URL.
        String versionString = ConfigManager.getInstance().getVersion(true);
        c_2 createParams = c_2.a();
        // Trace: three failures carrying the retryable code raise the counter to 1, 2 and 3, the
        // loop ends and configData is still empty.
        while (maxRetryTimes < 3) {
            String url = versionString + StringDecoder.decode("XBIDHiwQEA");
            // The URL is logged only when the flag read from a_2.a() is set.
            if (a_2.a().a) {
                EfsLog.logInfo(StringDecoder.decode("FhUAXQMLXRIDGg"), StringDecoder.decode("FBYHUxAcHRUaFFMVARweUwAWAQUWAV9TBgEfUxoAUw").concat(String.valueOf(url)));
            }
            Map<String, String> params = new HashMap<>(1);
            params.put(StringDecoder.decode("BAMYXhsWEhcWAQ"), createParams.b());
            HttpRequestTask task = new HttpRequestBuilder(url).setParams(params).addListener(b_2.a()).build();
            // Set on the built task's request, overriding whatever method the builder chose.
            task.request.method = StringDecoder.decode("FBYH");
            HttpResponse response = task.execute();
            if (response.succ) {
                configData = response.data;
                break;
            } else if (TextUtils.isEmpty(response.getBizCode()) || !StringDecoder.decode("QkNDQw").equals(response.getBizCode())) {
                return "";
            } else {
                maxRetryTimes++;
            }
        }
        // Also reached after three retryable failures, in which case configData is still empty and the
        // empty string is logged and returned.
        EfsLog.logInfo(tag, StringDecoder.decode("EBwdFRoUUwEWAgYWAAdTAAYQEF9TEBwdFRoUUxoASXlT").concat(String.valueOf(configData)));
        // An empty result can mean no network, a non-retryable failure, exhausted retries or an
        // empty body; callers cannot tell these apart.
        return configData;
    }

    public static final class SingletonHolder {
        public static final RemoteConfigRefresher instance = new RemoteConfigRefresher();

        public static RemoteConfigRefresher getInstance() {
            return instance;
        }
    }
}
