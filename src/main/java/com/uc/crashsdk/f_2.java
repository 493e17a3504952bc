/*
 * Keeps per-process counters for a fixed set of named stat ids in a small text file, and later
 * reports them. Increments are queued as file tasks under one shared lock. a(int, Object[]) runs
 * them: b(int, int) reads the file, adds to one entry and writes the whole file back. b(String)
 * reads a file's process-name header and every known entry. It passes positive counts to
 * CrashStats.recordStat, adds them to the in-memory map b, and zeroes them in the file. a(boolean)
 * then reports the map through c(String) and empties it, while b(boolean) empties it without
 * reporting.
 */
package com.uc.crashsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.uc.crashsdk.util.CrashStats;
import com.uc.crashsdk.util.DelayedTask;
import com.uc.crashsdk.util.FileUtil;
import com.uc.crashsdk.util.Logger;
import com.uc.crashsdk.util.TaskScheduler;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public class f_2 {
    /**
     * Accumulated counts per process name, then per stat id; filled by b(String) and emptied by
     * a(boolean) and b(boolean), always while synchronized on this map.
     */
    public static final Map<String, SparseIntArray> b = new HashMap<String, SparseIntArray>();
    /**
     * Shared lock object handed to CrashState.withFileLock by a(String, DelayedTask).
     */
    public static final Object c = new Object();
    /**
     * Stat id to entry-name table, filled once by e() and read only while synchronized on itself.
     */
    public static final SparseArray<String> d = new SparseArray<String>();
    /**
     * Guards f so that d(boolean) records the startup counters only once while this class is
     * loaded.
     */
    public static final Object e = new Object();
    public static boolean f = false;

    /**
     * Queues a +1 for the stat id; the file is changed later, when task 751 runs.
     */
    public static void a(final int key) {
        a(key, 1);
    }

    /**
     * Runs task 751. An id unknown to the table is logged and returns false without touching the
     * file. The current count is read, the increment added and the entry rewritten. For example, a
     * stored 3 plus count 2 is written back as 5. A missing entry reads as 0, so the first
     * increment creates it. Returns whether the whole file was rewritten.
     */
    public static boolean b(int key, int count) {
        try {
            CrashState.ensureLogDir();
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
        }
        try {
            String name = c(key);
            if (name == null) {
                Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("IAcSB1MHCgMWUx0cB1MWCxoABwBJUw") + key, null);
                return false;
            }
            File source = new File(CrashState.getDataFilePath());
            try {
                if (!source.exists()) {
                    source.createNewFile();
                }
            } catch (Throwable th2) {
                FileUtil.logQuietly(th2);
            }
            // Returns null when the file still does not exist or no read buffer could be
            // allocated, and an empty buffer when the read itself failed.
            StringBuffer buf = a(source);
            if (FileUtil.isEmptyBuffer(buf)) {
                if (buf == null) {
                    buf = new StringBuffer();
                }
                // The header holds the process name between two markers and is written only into
                // an empty file; b(String) later reads the process name from it.
                buf.append(StringDecoder.decode("KA"));
                buf.append(CrashState.getProcessName());
                buf.append(StringDecoder.decode("Lnk"));
            }
            a(buf, name, a(buf, name) + count);
            return a(source, buf);
        } catch (Throwable th3) {
            FileUtil.logQuietly(th3);
            return false;
        }
    }

    /**
     * Reports each stored stat id and its count for one process through CrashCallbackDispatcher.notifyAddCrashStats. Returns false when
     * nothing is stored for that process.
     */
    public static boolean c(String processName) {
        SparseIntArray values = b.get(processName);
        if (values == null) {
            return false;
        }
        int size = values.size();
        for (int i = 0; i < size; i++) {
            int keyAt = values.keyAt(i);
            // Each stat id is passed with the count summed for that process.
            CrashCallbackDispatcher.notifyAddCrashStats(processName, keyAt, values.get(keyAt));
        }
        return true;
    }

    // Allocates the read buffer, retrying once with half the size when memory is short.
    public static char[] d() {
        char[] buf = null;
        for (int bufSize = 1024; buf == null && bufSize > 0; bufSize /= 2) {
            try {
                buf = new char[bufSize];
            } catch (Throwable th) {
                if (bufSize <= 512) {
                    return null;
                }
            }
        }
        return buf;
    }

    /**
     * The size check runs under the lock, so after the first call this returns at once, and c(int)
     * and b(String) can call it every time. The ids are not contiguous, so b(String) walks them
     * with keyAt instead of an index range.
     */
    public static void e() {
        synchronized (d) {
            if (d.size() != 0) {
                return;
            }
            d.put(100, StringDecoder.decode("AAcSAQcsAwU"));
            d.put(102, StringDecoder.decode("AAcSAQcsGwMF"));
            d.put(1, StringDecoder.decode("Eh8fLBIfHw"));
            d.put(2, StringDecoder.decode("Eh8fLBUU"));
            d.put(101, StringDecoder.decode("Eh8fLBEU"));
            d.put(3, StringDecoder.decode("GRIFEiwVFA"));
            d.put(4, StringDecoder.decode("GRIFEiwRFA"));
            d.put(7, StringDecoder.decode("HRIHGgUWLBUU"));
            d.put(8, StringDecoder.decode("HRIHGgUWLBEU"));
            d.put(27, StringDecoder.decode("HRIHGgUWLBIdASwVFA"));
            d.put(28, StringDecoder.decode("HRIHGgUWLBIdASwRFA"));
            d.put(9, StringDecoder.decode("HRIHGgUWLBwY"));
            d.put(10, StringDecoder.decode("Bh0WCwMsEh0B"));
            d.put(29, StringDecoder.decode("Bh0WCwMsHxwEHhYe"));
            d.put(30, StringDecoder.decode("Bh0WCwMsGBofHxYX"));
            d.put(31, StringDecoder.decode("Bh0WCwMsFgsaBw"));
            d.put(32, StringDecoder.decode("Bh0WCwMsARYABxIBBw"));
            d.put(11, StringDecoder.decode("Bh0WCwMsFRQ"));
            d.put(12, StringDecoder.decode("Bh0WCwMsERQ"));
            d.put(40, StringDecoder.decode("Eh0BLBUU"));
            d.put(41, StringDecoder.decode("Eh0BLBEU"));
            d.put(42, StringDecoder.decode("Eh0BLBABLBUU"));
            d.put(43, StringDecoder.decode("Eh0BLBABLBEU"));
            d.put(13, StringDecoder.decode("HxwULAYDLAAGEBA"));
            d.put(14, StringDecoder.decode("HxwULAYDLBUSGh8"));
            d.put(15, StringDecoder.decode("HxwULBYeAwcK"));
            d.put(200, StringDecoder.decode("HxwULAceAw"));
            d.put(16, StringDecoder.decode("HxwULBIRFywSHx8"));
            d.put(22, StringDecoder.decode("HxwULBIRFywRBhofBxod"));
            d.put(23, StringDecoder.decode("HxwULBIRFywQBgAHHB4"));
            d.put(17, StringDecoder.decode("HxwULB8SARQW"));
            d.put(18, StringDecoder.decode("HxwULAYDLBIfHw"));
            d.put(19, StringDecoder.decode("HxwULAYDLBEKBxYA"));
            d.put(20, StringDecoder.decode("HxwULAYDLBABEgAb"));
            d.put(21, StringDecoder.decode("HxwULAYDLBAGAAccHg"));
            d.put(24, StringDecoder.decode("HxwULAkaAwMWFw"));
            d.put(201, StringDecoder.decode("HxwULBYdEBYX"));
            d.put(25, StringDecoder.decode("HxwULAEWHRIeFhc"));
            d.put(26, StringDecoder.decode("HxwULAASFRYsABgaAw"));
        }
    }

    /**
     * Keeps only log-directory entries whose path ends with the decoded suffix. Returns null when
     * listFiles returns null, for example when the directory does not exist; a() and b() then do
     * nothing.
     */
    public static File[] f() {
        File[] files = new File(CrashState.getLogDirPath()).listFiles();
        if (files != null) {
            ArrayList<File> fileList = new ArrayList<File>();
            for (File file : files) {
                if (file.getPath().endsWith(StringDecoder.decode("XQAH"))) {
                    fileList.add(file);
                }
            }
            files = fileList.toArray(new File[fileList.size()]);
        }
        return files;
    }

    /**
     * A zero count only logs a warning. A negative count is still queued and lowers the stored
     * value.
     */
    public static void a(int key, final int count) {
        if (count == 0) {
            Logger.warn(StringDecoder.decode("MhcXUwAHEgdTFRwBUwcKAxZT") + key + StringDecoder.decode("UwQaBxtTEBwGHQdTQ1I"));
            return;
        }
        // This queues task 751 against the file at CrashState.getDataFilePath(); a(int, Object[]) later runs it as
        // b(int, int).
        a(CrashState.getDataFilePath(), new DelayedTask(751, new Object[]{key, count}));
    }

    /**
     * Startup entry point. Every process schedules the stats report if it is not already running.
     * Only the main process records startup counters, queues a flush of its data file (task 752)
     * and schedules the crash task.
     */
    public static void c(final boolean isInBackground) {
        // Nothing is recorded unless CrashConfig.isEnabled() holds and CrashState.isIsolatedCached() does not.
        if (!CrashConfig.isEnabled() || CrashState.isIsolatedCached()) {
            return;
        }
        CrashState.ensureStateLoaded();
        if (!CrashStats.isRunning()) {
            CrashStats.scheduleReport(isInBackground);
        }
        if (CrashState.isMainProcess()) {
            d(isInBackground);
            a(CrashState.getDataFilePath(), isInBackground);
            CrashStats.scheduleCrashTask(isInBackground);
        }
    }

    /**
     * Checks f before locking and again after, so later calls skip the lock. After an abnormal
     * last exit it adds ids 2 and 1, plus 42 if the app was in the foreground. If recovery is
     * needed instead, it adds ids 101 and 1, plus 43 if in the foreground. Id 100 is always added.
     * So an abnormal foreground exit queues +1 for 2, 42, 1 and 100. If logIfCrashing returns
     * true, f stays false and a later call tries again.
     */
    public static void d(final boolean isInBackground) {
        if (f) {
            return;
        }
        synchronized (e) {
            if (!f) {
                if (CrashStats.logIfCrashing(isInBackground, StringDecoder.decode("EAESABtTFxYHEhof"))) {
                    return;
                }
                boolean added = false;
                if (CrashState.isLastExitAbnormal()) {
                    a(2, 1);
                    if (CrashState.wasForegrounded) {
                        a(42, 1);
                    }
                    added = true;
                } else if (CrashState.needsRecovery()) {
                    a(101, 1);
                    if (CrashState.wasForegrounded) {
                        a(43, 1);
                    }
                    added = true;
                }
                if (added) {
                    a(1, 1);
                }
                a(100, 1);
                f = true;
            }
        }
    }

    /**
     * Fills the table if needed and returns null for any id not in it.
     */
    public static String c(int key) {
        e();
        String value;
        synchronized (d) {
            value = d.get(key);
        }
        return value;
    }

    /**
     * Makes a single read into a buffer of 1024 or 512 chars, so at most that much of the file is
     * loaded and the read may return less. A missing file gives null; a read error leaves the
     * returned buffer empty.
     */
    public static StringBuffer a(File file) {
        char[] cbuf = null;
        StringBuffer buf = null;
        int readlen = 0;
        if (file.exists()) {
            FileReader reader = null;
            cbuf = d();
            if (cbuf == null) {
                Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("ARYSFzABEgAbIAcSBzcSBxJTEh8fHBBTEQYVFRYBUxUSGh8WF1I"), null);
                return null;
            }
            buf = new StringBuffer();
            try {
                reader = new FileReader(file);
                readlen = reader.read(cbuf);
                if (readlen > 0) {
                    buf.append(cbuf, 0, readlen);
                }
            } catch (Exception e) {
                FileUtil.logQuietly(e);
            } finally {
                FileUtil.closeQuietly(reader);
            }
        }
        return buf;
    }

    /**
     * Returns the number stored for key, stopping at the terminator or at the end of the buffer if
     * no terminator follows. It returns 0 when the key is absent, when no separator follows it,
     * when the text does not parse (after logging), or when the number is negative.
     */
    public static int a(StringBuffer buf, String key) {
        int endIndex;
        int index = buf.indexOf(key);
        if (index < 0) {
            return 0;
        }
        int keyEnd = index + key.length();
        int separatorIndex = buf.indexOf(StringDecoder.decode("Tg"), keyEnd);
        if (separatorIndex < 0) {
            Logger.warn(key + StringDecoder.decode("Ux8aHRZTHRwHUxAcHQcSGh1TVE5UUg"));
            return 0;
        }
        int beginIndex = separatorIndex + 1;
        int terminatorIndex = buf.indexOf(StringDecoder.decode("eQ"), beginIndex);
        if (terminatorIndex < 0) {
            endIndex = buf.length();
        } else {
            endIndex = terminatorIndex;
        }
        String numberStr = buf.substring(beginIndex, endIndex);
        int number = 0;
        try {
            number = Integer.parseInt(numberStr);
        } catch (NumberFormatException nfe) {
            FileUtil.logQuietly(nfe);
        }
        if (number < 0) {
            return 0;
        }
        return number;
    }

    /**
     * Runs task 752 while holding the table lock, taking the map lock inside it. It returns false
     * for an empty file or a header without both markers, and true otherwise, even when no counts
     * were found. For example, a file count of 3 for id 2, with 1 already in the map for that
     * process, leaves 4 in the map and 0 in the file.
     */
    public static boolean b(String path) {
        e();
        synchronized (d) {
            boolean changed = false;
            File file = new File(path);
            StringBuffer buf = a(file);
            if (FileUtil.isEmptyBuffer(buf)) {
                return false;
            }
            int index = buf.indexOf(StringDecoder.decode("KA"));
            if (index < 0) {
                Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("MBIdUx0cB1MVHAYdF1MDARwQFgAAUx0SHhZTAAcSAQdS"), null);
                return false;
            }
            int beginIndex = index + 1;
            int endIndex = buf.indexOf(StringDecoder.decode("Lg"), beginIndex);
            if (endIndex < 0) {
                Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("MBIdUx0cB1MVHAYdF1MDARwQFgAAUx0SHhZTFh0XUg"), null);
                return false;
            }
            String processName = buf.substring(beginIndex, endIndex);
            try {
                for (int j = 0; j < d.size(); j++) {
                    int statId = d.keyAt(j);
                    String name = d.get(statId);
                    int count = a(buf, name);
                    if (count > 0) {
                        CrashStats.recordStat(processName, statId, count);
                        synchronized (b) {
                            SparseIntArray values = b.get(processName);
                            if (values == null) {
                                values = new SparseIntArray();
                                b.put(processName, values);
                            }
                            values.put(statId, values.get(statId, 0) + count);
                        }
                        // Zeroing keeps the entry in place, so the same counts are not reported
                        // twice.
                        a(buf, name, 0);
                        changed = true;
                    }
                }
                return true;
            } finally {
                // Writing in finally means counts moved so far are zeroed on disk even if a later
                // step throws.
                if (changed) {
                    a(file, buf);
                }
            }
        }
    }

    /**
     * If the key is absent, a positive count appends key, separator, count and terminator, while
     * zero or a negative count changes nothing. If the key is present, the text from the key up to
     * its terminator is replaced with key, separator and the new count, and the terminator is
     * kept. For example, an entry holding 5 becomes one holding 6.
     */
    public static void a(StringBuffer buf, String key, int count) {
        int endIndex;
        int index = buf.indexOf(key);
        if (index < 0) {
            if (count > 0) {
                buf.append(key);
                buf.append(StringDecoder.decode("Tg"));
                buf.append(count);
                buf.append(StringDecoder.decode("eQ"));
                return;
            }
            return;
        }
        int terminatorIndex = buf.indexOf(StringDecoder.decode("eQ"), index);
        if (terminatorIndex < 0) {
            endIndex = buf.length();
        } else {
            endIndex = terminatorIndex;
        }
        buf.replace(index, endIndex, key + StringDecoder.decode("Tg") + String.valueOf(count));
    }

    /**
     * FileWriter without append replaces the file's whole content. The result is true only when
     * the write itself completed.
     */
    public static boolean a(File file, StringBuffer buf) {
        FileWriter writer = null;
        boolean result = false;
        try {
            writer = new FileWriter(file);
            String content = buf.toString();
            writer.write(content, 0, content.length());
            result = true;
        } catch (Exception e) {
            FileUtil.logQuietly(e);
        } finally {
            FileUtil.closeQuietly(writer);
        }
        return result;
    }

    /**
     * Posts task 700 on scheduler queue 1 after 3000 ms; b(int) reacts to id 700 by calling
     * d(false).
     */
    public static void c() {
        TaskScheduler.postDelayed(1, new DelayedTask(700), 3000L);
    }

    /**
     * Reports and then removes the counts: for the current process only, or for every process
     * before clearing the map. Returns how many processes had counts reported, so at most 1 when
     * isCurrOnly is set.
     */
    public static int a(boolean isCurrOnly) {
        int ret = 0;
        synchronized (b) {
            if (isCurrOnly) {
                String processName = CrashState.getProcessName();
                if (c(processName)) {
                    ret = 0 + 1;
                }
                b.remove(processName);
            } else {
                for (String processName2 : b.keySet()) {
                    if (c(processName2)) {
                        ret++;
                    }
                }
                b.clear();
            }
        }
        return ret;
    }

    public static boolean a(String path, DelayedTask msg) {
        // Every file task passes the same lock object c to CrashState.withFileLock.
        return CrashState.withFileLock(c, path, msg);
    }

    /**
     * Queues task 752, so the file is read and flushed into the map under the shared file lock.
     */
    public static boolean a(String path, boolean isInBackground) {
        // When CrashStats.logIfCrashing returns true, no task is queued and false is returned.
        if (CrashStats.logIfCrashing(isInBackground, StringDecoder.decode("EAESABtTFxYHEhofUwEWAxwBBw"))) {
            return false;
        }
        return a(path, new DelayedTask(752, new Object[]{path}));
    }

    /**
     * Queues a flush for every matching log file and counts the files for which a(String, boolean)
     * returned true.
     */
    public static int a() {
        int deleted = 0;
        File[] files = f();
        if (files != null) {
            for (File file : files) {
                if (a(file.getAbsolutePath(), false)) {
                    deleted++;
                }
            }
        }
        return deleted;
    }

    /**
     * Queues deletion (task 753) for every matching log file and counts the files whose task was
     * accepted with true.
     */
    public static int b() {
        int deleted = 0;
        File[] files = f();
        if (files != null) {
            for (File file : files) {
                if (a(file.getAbsolutePath())) {
                    deleted++;
                }
            }
        }
        return deleted;
    }

    public static boolean a(String path) {
        return a(path, new DelayedTask(753, new Object[]{path}));
    }

    // Runs the file tasks queued through a(String, DelayedTask).
    public static boolean a(int msgType, Object[] data) {
        switch (msgType) {
            case 751:
                assert data != null;
                return b(((Integer) data[0]).intValue(), ((Integer) data[1]).intValue());
            case 752:
                assert data != null;
                return b((String) data[0]);
            case 753:
                assert data != null;
                String path = (String) data[0];
                File file = new File(path);
                // Returns true whenever the file existed before delete() was called.
                if (file.exists()) {
                    file.delete();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Drops counts without reporting them. It returns 1 or 0 for the current process, otherwise
     * the number of processes dropped.
     */
    public static int b(boolean isCurrOnly) {
        int ret = 0;
        synchronized (b) {
            if (isCurrOnly) {
                String processName = CrashState.getProcessName();
                if (b.containsKey(processName)) {
                    b.remove(processName);
                    ret = 0 + 1;
                }
            } else {
                ret = b.size();
                b.clear();
            }
        }
        return ret;
    }

    /**
     * Only id 700 is handled; it records the startup counters as not in the background.
     */
    public static void b(int msgId) {
        if (msgId == 700) {
            d(false);
        }
    }
}
