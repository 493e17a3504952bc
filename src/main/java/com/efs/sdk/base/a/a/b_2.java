/*
 * Listener that reports each HTTP result to the stats reporter. On success it also records one
 * stats event carrying the integer value that the reply placed in extra, but only if stats
 * recording is available. When a task finishes with a response, onTaskDone passes it to a_2's
 * reply parser, which is what fills the biz code and that extra entry.
 */
package com.efs.sdk.base.a.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.core.stats.StatsRecord;
import com.efs.sdk.base.core.stats.StatsReporter;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.id.thread.Task;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

import strings.codec.StringDecoder;

public final class b_2 extends AbsHttpListener {
    public static final class a_2 {
        public static final b_2 a = new b_2();

        public static b_2 a() {
            return b_2.a_2.a;
        }

    }

    public static b_2 a() {
        return b_2.a_2.a();
    }

    public static void a(@NonNull HttpResponse response) {
        StatsReporter.Holder.getInstance()
                .onHttpResult(String.valueOf(response.getHttpCode()), response.getBizCode(), response.getReqUrl());
    }

    public b_2() {}

    @Override
    public final void onError(@Nullable HttpResponse response) {
        if (response == null) {
            return;
        }

        b_2.a(response);
    }

    @Override
    public final void onSuccess(@NonNull HttpResponse response) {
        b_2.a(response);
        String key = StringDecoder.decode("EAUWAQ");
        if (response.extra.containsKey(key)) {
            String valueStr = response.extra.get(key);
            if (TextUtils.isEmpty(valueStr)) {
                return;
            }
            // The value comes from the reply JSON as a string, so a non-numeric value makes
            // parseInt throw out of onSuccess.
            int value = Integer.parseInt(valueStr);
            StatsReporter recorder = StatsReporter.Holder.getInstance();
            // Recording needs both a recorder instance and stats enabled in the global
            // environment; otherwise the value is dropped silently. The event is tagged with the
            // settings version.
            if (recorder.recorder != null && ReportDispatcher.getGlobalEnv().statsEnabled) {
                String recordValue = recorder.settings.version;
                AbsRecordLog log = new StatsRecord(StringDecoder.decode("FhUALBAcARY"),
                        StringDecoder.decode("EBwdFRoULBAcBRYBEhQW"), recordValue);
                log.put(key, value);
                recorder.recorder.record(log);
            }
        }
    }

    @Override
    public final void onTaskDone(@NonNull Task<HttpResponse> task, @Nullable HttpResponse data) {
        HttpResponse response = data;
        if (response != null) {
            com.efs.sdk.base.a.a.a_2.a();
            com.efs.sdk.base.a.a.a_2.a(response);
        }
    }
}
