package com.efs.sdk.base.cache;

import java.io.File;

import strings.codec.StringDecoder;
import com.efs.sdk.base.dispatch2.FlowLimitHandler;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.task.LogTask;

/**
 * Cache-file filter that decides whether a cache file is eligible for deletion.
 */
public final class CacheFileFilter implements FileFilter {

    /**
     * Checks whether the given cache file should be deleted.
     *
     * @param pathname The pathname value used for the current operation.
     */
    @Override
    public final boolean shouldDelete(File pathname) {
        // Names that do not parse into a report record are discarded right away and count as
        // deleted.
        LogTask task = FileUtils.parseReportRecord(pathname.getName());
        if (task == null) {
            // Files whose names cannot be parsed are discarded.
            CacheManager.SingletonHolder.getInstance();
            CacheManager.discardFile(pathname);
            return true;
        }

        // Files of the exempt type are always kept and never reach the flow limiter; any other
        // file is deleted only when the limiter refuses its size.
        return !StringDecoder.decode("BBI").equals(task.header.logType) && !FlowLimitHandler.getInstance().isFlowAllowed(task.header.logType, pathname.length());
    }
}
