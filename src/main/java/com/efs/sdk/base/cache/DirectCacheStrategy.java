/*
 * Stores each record as one complete file in the pending directory. saveRecord writes the data at
 * once, processFile moves a recovered file into that directory, and loadFile attaches an existing
 * file to its task. Because nothing stays open, requestClose has no work to do.
 */
package com.efs.sdk.base.cache;

import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.core.stats.RequestManager;

import java.io.File;

public final class DirectCacheStrategy implements CacheStrategy {

    @Override
    public final boolean loadFile(File file, LogTask task) {
        if (!file.exists()) {
            return false;
        }

        task.file = file;
        // The task is marked complete with body type 1 so it can be sent straight from the file.
        task.markComplete();
        task.setBodyType(1);
        return true;
    }

    @Override
    public final void processFile(File file) {
        File pendingDir = FileDirs.getPendingDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        FileUtils.moveFile(file, pendingDir);
    }

    @Override
    public final void saveRecord(LogTask task) {
        // A task without data produces no file and no stats update.
        if (task.data == null) {
            return;
        }

        String name = FileUtils.toRecordString(task);
        File pending = FileDirs.getPendingDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        File file = new File(pending, name);
        FileUtils.writeBytes(file, task.data);
        // The file is written in one step, so it is counted as created and completed together.
        RequestManager.StatsRecorder.getInstance().cacheStats.onFileCreated();
        RequestManager.StatsRecorder.getInstance().cacheStats.onFileCompleted();
    }

    @Override
    public final void requestClose(String logType) {
    }
}
