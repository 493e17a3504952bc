// Stand-in for the analytics SDK's AbsHttpListener: splits a request's result into success and error.
package com.efs.sdk.base.http;

import com.efs.sdk.base.id.thread.HttpCallback;
import com.efs.sdk.base.id.thread.Task;

public abstract class AbsHttpListener implements HttpCallback<HttpResponse> {
    @Override
    public void onTaskDone(Task<HttpResponse> task, HttpResponse result) {
    }

    @Override
    public void result(HttpResponse response) {
        if (response != null && response.succ) onSuccess(response);
        else onError(response);
    }

    public abstract void onSuccess(HttpResponse response);

    public abstract void onError(HttpResponse response);
}
