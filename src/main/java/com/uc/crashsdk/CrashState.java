/*
 * Tracks this process's lifecycle state for crash reporting and persists it to per-process files
 * under the crash log directory, mirroring each change into the native layer when nativeEnabled is
 * set. ensureStateLoaded reads the value left by the previous run once and derives the last-exit
 * flags, which getCrashMode and getDetailedCrashMode turn into numeric codes. Foreground changes,
 * pausing and cleanup all go through flushState, which either writes a new sequenced record at
 * once or defers it to the state-check task. Nearly all fields are shared static state, guarded
 * only where a dedicated lock object is used. withFileLock serialises tasks on a file, both within
 * the process and across processes.
 */
package com.uc.crashsdk;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.uc.crashsdk.util.CrashStats;
import com.uc.crashsdk.util.DelayedTask;
import com.uc.crashsdk.util.FileUtil;
import com.uc.crashsdk.util.Logger;
import com.uc.crashsdk.util.TaskScheduler;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import strings.codec.StringDecoder;

public class CrashState {
    private static final boolean assertionsDisabled;

    /**
     * Paths in this group are built lazily by their getters and then cached, so a later change to
     * the log directory or process name does not move them.
     */
    public static String stateFilePath = null;
    public static String lockFilePath = null;
    public static String recordFilePath = null;
    public static String flagFilePath = null;
    public static String dataFilePath = null;
    public static String timestampFilePath = null;
    public static String logDir = null;
    public static String tempDir = null;
    public static String dumpDir = null;
    public static String cacheDir = null;
    public static String backupDir = null;
    public static String pendingDir = null;
    public static String pendingFile = null;

    public static boolean sdkReady = false;
    public static boolean crashReported = false;
    public static boolean dumpPending = false;
    public static boolean nativeEnabled = false;
    public static final Object stateLock = new Object();
    public static boolean sdkActive = false;
    public static boolean reportEnabled = true;
    public static boolean firstRun = false;
    public static boolean paused = false;
    public static boolean closing = false;
    /**
     * Volatile so the unsynchronised fast check in ensureStateLoaded sees the value published
     * inside loadLock.
     */
    public static volatile boolean stateLoaded = false;
    /**
     * Set when the stored state equals the token buildStateRecord writes while in the foreground
     * and not paused.
     */
    public static boolean lastExitNormal = false;
    /**
     * Set when the stored state equals the token buildStateRecord writes while in the background
     * and not paused.
     */
    public static boolean lastExitAbnormal = false;
    /**
     * True when the lock or record file exists, or, failing both, when a recognised previous state
     * is backed by the flag file.
     */
    public static boolean stateFileFound = false;
    public static boolean stateFileExists = false;
    public static boolean recordFileExists = false;
    public static boolean needsRecovery = false;
    public static final Object loadLock = new Object();
    public static String cachedProcessTag = null;
    public static int crashMode = 0;
    /**
     * Guards the one-time cache of hasFlagFile in isFlagFilePresent, despite its name.
     */
    public static boolean isolatedChecked = false;
    public static boolean hasFlagFile = false;
    public static boolean reportFlag = true;
    /**
     * Java-side handle on the state file; kept open between writes and closed whenever the native
     * side takes over writing.
     */
    public static RandomAccessFile stateFile = null;
    /**
     * Set when the state file has vanished, so the next write reopens or recreates it before
     * writing.
     */
    public static boolean needReopen = false;
    public static final Object writeLock = new Object();
    /**
     * Last value written, used by flushState to skip rewriting an unchanged value.
     */
    public static String lastWrittenState = null;
    public static boolean needsRewrite = false;
    /**
     * Non-null only while writeState is running; flushState and scheduleStateCheck read it to
     * detect a write in progress.
     */
    public static volatile Object[] pendingState = null;
    /**
     * scheduleStateCheck checks, removes and posts this same instance, so its identity must stay
     * fixed.
     */
    public static Runnable stateTask = new DelayedTask(101);
    public static boolean filesCleaned = false;
    /**
     * Highest sequence number written so far; writeState drops records with a lower number.
     */
    public static long lastSequence = 0;
    public static final Object counterLock = new Object();
    /**
     * Incremented under counterLock for every built record, giving each record a strictly
     * increasing sequence.
     */
    public static long counter = 0;
    public static boolean wasForegrounded = false;
    public static boolean isForeground = false;
    public static boolean lifecycleRegistered = false;
    /**
     * Wall-clock time of the last foreground change, in milliseconds, or zero before the first
     * one.
     */
    public static long lastForegroundTime = 0;
    /**
     * Weakly keyed, so entries disappear once an activity is collected; values are 1 for visible
     * and 2 for not visible.
     */
    public static final WeakHashMap<Activity,Integer> activityStates = new WeakHashMap<>();
    public static boolean dirtyFlag = false;
    public static String processName = null;
    public static boolean mainProcessChecked = false;
    public static boolean isMainProcess = false;
    public static boolean launchMarked = false;
    public static boolean isolatedResult = false;
    public static volatile boolean isolatedCheckedFlag = false;
    public static final Object isolatedLock = new Object();
    public static PendingIntent restartIntent = null;

    static {
        assertionsDisabled = !CrashState.class.desiredAssertionStatus();
    }

    /**
     * Pushes the process name to the native side; nothing happens until a name has been set.
     */
    public static void syncProcessName() {
        String name;
        if (nativeEnabled && (name = processName) != null) {
            JNIBridge.set(129, name);
        }
    }

    /**
     * Returns an empty string instead of null, so callers can compare and test it without null
     * checks.
     */
    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        return "";
    }

    /**
     * The main process is the one whose name equals the package name; the result is computed once,
     * and a blank package name gives false.
     */
    public static boolean isMainProcess() {
        if (!mainProcessChecked) {
            boolean match = !FileUtil.isBlank(CrashInfoRegistry.packageName) && CrashInfoRegistry.packageName.equals(CrashState.getProcessName());
            if (match) {
                isMainProcess = true;
                if (nativeEnabled) {
                    JNIBridge.set(2, true);
                }
            }
            mainProcessChecked = true;
        }
        return isMainProcess;
    }

    public static void markLaunched() {
        launchMarked = true;
        if (nativeEnabled) {
            JNIBridge.set(34, true);
        }
    }

    public static boolean hasLaunchMark() {
        return launchMarked;
    }

    /**
     * Codes combine the previous exit state with file evidence: abnormal gives 3 with evidence and
     * 6 without, normal gives 2 and 5, and neither gives 4 with evidence or 1 otherwise.
     */
    public static int getCrashMode() {
        boolean exists = isStateFound();
        if (isLastExitAbnormal()) {
            return exists ? 3 : 6;
        }
        if (isLastExitNormal()) {
            return exists ? 2 : 5;
        }
        if (exists) {
            return 4;
        }
        return 1;
    }

    /**
     * Checks the evidence sources in a fixed order (lock file, then record file, then flag file),
     * so a normal exit with both files present still yields 11. 97 and 98 mean a known exit state
     * with no evidence.
     */
    public static int getDetailedCrashMode() {
        boolean stateOk = isStateFileExists();
        boolean recordOk = isRecordFileExists();
        boolean recovered = needsRecovery();
        if (isLastExitAbnormal()) {
            if (stateOk) return 12;
            if (recordOk) return 14;
            if (recovered) return 16;
            return 98;
        } else if (isLastExitNormal()) {
            if (stateOk) return 11;
            if (recordOk) return 13;
            if (recovered) return 15;
            return 97;
        } else {
            return 1;
        }
    }

    /**
     * Sends both crashMode and reportFlag, so the native side sees a consistent pair after a mode
     * change.
     */
    public static void syncStateToNative() {
        if (nativeEnabled) {
            JNIBridge.nativeSet(27, crashMode, StringDecoder.decode("QkE"), null);
            JNIBridge.set(30, reportFlag);
        }
    }

    /**
     * Double-checked locking: the volatile flag lets later calls skip the lock, and the reflective
     * check runs at most once.
     */
    public static boolean isIsolatedCached() {
        if (!isolatedCheckedFlag) {
            synchronized (isolatedLock) {
                if (!isolatedCheckedFlag) {
                    isolatedResult = isIsolatedProcess();
                    isolatedCheckedFlag = true;
                }
            }
        }
        return isolatedResult;
    }

    /**
     * Builds the relaunch intent at most once, and skips it when the handler is ready, in isolated
     * processes, or when the restart interval is negative. A missing launch intent ends up in the
     * catch.
     */
    public static void prepareRestartIntent() {
        if (CrashHandler.isReady() || isIsolatedCached() || restartIntent != null) {
            return;
        }
        if (CrashConfig.getRestartInterval() < 0) {
            return;
        }
        try {
            Context context = FileUtil.getContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
        }
    }

    /**
     * prepareRestartIntent must have run first; without an intent this only warns and returns
     * false.
     */
    public static boolean scheduleRestartAlarm() {
        if (restartIntent == null) {
            Logger.warn(StringDecoder.decode("IRYABxIBB1MaHQcWHQdTGgBTHQYfH1I"));
            return false;
        }
        try {
            Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("ARYABxIBBxodFFNdXV0"));
            ((AlarmManager) FileUtil.getContext().getSystemService(StringDecoder.decode("Eh8SAR4"))).set(AlarmManager.RTC, System.currentTimeMillis() + 200, restartIntent);
            return true;
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
            return false;
        }
    }

    /**
     * Always returns true; callers may use it in boolean expressions.
     */
    public static boolean markDirty() {
        dirtyFlag = true;
        return true;
    }

    public static WeakHashMap getActivityStateMap() {
        return activityStates;
    }

    /**
     * Per-process file built from the process tag, so processes of the same app never share a
     * state file.
     */
    public static String getStateFilePath() {
        if (stateFilePath == null) {
            stateFilePath = buildStatePath(StringDecoder.decode("AAA"));
        }
        return stateFilePath;
    }

    public static String getRecordFilePath() {
        if (recordFilePath == null) {
            recordFilePath = buildStatePath(StringDecoder.decode("EAcd"));
        }
        return recordFilePath;
    }

    public static String getFlagFilePath() {
        if (flagFilePath == null) {
            flagFilePath = buildStatePath(StringDecoder.decode("EAcS"));
        }
        return flagFilePath;
    }

    /**
     * Runs at most once per process, and never after cleanStaleFiles has set closing. stateLoaded
     * is set even when the flush below throws, so a failure is not retried.
     */
    public static void ensureStateLoaded() {
        if (stateLoaded || closing) {
            return;
        }
        synchronized (loadLock) {
            if (stateLoaded) {
                return;
            }
            boolean flagExists;
            ensureDirectory(CrashConfig.getCrashLogDir());
            // Only the first 8 bytes are read, which is enough to compare against the short state
            // tokens.
            String logPath = readStateFile();
            File lockFile = new File(getLockFilePath());
            File recordFile = new File(getRecordFilePath());
            lastExitNormal = StringDecoder.decode("FQ").equals(logPath);
            lastExitAbnormal = StringDecoder.decode("EQ").equals(logPath);
            stateFileExists = lockFile.exists();
            recordFileExists = recordFile.exists();
            if (stateFileExists || recordFileExists) {
                flagExists = true;
            } else {
                flagExists = false;
            }
            stateFileFound = flagExists;
            // The flag file is consulted only when the previous exit state is recognised and
            // neither the lock nor the record file exists.
            if ((lastExitNormal || lastExitAbnormal) && !stateFileFound) {
                needsRecovery = isFlagFilePresent();
                stateFileFound = needsRecovery;
            }
            try {
                // Skipped only when the process has never been in the foreground and the device
                // check matches, so such processes do not overwrite the state left by the previous
                // run here.
                if (shouldRecordState()) {
                    flushState();
                }
            } catch (Throwable th) {
                FileUtil.logQuietly(th);
            }
            stateLoaded = true;
        }
    }

    public static boolean isStateFound() {
        ensureStateLoaded();
        return stateFileFound;
    }

    public static boolean isStateFileExists() {
        ensureStateLoaded();
        return stateFileExists;
    }

    public static boolean isRecordFileExists() {
        ensureStateLoaded();
        return recordFileExists;
    }

    public static boolean needsRecovery() {
        ensureStateLoaded();
        return needsRecovery;
    }

    public static void syncPausedFlag() {
        if (nativeEnabled) {
            JNIBridge.set(26, paused);
        }
    }

    /**
     * The first call removes the lock, record and flag files left by the previous run; native mode
     * clears the flag through the bridge instead.
     */
    public static void flushState() {
        if (!filesCleaned) {
            filesCleaned = true;
            try {
                new File(getLockFilePath()).delete();
            } catch (Throwable th) {
                FileUtil.logQuietly(th);
            }
            try {
                new File(getRecordFilePath()).delete();
            } catch (Throwable th2) {
                FileUtil.logQuietly(th2);
            }
            try {
                if (nativeEnabled) {
                    JNIBridge.cmd(16);
                } else {
                    new File(getFlagFilePath()).delete();
                }
            } catch (Throwable th) {
                FileUtil.logQuietly(th);
            }
        }
        // buildStateRecord advances the counter on every call, even when the record ends up
        // unused.
        Object[] buildStateRecord = buildStateRecord();
        // Writes directly only when the value changed and no other write is in progress; otherwise
        // needsRewrite makes the deferred task write a fresh record.
        if (!buildStateRecord[0].equals(lastWrittenState) && pendingState == null) {
            writeState(buildStateRecord);
        } else {
            needsRewrite = true;
            scheduleStateCheck();
        }
    }

    /**
     * When the task is already queued and the in-flight record differs from the current state, the
     * task is removed and posted again, so the check runs after the latest change.
     */
    public static void scheduleStateCheck() {
        if (!TaskScheduler.isScheduled(stateTask)) {
            TaskScheduler.post(1, stateTask);
            return;
        }
        Object[] currentPending = pendingState;
        if (currentPending == null || !buildStateRecord()[0].equals(currentPending[0])) {
            TaskScheduler.remove(stateTask);
            TaskScheduler.post(1, stateTask);
        }
    }

    // Returns the current state value together with a new sequence number.
    public static Object[] buildStateRecord() {
        // The counter is read and incremented under counterLock, so concurrent builders never get
        // the same sequence.
        synchronized (counterLock) {
            long next = counter + 1;
            counter = next;
            // Paused takes priority over foreground, and foreground counts only when not paused.
            if (!paused) {
                if (isForegroundNotPaused()) {
                    return new Object[]{StringDecoder.decode("FQ"), counter};
                }
                return new Object[]{StringDecoder.decode("EQ"), counter};
            }
            return new Object[]{StringDecoder.decode("Fg"), next};
        }
    }

    /**
     * Reads a field of the Application and then a field of that object by reflection; if either is
     * missing, it falls back to a static method found by class name. Returns null on any failure.
     */
    public static Object getActivityList() {
        Object activityThread = getFieldValue((Application) FileUtil.getContext(), Application.class, StringDecoder.decode("Hj8cEhcWFzIDGA"));
        if (activityThread != null) {
            Object activities = getFieldValue(activityThread, null, StringDecoder.decode("HjIQBxoFGgcKJxsBFhIX"));
            if (activities != null) {
                return activities;
            }
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("Eh0XARwaF10SAwNdMhAHGgUaBwonGwEWEhc"));
            if (cls != null) {
                Method method = cls.getDeclaredMethod(StringDecoder.decode("EAYBARYdBzIQBxoFGgcKJxsBFhIX"), new Class[0]);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(null, new Object[0]);
                }
                return null;
            }
            return null;
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
            return null;
        }
    }

    // Builds a file-name-safe tag from the process name, read back to front.
    public static String getProcessTag() {
        // The tag is cached on first use, so setting the process name later does not change it or
        // any path built from it.
        if (cachedProcessTag != null) {
            return cachedProcessTag;
        }
        int removed = 0;
        String name = CrashState.getProcessName();
        if (FileUtil.isBlank(name)) {
            cachedProcessTag = StringDecoder.decode("Pz8mPQ");
            return cachedProcessTag;
        }
        // Only the first 48 characters are kept, and the number dropped is appended at the end; a
        // 50-character name ends in "2".
        if (name.length() > 48) {
            removed = name.length() - 48;
            name = name.substring(0, 48);
        }
        StringBuilder sb = new StringBuilder();
        // Bytes use the default charset, so each byte of a non-ASCII character becomes '2'.
        // Lower-case letters become upper case, '.' becomes '0' and ':' becomes '1';
        // "com.app:push" becomes "HSUP1PPA0MOC".
        byte[] bytes = name.getBytes();
        for (int i = bytes.length - 1; i >= 0; i--) {
            int b = bytes[i];
            if (b == 46) {
                sb.append('0');
            } else if (b == 58) {
                sb.append('1');
            } else if (b >= 97 && b <= 122) {
                sb.append((char) ((b + 65) - 97));
            } else if (b >= 65 && b <= 90) {
                sb.append((char) b);
            } else if (b >= 48 && b <= 57) {
                sb.append((char) b);
            } else {
                sb.append('2');
            }
        }
        if (removed > 0) {
            sb.append(String.valueOf(removed));
        }
        cachedProcessTag = sb.toString();
        return cachedProcessTag;
    }

    /**
     * Returns true when the first 512 characters of a fixed file contain either of two markers; an
     * unreadable or empty file gives false.
     */
    public static boolean isEmulatorDevice() {
        File file = new File(StringDecoder.decode("XAMBHBBcABYfFVwQFAEcBgM"));
        String head = FileUtil.readHead(file, 512, false);
        if (FileUtil.isBlank(head)) {
            return false;
        }
        return head.contains(StringDecoder.decode("XBEULB0cHSwaHQcWARIQBxoFFg")) || head.contains(StringDecoder.decode("XBESEBgUARwGHRc"));
    }

    /**
     * Uses the hidden platform method first; if reflection fails, a uid whose app part lies in the
     * isolated range qualifies, for example 1099005 % 100000 = 99005.
     */
    public static boolean isIsolatedProcess() {
        try {
            Method isolateCheck = android.os.Process.class.getDeclaredMethod(StringDecoder.decode("GgA6ABwfEgcWFw"), new Class[0]);
            if (isolateCheck != null) {
                isolateCheck.setAccessible(true);
                Object result = isolateCheck.invoke(null, new Object[0]);
                if (result != null && (result instanceof Boolean)) {
                    return ((Boolean) result).booleanValue();
                }
            }
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
        }
        int uid = android.os.Process.myUid() % 100000;
        return uid >= 99000 && uid <= 99999;
    }

    public static String setProcessName(String name) {
        processName = name;
        return name;
    }

    /**
     * The separator sits between the process tag and the suffix, so suffixes distinguish the files
     * of one process.
     */
    public static String buildStatePath(String suffix) {
        return CrashConfig.getCrashLogDir() + getProcessTag() + StringDecoder.decode("XQ") + suffix;
    }

    public static String getLockFilePath() {
        if (lockFilePath == null) {
            lockFilePath = buildStatePath(StringDecoder.decode("EAcZ"));
        }
        return lockFilePath;
    }

    /**
     * Writes the current time in seconds when no valid timestamp is stored or the stored one is
     * older than the restart interval; for example, interval 60, stored 1000 and now 1070 gives 70
     * > 60, so it is expired and 1070 is written.
     */
    public static void onAppCreated(Context context) {
        Logger.log(StringDecoder.decode("IRYABxIBB1MyIyM"));
        if (context == null) {
            return;
        }
        if (timestampFilePath == null) {
            timestampFilePath = buildStatePath(StringDecoder.decode("AQc"));
        }
        String path = timestampFilePath;
        File file = new File(path);
        long stored = -1;
        try {
            // A missing or non-numeric file leaves stored at -1, which counts as expired.
            stored = Long.parseLong(FileUtil.readHead64(file));
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
        }
        long now = System.currentTimeMillis() / 1000;
        boolean expired = false;
        // A negative restart interval disables the check completely, so nothing is written and no
        // alarm is set.
        if (CrashConfig.getRestartInterval() >= 0 && (stored <= 0 || now - stored > CrashConfig.getRestartInterval())) {
            expired = true;
            ensureDirectory(CrashConfig.getCrashLogDir());
            FileUtil.writeString(file, String.valueOf(now));
        }
        Logger.log(new StringBuilder(StringDecoder.decode("HxIABycaHhZJUw")).append(stored).append(StringDecoder.decode("X1MQBgEBFh0HJxoeFklT")).append(now).append(StringDecoder.decode("X1MdFhYXIRYABxIBB0lT")).append(expired).toString());
        if (!expired) {
            return;
        }
        // Listeners are notified before the alarm is set, and a listener failure does not stop the
        // alarm.
        try {
            CrashCallbackDispatcher.notifyCrashRestarting(true);
        } catch (Throwable th2) {
            FileUtil.logQuietly(th2);
        }
        scheduleRestartAlarm();
    }

    public static String getDataFilePath() {
        if (dataFilePath == null) {
            dataFilePath = buildStatePath(StringDecoder.decode("AAc"));
        }
        return dataFilePath;
    }

    public static String getPendingDirPath() {
        if (pendingDir == null) {
            pendingDir = buildStatePath(StringDecoder.decode("ERIHGg"));
        }
        return pendingDir;
    }

    public static String getPendingFilePath() {
        if (pendingFile == null) {
            pendingFile = buildStatePath(StringDecoder.decode("GxcB"));
        }
        return pendingFile;
    }

    public static String getLogDirPath() {
        if (logDir == null) {
            logDir = CrashConfig.getCrashLogDir() + StringDecoder.decode("BgM");
        }
        return logDir;
    }

    /**
     * These names match the exact names that cleanStaleFiles deletes from the log directory.
     */
    public static String getDumpDirPath() {
        if (tempDir == null) {
            tempDir = CrashConfig.getCrashLogDir() + StringDecoder.decode("EgYHGwY");
        }
        return tempDir;
    }

    public static String getTempDirPath() {
        if (dumpDir == null) {
            dumpDir = CrashConfig.getCrashLogDir() + StringDecoder.decode("AAcSBwY");
        }
        return dumpDir;
    }

    public static String getCacheDirPath() {
        if (cacheDir == null) {
            cacheDir = CrashConfig.getCrashLogDir() + StringDecoder.decode("AxwfGg");
        }
        return cacheDir;
    }

    public static String getBackupDirPath() {
        if (backupDir == null) {
            backupDir = CrashConfig.getCrashLogDir() + StringDecoder.decode("BRYB");
        }
        return backupDir;
    }

    /**
     * Not cached, unlike the directory getters above; each call rebuilds the path from the current
     * log directory.
     */
    public static String getSnapshotDirPath() {
        return CrashConfig.getCrashLogDir() + StringDecoder.decode("EQUG");
    }

    public static String getTrashDirPath() {
        return CrashConfig.getCrashLogDir() + StringDecoder.decode("FRcA");
    }

    public static String getUrlFile() {
        return CrashConfig.getCrashLogDir() + "url";
    }

    public static String readStateFile() {
        String path = getStateFilePath();
        return FileUtil.readHead(new File(path), 8, false);
    }

    public static boolean isClosing() {
        return closing;
    }

    /**
     * The answer is cached after the first call; later changes to the flag file are not seen.
     */
    public static boolean isFlagFilePresent() {
        if (!isolatedChecked) {
            if (nativeEnabled) {
                hasFlagFile = JNIBridge.cmd(15) == 1;
            } else {
                hasFlagFile = new File(getFlagFilePath()).exists();
            }
            isolatedChecked = true;
        }
        return hasFlagFile;
    }

    public static boolean isLastExitNormal() {
        ensureStateLoaded();
        return lastExitNormal;
    }

    public static boolean isLastExitAbnormal() {
        ensureStateLoaded();
        return lastExitAbnormal;
    }

    public static boolean isPaused() {
        return paused;
    }

    /**
     * Setting closing makes any later ensureStateLoaded a no-op, so the flags reset here stay
     * reset. Deletion matches name endings against the suffixes and whole names against the four
     * directory names.
     */
    public static void cleanStaleFiles() {
        ensureDirectory(CrashConfig.getCrashLogDir());
        closing = true;
        lastExitNormal = false;
        lastExitAbnormal = false;
        stateFileFound = false;
        stateFileExists = false;
        recordFileExists = false;
        needsRecovery = false;
        String[] suffixes = {StringDecoder.decode("XQAH"), StringDecoder.decode("XQQS"), StringDecoder.decode("XRASHx8REhAY"), StringDecoder.decode("XRAHHQ"), StringDecoder.decode("XRAHGQ"), StringDecoder.decode("XRAHEg"), StringDecoder.decode("XQAaFB0SHw")};
        String[] exactNames = {StringDecoder.decode("BgM"), StringDecoder.decode("EgYHGwY"), StringDecoder.decode("AAcSBwY"), StringDecoder.decode("AxwfGg")};
        File dir = new File(CrashConfig.getCrashLogDir());
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                boolean stale = false;
                for (int i = 0; i < 7; i++) {
                    if (name.endsWith(suffixes[i])) {
                        stale = true;
                        break;
                    }
                }
                if (!stale) {
                    for (int i = 0; i < 4; i++) {
                        if (name.equals(exactNames[i])) {
                            stale = true;
                            break;
                        }
                    }
                }
                if (stale) {
                    Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("FxYfFgcWUxUaHxZJUw") + file.getPath());
                    FileUtil.deleteRecursively(file);
                }
            }
        }
        // Recreates a state record after the old files have gone.
        flushState();
    }

    /**
     * Idempotent: a second call returns at once. In isolated or crashing processes the flag is set
     * but not persisted or mirrored.
     */
    public static void pauseTracking() {
        if (paused) {
            return;
        }
        paused = true;
        if (isIsolatedCached() || CrashHandler.isCrashing()) {
            return;
        }
        ensureDirectory(CrashConfig.getCrashLogDir());
        syncPausedFlag();
        // Because paused is now set, the record built here carries the paused token.
        flushState();
    }

    public static boolean ensureLogDir() {
        return ensureDirectory(CrashConfig.getCrashLogDir());
    }

    public static boolean ensureCacheDir() {
        return ensureDirectory(CrashConfig.getCrashCacheDir());
    }

    /**
     * False only when the process has never been in the foreground and the device check matches.
     */
    public static boolean shouldRecordState() {
        if (wasForegrounded) {
            return true;
        }
        if (!isEmulatorDevice()) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as shouldRecordState, but based on the current foreground state rather than on
     * whether the process was ever foregrounded.
     */
    public static boolean shouldReportForeground() {
        if (isForeground) {
            return true;
        }
        if (!isEmulatorDevice()) {
            return true;
        }
        return false;
    }

    public static boolean isForegroundNotPaused() {
        return isForeground && !paused;
    }

    public static void scheduleForegroundCheck() {
        TaskScheduler.post(2, new DelayedTask(100));
    }

    /**
     * A path that exists as a regular file is deleted and recreated as a directory; true is then
     * returned without checking whether mkdirs succeeded.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.isDirectory()) {
            return true;
        }
        Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("MAESABtTHxwUUxcaARYQBxwBClMEEgBTAx8SEBYXUxEKUxJTFRofFlI"), null);
        if (dir.delete()) {
            dir.mkdirs();
            return true;
        }
        return false;
    }

    /**
     * Returning to the foreground always clears a pause, even in blocked processes, but calls
     * during a crash are ignored.
     */
    public static void onForegroundChanged(boolean foreground) {
        if (CrashHandler.isCrashing()) {
            return;
        }
        if (foreground && paused) {
            if (CrashConfig.isDebugLogEnabled()) {
                Log.v(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("ABYHNRwBFhQBHAYdF19TARYAFgdTADYLGgcWF1MHHFMVEh8AFlJSUg"));
            }
            paused = false;
            syncPausedFlag();
        }
        boolean blocked = CrashHandler.isReady() || isIsolatedCached();
        long currentTime = System.currentTimeMillis();
        // Fires only on a background-to-foreground change in a process that was foregrounded
        // before, after more than 1800000 ms (30 minutes) since the last change, and posts task
        // 104 one second later.
        if (wasForegrounded && !isForeground && foreground && lastForegroundTime != 0 && !blocked && currentTime - lastForegroundTime > 1800000) {
            TaskScheduler.postDelayed(1, new DelayedTask(104), 1000);
        }
        // Updated on every change in either direction, so the gap measured above is the time spent
        // in the background.
        lastForegroundTime = currentTime;
        isForeground = foreground;
        if (foreground) {
            wasForegrounded = true;
        }
        if (nativeEnabled) {
            JNIBridge.nativeSetForeground(foreground);
        }
        // While paused or blocked, the state is tracked in memory but nothing is written.
        if (paused) {
            return;
        }
        if (blocked) {
            return;
        }
        ensureStateLoaded();
        flushState();
        if (foreground) {
            CrashInfoRegistry.scheduleUpdateTask(false);
            // Delayed start is requested only on the first foreground change that reaches this
            // point.
            if (!lifecycleRegistered) {
                CrashHandler.scheduleDelayedStart();
                lifecycleRegistered = true;
            }
        }
        if (!needReopen) {
            scheduleStateCheck();
        }
        CrashHandler.scheduleTask(foreground);
    }

    /**
     * Bitmask test against crashMode; with crashMode 5, flag 4 gives true and flag 2 gives false.
     */
    public static boolean hasFlag(int flag) {
        return (flag & crashMode) != 0;
    }

    public static void setReportFlag(boolean enabled) {
        reportFlag = enabled;
        if (nativeEnabled) {
            JNIBridge.set(30, enabled);
        }
    }

    public static String prefixName(String name) {
        return new StringBuilder(StringDecoder.decode("FxYRBhRdEAEAXQ")).append(name).toString();
    }

    /**
     * pendingState is published before taking writeLock so concurrent flushState calls defer
     * instead of writing; it is cleared again on every exit.
     */
    public static void writeState(Object[] state) {
        pendingState = state;
        synchronized (writeLock) {
            String logLine = (String) state[0];
            long seq = ((Long) state[1]).longValue();
            // Equal sequences pass, but a record built before one already written is dropped, so
            // an older state never overwrites a newer one.
            if (seq < lastSequence) {
                Logger.error(StringDecoder.decode("EAESABsAFxg"), String.format(Locale.US, StringDecoder.decode("JgMXEgcWUwAHEgcWUxQWHRYBEgcaHB1TVhdfUx8SAAdTGgBJU1YX"), new Object[]{Long.valueOf(seq), Long.valueOf(lastSequence)}));
                pendingState = null;
                return;
            }
            lastSequence = seq;
            String stateName = getStateFilePath();
            // The Java handle is closed first so only one side writes to the file.
            if (nativeEnabled) {
                if (stateFile != null) {
                    FileUtil.closeQuietly(stateFile);
                    stateFile = null;
                }
                boolean ok = JNIBridge.nativeChangeState(stateName, logLine, needReopen);
                needReopen = false;
                if (!ok) {
                    Logger.warn(StringDecoder.decode("BAEaBxZTAAcSBxZTFRIaHxYXSVM") + logLine);
                }
            } else {
                if (stateFile == null || needReopen) {
                    if (stateFile != null) {
                        FileUtil.closeQuietly(stateFile);
                        stateFile = null;
                    }
                    try {
                        stateFile = new RandomAccessFile(stateName, StringDecoder.decode("AQQ"));
                        stateFile.seek(0);
                        needReopen = false;
                    } catch (Exception e) {
                        FileUtil.logQuietly(e);
                    }
                }
                try {
                    // Each write starts at offset 0 and seeks back afterwards, so the next write
                    // overwrites the value in place.
                    stateFile.write(logLine.getBytes());
                    stateFile.seek(0);
                } catch (Exception e2) {
                    FileUtil.logQuietly(e2);
                }
            }
            // Recorded even when the native write reported failure.
            lastWrittenState = logLine;
        }
        pendingState = null;
    }

    public static void setMode(int mode) {
        crashMode = mode;
        syncStateToNative();
    }

    /**
     * The context must be an Application; the cast sits outside the try, so a wrong type throws
     * instead of returning false.
     */
    public static boolean registerLifecycle(Context context) {
        Application application = (Application) context;
        try {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
            return false;
        }
        if (CrashConfig.isForegroundCheckEnabled()) {
            scheduleForegroundCheck();
        }
        return true;
    }

    public static void handleMessage(int msgType) {
        switch (msgType) {
            // Scans the activity records found by reflection; an activity counts as visible when
            // both boolean fields read from its record are false.
            case 100:
                Object activityList = getActivityList();
                if (activityList == null) {
                    break;
                } else {
                    Object activityMap = getFieldValue(activityList, null, StringDecoder.decode("HjIQBxoFGgcaFgA"));
                    if (activityMap == null) {
                        break;
                    } else {
                        try {
                            Iterator iterator = ((Map) activityMap).entrySet().iterator();
                            boolean hasActive = false;
                            boolean visible = false;
                            while (iterator.hasNext()) {
                                Object record = ((Map.Entry) iterator.next()).getValue();
                                if (record != null) {
                                    Activity activity = (Activity) getFieldValue(record, null, StringDecoder.decode("EhAHGgUaBwo"));
                                    if (activity != null) {
                                        boolean stopped = ((Boolean) getFieldValue(record, null, StringDecoder.decode("AxIGABYX"))).booleanValue();
                                        boolean visAttr = ((Boolean) getFieldValue(record, null, StringDecoder.decode("AAccAwMWFw"))).booleanValue();
                                        synchronized (activityStates) {
                                            if (!stopped && !visAttr) {
                                                visible = true;
                                                activityStates.put(activity, Integer.valueOf(1));
                                            } else {
                                                activityStates.put(activity, Integer.valueOf(2));
                                            }
                                        }
                                    }
                                }
                                hasActive = true;
                            }
                            // The foreground state changes only when the map had at least one
                            // entry, so an empty map leaves it untouched.
                            if (hasActive) {
                                onForegroundChanged(visible);
                            }
                            return;
                        } catch (Throwable th) {
                            FileUtil.logQuietly(th);
                            return;
                        }
                    }
                }
            case 101:
                try {
                    // A missing state file forces a reopen; otherwise only a write deferred by
                    // flushState causes one.
                    needReopen = !new File(getStateFilePath()).exists();
                    if (needReopen || needsRewrite) {
                        writeState(buildStateRecord());
                        needsRewrite = false;
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    FileUtil.logQuietly(th);
                    return;
                }
            // Handing over to task 103 moves the flag-file deletion onto queue 1.
            case 102:
                TaskScheduler.post(1, new DelayedTask(103));
                return;
            case 103:
                try {
                    FileUtil.deleteRecursively(new File(getFlagFilePath()));
                    return;
                } catch (Throwable th) {
                    FileUtil.logQuietly(th);
                    return;
                }
            // Runs after a long background stay, as posted by onForegroundChanged; the delayed
            // check runs only in the main process.
            case 104:
                CrashStats.scheduleInitialTasks();
                f_2.a(102);
                if (isMainProcess()) {
                    CrashHandler.scheduleDelayedCheck();
                    return;
                }
                return;
            default:
                if (!assertionsDisabled) {
                    throw new AssertionError();
                }
                return;
        }
    }

    /**
     * With a null class the holder's runtime class is used; getDeclaredField does not search
     * superclasses, and null is returned on any failure.
     */
    public static Object getFieldValue(Object holder, Class<?> aClass, String fieldName) {
        if (holder == null) {
            return null;
        }
        if (aClass == null) {
            aClass = holder.getClass();
        }
        try {
            Field field = aClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(holder);
        } catch (Throwable th) {
            FileUtil.logQuietly(th);
            return null;
        }
    }

    // Runs the task while holding an exclusive lock on the given file.
    public static boolean withFileLock(Object stateMutex, String statePath, DelayedTask task) {
        // The monitor serialises threads in this process, and the file lock serialises processes.
        synchronized (stateMutex) {
            if (nativeEnabled) {
                int fd = JNIBridge.nativeOpenFile(statePath);
                // Only an open failure returns false without running the task.
                if (fd < 0) {
                    Logger.log(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("MBIdUx0cB1McAxYdUxUaHxZJUw") + statePath, null);
                    return false;
                }
                boolean locked = false;
                try {
                    // If locking fails the task still runs; the unlock is skipped and the
                    // descriptor is always closed.
                    locked = JNIBridge.nativeLockFile(fd, true);
                    return task.execute();
                } finally {
                    try {
                        if (locked) {
                            JNIBridge.nativeLockFile(fd, false);
                        }
                    } finally {
                        JNIBridge.nativeCloseFile(fd);
                    }
                }
            }
            // The file is created if missing so a channel can be opened on it.
            File file = new File(statePath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    FileUtil.logQuietly(e);
                }
            }
            FileChannel channel = null;
            FileLock fileLock = null;
            boolean result = false;
            try {
                try {
                    channel = new RandomAccessFile(file, StringDecoder.decode("AQQ")).getChannel();
                } catch (Exception e2) {
                    FileUtil.logQuietly(e2);
                }
                if (channel != null) {
                    try {
                        // channel.lock() blocks until the lock is granted. Open and lock failures
                        // are only logged, and the task still runs.
                        fileLock = channel.lock();
                    } catch (Exception e3) {
                        FileUtil.logQuietly(e3);
                    }
                }
                try {
                    result = task.execute();
                } finally {
                    if (fileLock != null) {
                        try {
                            fileLock.release();
                        } catch (Exception e4) {
                            FileUtil.logQuietly(e4);
                        }
                    }
                }
            } catch (Exception e) {
                FileUtil.logQuietly(e);
            } finally {
                FileUtil.closeQuietly(channel);
            }
            return result;
        }
    }
}
