// Stand-in for the analytics SDK's processor stage: handles a log, then forwards it to the next stage of the chain.
package com.efs.sdk.base.pipeline.stage;

import com.efs.sdk.base.task.LogTask;

public abstract class LogProcessorDelegate {
    public LogProcessorDelegate next;

    public abstract void process(LogTask task);

    public void forward(LogTask task) {
        if (next != null) next.process(task);
    }
}
