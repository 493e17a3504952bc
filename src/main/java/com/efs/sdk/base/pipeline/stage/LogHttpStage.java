/*
 * Delegate stage that uploads a ready task through the upload handler's primary uploader,
 * optionally after a per-log-type flow check. It stores the response in the task state and
 * forwards the task. Tasks not marked ready pass through untouched.
 */
package com.efs.sdk.base.pipeline.stage;

import strings.codec.StringDecoder;
import com.efs.sdk.base.core.stats.RequestManager;
import com.efs.sdk.base.dispatch2.FlowLimitHandler;
import com.efs.sdk.base.dispatch2.LogUploadHandler;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.task.LogTask;

public final class LogHttpStage extends LogProcessorDelegate {

    @Override
    public final void process(LogTask task) {
        if (!task.state.ready) {
            forward(task);
        } else {
            final LogUploadHandler handler = LogUploadHandler.getInstance();
            HttpResponse response;
            // When the state flag is false, the flow check is bypassed. When it is true and the
            // flow limit refuses the task's length, no request is sent; a locally built response
            // holding a fixed string is recorded instead.
            boolean checkFlow = task.state.flag;

            // getLength first refreshes header.length from the body as it is at this point, so the
            // flow check measures the current bytes or file size.
            if (!checkFlow || FlowLimitHandler.getInstance().isFlowAllowed(task.header.logType, task.getLength())) {
                RequestManager.StatsRecorder.getInstance().recorder.start();
                RequestManager.StatsRecorder.getInstance().recorder.stop();
                response = handler.primaryUploader.sendRequest(task, false);
            } else {
                response = new HttpResponse();
                response.data = StringDecoder.decode("FR8cBCwfGh4aBw");
            }

            task.state.response = response;
            forward(task);
        }
    }
}
