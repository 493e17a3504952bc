/*
 * Runs one request synchronously on the calling thread and reports each stage through the
 * NetworkResponse delivery object. The constructor wires an HttpClientStack into a
 * RetryingExecutor that is given the same delivery, so both report to one sink. execute drives the
 * sequence: postFinish, a cancel check, postStart, the network call, parsing and then
 * postResponse. Any exception along the way ends in postError instead.
 */
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import com.anythink.expressad.foundation.net.retry.RetryingExecutor;
import com.anythink.expressad.foundation.net.retry.TransferListener;
import com.anythink.expressad.foundation.tools.request.stack.HttpClientStack;
import com.anythink.expressad.foundation.tools.request.stack.HttpStack;

import javax.net.ssl.SSLSocketFactory;

import strings.codec.StringDecoder;

public class Dispatcher {

    public static final String TAG = "h";

    public HttpStack stack;

    public Network network;

    public NetworkResponse delivery;

    public Dispatcher(SSLSocketFactory sslSocketFactory, NetworkResponse delivery) {
        this.stack = new HttpClientStack(sslSocketFactory, null);
        this.network = new RetryingExecutor(stack, delivery);
        this.delivery = delivery;
    }

    /**
     * Follows the same steps as execute but leaves the thread priority unchanged; see execute for
     * the order and error handling.
     */
    private void attemptRequest(AdTracker request) {
        Response2 response2;
        try {
            delivery.postFinish(request);
            if (request.isCanceled()) {
                request.removeFromQueue();
                delivery.postCancel(request);
                delivery.postComplete(request);
                return;
            }
            delivery.postStart(request);
            //执行网络请求
            TransferListener response = network.execute(request);
            response2 = request.parseNetworkResponse(response);
            delivery.postResponse(request, response2);
        } catch (NetworkError e) {
            delivery.postError(request, AdTracker.wrapError(e));
        } catch (Exception e2) {
            Logger.d(TAG, StringDecoder.decode("Jh0bEh0XHxYXUxYLEBYDBxocHVM") + e2.getMessage());
            NetworkError error = new NetworkError(4, null);
            delivery.postError(request, error);
        }
    }

    public final void execute(AdTracker request) {
        // background thread priority
        android.os.Process.setThreadPriority(10);
        Response2 response2;
        try{
            //请求开始
            delivery.postFinish(request);
            // A canceled request is dequeued and gets postCancel and then postComplete, skipping
            // the network call entirely.
            if (request.isCanceled()) {
                request.removeFromQueue();
                delivery.postCancel(request);
                delivery.postComplete(request);
                return;
            }
            delivery.postStart(request);
            //执行网络请求
            TransferListener response = network.execute(request);
            response2 = request.parseNetworkResponse(response);
            //传递请求返回结果
            delivery.postResponse(request, response2);
        } catch (NetworkError e) {
            // A NetworkError from the network call or the parser is wrapped by the request and
            // delivered as an error.
            delivery.postError(request, AdTracker.wrapError(e));
        } catch (Exception e2) {
            // Any other exception is logged and reported as a NetworkError with code 4 and no
            // response, so the request still receives an outcome.
            Logger.d(TAG, StringDecoder.decode("Jh0bEh0XHxYXUxYLEBYDBxocHVM") + e2.getMessage());
            NetworkError error = new NetworkError(4, null);
            delivery.postError(request, error);
        }
    }
}
