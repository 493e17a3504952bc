package com.efs.sdk.base.a.a;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.a.i.f_2;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

import strings.codec.StringDecoder;

/**
 * Listener that reports outcomes, raises the stored value from the response, and posts a message
 * to the shared handler on success.
 */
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
        f_2.a_2.a()
                .a(String.valueOf(response.getHttpCode()), response.getBizCode(), response.getReqUrl());
    }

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
        // The stored value is only ever raised; equal or lower values are ignored. A non-numeric
        // value makes parseInt throw.
        if (value > com.efs.sdk.base.a.c.a.c_2.a().d.a) {
            com.efs.sdk.base.a.c.a.c_2.a().a(value);
        }
    }

    public static void a(@Nullable HttpResponse response) {
        // Logs only when config flag f is set; a null response is still logged.
        if (com.efs.sdk.base.a.d.a_2.a().f) {
            String str = StringDecoder.decode("BgMfHBIXUwEWAAYfB1NJUw");
            if (response == null) {
                str += StringDecoder.decode("FRIfABY");
            } else {
                str += response.succ + StringDecoder.decode("X1MBFgADUxoAUw") + response.toString();
            }
            com.efs.sdk.base.a.h.d_2.a(StringDecoder.decode("FhUAXQMLXRIDGg"), str);
        }
    }

    public d_2() {
    }

    @Override
    public final void onError(@Nullable HttpResponse response) {
        // Logging comes before the null check so null errors are still recorded.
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

        String tk0;
        int tk1;
        // The message is sent unless the extra holds exactly "false" under this key; a missing key
        // counts as true.
        if (!response.extra.containsKey(via) || !Boolean.FALSE.toString().equals(response.extra.get(via))) {
            if (response.extra.containsKey(StringDecoder.decode("BwoDFg"))) {
                tk0 = response.extra.get(StringDecoder.decode("BwoDFg"));
            } else {
                tk0 = "";
            }

            String tk1S;

            // tk1 is 0 when the value is missing or empty; a non-numeric value makes parseInt
            // throw.
            if (response.extra.containsKey(StringDecoder.decode("ABoJFg")) && !TextUtils.isEmpty(tk1S = response.extra.get(StringDecoder.decode("ABoJFg")))) {
                tk1 = Integer.parseInt(tk1S);
            } else {
                tk1 = 0;
            }
            Handler handler = com.efs.sdk.base.a.e.b_2.a();
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = tk0;
            msg.arg1 = tk1;
            handler.sendMessage(msg);
        }

        d_2.b(response);
        // The success counter is increased only on this path, never in onError.
        f_2.a_2.a().c.b.incrementAndGet();
        d_2.c(response);
        d_2.a(response);
    }

    @Override
    public final void a(@NonNull com.efs.sdk.base.a.h.a.c_2 task, @Nullable Object data) {
        HttpResponse response = (HttpResponse)data;
        if (response != null) {
            com.efs.sdk.base.a.h.b.b_2 httpRequest = (com.efs.sdk.base.a.h.b.b_2)task;
            // The request's f values are copied into the response extra and then cleared, so each
            // copy happens only once. Body parsing follows.
            response.extra.putAll(httpRequest.f);
            httpRequest.f.clear();
            com.efs.sdk.base.a.a.a_2.a();
            com.efs.sdk.base.a.a.a_2.a(response);
        }
    }
}
