/*
 * Buffers report entries as one line each in a file under the app's files directory and uploads
 * them in batches. After a request succeeds, it removes the lines that were sent from the front of
 * the file. The single shared instance comes from getInstance and is set up by init, which
 * resolves the file paths, counts the existing lines into count, applies limits from the app
 * config and schedules loadRecords. saveRecord calls init if needed, appends a line and calls
 * dispatchRecords, which uploads when forced or when count reaches countLimit. loadRecords does
 * the same on a background thread once intervalMillis has passed since the stored last-upload
 * time. The loading flag keeps one upload in flight, and the two callbacks clear it, trim the sent
 * lines and store the upload time.
 */
package com.anythink.core.common.report;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.ReportEntry;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.LogUploadRequest;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.network.BaseRequest;
import com.anythink.core.common.network.LogBatchRequest;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.anythink.core.config.AppConfig2;
import com.anythink.core.config.ConfigManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import strings.codec.StringDecoder;

public class ReportSender {

    public final String tag = StringDecoder.decode("MhQWHQc");

    public Context appContext;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public volatile static ReportSender instance;
    /**
     * Created by init together with its parent directories; read from the start and appended at
     * the end, so the oldest records are always the first lines.
     */
    public File recordFile;

    /**
     * Number of lines believed to be in recordFile. init seeds it from the file, saveRecord adds
     * one per successful write, and trimLines subtracts the lines sent, never going below zero.
     */
    public AtomicInteger count;

    //记录达到这个条数后会发送到服务器
    public int countLimit = 5;
    //记录读取限制，每次从文件读取数据的行数，单位：条
    public int readLimit = 10;
    //记录发送时间间隔，单位：毫秒
    public long intervalMillis = 1800000;

    /**
     * Both paths stay empty until init builds them under getFilesDir(); tempFilePath is the
     * scratch file trimLines writes the kept lines into.
     */
    public String filePath = "";
    public String tempFilePath = "";

    //处于上传序列化队列标志位
    public boolean loading = false;

    /**
     * Receives results of LogUploadRequest; onLoadFinish casts its object to Integer, the number
     * of lines that request carried.
     */
    public RequestCallback loadListener;
    /**
     * Receives results of LogBatchRequest; the sent line count is read back from the request
     * object itself.
     */
    public BaseRequest.Callback resultCallback;

    /**
     * Guards only init; the other methods synchronize on the instance itself, so saveRecord
     * calling init holds both monitors.
     */
    public Object lock = new Object();
    public String appId = "";

    public ReportSender() {
        loadListener = new RequestCallback() {

            @Override
            public void onLoadStart(int tag) {
            }

            @Override
            public void onLoadCanceled(int tag) {
                // Cancel and error only clear the flag; the lines stay in the file, so the next
                // dispatch sends them again.
                setLoading(ReportSender.this, false);
            }

            @Override
            public void onLoadError(int tag, String exception, AdError adError) {
                setLoading(ReportSender.this, false);
            }

            @Override
            public void onLoadFinish(int tag, Object object) {
                // Trimming happens before loading is cleared, so no new dispatch can start reading
                // the file while the sent lines are still at its head.
                trimLines((Integer) object);
                setLoading(ReportSender.this, false);
                // This stored timestamp is what loadRecords compares against intervalMillis to
                // decide whether an upload is due.
                SharedPrefsUtil.putLong(getContext(ReportSender.this), StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("Pzw0LCA2PTcsJzo-Ng"), System.currentTimeMillis());
            }
        };

        resultCallback = new BaseRequest.Callback() {

            @Override
            public void onSuccess(Object response) {
                // Only a LogBatchRequest response trims lines, clears loading and records the
                // time; other response objects change nothing here.
                if (response instanceof LogBatchRequest) {
                    trimLines(((LogBatchRequest) response).getCount());
                    setLoading(ReportSender.this, false);
                    SharedPrefsUtil.putLong(getContext(ReportSender.this), StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("Pzw0LCA2PTcsJzo-Ng"), System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                setLoading(ReportSender.this, false);
            }
        };

    }

    /**
     * Double-checked locking: the outer check skips the class lock once the instance exists, and
     * the inner check stops two racing threads from each creating one.
     */
    public static ReportSender getInstance() {
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender();
                }
            }
        }
        return instance;
    }

    public final void init(Context context) {
        synchronized (lock) {
            // A non-null appContext marks a completed init, so every later call returns at once.
            if (appContext != null) {
                return;
            }

            appId = InitManager.getInstance().getAppId();
            // Keeps the application context rather than the caller's, so the reference lives as
            // long as the process.
            appContext = context.getApplicationContext();
            try {
                filePath = appContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode("HxwU") + File.separator +
                        StringDecoder.decode("Eh0KBxsaHRgsEhQWHQcsHxwU");
                tempFilePath = appContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode("HxwU") + File.separator +
                        StringDecoder.decode("Eh0KBxsaHRgsBxYeAywfHBQ");

                // Creating the directory and an empty file here means the readers below and in the
                // dispatch paths open an existing file.
                if (recordFile == null) {
                    recordFile = new File(filePath);
                    //判断文件目录是否存在
                    if (!recordFile.getParentFile().exists()) {
                        recordFile.getParentFile().mkdirs();
                    }
                    if (!recordFile.exists()) {
                        recordFile.createNewFile();
                    }
                }

                LineNumberReader reader = null;
                try {
                    reader = new LineNumberReader(new FileReader(recordFile));
                    // Skipping to the end makes the reader count every line terminator it passes;
                    // a file with three terminated records gives 3.
                    reader.skip(Long.MAX_VALUE);
                    int line = reader.getLineNumber();
                    // An existing count is kept; the file count only seeds a fresh instance.
                    if (count == null) {
                        count = new AtomicInteger(line);
                    }
                    reader.close();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode("Gh0aB1MVGh8WUx8cFFMQHAYdB0k"));
                    sb.append(count.get());
                } catch (Exception e) {
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e2) {
                    }
                }
                // Reached when reading the file failed, so count still starts at zero rather than
                // staying null.
                if (count == null) {
                    count = new AtomicInteger(0);
                }

                AppConfig2 config = ConfigManager.getInstance(appContext).getAppConfig(appId);

                // A config value of 0 means "not set", so the current value is kept. readLimit is
                // always twice countLimit; for example, a limit of 5 reads up to 10 lines per
                // upload. Without a config the defaults stay.
                if (config != null) {
                    countLimit = config.getReportCountLimit() != 0 ? config.getReportCountLimit() : countLimit;
                    readLimit = countLimit * 2;
                    intervalMillis = config.getReportInterval() != 0 ? config.getReportInterval() : intervalMillis;
                }

                // Scheduled on every first init, so records left from an earlier run can be
                // uploaded without waiting for new saves.
                loadRecords();
            } catch (Exception e) {
            } catch (OutOfMemoryError | StackOverflowError e) {
                System.gc();
            } catch (Error e) {
            } finally {
                // Runs even when an exception or Error was swallowed above, so saveRecord's
                // count.incrementAndGet() has an object to work on.
                if (count == null) {
                    count = new AtomicInteger(0);
                }
            }
        }
    }

    /**
     * isDispatch is passed on as dispatchRecords' isStartUp; true requests an upload regardless of
     * how many lines are stored.
     */
    public final void saveRecord(ReportEntry entry, boolean isDispatch) {
        synchronized (this) {

            if (recordFile == null || count == null) {
                // Lazy setup for a save that arrives before anyone called init, using the context
                // held by InitManager.
                init(InitManager.getInstance().getContext());
            }

            AppConfig2 config = ConfigManager.getInstance(appContext).getAppConfig(appId);

            // Limits are reapplied on every save, so a config that arrives after init still takes
            // effect, with zero values keeping the current settings.
            if (config != null) {
                countLimit = config.getReportCountLimit() != 0 ? config.getReportCountLimit() : countLimit;
                readLimit = countLimit * 2;
                intervalMillis = config.getReportInterval() != 0 ? config.getReportInterval() : intervalMillis;
            }

            FileWriter writer = null;

            try {
                String content = entry.getContent().toString();
                // The second argument opens the file in append mode, so earlier records stay in
                // place.
                writer = new FileWriter(recordFile, true);
                writer.append(content);
                writer.append(StringDecoder.decode("eQ"));
                writer.flush();
                writer.close();
                // Only reached after the write succeeded, so a failed write leaves count
                // unchanged.
                count.incrementAndGet();
            } catch (Exception e) {
            } catch (OutOfMemoryError | StackOverflowError o) {
                System.gc();
            } catch (Error e) {
            } finally {
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e2) {
                }
            }
            // Runs even if the write failed; dispatchRecords decides on its own whether to send.
            dispatchRecords(isDispatch);
        }
    }

    /**
     * This and the static accessors below take the instance explicitly; the anonymous callbacks
     * and loadRecords' Runnable reach the fields through them. setLoading returns the value it
     * stored.
     */
    public static boolean setLoading(ReportSender reportSender, boolean loading) {
        reportSender.loading = loading;
        return loading;
    }

    public static RequestCallback getLoadListener(ReportSender r) {
        return r.loadListener;
    }

    public static void trimLines(ReportSender r, int linesNum) {
        r.trimLines(linesNum);
    }

    public static BaseRequest.Callback getResultCallback(ReportSender r) {
        return r.resultCallback;
    }

    public static int getReadLimit(ReportSender r) {
        return r.readLimit;
    }

    public static File getRecordFile(ReportSender r) {
        return r.recordFile;
    }

    public static boolean isLoading(ReportSender r) {
        return r.loading;
    }

    public static int getCountLimit(ReportSender r) {
        return r.countLimit;
    }

    public static AtomicInteger getCount(ReportSender r) {
        return r.count;
    }

    public static long getIntervalMillis(ReportSender r) {
        return r.intervalMillis;
    }

    public static Context getContext(ReportSender r) {
        return r.appContext;
    }

    /**
     * Shares the instance monitor with saveRecord, trimLines and loadRecords, so the file is never
     * read while it is being rewritten.
     */
    private void dispatchRecords(boolean isStartUp) {
        synchronized (this) {
            if (appContext == null) {
                return;
            }

            // With countLimit 5 and no forcing, a count of 4 returns here and a count of 5 starts
            // an upload; an upload already in flight always returns.
            if (!loading && (isStartUp || (count != null && count.get() >= countLimit))) {
                loading = true;
            } else {
                return;
            }

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(recordFile));
                int i = 0;
                String line;
                List<String> lines = new ArrayList<>();
                // Takes at most readLimit lines from the head of the file; the callback later
                // trims by the count actually sent, not by readLimit.
                while (i < readLimit && (line = reader.readLine()) != null) {
                    lines.add(line);
                    i++;
                }
                // Config is looked up through InitManager's context and app id, not the fields
                // stored by init.
                AppConfig2 config = ConfigManager.getInstance(InitManager.getInstance().getContext()).getAppConfig(InitManager.getInstance().getAppId());
                if (config != null) {
                    // Upload type 1 goes through LogBatchRequest and resultCallback; any other
                    // type goes through LogUploadRequest and loadListener, and with no config the
                    // type passed is 0.
                    if (config.getUploadType() != 1) {
                        (new LogUploadRequest(appContext, config.getUploadType(), lines)).start(0, loadListener);
                    } else {
                        LogBatchRequest logBatchRequest = new LogBatchRequest(lines);

                        logBatchRequest.setError(1, config.getUploadTarget());
                        logBatchRequest.sendAsync(resultCallback);
                    }
                } else {
                    (new LogUploadRequest(appContext, 0, lines)).start(0, loadListener);
                }
            } catch (Exception e) {
                // A failure before the request is handed off clears the flag, so a later save or
                // timer run can try again.
                loading = false;
            } catch (OutOfMemoryError | StackOverflowError o) {
                loading = false;
                System.gc();
            } catch (Throwable t) {
                loading = false;
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * 根据传入行数删除上报文件的前N行
     *
     * @param linesNum 上报文件前N行记录，需要被删除
     */
    private void trimLines(int linesNum) {
        // Removes sent records by copying every line after the first linesNum into the temp file,
        // then swapping that file in for recordFile.
        synchronized (this) {

            BufferedReader reader = null;
            FileWriter writer = null;
            try {
                File tempFile = new File(tempFilePath);

                if (!tempFile.exists()) {
                    tempFile.createNewFile();
                }

                // Records appended while an upload was in flight sit after the sent lines, so they
                // are copied and survive the trim.
                reader = new BufferedReader(new FileReader(recordFile));

                writer = new FileWriter(tempFile);
                int i = 0;
                String line;
                while ((line = reader.readLine()) != null) {
                    i++;
                    if (i <= linesNum) {
                        continue;
                    }

                    writer.append(line);
                    writer.append(StringDecoder.decode("eQ"));
                }
                writer.flush();
                writer.close();
                reader.close();
                //行数相减操作
                count.set(count.get() - linesNum >= 0 ? count.get() - linesNum : 0);

                //原始文件删除
                recordFile.delete();
                //临时文件重命名为原始文件
                tempFile.renameTo(recordFile);
            } catch (Exception ignored) {
            } catch (OutOfMemoryError | StackOverflowError o) {
                System.gc();
            } catch (Throwable t) {
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                }
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 在后台线程检查发送间隔和记录条数，满足条件时上传文件中的记录
     */
    public final void loadRecords() {

        // The check runs on TaskExecutor's thread, so init does not block on file reading or the
        // network setup.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // Holding the instance monitor serializes this run with saveRecord,
                // dispatchRecords and trimLines.
                synchronized (ReportSender.this) {
                    BufferedReader reader = null;
                    try {
                        if (appContext == null) {
                            return;
                        }

                        // A default of 0 means no upload was ever recorded, so the elapsed time
                        // exceeds the interval and a due upload follows.
                        long lastLoadTime = SharedPrefsUtil.getLong(getContext(ReportSender.this), StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("Pzw0LCA2PTcsJzo-Ng"), 0L);

                        // Due when more than intervalMillis has passed (1800000 ms by default,
                        // thirty minutes) or when count has reached countLimit; either alone is
                        // enough.
                        if (System.currentTimeMillis() - lastLoadTime > getIntervalMillis(ReportSender.this)
                                || (getCount(ReportSender.this) != null && getCount(ReportSender.this).get() >= getCountLimit(ReportSender.this))) {
                            if (isLoading(ReportSender.this)) {
                                return;
                            }

                            // Even when the interval has passed, nothing is sent while the line
                            // count is zero.
                            if (getCount(ReportSender.this) == null || getCount(ReportSender.this).get() <= 0) {
                                return;
                            }

                            setLoading(ReportSender.this, true);


                            try {
                                reader = new BufferedReader(new FileReader(getRecordFile(ReportSender.this)));
                                int i = 0;
                                String line;
                                List<String> lines = new ArrayList<>();
                                while (i < getReadLimit(ReportSender.this) && (line = reader.readLine()) != null) {
                                    lines.add(line);
                                    i++;
                                }
                                reader.close();
                                // i stays 0 when the file is empty despite a positive count; the
                                // flag is cleared because no callback will run.
                                if (i != 0) {
                                    AppConfig2 config = ConfigManager.getInstance(InitManager.getInstance().getContext()).getAppConfig(InitManager.getInstance().getAppId());
                                    if (config != null) {
                                        if (config.getUploadType() != 1) {
                                            (new LogUploadRequest(getContext(ReportSender.this), config.getUploadType(), lines)).start(0, getLoadListener(ReportSender.this));
                                        } else {
                                            LogBatchRequest logBatchRequest = new LogBatchRequest(lines);

                                            logBatchRequest.setError(1, config.getUploadTarget());
                                            logBatchRequest.sendAsync(getResultCallback(ReportSender.this));
                                        }
                                    } else {
                                        (new LogUploadRequest(getContext(ReportSender.this), 0, lines)).start(0, getLoadListener(ReportSender.this));
                                    }
                                } else {
                                    setLoading(ReportSender.this, false);
                                }
                            } catch (Exception e) {
                                setLoading(ReportSender.this, false);
                            } catch (OutOfMemoryError | StackOverflowError o) {
                                setLoading(ReportSender.this, false);
                                System.gc();
                            } catch (Error e) {
                                setLoading(ReportSender.this, false);
                            } finally {
                                try {
                                    if (reader != null) {
                                        reader.close();
                                    }
                                } catch (Exception e2) {
                                }
                            }

                        }
                    } catch (Throwable e) {
                    }
                }

            }
        });

    }


}
