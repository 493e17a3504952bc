/*
 * Process helpers: the current pid, and this process's name, read once from a per-pid system file
 * and cached in processName. A third helper checks whether a pid belongs to a running app process.
 * That check keeps the pid list in the static pids field, time-stamped in lastRefresh, and reloads
 * it from ActivityManager when the list is empty or older than ten minutes.
 */
package com.efs.sdk.base.file;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

/**
 *  进程工具类
 */
public final class ProcessUtils {

    /**
     * 获取当前进程 pid
     *
     * @return 当前进程 pid
     */
    public static int getPid() {
        return Process.myPid();
    }

    /**
     * 进程名称缓存
     */
    public static String processName;

    /**
     * 获取进程名称
     *
     * @return 进程名称
     */
    public static String getProcessName() {
        // An empty read is not cached, so after a failure each call retries the read.
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessName(Process.myPid());
        }
        return processName;
    }

    /**
     * 从指定 pid 中获取进程名称
     *
     * @param pid 进程id
     * @return 字符串映射的进程名称
     */
    public static String readProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringDecoder.decode("XAMBHBBc") + pid
                            + StringDecoder.decode("XBAeFx8aHRY"))));
            int c;
            StringBuilder processName = new StringBuilder();
            // Reading stops at the first NUL (read returns 0) or at end of stream (-1), so only
            // the text before the first NUL is kept.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            processName.trimToSize();
            return processName.toString();
        } catch (Throwable t) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("FBYHUwMBHBAWAABTHRIeFlMWAQEcAQ"), t);
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a failure; callers get an empty string rather than null.
        return "";
    }

    public static long lastRefresh = -1;
    public static List<Integer> pids;
    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes.
     */
    private static final long CACHE_TIME = 10 * 60 * 1000L;

    /**
     * 判断一个进程 pid 是否在运行中
     *
     * @param context 上下文
     * @param pidStr  进程 pid
     * @return 进程是否在运行中
     */
    public static boolean isRunningProcess(Context context, String pidStr) {
        try {
            int pid = Integer.parseInt(pidStr);
            boolean validCache = pids != null && !pids.isEmpty();
            // A lastRefresh of -1 forces a reload on the first call; for example, after a reload
            // at t=0, a call at t=600001 reloads the list.
            if (lastRefresh <= 0 || System.currentTimeMillis() - lastRefresh > CACHE_TIME) {
                validCache = false;
            }
            if (!validCache) {
                if (pids != null) {
                    pids.clear();
                } else {
                    pids = new ArrayList<>();
                }
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("EhAHGgUaBwo"));
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                        pids.add(processInfo.pid);
                    }
                }
                lastRefresh = System.currentTimeMillis();
            }
            // The int pid is autoboxed to Integer, so contains compares values, not identities.
            return pids.contains(pid);
        } catch (Throwable t) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("IwEcEBYAAFMWCxoAB1MZBhcUFlMWAQEcAQ"), t);
        }
        // Any failure, such as a non-numeric pidStr, reports the process as running.
        return true;
    }
}
