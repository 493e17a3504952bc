/*
 * Runs one upload off the handler thread and sends its outcome back to LogUploadHandler under the
 * id it was given.
 */
package com.efs.sdk.base.dispatch2;

import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.http.HttpResponse;

public final class UploadTask implements Runnable {
    public LogTask task;
    public RecordUploader uploader;
    public String pendingId;

    public UploadTask(LogTask logTask, RecordUploader uploader, String id){
        this.task = logTask;
        this.uploader = uploader;
        this.pendingId = id;
    }

    @Override
    public final void run(){
        HttpResponse response;
        if(task != null && uploader != null) {
            response = uploader.sendRequest(task, true);
        }else{
            response = new HttpResponse();
        }
        // Success reports 0, otherwise the HTTP code; a missing task or uploader falls back to a
        // default HttpResponse.
        LogUploadHandler.getInstance().scheduleRetry(pendingId, response.succ ? 0 : response.getHttpCode());
        pendingId = null;
        uploader = null;
    }
}
