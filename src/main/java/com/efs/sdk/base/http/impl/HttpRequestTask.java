/*
 * Wraps an HttpRequest as a CallbackTask so the callbacks attached by HttpRequestBuilder follow
 * it.
 */
package com.efs.sdk.base.http.impl;

import androidx.annotation.NonNull;

import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.id.thread.CallbackTask;

import strings.codec.StringDecoder;

public final class HttpRequestTask extends CallbackTask<HttpResponse> {
    public HttpRequest request;

    public HttpRequestTask(@NonNull HttpRequest httpRequest) {
        super(httpRequest);
        this.request = httpRequest;
    }

    @NonNull
    public final HttpResponse post() {
        // Uses the same encoded name that HttpRequest.execute checks for its post branch,
        // replacing any method set earlier.
        this.request.method = StringDecoder.decode("AxwABw");
        return execute();
    }
}
