// Stand-in for the analytics SDK's cache strategy: how logs of one cache kind are saved, reloaded and handed on.
package com.efs.sdk.base.cache;

import com.efs.sdk.base.task.LogTask;

import java.io.File;

public interface CacheStrategy {
    boolean loadFile(File file, LogTask task);

    void processFile(File file);

    void saveRecord(LogTask task);

    void requestClose(String logType);
}
