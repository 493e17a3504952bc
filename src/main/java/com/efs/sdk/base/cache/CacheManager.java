/*
 * Decides what happens to cached report files based on their names. A trailing timestamp that
 * differs from the value of a_2.b() by seven days or more expires the file. Otherwise a record is
 * parsed from the name and routed to a CacheStrategy picked by the record header's version through
 * HandlerRegistry. scanCacheDir recovers files from subdirectories of processes that are not
 * running, and loadRecord prepares one file for sending. Files that are dropped are deleted
 * through discardFile or recordAndDeleteFile, which count them in cache stats unless the name
 * starts with a fixed prefix.
 */
package com.efs.sdk.base.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.a.a.a_2;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.file.ProcessUtils;
import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.core.stats.RequestManager;

import java.io.File;
import java.util.Comparator;

import strings.codec.StringDecoder;

public final class CacheManager {
    public boolean busy = false;
    public boolean enabled = true;

    /**
     * Supplies one shared strategy per version byte, created on first request.
     */
    public HandlerRegistry handlers;
    /**
     * Orders files by lastModified, oldest first.
     */
    public LastModifiedComparator fileComparator;

    public CacheManager() {
        handlers = new HandlerRegistry();
        fileComparator = new LastModifiedComparator();
    }

    /**
     * Counts the file as discarded, except names with the fixed prefix, and then deletes it.
     */
    public static void discardFile(@NonNull File file) {
        if (!file.getName().startsWith(StringDecoder.decode("BBIs"))) {
            RequestManager.StatsRecorder.getInstance().cacheStats.onFileDiscarded();
        }
        FileUtils.deleteRecursively(file);
    }

    /**
     * Logs the file name together with the value of a_2.b(), counts an expiry unless the name has
     * the fixed prefix, then deletes the file.
     */
    public static void recordAndDeleteFile(File file) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode("FRofFlMaAFMWCwMaARZJUw"))
                .append(file.getName())
                .append(StringDecoder.decode("X1MdHARTGgBT"));
        a_2.a();
        String message = builder.append(a_2.b()).toString();
        EfsLog.logInfo(StringDecoder.decode("FhUAXRASEBsW"), message);
        if (!file.getName().startsWith(StringDecoder.decode("BBIs"))) {
            RequestManager.StatsRecorder.getInstance().cacheStats.onFileExpired();
        }
        FileUtils.deleteRecursively(file);
    }

    public final void scanCacheDir() {
        String[] names;
        File subDir = FileDirs.getSubDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        // A missing directory, a list() result of null or an empty listing all leave the method
        // with nothing done.
        if (subDir.exists() && subDir.isDirectory() && (names = subDir.list()) != null && names.length > 0) {
            for (String name : names) {
                // Only pick up files left behind by processes that are no longer running
                if (!ProcessUtils.isRunningProcess(ReportDispatcher.getGlobalEnv().context, name)) {
                    // Each entry name is treated as a process name, and its directory holds files
                    // that process left behind.
                    File processDir = new File(subDir, name);
                    for (File file : FileUtils.listFilesRecursive(processDir)) {
                        if (isExpired(file.getName())) {
                            recordAndDeleteFile(file);
                        } else {
                            // Non-expired files still need a record parsed from their name; a name
                            // that cannot be parsed, or a version with no strategy, gets the file
                            // discarded.
                            LogTask record = FileUtils.parseReportRecord(file.getName());
                            if (record == null) {
                                discardFile(file);
                            } else {
                                CacheStrategy handler = handlers.getHandler(record.header.version);
                                if (handler == null) {
                                    discardFile(file);
                                } else {
                                    // The strategy converts or moves the file out of the process
                                    // directory.
                                    handler.processFile(file);
                                }
                            }
                        }
                    }
                    // The process directory is removed after its files are handled, including
                    // anything left inside it.
                    FileUtils.deleteRecursively(processDir);
                }
            }
        }
    }

    public static boolean isExpired(String fileName) {
        long timestamp;
        try {
            // Only the text after the last separator is parsed. If no separator exists,
            // lastIndexOf gives -1 and the whole name is parsed. Any parse failure counts as
            // expired.
            timestamp = Long.parseLong(fileName.substring(fileName.lastIndexOf(StringDecoder.decode("LA")) + 1));
        } catch (Throwable unused) {
            return true;
        }
        a_2.a();
        // Older than seven days
        return Math.abs(a_2.b() - timestamp) >= 604800000L;
    }

    public static final class SingletonHolder {
        public static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class LastModifiedComparator implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            // The long difference is reduced to -1, 0 or 1 rather than cast to int, so large gaps
            // cannot overflow the result.
            long lastModified = ((File) first).lastModified() - ((File) second).lastModified();
            if (lastModified > 0) {
                return 1;
            }
            return lastModified == 0 ? 0 : -1;
        }
    }

    /**
     * Returns the parsed record only when the file exists, is not expired, parses, has a strategy
     * and that strategy accepts it. Each other case, and any Throwable, ends in null with the file
     * deleted except when it is missing.
     */
    @Nullable
    public final LogTask loadRecord(File file) {
        LogTask record;
        try {
            if (!file.exists()) {
                return null;
            } else if (isExpired(file.getName())) {
                recordAndDeleteFile(file);
                return null;
            } else {
                record = FileUtils.parseReportRecord(file.getName());
                if (record == null) {
                    discardFile(file);
                    return null;
                }
                CacheStrategy handler = handlers.getHandler(record.header.version);
                if (handler == null) {
                    discardFile(file);
                    return null;
                } else if (!handler.loadFile(file, record)) {
                    discardFile(file);
                    return null;
                } else {
                    return record;
                }
            }
        } catch (Throwable e) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("FhUAXRASEBsW"), e);
            discardFile(file);
            return null;
        }
    }
}
