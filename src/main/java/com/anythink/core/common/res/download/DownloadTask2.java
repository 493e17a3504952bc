/*
 * Downloads one resource into a local file, resuming from the bytes already on disk, and passes
 * progress and errors to registered TaskCallback objects and an optional DownloadListener2. start
 * or startForced checks shouldStart, then prepareFile resolves the target path and the existing
 * file length before load hands the work to the base loader, which calls back into runTask and
 * then onResponse or onFailed. onResponse skips the already saved prefix of the stream, appends
 * the rest, and calls updateProgress after each 2048-byte chunk, which records state through
 * CacheManager. status, progress, downloadedBytes and the callback list are shared across these
 * calls; the callback list is guarded by the instance lock.
 */
package com.anythink.core.common.res.download;

import android.text.TextUtils;

import com.anythink.core.common.cache.CacheManager;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.res.CampaignDataHolder;
import com.anythink.core.common.res.image.BaseLoader;
import com.anythink.core.common.util.HashUtil;
import com.anythink.core.common.util.task.Task;
import com.anythink.core.common.util.task.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

public class DownloadTask2 extends BaseLoader {
    public final  String                 tag           = DownloadTask2.class.getSimpleName();
    /**
     * initialState and startedState are the two values status takes; notifyError and onStop put it
     * back to initialState so the task can be started again.
     */
    public final  int                    initialState  = 0;
    public final  int                    startedState  = 1;
    /**
     * Holds the last percent updateProgress logged, so repeated calls at the same percent skip
     * that step.
     */
    public        int                    lastCode      = -1;
    /**
     * A callback that returns true from onProgress is removed, and all of them are cleared after
     * an error.
     */
    public        List<TaskCallback>     callbacks     = new ArrayList<>();
    public        DownloadListener2      listener;
    public        String                 filePath;
    public        DownloadInfo           info          = new DownloadInfo();
    /**
     * A percent from 0 to 100 derived from downloadedBytes; once it is 100, shouldStart refuses to
     * reload and only replays the finish state.
     */
    public        int                    progress      = 0;
    public        int                    status        = 0;
    /**
     * Seeded from the existing file length in prepareFile, then used both as the number of stream
     * bytes to skip and as the resume offset.
     */
    public        long                   downloadedBytes = 0;
    /**
     * Set only by startForced and not reset anywhere in this class, so a forced task ignores the
     * mode 2 limit for good.
     */
    public        boolean                forced        = false;

    public abstract static class DownloadListener2 {
        public abstract void onProgress(long a, long b, long c, long d, long e);

        public abstract void onError(String errorCode, String errorMsg, long a, long b, long c, long d);
    }

    public static abstract class TaskCallback {
        /**
         * @param progress 0-100
         * @return 返回 true 时移除该回调
         */
        public abstract boolean onProgress(int progress, long total, long across);

        public abstract void onError(String errorCode, String errorMsg);
    }

    public DownloadTask2(String key) {
        super(key);
    }

    /**
     * onResponse passes the current percent. Example: mode 2, limit 30, progress 30 gives false
     * and stops the copy loop.
     */
    private synchronized boolean canContinue(int bytesRead) {
        if (forced) return true;
        // mode 2 stops once the limit is reached
        if (info.mode == 2) {
            if (bytesRead >= info.limit) {
                return false;
            }
        }
        return true;
    }

    private int getStatus() {
        return status;
    }

    /**
     * If the directory path is empty, the error is reported and filePath stays unset; onResponse
     * then sees the empty path and returns false without writing.
     */
    private void prepareFile() {
        String dirPath = CampaignDataHolder.getInstance(InitManager.getInstance().getContext()).getDirPath(4);
        if (TextUtils.isEmpty(dirPath)) {
            notifyError("", StringDecoder.decode("BBoHGxwGB1MAEgUWNxoBFhAHHAEK"));
            return;
        }
        File file = new File(dirPath);
        if (!file.exists()) file.mkdirs();
        // The file name is a hash of FORMAT_3, so the same key always maps to the same file, and
        // its length becomes the resume offset.
        filePath = CampaignDataHolder.getInstance(InitManager.getInstance().getContext()).getFilePath(4, HashUtil.hash(FORMAT_3));
        file = new File(filePath);
        if (file.exists()) {
            downloadedBytes = file.length();
        }
    }

    /**
     * At 100 the finish state is re-sent to callbacks, the cache and the listener, and false is
     * returned; otherwise it starts only when idle.
     */
    private boolean shouldStart() {
        if (progress == 100) {
            updateProgress(progress, downloadedBytes);//send finish state
            reportProgress(progress, downloadedBytes);
            return false;
        }
        return status == initialState && progress < 100;
    }

    private synchronized void clearCallbacks() {
        callbacks.clear();
    }

    @Override
    public void onPrepare() {

    }

    /**
     * The limit only grows, and the mode is replaced unless it is already 1. Example: limit 20 and
     * mode 2, merged with limit 50 and mode 1, gives 50 and 1; a later merge with mode 2 leaves
     * mode 1.
     */
    public final synchronized void mergeInfo(DownloadInfo info) {
        new StringBuilder().append(FORMAT_3)
                .append(StringDecoder.decode("UwAWByUaFxYcJgEfPxwSFxYBMBwdFRoUSVMeIRYSFwohEgcWSQ"))
                .append(info.limit)
                .append(StringDecoder.decode("Xx4lGhcWHDAHHScKAxZJ"))
                .append(info.mode);
        if (this.info.limit < info.limit) {
            this.info.limit = info.limit;
        }
        if (this.info.mode != 1) {
            this.info.mode = info.mode;
        }
    }

    public final void start() {
        new StringBuilder().append(FORMAT_3)
                .append(StringDecoder.decode("UwAHEgEHIRYCBhYAB0lTEBIdIAcSAQc_HBIXFgFbWkk"))
                .append(shouldStart());
        if (shouldStart()) {
            prepareFile();
            // status is set before load, so a second start call sees a non-initial status and does
            // nothing.
            status = startedState;
            load();
        }
    }

    public final void startForced() {
        new StringBuilder().append(FORMAT_3)
                .append(StringDecoder.decode("UwAHEgEHIRYCBhYAB0lTARYABh4WIRYCBhYAB1taSQ"))
                .append(shouldStart());
        // forced is set before the check, so it also governs a download already in progress.
        forced = true;
        if (shouldStart()) {
            prepareFile();
            status = startedState;
            load();
        }
    }

    /**
     * Acts only at 100: it saves the final cache entry with the flag true and notifies the
     * listener.
     */
    private void reportProgress(int progress, long total) {
        new StringBuilder().append(FORMAT_3)
                .append(StringDecoder.decode("Ux0cBxoVCjccBB0fHBIXNRodGgAbSVMXHAQdHxwSFyESBxZJ"))
                .append(progress);
        if (progress == 100) {
            CacheManager.getInstance().saveEntry(FORMAT_3, filePath, MODE_NONE, total, progress, true);
            if (listener != null)
                listener.onProgress(MODE_NONE, FORMAT_5, FORMAT_7, FORMAT_6, FORMAT_8);
        }
    }

    public final synchronized void addCallback(TaskCallback callback) {
        // Duplicates by equals are ignored, so a callback gets each event once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    private void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * Resets status so the task can be restarted, reports the error once to each callback, clears
     * the list, then tells the listener.
     */
    private synchronized void notifyError(String code, String msg) {
        new StringBuilder().append(FORMAT_3)
                .append(StringDecoder.decode("Ux0cBxoVCj8cEhc1EhofFhdJUxYBARwBMBwXFkk"))
                .append(code)
                .append(StringDecoder.decode("XxYBARwBPgAUSQ"))
                .append(msg);
        status = initialState;
        for (TaskCallback callback : callbacks) {
            callback.onError(code, msg);
        }
        clearCallbacks();
        if (listener != null) {
            listener.onError(code, msg, MODE_NONE, FORMAT_5, FORMAT_6, FORMAT_8);
        }
    }

    private void setStatus(int status) {
        this.status = status;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void onStop() {
        status = initialState;
    }

    private synchronized void updateProgress(int progress, long total) {
        if (lastCode != progress) {
            new StringBuilder().append(FORMAT_3)
                    .append(StringDecoder.decode("Ux0cBxoVCjccBB0fHBIXIwEcEBYAAEk"))
                    .append(progress);
            lastCode = progress;
        }
        boolean cancel = false;
        for (Iterator<TaskCallback> it = callbacks.iterator(); it.hasNext(); ) {
            TaskCallback callback = it.next();
            if (callback.onProgress(progress, total, MODE_NONE)) {
                // cancel is true when a callback asks to be removed before 100; at 100 it stays
                // false, and the flag is then passed to saveEntry.
                cancel = progress != 100;
                it.remove();
            }
        }
        CacheManager.getInstance().saveEntry(FORMAT_3, filePath, MODE_NONE, total, progress, cancel);
    }

    @Override
    public final boolean onResponse(InputStream is) {
        if (TextUtils.isEmpty(filePath)) {
            reportProgress(progress, downloadedBytes);
            return false;
        }
        boolean success = true;
        FileOutputStream fos = null;
        try {
            if (downloadedBytes > 0) {
                long toSkip = downloadedBytes;
                while (toSkip > 0) {
                    long skipped = is.skip(toSkip);
                    // skip may return 0 before the end of the stream, so a single byte is read to
                    // move forward or to detect the end.
                    if (skipped <= 0) {
                        if (is.read() == -1) break;
                        skipped = 1;
                    }
                    toSkip -= skipped;
                }
                // Append mode keeps the bytes already on disk.
                fos = new FileOutputStream(filePath, true);
                // Example: 500 bytes on disk with MODE_NONE at 1000 gives 50.
                progress = (int) ((downloadedBytes * 1.0 / MODE_NONE) * 100);
                updateProgress(progress, downloadedBytes);
            } else {
                fos = new FileOutputStream(filePath);
                progress = 0;
            }
            byte[] buffer = new byte[2048];
            int bytesRead;
            // canContinue is checked after the read, so the chunk read when the limit is reached
            // is not written.
            while ((bytesRead = is.read(buffer)) != -1 && canContinue(progress)) {
                fos.write(buffer, 0, bytesRead);
                downloadedBytes += bytesRead;
                progress = (int) ((downloadedBytes * 1.0 / MODE_NONE) * 100);
                updateProgress(progress, downloadedBytes);
            }
            fos.close();
        } catch (Throwable th) {
            th.printStackTrace();
            // Any failure, write errors included, yields false, but reportProgress still runs with
            // the progress reached so far.
            success = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ig) {
                }
            }
        }
        reportProgress(progress, downloadedBytes);
        return success;
    }

    @Override
    public final void runTask(Task task) {
        // Queues the loader's task on the shared TaskExecutor with the argument 5.
        TaskExecutor.getInstance().execute(task, 5);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        notifyError(errorCode, errorMsg);
    }

}
