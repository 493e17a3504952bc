// Stand-in for the analytics SDK's stats log uploader: sends stats logs the way other logs are sent.
package com.efs.sdk.base.core.stats;

import com.efs.sdk.base.dispatch2.HttpRequestSender;
import com.efs.sdk.base.dispatch2.RecordUploader;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.task.LogTask;

public class StatsRecordUploader implements RecordUploader {
    @Override
    public HttpResponse sendRequest(LogTask task, boolean deleteOnSuccess) {
        return new HttpRequestSender().sendRequest(task, deleteOnSuccess);
    }
}
