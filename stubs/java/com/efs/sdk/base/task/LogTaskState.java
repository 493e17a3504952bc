// Stand-in for the analytics SDK's per-log state: ready to send, flow-limit check wanted, and the upload's response.
package com.efs.sdk.base.task;

import com.efs.sdk.base.http.HttpResponse;

public class LogTaskState {
    public boolean ready;
    public boolean flag;
    public HttpResponse response;
}
