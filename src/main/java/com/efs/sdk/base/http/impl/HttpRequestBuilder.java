/*
 * Builds a single HttpRequest fluently: each setter changes that request and returns this for
 * chaining. build wraps the request in an HttpRequestTask and attaches callbacks, the builder's
 * own listeners first and then the global list from HttpEnv. Calling build twice yields two tasks
 * that share the same request object.
 */
package com.efs.sdk.base.http.impl;

import androidx.annotation.NonNull;

import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpEnv;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.id.thread.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpRequestBuilder {
    public HttpRequest request;
    public List<HttpCallback<HttpResponse>> listeners;

    public HttpRequestBuilder(@NonNull String url) {
        this.request = new HttpRequest();
        this.request.url = url;
    }

    public final HttpRequestBuilder setParams(@NonNull Map<String, String> params) {
        // The map is stored by reference, so later changes by the caller reach the request.
        this.request.params = params;
        return this;
    }

    public final HttpRequestBuilder addHeader(String key, String value) {
        // The header map is created on first use, and a repeated key replaces its earlier value.
        if (request.headers == null) {
            request.headers = new HashMap<String, String>(5);
        }
        request.headers.put(key, value);
        return this;
    }

    public final HttpRequestBuilder addListener(@NonNull AbsHttpListener httpListener) {
        // Listeners are kept in order of addition and handed to the task as HttpCallback
        // instances.
        if (listeners == null) {
            listeners = new ArrayList<HttpCallback<HttpResponse>>(5);
        }
        listeners.add(httpListener);
        return this;
    }

    public final HttpRequestTask build() {
        HttpRequestTask httpRequestTask = new HttpRequestTask(this.request);
        // Empty lists are skipped, and builder listeners are added before global ones, so they are
        // registered first.
        if (listeners != null && listeners.size() > 0) {
            httpRequestTask.addCallbacks(listeners);
        }
        List<HttpCallback<HttpResponse>> globalHttpListenerList = HttpEnv.getInstance().getHttpListenerList();
        if (globalHttpListenerList != null && globalHttpListenerList.size() > 0) {
            httpRequestTask.addCallbacks(globalHttpListenerList);
        }
        return httpRequestTask;
    }
}
