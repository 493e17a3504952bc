/*
 * Runs a periodic cache cleanup as a Handler on the IO thread's looper. The constructor schedules
 * message 2 for 60 s later, and handleMessage hands the work to TaskExecutor. run then deletes
 * expired files from the pending directory and compares the combined size of the pending and sub
 * directories with a configured limit. It stores the outcome in withinLimit and schedules the next
 * round. One shared instance comes from the nested holder.
 */
package com.efs.sdk.base.cache;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.id.thread.IoThreadHolder;
import com.efs.sdk.base.id.thread.TaskExecutor;

import java.io.File;

import strings.codec.StringDecoder;

public final class CacheCleanTask extends Handler implements Runnable {
    /**
     * True until the first run finishes, then reflects whether the cached bytes were below the
     * limit at the most recent check.
     */
    public boolean withinLimit;

    public static CacheCleanTask getInstance() {
        return SingletonHolder.getInstance();
    }

    public CacheCleanTask() {
        super(IoThreadHolder.thread.getLooper());
        this.withinLimit = true;
        // First cleanup 60 s after construction; every later round is scheduled at the end of run.
        sendEmptyMessageDelayed(2, 60000L);
    }

    public static final class SingletonHolder {
        public static final CacheCleanTask INSTANCE = new CacheCleanTask();

        public static CacheCleanTask getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // Only code 2 triggers a cleanup; any other code is just logged.
        if (message.what != 2) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRASEBsW"),
                    StringDecoder.decode("FxoAGFMfGgAHFh0WAVMdHAdTAAYDAxwBB1MQHB4eEh0XSVM") + message.what, null);
        } else {
            // The scan and deletion run through TaskExecutor rather than inline on the looper
            // thread.
            TaskExecutor.submit(this);
        }
    }

    @Override
    public final void run() {
        // Touching the holder makes sure the shared CacheManager instance exists before its static
        // helpers are used.
        CacheManager.SingletonHolder.getInstance();
        File cacheDir = FileDirs.getPendingDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        if (cacheDir.exists()) {
            for (File file : FileUtils.listFilesRecursive(cacheDir)) {
                // isExpired also returns true for names whose suffix does not parse as a number,
                // so such files are deleted here too.
                if (CacheManager.isExpired(file.getName())) {
                    CacheManager.recordAndDeleteFile(file);
                }
            }
        }
        ConfigManager configManager = ConfigManager.getInstance();
        String key = StringDecoder.decode("FxoAGCwRCgcWAA");
        String defaultValue = StringDecoder.decode("R0JKR0BDRw");
        String value;
        if (configManager.config.rawValues.containsKey(key)) {
            value = configManager.config.rawValues.get(key);
        } else {
            value = defaultValue;
        }
        // An empty configured value falls back to the default, as does an absent key; the chosen
        // string must parse as a long.
        long limit = Long.parseLong(!TextUtils.isEmpty(value) ? value : defaultValue);
        File pendingDir = FileDirs.getPendingDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        File subDir = FileDirs.getSubDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        long totalSize = FileUtils.getTotalSize(pendingDir) + FileUtils.getTotalSize(subDir);
        // Example: pending 3000 bytes plus sub 2000 bytes against a limit of 4000 gives 5000 <
        // 4000, which is false, so a warning is logged.
        boolean withinLimit = totalSize < limit;
        this.withinLimit = withinLimit;
        if (!withinLimit) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRASEBsW"),
                    StringDecoder.decode("MBIQGxZTPxoeGgcWF1JTEAYBAVM") + totalSize
                            + StringDecoder.decode("EQoHFl9THhILUw") + limit
                            + StringDecoder.decode("UxEKBxZd"), null);
        }
        // 600000 ms is ten minutes between later cleanups.
        sendEmptyMessageDelayed(2, 600000L);
    }
}
