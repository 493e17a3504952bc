package com.efs.sdk.base.file;

import android.util.Log;

import com.efs.sdk.base.dispatch.ReportDispatcher;

/**
 *  efs 日志打印
 */
public final class EfsLog {


    /**
     * 打印info
     *
     * @param TAG 标签
     * @param msg 消息
     *            在debug模式下打印信息
     */
    public static void logInfo(String TAG, String msg) {
        // The global env is read on every call, so switching debug mode takes effect right away.
        if (ReportDispatcher.getGlobalEnv().debugMode) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 打印 error
     *
     * @param TAG 标签
     * @param msg 消息
     * @param t   异常
     *            仅在debug模式且异常为空时打印 error
     */
    public static void logError(String TAG, String msg, Throwable t) {
        // Prints only when t is null, so calls that pass an exception print nothing even in debug
        // mode.
        if (ReportDispatcher.getGlobalEnv().debugMode && t == null) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 打印 warn
     *
     * @param TAG 标签
     * @param msg 消息
     * @param t   异常
     *            仅在debug模式且异常为空时打印 warn
     */
    public static void logWarning(String TAG, String msg, Throwable t) {
        if (ReportDispatcher.getGlobalEnv().debugMode && t == null) {
            Log.w(TAG, msg);
        }
    }
}
