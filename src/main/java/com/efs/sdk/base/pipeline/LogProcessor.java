/*
 * Base class for a processor that lazily builds the first delegate of a stage chain on the first
 * process call and then hands each task to it. Any Throwable is logged instead of propagated.
 * Subclasses supply the chain through createDelegate.
 */
package com.efs.sdk.base.pipeline;

import strings.codec.StringDecoder;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.pipeline.stage.LogProcessorDelegate;
import com.efs.sdk.base.task.LogTask;

public abstract class LogProcessor {

    public volatile LogProcessorDelegate delegate;

    public final void process(LogTask task) {
        try {
            // Double-checked locking on the volatile field lets concurrent first calls build the
            // chain only once. If createDelegate returns null, the task is dropped and the next
            // call tries again.
            if (null == delegate) {
                synchronized (this) {
                    if (null == delegate) {
                        delegate = createDelegate();

                        if (null == delegate) {
                            return;
                        }
                    }
                }
            }
            delegate.process(task);
        } catch (Throwable e) {
            EfsLog.logError(StringDecoder.decode("FhUAXQMBHBAWAAAcAQ"), StringDecoder.decode("HxwUUxsSHRcfFlMWAQEcAQ"), e);
        }
    }

    public abstract LogProcessorDelegate createDelegate();
}
