/*
 * Carries a log body and its header through the pipeline stages, each of which reads and changes
 * the same task. fromProtocol builds a task from a protocol, either holding bytes in data
 * (bodyType 0) or pointing at a file (bodyType 1). Setters that change data or status recompute
 * header.length. state.ready decides whether the later stages upload the task or cache it.
 */
package com.efs.sdk.base.task;

import com.efs.sdk.base.protocol.ILogProtocol;
import com.efs.sdk.base.file.EfsLog;

import java.io.File;

import strings.codec.StringDecoder;

/**
 * 日志任务, 由 ILogProtocol 生成.
 * 以下阶段,都将以该 task 为载体进行交互.
 */
public final class LogTask {

    public LogHeader header;
    public LogTaskState state;
    public File file;
    public byte[] data;

    public LogTask(String logType, byte version) {
        header = new LogHeader(logType, version);
        state = new LogTaskState();
    }

    /**
     * True once status differs from its initial 1, for example after encryption sets it to 2. The
     * encrypt stage then skips the task.
     */
    public final boolean isNotReady() {
        return 1 != header.status;
    }

    public final long getLength() {
        updateLength();
        return header.length;
    }

    /**
     * For bodyType 0 the length is the array size; for bodyType 1 it is the file size. Otherwise,
     * or when data is null, the previous length is kept. With bodyType 1, file must already be set
     * before this runs.
     */
    private void updateLength() {
        if (header.bodyType == 0 && null != data) {
            header.length = data.length;
        } else if (header.bodyType == 1 && file.exists()) {
            header.length = file.length();
        }
    }

    /**
     * True when the tag differs from the default that LogHeader assigns, as after the compress
     * stage sets its own tag.
     */
    public final boolean isTagged() {
        String tag = header.tag;
        return !StringDecoder.decode("HRwdFg").equals(tag);
    }

    /**
     * Setting ready makes LogHttpStage upload the task and LogSendStage pass it on instead of
     * caching it.
     */
    public final void markComplete() {
        state.ready = true;
    }

    public final void setBodyType(int bodyType) {
        header.bodyType = bodyType;
    }

    public final void setTag(String tag) {
        header.tag = tag;
    }

    public final void setData(byte[] data) {
        this.data = data;
        updateLength();
    }

    public final void setStatus(int status) {
        header.status = status;
        updateLength();
    }

    /**
     * Returns null if building the header throws, for example for protocol version 5. An unknown
     * body type gives a task with no body. If generate throws after the task exists, the error is
     * logged and the partly built task is still returned.
     */
    public static LogTask fromProtocol(ILogProtocol protocol) {
        LogTask task = null;

        final String logTag = StringDecoder.decode("FhUAXRESABY");
        try {
            task = new LogTask(protocol.getLogType(),
                    protocol.getLogProtocol());

            switch (protocol.getBodyType()) {
                case 0:
                    task.setBodyType(0);
                    // setBodyType runs first so that updateLength inside setData measures the
                    // array under body type 0.
                    task.setData(protocol.generate());
                    break;
                case 1:
                    task.setBodyType(1);
                    // No length is computed here; getLength measures the file when it is called.
                    task.file = new File(protocol.getFilePath());
                    break;
                default:
                    EfsLog.logWarning(logTag,
                            StringDecoder.decode("MBIdUx0cB1MABgMDHAEHUxEcFwpTBwoDFklT") + protocol.getBodyType(),
                            null);
                    break;
            }

        } catch (Exception e) {
            EfsLog.logError(logTag, StringDecoder.decode("HxwUUwAWHRdTFgEBHAE"), e);
        }

        return task;
    }
}
