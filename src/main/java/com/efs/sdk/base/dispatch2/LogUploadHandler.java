/*
 * Drives cache uploads on the IO thread's looper through two message kinds: 0 scans the pending
 * directory, turns up to maxBatchSize files into LogTasks and submits each to the task executor,
 * and 1 records one finished upload. Each submitted task gets a UUID that stays in pendingIds
 * until its result arrives, and a new scan starts only when that list is empty. pendingCount
 * counts failures to choose between an immediate rescan and a longer pause. Nothing runs unless
 * FileLockHolder reports the lock held.
 */
package com.efs.sdk.base.dispatch2;

import android.os.Handler;
import android.os.Message;

import strings.codec.StringDecoder;

import com.efs.sdk.base.cache.CacheFileFilter;
import com.efs.sdk.base.cache.CacheManager;
import com.efs.sdk.base.cache.FileFilter;
import com.efs.sdk.base.config.AttributeProvider;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.id.thread.IoThreadHolder;
import com.efs.sdk.base.id.thread.TaskExecutor;
import com.efs.sdk.base.core.stats.StatsRecord;
import com.efs.sdk.base.core.stats.StatsRecordUploader;
import com.efs.sdk.base.core.stats.StatsReporter;
import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogUploadHandler extends Handler {

    public static final class UploadHandlerHolder {
        public static final LogUploadHandler instance = new LogUploadHandler((byte) 0);

        public static LogUploadHandler getInstance() {
            return instance;
        }
    }

    public static LogUploadHandler getInstance() {
        return UploadHandlerHolder.getInstance();
    }

    public LogUploadHandler(byte unused) {
        this();
    }

    public LogUploadHandler() {
        // Because of this looper, handleMessage runs on one thread, and that is where pendingIds
        // is both filled and emptied.
        super(IoThreadHolder.thread.getLooper());
    }

    public RecordUploader primaryUploader = new HttpRequestSender();

    public RecordUploader secondaryUploader = new StatsRecordUploader();

    public int maxBatchSize = 5;

    public FileFilter fileFilter = new CacheFileFilter();

    public List<String> pendingIds = new ArrayList();

    public AtomicInteger pendingCount = new AtomicInteger(0);

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // When the lock is not held the message is dropped; isLocked also restarts acquisition if
        // none is running.
        if (!FileLockHolder.FileLockInstanceHolder.getInstance().isLocked()) {
            // lock failed, we don't know if there is another process is uploading
            // so we cannot do the uploading work.
            return;
        }
        switch (msg.what) {
            default:
                break;
            case 0: // scan the cache and upload
                String tag = AttributeProvider.SingletonHolder.getInstance().getStoredString();
                // If the stored attribute matches either value, ignoring case, the scan is skipped
                // and tried again after readTimeout.
                if (StringDecoder.decode("FxYdGhYX").equalsIgnoreCase(tag)
                        || StringDecoder.decode("FxoAEBwdHRYQBxYX").equalsIgnoreCase(tag)) {
                    EfsLog.logInfo(StringDecoder.decode("FhUAXQAWHRcsHxwU"),
                            StringDecoder.decode("HxwUUxASHR1UB1MRFlMAFh0XUxEWEBIGABZTHRYHUwAHEgcGAFMaAFM")
                                    .concat(String.valueOf(tag)));
                    sendEmptyMessageDelayed(0, ReportDispatcher.getGlobalEnv().readTimeout);
                    return;
                }

                List<LogTask> files;
                try {
                    CacheManager cacheManager = CacheManager.SingletonHolder.getInstance();
                    int batchSize = maxBatchSize;
                    FileFilter filter = fileFilter;
                    cacheManager.scanCacheDir();
                    cacheManager.scanCacheDir();
                    File cacheDir = FileDirs.getPendingDir(ReportDispatcher.getGlobalEnv().context,
                            ReportDispatcher.getGlobalEnv().appId);
                    List<File> candidates;
                    if (!cacheDir.exists()) {
                        candidates = Collections.emptyList();
                    } else {
                        List<File> allFiles = FileUtils.listFilesRecursive(cacheDir);
                        // The enabled flag limits the file-count stats record to the first scan
                        // that finds the directory; the flag is cleared even when no recorder is
                        // set or stats are off.
                        if (cacheManager.enabled) {
                            StatsReporter statsReporter = StatsReporter.Holder.getInstance();
                            int size = allFiles.size();
                            if (statsReporter.recorder != null && ReportDispatcher.getGlobalEnv().statsEnabled) {
                                AbsRecordLog log = new StatsRecord(StringDecoder.decode("FhUALBAcARY"),
                                        StringDecoder.decode("HxwULB8SFA"),
                                        statsReporter.settings.version);
                                log.put(StringDecoder.decode("EB0H"), size);
                                statsReporter.recorder.record(log);
                            }
                            cacheManager.enabled = false;
                        }
                        Collections.sort(allFiles, cacheManager.fileComparator);
                        // take files from the end of the sorted list, up to batchSize
                        candidates = new ArrayList<>(batchSize);
                        // Walks the sorted list backwards, so the files the comparator puts last
                        // are picked first. Missing files and files the filter marks for deletion
                        // are skipped and do not count toward the limit. For example, with 8 files
                        // where the last two are marked, indices 5 down to 1 are picked.
                        for (int i = allFiles.size() - 1; i >= 0 && candidates.size() < batchSize; i--) {
                            File candidate = allFiles.get(i);
                            if (candidate.exists() && (filter == null || !filter.shouldDelete(candidate))) {
                                candidates.add(candidate);
                            }
                        }
                    }
                    List<LogTask> tasks = new ArrayList<>(batchSize);
                    for (File cachedFile : candidates) {
                        LogTask logTask = cacheManager.loadRecord(cachedFile);
                        if (logTask == null) {
                            EfsLog.logWarning(StringDecoder.decode("FhUAXRASEBsW"),
                                    new StringBuilder(StringDecoder.decode("FRofFlMGAx8cEhdTFgEBHAFfUx0SHhZTGgBT"))
                                            .append(cachedFile.getName()).toString(), null);
                            continue;
                        }
                        tasks.add(logTask);
                    }
                    files = tasks;
                } catch (Throwable e) {
                    files = Collections.emptyList();
                }
                for (LogTask file : files) {
                    // 流量检查
                    if (!StringDecoder.decode("BBI").equals(file.header.tag)
                            && !FlowLimitHandler.getInstance().isFlowAllowed(file.header.tag, file.getLength())) {
                        continue;
                    }
                    // Tasks with that one tag skip the flow check and go to secondaryUploader.
                    // Every other task needs FlowLimitHandler to allow its tag and length, and is
                    // skipped without notice when refused.
                    RecordUploader uploader = primaryUploader;
                    if (StringDecoder.decode("BBI").equals(file.header.tag)) {
                        uploader = secondaryUploader;
                    }
                    String id = UUID.randomUUID().toString();
                    pendingIds.add(id);
                    // A null from submit counts as a failed upload: code -1 removes the id and
                    // counts an error.
                    if (TaskExecutor.submit(new UploadTask(file, uploader, id)) == null) {
                        scheduleRetry(id, -1);
                    }
                }
                // If nothing was submitted, no completion message will come, so the next scan is
                // scheduled here.
                if (pendingIds.size() <= 0) {
                    this.sendEmptyMessageDelayed(0, ReportDispatcher.getGlobalEnv().readTimeout);
                }
                break;
            case 1: // an upload task has finished
                if (msg.obj != null) {
                    pendingIds.remove(msg.obj.toString());
                }
                // A nonzero code raises the counter even while other uploads are still pending. A
                // success leaves the counter unchanged but makes errorCount 0.
                int errorCount = msg.arg1 != 0 ? pendingCount.incrementAndGet() : 0;
                if (!pendingIds.isEmpty()) {
                    return;
                }
                // Example: with pendingCount at 4, a failing last result raises it to 5, so the
                // counter resets and the scan waits writeTimeout. If the last result were a
                // success, the rescan would be immediate.
                if (errorCount < 5) {
                    sendEmptyMessage(0);
                } else {
                    pendingCount.set(0);
                    sendEmptyMessageDelayed(0, ReportDispatcher.getGlobalEnv().writeTimeout);
                    EfsLog.logInfo(StringDecoder.decode("FhUAXQAWHRcsHxwU"),
                            StringDecoder.decode("ARYCBhYAB1MWAQEcAVMQHQdTFAdTRl9THRYLB1MBFgIGFgAHUxcWHxIKU0JDAA"));
                }
                break;
        }
    }

    /**
     * Posted as a message, so the removal from pendingIds runs on the looper thread. Code 0 means
     * success; any other value is a failure.
     */
    public final void scheduleRetry(Object pendingId, int code) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = pendingId;
        msg.arg1 = code;
        sendMessage(msg);
    }
}
