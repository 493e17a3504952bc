// Stand-in for the analytics SDK's record uploader: sends one log task and answers with the response.
package com.efs.sdk.base.dispatch2;

import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.task.LogTask;

public interface RecordUploader {
    HttpResponse sendRequest(LogTask task, boolean deleteOnSuccess);
}
