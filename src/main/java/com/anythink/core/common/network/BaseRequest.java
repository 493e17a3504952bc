/*
 * Defines what every request sent over the shared socket must supply: a type byte, a version, a
 * raw flag and its payload bytes, plus optional flags and a failure hook. sendAsync wraps the
 * request and a callback in a SendTask and hands it to the task executor; the task writes it
 * through the singleton SocketClient and reports back through Callback. Error details stored with
 * setError stay on the instance, where subclasses read them when building their payloads.
 * gzipString is the compression helper that subclasses use in toBytes.
 */
package com.anythink.core.common.network;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.anythink.core.common.network.CommonParams;
import com.anythink.core.common.util.task.TaskExecutor;

public abstract class BaseRequest {
    public static final int FORMAT_BINARY = 4;
    public static final int FORMAT_GZIP = 3;
    public static final int FORMAT_JSON = 2;
    public static final int FORMAT_JSON_ALT = 2;
    public static final int FORMAT_PLAIN = 1;
    public int errorCode;
    public String errorMessage;
    public final int type = 0;

    public abstract int getType();

    public abstract int getVersion();

    public abstract boolean isRaw();

    public abstract byte[] toBytes();

    /**
     * SendTask calls this after a failed exchange, with the failure text and the endpoint in use;
     * the base version does nothing, so only overriding subclasses react.
     */
    public void onTrackResult(String reason, String detail, String host, int port) {
    }

    /**
     * The value returned here is passed to CommonParams.createJson by createJson; subclasses
     * override it to get a different header object.
     */
    public int getFlags() {
        return 0;
    }

    public final void setError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final JSONObject createJson() {
        return CommonParams.createJson(getFlags());
    }

    /**
     * Returns null for null or empty input; if compression throws, the exception is printed and
     * whatever bytes reached the buffer are returned.
     */
    public static byte[] gzipString(String str) {
        if (str != null && str.length() != 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gZIPOutputStream.write(str.getBytes(StringDecoder.decode("BgcVXks")));
                // Closing finishes the gzip stream and writes its trailer, so it must come before
                // toByteArray reads the buffer.
                gZIPOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    public static JSONObject getCommonInfo() {
        return CommonParams.getCommonInfo();
    }

    public interface Callback {
        void onFailure(Throwable th);

        void onSuccess(Object result);
    }

    /**
     * Uses the same executor argument as SocketClient.enqueue, so both paths queue SendTasks the
     * same way.
     */
    public final void sendAsync(Callback callback) {
        SocketClient socketClient = SocketClient.getInstance();
        SendTask sendTask = new SendTask(socketClient, this, callback);
        TaskExecutor.getInstance().execute(sendTask, 4);
    }
}
