/*
 * Runnable that passes one task to whichever processor the registry holds when run executes. The
 * processor is looked up then, not at construction.
 */
package com.efs.sdk.base.pipeline;

import com.efs.sdk.base.task.LogTask;

public final class ProcessTaskRunnable implements Runnable {
    public final LogProcessorRegistry registry;
    public final LogTask task;

    public ProcessTaskRunnable(LogProcessorRegistry registry, LogTask task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public final void run() {
        registry.processor.process(task);
    }
}
