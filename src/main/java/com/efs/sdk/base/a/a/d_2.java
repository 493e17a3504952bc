/*
 * HTTP listener for the uploads that a_2 posts. On success it sends the upload's type and size to
 * the flow-limit handler unless the timing flag is explicitly false. It then reports the result,
 * increments the success counter, checks whether the reply announces a newer config level, and
 * logs in debug mode. onTaskDone copies the request headers into the response's extra map, clears
 * them, and then runs a_2's reply parser. Those copied headers are the type, size and flag entries
 * that onSuccess reads.
 */
package com.efs.sdk.base.a.a;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.core.stats.StatsReporter;
import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.dispatch2.FlowLimitHandler;
import com.efs.sdk.base.http.impl.HttpRequest;
import com.efs.sdk.base.id.thread.Task;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

import strings.codec.StringDecoder;

public final class d_2 extends AbsHttpListener {
    public static final class a_2 {
        public static final d_2 a = new d_2();

        public static d_2 a() {
            return d_2.a_2.a;
        }

    }

    public static d_2 a() {
        return d_2.a_2.a();
    }

    public static void b(HttpResponse response) {
        StatsReporter.Holder.getInstance()
                .onHttpResult(String.valueOf(response.getHttpCode()), response.getBizCode(), response.getReqUrl());
    }

    /**
     * Schedules a version check only when the reply's value is strictly above the current config
     * level. Equal or lower values, and missing or empty entries, do nothing. For example, level 3
     * with a reply of 5 schedules a check for 5.
     */
    public static void c(HttpResponse response) {
        String key = StringDecoder.decode("EAUWAQ");
        if (!response.extra.containsKey(key)) {
            return;
        }
        String valueStr = response.extra.get(key);
        if (TextUtils.isEmpty(valueStr)) {
            return;
        }
        int value = Integer.parseInt(valueStr);
        if (value > ConfigManager.getInstance().config.level) {
            ConfigManager.getInstance().scheduleVersionCheck(value);
        }
    }

    /**
     * Debug-only log of the outcome. A null response logs a decoded placeholder instead of any
     * details.
     */
    public static void a(@Nullable HttpResponse response) {
        if (ReportDispatcher.getGlobalEnv().debugMode) {
            String message = StringDecoder.decode("BgMfHBIXUwEWAAYfB1NJUw");
            if (response == null) {
                message += StringDecoder.decode("FRIfABY");
            } else {
                message += response.succ + StringDecoder.decode("X1MBFgADUxoAUw") + response.toString();
            }
            com.efs.sdk.base.file.EfsLog.logInfo(StringDecoder.decode("FhUAXQMLXRIDGg"), message);
        }
    }

    public d_2() {
    }

    /**
     * Logging runs first, so a null response is still logged. Reporting and the version check need
     * a non-null response.
     */
    @Override
    public final void onError(@Nullable HttpResponse response) {
        d_2.a(response);

        if (response == null) {
            return;
        }
        d_2.b(response);
        d_2.c(response);
    }

    @Override
    public final void onSuccess(@NonNull HttpResponse response) {
        String via = StringDecoder.decode("FR8cBCwfGh4aBw");

        String type;
        int size;
        // Flow accounting is skipped only when the flag is present and equals "false"; a missing
        // flag is treated as true.
        if (!response.extra.containsKey(via) || !Boolean.FALSE.toString().equals(response.extra.get(via))) {
            if (response.extra.containsKey(StringDecoder.decode("BwoDFg"))) {
                type = response.extra.get(StringDecoder.decode("BwoDFg"));
            } else {
                type = "";
            }

            String sizeText;

            // size is 0 when the value is missing or empty; a non-numeric value makes parseInt
            // throw.
            if (response.extra.containsKey(StringDecoder.decode("ABoJFg")) && !TextUtils.isEmpty(sizeText = response.extra.get(StringDecoder.decode("ABoJFg")))) {
                size = Integer.parseInt(sizeText);
            } else {
                size = 0;
            }
            Handler handler = FlowLimitHandler.getInstance();
            Message msg = Message.obtain();
            // The message goes out with what set to 0, the type as obj and the size as arg1. When
            // their headers are missing, type is "" and size is 0.
            msg.what = 0;
            msg.obj = type;
            msg.arg1 = size;
            handler.sendMessage(msg);
        }

        d_2.b(response);
        StatsReporter.Holder.getInstance().counters.success.incrementAndGet();
        d_2.c(response);
        d_2.a(response);
    }

    @Override
    public final void onTaskDone(@NonNull Task<HttpResponse> task, @Nullable HttpResponse data) {
        HttpResponse response = data;
        if (response != null) {
            HttpRequest httpRequest = (HttpRequest) task;
            // Headers are copied before the reply is parsed, so for the same key the parser's
            // extra entry overwrites the header value.
            response.extra.putAll(httpRequest.headers);
            httpRequest.headers.clear();
            com.efs.sdk.base.a.a.a_2.a();
            com.efs.sdk.base.a.a.a_2.a(response);
        }
    }
}
