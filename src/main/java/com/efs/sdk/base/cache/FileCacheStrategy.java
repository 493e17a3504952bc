/*
 * Buffers records per log type in append-only files in the process directory, then turns each
 * finished file into a pending report. saveRecord and requestClose only post messages.
 * handleMessage on the IO looper writes each record as a Base64 line into the stream for its log
 * type and closes streams on request or after a per-type timeout. Closing a stream calls
 * processFile, which reads the lines back, decodes and joins them, and runs the text through the
 * indexer and encoder stages. It writes the result to the pending directory and deletes the
 * source.
 */
package com.efs.sdk.base.cache;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.codec.EncodeUtil;
import com.efs.sdk.base.id.thread.IoThreadHolder;
import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.pipeline.stage.LogCompressStage;
import com.efs.sdk.base.pipeline.stage.LogEncryptStage;
import com.efs.sdk.base.core.stats.RequestManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public final class FileCacheStrategy extends Handler implements CacheStrategy {


    /**
     * At most one open stream per log type; entries are added in openStream and removed in
     * closeStream.
     */
    public final ConcurrentHashMap<String, CacheFileStream> openStreams = new ConcurrentHashMap<String, CacheFileStream>();
    public LogEncryptStage encoder = new LogEncryptStage();
    public LogCompressStage indexer = new LogCompressStage();

    public FileCacheStrategy() {
        super(IoThreadHolder.thread.getLooper());
    }

    /**
     * Keeps its target file so closeStream can hand that file to processFile after closing.
     */
    public static final class CacheFileStream extends FileOutputStream {
        public File file;
        public long createdAt;

        public CacheFileStream(@NonNull File file) throws FileNotFoundException {
            super(file);
            this.file = file;
            this.createdAt = System.currentTimeMillis();
        }
    }

    @Override
    public final void saveRecord(LogTask task) {
        // Writing happens on the looper thread, so records for the same handler are appended one
        // after another.
        Message message = Message.obtain();
        message.obj = task;
        message.what = 0;
        sendMessage(message);
    }

    @Override
    public final void requestClose(@NonNull String logType) {
        // An empty log type is ignored, since no stream could be keyed by it.
        if (!TextUtils.isEmpty(logType)) {
            Message message = Message.obtain();
            message.obj = logType;
            message.what = 1;
            sendMessage(message);
        }
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
        LogTask task;
        CacheFileStream stream;
        String tag = StringDecoder.decode("FhUAXRASEBsW");
        switch (message.what) {
            case 0:
                task = (LogTask) message.obj;
                // Up to three attempts; a Throwable is logged and retried, and the first
                // successful write returns.
                for (int i = 0; i < 3; i++) {
                    try {
                        stream = openStream(task);
                        String failMessage = StringDecoder.decode("BAEaBxYBUxoAUx0GHx9TFRwBUwcKAxZT");
                        if (stream == null) {
                            EfsLog.logWarning(tag, failMessage + task.header.logType, null);
                            return;
                        }
                        // Roll over to a new file once the current one would exceed the size limit
                        if (stream.getChannel().position() + task.data.length > 819200L) {
                            closeStream(task.header.logType);
                            stream = openStream(task);
                            if (stream == null) {
                                EfsLog.logWarning(tag, failMessage + task.header.logType, null);
                                return;
                            }
                        }

                        // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, so each record becomes one
                        // unbroken line that parseFile can read back with readLine.
                        stream.write(Base64.encode(task.data, 11));
                        stream.write(StringDecoder.decode("eQ").getBytes());

                        return;
                    } catch (Throwable th) {
                        EfsLog.logError(tag, StringDecoder.decode("EBIQGxZTFRofFlMWAQEcAQ"), th);
                    }
                }
                break;
            case 1:
                // Code 1 comes from requestClose or from the timeout that openStream schedules.
                Object logType = message.obj;
                if (logType instanceof String) {
                    closeStream(logType.toString());
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean loadFile(File file, LogTask task) {
        // Tagged tasks are sent directly from the file. Others are converted through processFile,
        // and false tells the caller not to use the task.
        if (task.isTagged()) {
            if (!file.exists()) {
                return false;
            }
            task.file = file;
            task.markComplete();
            task.setBodyType(1);
            return true;
        }

        processFile(file);
        return false;
    }

    private CacheFileStream openStream(LogTask logTask) {
        // Reuses the stream already open for this log type.
        if (openStreams.containsKey(logTask.header.logType)) {
            return openStreams.get(logTask.header.logType);
        }

        String name = FileUtils.toRecordString(logTask);
        File processDir = FileDirs.getProcessDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId);
        File file = new File(processDir, name);
        CacheFileStream newStream = null;

        try {
            newStream = new CacheFileStream(file);
            // If another stream was registered meanwhile, the new one is closed, its file deleted
            // and the registered one returned.
            CacheFileStream current = openStreams.putIfAbsent(logTask.header.logType, newStream);

            if (current != null) {
                FileUtils.closeQuietly(newStream);
                FileUtils.deleteRecursively(file);

                return current;
            }

            // Close the stream again once its timeout has passed
            Message message = Message.obtain();
            message.obj = logTask.header.logType;
            message.what = 1;
            // Closes the stream automatically after the timeout from getTimeoutMs. If creating the
            // stream threw, nothing is scheduled and null is returned.
            sendMessageDelayed(message, getTimeoutMs(logTask.header.logType));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String logType = logTask.header.logType;
        // A creation is counted for every log type except one fixed type, compared ignoring case.
        if (!StringDecoder.decode("BBI").equalsIgnoreCase(logType)) {
            RequestManager.StatsRecorder.getInstance().cacheStats.onFileCreated();
        }

        return newStream;
    }

    /**
     * The config value is in seconds with a floor of one second. "30" gives 30000 ms and "0" gives
     * 1000 ms; an absent, empty or unparseable value gives 60000 ms.
     */
    public static long getTimeoutMs(String logType) {
        Map<String, String> configCopy = ConfigManager.getInstance().getConfigCopy();
        String key = StringDecoder.decode("ARYQHAEXLBIQEAYeBh8SBxocHSwHGh4WLA").concat(String.valueOf(logType));
        if (!configCopy.containsKey(key)) {
            return 60000L;
        }
        String value = configCopy.get(key);
        if (TextUtils.isEmpty(value)) {
            return 60000L;
        }
        try {
            return Math.max(Long.parseLong(value) * 1000L, 1000L);
        } catch (Throwable e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRASEBsW"),
                    StringDecoder.decode("FBYHUxASEBsWUxodBxYBBRIfUxYBARwB"), e);
            return 60000L;
        }
    }

    private void closeStream(String logType) {
        String uncountedLogType = StringDecoder.decode("BBI");
        if (!openStreams.containsKey(logType)) {
            return;
        }
        CacheFileStream cacheFileStream = openStreams.get(logType);
        if (cacheFileStream == null) {
            return;
        }
        try {
            // Flushing before closing makes sure all buffered records are in the file that
            // processFile reads.
            cacheFileStream.flush();
            FileUtils.closeQuietly(cacheFileStream);
            processFile(cacheFileStream.file);
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // The entry is removed and the completion counted even if flushing or processing
            // threw, so the next record opens a fresh file.
            openStreams.remove(logType);
            if (!uncountedLogType.equalsIgnoreCase(logType)) {
                RequestManager.StatsRecorder.getInstance().cacheStats.onFileCompleted();
            }
        }
    }

    @Override
    public final void processFile(File file) {
        LogTask record = FileUtils.parseReportRecord(file.getName());
        if (record == null) {
            CacheManager.SingletonHolder.getInstance();
            CacheManager.discardFile(file);
            return;
        }
        if (parseFile(record, file) && record.data != null && record.data.length > 0) {
            String name = FileUtils.toRecordString(record);
            // The pending file name is rebuilt from the record, and the source file is deleted
            // only after the write.
            FileUtils.writeBytes(new File(FileDirs.getPendingDir(ReportDispatcher.getGlobalEnv().context, ReportDispatcher.getGlobalEnv().appId), name), record.data);
            FileUtils.deleteRecursively(file);
            return;
        }
        CacheManager.SingletonHolder.getInstance();
        CacheManager.discardFile(file);
    }

    /**
     * Decodes each line and keeps non-empty results joined by the fixed separator. The joined
     * bytes become the task data and pass through indexer, then encoder. Any Throwable returns
     * false, and the readers are closed in finally.
     */
    private boolean parseFile(LogTask logTask, File file) {
        FileReader fileReader;
        BufferedReader bufferedReader;
        StringBuilder builder;
        FileReader fileReader2 = null;
        BufferedReader bufferedReader2 = null;
        builder = new StringBuilder();

        try {
            fileReader2 = fileReader = new FileReader(file);
            bufferedReader2 = bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine();
            while (line != null) {
                String decoded = EncodeUtil.decodeBase64(line.getBytes());
                if (!TextUtils.isEmpty(decoded)) {
                    builder.append(decoded);
                    builder.append(StringDecoder.decode("eQ"));
                }
                line = bufferedReader.readLine();
            }
            logTask.setData(builder.toString().getBytes());
            logTask.markComplete();
            this.indexer.process(logTask);
            this.encoder.process(logTask);
            logTask.file = file;
            return true;
        } catch (Throwable e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRASEBsW"), StringDecoder.decode("HxwQEh9TFxYQHBcWUxYBARwB"), e);
            return false;
        } finally {
            FileUtils.closeQuietly(bufferedReader2);
            FileUtils.closeQuietly(fileReader2);
        }
    }
}
