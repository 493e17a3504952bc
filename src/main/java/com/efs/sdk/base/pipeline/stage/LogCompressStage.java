/*
 * Delegate stage that gzips an in-memory task body and changes the header tag so the task is not
 * compressed again. It forwards the task to the next stage on every path.
 */
package com.efs.sdk.base.pipeline.stage;

import strings.codec.StringDecoder;
import com.efs.sdk.base.file.GzipUtils;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.task.LogTask;

public final class LogCompressStage
        extends LogProcessorDelegate {
    /**
     * Skips when the tag already differs from its default, when a version-1 task is not yet ready,
     * or when the body is a file (bodyType 1).
     */
    public static boolean shouldSkip(LogTask task) {
        return task.isTagged()
                || (1 == task.header.version && !task.state.ready)
                || 1 == task.header.bodyType;
    }

    @Override
    public final void process(LogTask task) {
        if (shouldSkip(task)) {
            forward(task);
            return;
        }
        // 开始压缩
        byte[] gzipData = GzipUtils.gzip(task.data);
        // If gzip returns null, a warning is logged and the task goes on uncompressed with its tag
        // unchanged.
        if (null == gzipData) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("FAkaA1MWAQEcAQ"), null);
            forward(task);
        } else {
            task.setData(gzipData);
            task.setTag(StringDecoder.decode("FAkaAw"));
            forward(task);
        }
    }
}
