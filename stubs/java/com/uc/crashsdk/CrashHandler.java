// Stand-in for the crash SDK's crash handler core: process facts, its state flags, and the writers that put sections into a crash log.
package com.uc.crashsdk;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class CrashHandler {
    public static volatile boolean crashing, ready, featureEnabled = true;
    static final String UUID_TEXT = UUID.randomUUID().toString();

    public static boolean isCrashing() { return crashing; }

    public static boolean isReady() { return ready; }

    public static boolean isFeatureEnabled() { return featureEnabled; }

    public static String getUuid() { return UUID_TEXT; }

    public static String getCpuAbi() { return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI; }

    public static String getSummary() { return Build.HARDWARE; }

    public static String formatNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The native handler would reread the header; the Java side has nothing to refresh. */
    public static void onHeaderInfoChanged() {
    }

    /** Checks and starts driven by the native handler, absent here. */
    public static void scheduleDelayedCheck() {
    }

    public static void scheduleDelayedStart() {
    }

    public static void scheduleTask(boolean foreground) {
    }

    public static void writeException(Throwable t, OutputStream stream) {
        PrintStream ps = new PrintStream(stream);
        t.printStackTrace(ps);
        ps.flush();
    }

    public static void writeLine(OutputStream stream, String key, String value) {
        try {
            stream.write((key + ": " + value + "\n").getBytes());
        } catch (IOException ignored) {
        }
    }

    public static void writeHeader(OutputStream stream, String type, String path, int max, boolean isText, boolean delete) {
        writeLine(stream, type, path + " (max " + max + ", text " + isText + ", delete " + delete + ")");
    }

    /** Writes the first max bytes of the file; returns how many. */
    public static int writeTextFile(OutputStream stream, String path, int max) {
        return copy(stream, path, max, false);
    }

    /** Writes the last max bytes of the file; returns how many. */
    public static int writeFileTail(OutputStream stream, String path, int max) {
        return copy(stream, path, max, true);
    }

    static int copy(OutputStream stream, String path, int max, boolean tail) {
        File f = new File(path);
        if (!f.isFile() || max <= 0) return 0;
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            int n = (int) Math.min(max, raf.length());
            if (tail) raf.seek(raf.length() - n);
            byte[] buf = new byte[n];
            raf.readFully(buf);
            stream.write(buf);
            return n;
        } catch (IOException e) {
            return 0;
        }
    }
}
