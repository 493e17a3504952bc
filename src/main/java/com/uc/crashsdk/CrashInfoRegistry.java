/*
 * Keeps process-wide registries of header key/value pairs, dump files, callbacks, line caches and
 * threads that go into crash reports, plus lazily loaded package and version data. Each registry
 * pairs a map with a list of keys, so output follows registration order, and entries are read and
 * changed under a lock on the registry's map (the SparseArray for threads), apart from
 * buildCallbackContent, which relies on its callers for that. The add methods apply per-log-type
 * quotas, mirror entries into JNIBridge when CrashState.nativeEnabled is set, and return the type
 * bits that were actually accepted; the push methods replay earlier entries to native code. The
 * write methods stream the Java-side registries to an OutputStream, while scheduleUpdateTask and
 * onTaskRun drive a repeating update task and a version check posted on the first
 * syncStateToNative call.
 */
package com.uc.crashsdk;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.util.SparseArray;

import com.uc.crashsdk.export.LogType;
import com.uc.crashsdk.util.DelayedTask;
import com.uc.crashsdk.util.FileUtil;
import com.uc.crashsdk.util.Logger;
import com.uc.crashsdk.util.SafeFileWriter;
import com.uc.crashsdk.util.TaskScheduler;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import strings.codec.StringDecoder;

// Registry for crash report info (header info, dump files, callback info, threads and cached info)
public class CrashInfoRegistry {

    /**
     * Package queried by loadPackageInfo; it starts empty and is not assigned anywhere in this
     * class.
     */
    public static String packageName;
    /**
     * Stays null until loadPackageInfo succeeds, which is how getVersionName knows whether to
     * load.
     */
    public static String versionName;
    public static long lastUpdateTime;
    /**
     * -1 marks "not loaded yet"; getVersionCode retries the load while it holds that value.
     */
    public static int versionCode;
    public static String processName;
    /**
     * Holds the text read from the file at CrashState.getBackupDirPath(), or "" when nothing could
     * be read; onTaskRun compares it with the current version string.
     */
    public static String cachedProcessName;

    /** Header info */
    public static final Map<String, String> headerInfos;
    /**
     * Insertion order of header keys, because the HashMap has no order; a key is added here only
     * the first time it is seen.
     */
    public static final List<String> headerKeys;

    /** Dump file info. */
    public final static HashMap<String, Object[]> dumpFileInfos;
    /**
     * Registration order of dump names; each map value is {type bits, file path, isText, writeKey,
     * deleteAfterWrite}, and the write and push methods read it by those indexes.
     */
    public final static List<String> dumpFileKeys;
    /**
     * Number of names holding each type bit, counted once per name when the bit is first granted;
     * addDumpFile refuses a bit once its counter reaches 10.
     */
    public static int javaDumpFileCount;
    public static int nativeDumpFileCount;
    public static int unexpDumpFileCount;
    public static int anrDumpFileCount;

    /** Callback info. */
    public static final HashMap<String, Object[]> callbackInfos;
    /**
     * Registration order of callback names; each map value is {type bits, Callable, native
     * callback handle, native argument}.
     */
    public static final List<String> callbackKeys;
    /**
     * Per-type callback counters; addCallbackInfo caps Java at 8 and native, unexp and ANR at 6
     * each.
     */
    public static int javaCallbackCount;
    public static int nativeCallbackCount;
    public static int unexpCallbackCount;
    public static int anrCallbackCount;
    /**
     * These two counters only count entries registered with a non-zero native callback handle, so
     * addCallbackInfo can cap those entries separately from the others.
     */
    public static int timedJavaCallbackCount;
    public static int timedNativeCallbackCount;

    /** Thread information. */
    public static final SparseArray<Object[]> threadInfos;
    /**
     * Registration order of thread ids; each SparseArray value is {WeakReference to the thread,
     * name}.
     */
    public static final List<Integer> threadIds;

    /** Cached info. */
    public static final HashMap<String, Object[]> cachedInfos;
    /**
     * Registration order of cache names; each map value is {maxLines, type bits, List of lines
     * kept oldest first}.
     */
    public static final List<String> cachedInfoKeys;
    /**
     * Per-type cache counters, each capped at 8 by createCachedInfo; no unexp counter exists for
     * caches.
     */
    public static int javaCachedCount;
    public static int nativeCachedCount;
    public static int anrCachedCount;

    /**
     * Set after the first read in getProcessName, so the file is read at most once, even when that
     * read fails.
     */
    public static boolean processNameResolved;
    /**
     * Set on the first syncStateToNative call so that the delayed task is posted only once.
     */
    public static boolean stateSyncPosted;
    /**
     * Set once logEnvironmentInfo has logged, so the environment lines appear at most once.
     */
    public static boolean stateReported;
    static {
        packageName = "";
        processName = "";
        headerInfos = new HashMap();
        headerKeys = new ArrayList();
        cachedProcessName = "";
        versionName = null;
        versionCode = -1;
        lastUpdateTime = 0;

        dumpFileInfos = new HashMap();
        dumpFileKeys = new ArrayList();
        javaDumpFileCount = 0;
        nativeDumpFileCount = 0;
        unexpDumpFileCount = 0;
        anrDumpFileCount = 0;

        callbackInfos = new HashMap();
        callbackKeys = new ArrayList();
        javaCallbackCount = 0;
        nativeCallbackCount = 0;
        unexpCallbackCount = 0;
        anrCallbackCount = 0;
        timedJavaCallbackCount = 0;
        timedNativeCallbackCount = 0;

        threadInfos = new SparseArray();
        threadIds = new ArrayList();

        cachedInfos = new HashMap();
        cachedInfoKeys = new ArrayList();
        javaCachedCount = 0;
        nativeCachedCount = 0;
        anrCachedCount = 0;

        // These two fields are declared below without initializers, so the values assigned here
        // are the ones they keep.
        nativeEnabled = false;
        // Built with id 201, which is the id that onTaskRun handles as the periodic update.
        dumpTask = new DelayedTask(201);
        processNameResolved = false;
        stateSyncPosted = false;
        stateReported = false;
    }

    /**
     * Second gate on the update command in onTaskRun, checked together with
     * CrashState.nativeEnabled.
     */
    public static boolean nativeEnabled;
    public static Runnable dumpTask;


    /** Package info. */
    public static String getVersionName() {
        // Returns the cached name if there is one; otherwise it loads package info and returns ""
        // when that load fails, so callers never get null.
        String name = versionName;
        if (name != null) {
            return name;
        }
        if (loadPackageInfo()) {
            return versionName;
        }
        return "";
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static int getVersionCode() {
        // A failed load leaves -1 in place, so every later call tries again.
        if (versionCode == -1) {
            loadPackageInfo();
        }
        return versionCode;
    }

    public static String getProcessName() {
        if (!processNameResolved) {
            // Reads the backup file only on the first call; a null read becomes "" so the method
            // never returns null.
            cachedProcessName = SafeFileWriter.read(CrashState.getBackupDirPath());
            processNameResolved = true;
            if (cachedProcessName == null) {
            	cachedProcessName = "";
            }
        }
        return cachedProcessName;
    }



    public static void syncStateToNative() {
        logEnvironmentInfo();
        // The first call only posts task 202, which does the native push itself; later calls push
        // the stored value straight to native code when native support is on.
        if (stateSyncPosted) {
            if (CrashState.nativeEnabled) {
            	JNIBridge.set(128, cachedProcessName);
            }
        } else {
        	stateSyncPosted = true;
        	TaskScheduler.post(0, new DelayedTask(202));
        }
    }

    public static boolean loadPackageInfo() {
        try {
            // Fills versionName, lastUpdateTime and versionCode in one step; any failure, for
            // example an unknown package, is logged and reported as false, and the old values
            // stay.
            PackageInfo packageInfoCompat = FileUtil.getContext().getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfoCompat.versionName;
            lastUpdateTime = packageInfoCompat.lastUpdateTime;
            versionCode = packageInfoCompat.versionCode;
            return true;
        } catch (Throwable e10) {
            FileUtil.logError(e10);
            return false;
        }
    }

    public static void logEnvironmentInfo() {
        // Does nothing after one successful log, or while CrashHandler reports the feature
        // disabled.
        if (stateReported || !CrashHandler.isFeatureEnabled()) {
            return;
        }
        // When native support is off and reporting is on, nothing is logged and stateReported
        // stays false, so a later call can still log.
        if (CrashState.nativeEnabled || !CrashState.reportEnabled) {
            String procName = String.format(Locale.US, StringDecoder.decode("VgBcVgBcVgA"), CrashConfig.getVersion(), CrashConfig.getSubVersion(), CrashConfig.getBuildSeq());
            Logger.info(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("JiY6N0lT") + CrashHandler.getUuid());
            Logger.info(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("JRYBABocHUlT") + procName);
            Logger.info(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("IwEcEBYAAFM9Eh4WSVM") + CrashState.getProcessName());
            stateReported = true;
        }
    }

    /** Header info. */
    public static void writeHeaderLog() {
        StringBuilder outputBuilder = new StringBuilder();
        // The text is built under the header lock but written to disk outside it, so file I/O does
        // not block addHeaderInfo.
        synchronized (headerInfos) {
            for (String headerKey : headerKeys) {
                String headerInfo = headerInfos.get(headerKey);
                outputBuilder.append(headerKey);
                outputBuilder.append(StringDecoder.decode("SVM"));
                if (headerInfo != null) {
                    outputBuilder.append(headerInfo);
                }
                outputBuilder.append(StringDecoder.decode("eQ"));
            }
        }
        // Appends a final formatted line that carries CrashHandler.formatNow() after all key/value
        // lines.
        outputBuilder.append(String.format(Locale.US, StringDecoder.decode("WwASBRYXUxIHU1YAWnk"), CrashHandler.formatNow()));
        SafeFileWriter.write(CrashState.getPendingFilePath(), outputBuilder.toString());
    }

    public static void pushHeaderInfoToNative() {
        // The assert only runs when assertions are enabled; callers are expected to call this only
        // after native support is on, to replay headers added before that.
        assert CrashState.nativeEnabled;
        synchronized (headerInfos) {
            // Entries are pushed in registration order; a key stored with a null value is passed
            // as null.
            for (String headerKey : headerKeys) {
            	JNIBridge.nativeAddHeaderInfo(headerKey, headerInfos.get(headerKey));
            }
        }
    }

    public static void addHeaderInfo(String key, String value) {
        synchronized (headerInfos) {
            // A repeated key keeps its first position in headerKeys and only its value is
            // replaced.
            if (!headerInfos.containsKey(key)) {
                headerKeys.add(key);
            }
            headerInfos.put(key, value);
            // Header info is mirrored to native code at once, so that pushHeaderInfoToNative is
            // only needed for entries added earlier.
            if (CrashState.nativeEnabled) {
                JNIBridge.nativeAddHeaderInfo(key, value);
            }
            CrashHandler.onHeaderInfoChanged();
        }
    }

    public static byte[] getMagicBytes() {
        char[] values = {24, 99, 121, 60};


        // Copies each char into a byte by keeping its low 8 bits, so the result has the same
        // length as the array.
        byte[] bytes = new byte[values.length];
        for (int index = 0; index < values.length; index++) {
            bytes[index] = (byte) (values[index] & 255);
        }
        return bytes;
    }

    /** Dump file. */
    public static void pushDumpFilesToNative() {
        assert CrashState.nativeEnabled;
        // Replays stored dump entries to native code in registration order, using the stored
        // flags.
        synchronized (dumpFileInfos) {
            for (String dumpKey : dumpFileKeys) {
                Object[] dumpInfo = dumpFileInfos.get(dumpKey);
                int dumpType = (Integer) dumpInfo[0];
                // 0x100101 is the sum of the bits 1, 256 and 1048576 that the add methods clear
                // for native, unexp and ANR, so only entries with some non-Java bit are sent.
                if ((0x100101 & dumpType) != 0) {
                	JNIBridge.nativeAddDumpFile(dumpKey, (String) dumpInfo[1], (Boolean) dumpInfo[2], (Boolean) dumpInfo[3], dumpType, (Boolean) dumpInfo[4]);
                }
            }
        }
    }

    public static String buildJavaDumpFileList() {
        boolean empty = true;
        StringBuilder builder = new StringBuilder();
        synchronized (dumpFileInfos) {
            // Joins the names of Java-typed entries in registration order, with the separator
            // written only between two names; no match gives "".
            for (String dumpKey : dumpFileKeys) {
                Object[] dumpInfo = dumpFileInfos.get(dumpKey);
                if (LogType.isForJava((Integer) dumpInfo[0])) {
                	if (!empty) {
                        builder.append(StringDecoder.decode("Ew"));
                    }
                    builder.append(dumpKey);
                    empty = false;
                }
            }
        }
        return builder.toString();
    }

    public static int addDumpFile(String name, String filePath, boolean isText, boolean writeKey, int type, boolean deleteAfterWrite) {
        // A null name or path is rejected with 0, meaning that no type was accepted.
        if (name == null || filePath == null) {
            return 0;
        }
        // Names over 256 characters are refused with a warning and 0, and nothing is stored.
        if (name.length() > 256) {
            String message = StringDecoder.decode("EhcXNwYeAzUaHxZJUxcWABABGgMHGhwdUxoAUwccHFMfHB0UUg");
            Logger.warn(StringDecoder.decode("EAESABsAFxg"), message, null);
            return 0;
        }
        synchronized (dumpFileInfos) {
            int oldType;
            int newType;
            // For a known name the requested bits are combined with the stored ones; oldType is
            // then used so that only newly granted bits are counted.
            if (dumpFileInfos.containsKey(name)) {
                oldType = (Integer) dumpFileInfos.get(name)[0];
                newType = LogType.addType(oldType, type);
            } else {
                newType = type;
                oldType = 0;
            }
            // Each log type accepts at most 10 dump files
            if (LogType.isForJava(newType) && !LogType.isForJava(oldType)) {
                if (javaDumpFileCount >= 10) {
                    newType = LogType.removeType(newType, 16);
                } else {
                    javaDumpFileCount++;
                }
            }
            if (LogType.isForNative(newType) && !LogType.isForNative(oldType)) {
                if (nativeDumpFileCount >= 10) {
                    newType = LogType.removeType(newType, 1);
                } else {
                    nativeDumpFileCount++;
                }
            }
            if (LogType.isForUnexp(newType) && !LogType.isForUnexp(oldType)) {
                if (unexpDumpFileCount >= 10) {
                    newType = LogType.removeType(newType, 256);
                } else {
                    unexpDumpFileCount++;
                }
            }
            if (LogType.isForANR(newType) && !LogType.isForANR(oldType)) {
                if (anrDumpFileCount >= 10) {
                    newType = LogType.removeType(newType, 1048576);
                } else {
                    anrDumpFileCount++;
                }
            }
            // 0x100111 covers the Java, native, unexp and ANR bits; if none is left, the method
            // returns here, leaving any existing entry as it was.
            if ((0x100111 & newType) == 0) {
                return newType;
            }
            // oldType 0 means that the name was not in the map, so it is appended once to keep the
            // order.
            if (oldType == 0) {
                dumpFileKeys.add(name);
            }
            // Native code gets the caller's requested type, and any native, unexp or ANR bit that
            // native code does not echo back is cleared from the stored and returned type.
            if (CrashState.nativeEnabled && (0x100101 & type) != 0) {
                int nativeResult = JNIBridge.nativeAddDumpFile(name, filePath, isText, writeKey, type, deleteAfterWrite);
                if (!LogType.isForNative(nativeResult)) {
                    newType = LogType.removeType(newType, 1);
                }
                if (!LogType.isForUnexp(nativeResult)) {
                    newType = LogType.removeType(newType, 256);
                }
                if (!LogType.isForANR(nativeResult)) {
                    newType = LogType.removeType(newType, 1048576);
                }
            }
            dumpFileInfos.put(name, new Object[]{newType, filePath, isText, writeKey, deleteAfterWrite});
            return newType;
        }
    }

    /** Callback info. */
    public static void pushCallbackInfoToNative() {
        // Replays stored callbacks to native code with their handle and argument, in registration
        // order.
        assert CrashState.nativeEnabled;
        synchronized (callbackInfos) {
            for (String callbackKey : callbackKeys) {
                Object[] callbackInfo = callbackInfos.get(callbackKey);
                int callbackType = (Integer) callbackInfo[0];
                // Only entries carrying a native, unexp or ANR bit (mask 0x100101) are sent.
                if ((0x100101 & callbackType) != 0) {
                	JNIBridge.nativeAddCallbackInfo(callbackKey, callbackType, (Long) callbackInfo[2], (Integer) callbackInfo[3]);
                }
            }
        }
    }

    public static String buildJavaCallbackList() {
        synchronized (callbackInfos) {
            StringBuilder builder = new StringBuilder();
            boolean empty = true;
            // Holds the callbackKeys lock inside the callbackInfos lock while it joins the
            // Java-typed names; an empty result is "".
            synchronized (callbackKeys) {
                for (String callbackKey : callbackKeys) {
                    Object[] callbackInfo = callbackInfos.get(callbackKey);
                    if (LogType.isForJava((Integer) callbackInfo[0])) {
                    	if (!empty) {
                            builder.append(StringDecoder.decode("Ew"));
                        }
                        builder.append(callbackKey);
                        empty = false;
                    }
                }
            }
            return builder.toString();
        }
    }

    public static int addCallbackInfo(String name, int type, Callable<String> callable, long nativeCallback, int nativeArg) {
        if (name == null) {
            return 0;
        }
        synchronized (callbackInfos) {
            int oldType;
            int newType;
            if (callbackInfos.containsKey(name)) {
                oldType = (Integer) callbackInfos.get(name)[0];
                newType = LogType.addType(oldType, type);
                // When the merge adds no new bit, the stored entry, including its Callable and
                // handle, is left as it was and the old type is returned.
                if (oldType == newType) {
                    return oldType;
                }
            } else {
                newType = type;
                oldType = 0;
            }
            // Java limits: at most 8 in total, at most 6 with a native handle and at most 6
            // without. Example: javaCallbackCount 7 with 2 timed leaves 5 untimed, so an untimed
            // add passes (5 < 6) and the total becomes 8.
            if (LogType.isForJava(newType) && !LogType.isForJava(oldType)) {
                boolean overLimit;
                if (javaCallbackCount < 8) {
                    if (nativeCallback != 0L) {
                        if (timedJavaCallbackCount >= 6) {
                            overLimit = true;
                        } else {
                            timedJavaCallbackCount++;
                            javaCallbackCount++;
                            overLimit = false;
                        }
                    } else if (javaCallbackCount - timedJavaCallbackCount >= 6) {
                        overLimit = true;
                    } else {
                        javaCallbackCount++;
                        overLimit = false;
                    }
                } else {
                    overLimit = true;
                }
                if (overLimit) {
                    newType = LogType.removeType(newType, 16);
                }
            }
            // Remember which counters were raised so they can be rolled back if native rejects the entry
            boolean nativeCounted = false;
            boolean timedNativeCounted = false;
            if (LogType.isForNative(newType) && !LogType.isForNative(oldType)) {
                boolean overLimit;
                if (nativeCallbackCount < 6) {
                    if (nativeCallback != 0L) {
                        if (timedNativeCallbackCount < 4) {
                            timedNativeCallbackCount++;
                            nativeCallbackCount++;
                            overLimit = false;
                            nativeCounted = true;
                            timedNativeCounted = true;
                        } else {
                            overLimit = true;
                        }
                    } else if (nativeCallbackCount - timedNativeCallbackCount < 4) {
                        nativeCallbackCount++;
                        overLimit = false;
                        nativeCounted = true;
                    } else {
                        overLimit = true;
                    }
                } else {
                    overLimit = true;
                }
                if (overLimit) {
                    newType = LogType.removeType(newType, 1);
                }
            }
            boolean anrCounted = false;
            // ANR and unexp entries each have a flat limit of 6, whatever the callback handle.
            if (LogType.isForANR(newType) && !LogType.isForANR(oldType)) {
                if (anrCallbackCount < 6) {
                    anrCallbackCount++;
                    anrCounted = true;
                } else {
                    newType = LogType.removeType(newType, 1048576);
                }
            }
            boolean unexpCounted = false;
            if (LogType.isForUnexp(newType) && !LogType.isForUnexp(oldType)) {
                if (unexpCallbackCount < 6) {
                    unexpCallbackCount++;
                    unexpCounted = true;
                } else {
                    newType = LogType.removeType(newType, 256);
                }
            }
            // Nothing left in mask 0x100111 means that every requested bit was refused, so nothing
            // is stored.
            if ((0x100111 & newType) == 0) {
                return newType;
            }
            if (oldType == 0) {
                callbackKeys.add(name);
            }
            // Bits that native code refuses are cleared, and only the counters that this call
            // raised are lowered again, so a refused entry does not use up quota.
            if (CrashState.nativeEnabled && (0x100101 & type) != 0) {
                int nativeResult = JNIBridge.nativeAddCallbackInfo(name, type, nativeCallback, nativeArg);
                if (!LogType.isForNative(nativeResult)) {
                    newType = LogType.removeType(newType, 1);
                    if (nativeCounted) {
                        nativeCallbackCount--;
                    }
                    if (timedNativeCounted) {
                        timedNativeCallbackCount--;
                    }
                }
                if (!LogType.isForANR(nativeResult)) {
                    newType = LogType.removeType(newType, 1048576);
                    if (anrCounted) {
                        anrCallbackCount--;
                    }
                }
                if (!LogType.isForUnexp(nativeResult)) {
                    newType = LogType.removeType(newType, 256);
                    if (unexpCounted) {
                        unexpCallbackCount--;
                    }
                }
            }
            // The entry is stored or replaced with the final type, so a later add for the same
            // name compares against the bits that were granted.
            callbackInfos.put(name, new Object[]{newType, callable, nativeCallback, nativeArg});
            return newType;
        }
    }

    public static String getCallbackInfo(String name, boolean flag) {
        String content;
        synchronized (callbackInfos) {
            Object[] info = callbackInfos.get(name);
            // The name must already be registered; entries with a native handle are rendered by
            // native code, and the others by buildCallbackContent while this lock is held.
            long nativeCallback = (Long) info[2];
            content = nativeCallback != 0L ? JNIBridge.nativeGetCallbackInfo(name, nativeCallback, ((Integer) info[3]).intValue(), flag)
                    : buildCallbackContent(name, flag).toString();
        }
        return content;
    }

    /** Cached info. */
    public static void pushCachedInfoToNative() {
        assert CrashState.nativeEnabled;
        synchronized (cachedInfos) {
            // For each cache with a native or ANR bit (mask 0x100001), a native buffer is created
            // and the kept lines are replayed oldest first.
            for (String key : cachedInfoKeys) {
                Object[] info = cachedInfos.get(key);
                int maxLines = (Integer) info[0];
                int type = (Integer) info[1];
                List<String> buffer = (List) info[2];
                if ((0x100001 & type) != 0) {
                    if (JNIBridge.nativeCreateCachedInfo(key, maxLines, type) != 0) {
                        for (String line : buffer) {
                            // Replay of a cache stops at the first line that native code refuses,
                            // and the next cache follows.
                            if (!JNIBridge.nativeAddCachedInfo(key, line)) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public static String buildJavaCachedList() {
        StringBuilder builder = new StringBuilder();
        boolean empty = true;
        synchronized (cachedInfos) {
            for (String cachedKey : cachedInfoKeys) {
                if (LogType.isForJava(((Integer) cachedInfos.get(cachedKey)[1]).intValue())) {
                	if (!empty) {
                        builder.append(StringDecoder.decode("Ew"));
                    }
                    builder.append(cachedKey);
                    empty = false;
                }
            }
        }
        return builder.toString();
    }

    public static int createCachedInfo(String name, int maxLines, int type) {
        // maxLines must be between 1 and 1500; 0 or less returns 0 silently, and more than 1500
        // also logs a warning.
        if (name == null || maxLines <= 0) {
            return 0;
        }
        if (maxLines > 1500) {
            String message = StringDecoder.decode("EAEWEgcWMBIQGxYXOh0VHElTEBIDEhAaBwpTGgBTBxwcUx8SARQWUg");
            Logger.warn(StringDecoder.decode("EAESABsAFxg"), message, null);
            return 0;
        }
        synchronized (cachedInfos) {
            int oldType;
            int newType;
            if (cachedInfos.containsKey(name)) {
                // For caches the type is at index 1 of the entry, unlike the dump and callback
                // entries.
                oldType = (Integer) cachedInfos.get(name)[1];
                newType = LogType.addType(oldType, type);
            } else {
                newType = type;
                oldType = 0;
            }
            // Each log type accepts at most 8 cached infos
            if (LogType.isForJava(newType) && !LogType.isForJava(oldType)) {
                if (javaCachedCount >= 8) {
                    newType = LogType.removeType(newType, 16);
                } else {
                    javaCachedCount++;
                }
            }
            if (LogType.isForNative(newType) && !LogType.isForNative(oldType)) {
                if (nativeCachedCount >= 8) {
                    newType = LogType.removeType(newType, 1);
                } else {
                    nativeCachedCount++;
                }
            }
            if (LogType.isForANR(newType) && !LogType.isForANR(oldType)) {
                if (anrCachedCount >= 8) {
                    newType = LogType.removeType(newType, 1048576);
                } else {
                    anrCachedCount++;
                }
            }
            // If every requested bit is refused by the quota of 8, the method returns without
            // storing anything.
            if ((0x100111 & newType) == 0) {
                return newType;
            }
            if (oldType == 0) {
                cachedInfoKeys.add(name);
            }
            // Native code receives the combined newType here, and any native or ANR bit it does
            // not echo back is cleared.
            if (CrashState.nativeEnabled && (type & 0x100001) != 0) {
                int nativeResult = JNIBridge.nativeCreateCachedInfo(name, maxLines, newType);
                if (!LogType.isForNative(nativeResult)) {
                    newType = LogType.removeType(newType, 1);
                }
                if (!LogType.isForANR(nativeResult)) {
                    newType = LogType.removeType(newType, 1048576);
                }
            }
            // Registering an existing name again stores a new empty list, so the lines it held
            // before are no longer kept.
            cachedInfos.put(name, new Object[]{maxLines, newType, new ArrayList<String>()});
            return newType;
        }
    }

    public static int addCachedInfo(String name, String line) {
        if (name == null || line == null) {
            return 0;
        }
        // Lines are cut to their first 2048 characters before they are stored or sent.
        if (line.length() > 2048) {
            line = line.substring(0, 2048);
        }
        synchronized (cachedInfos) {
            Object[] info = cachedInfos.get(name);
            int type = 0;
            int result = 0;
            // An unknown name adds nothing on the Java side and leaves type 0, so the result can
            // only stay 0.
            if (info != null) {
                int maxLines = (Integer) info[0];
                type = (Integer) info[1];
                List<String> buffer = (List) info[2];
                // Keep only the newest lines
                if (buffer.size() >= maxLines) {
                    buffer.remove(0);
                }
                buffer.add(line);
                if (LogType.isForJava(type)) {
                    result = LogType.addType(0, 16);
                }
                // When native support is off, the Java buffer counts as storage for the native and
                // ANR bits as well.
                if (!CrashState.nativeEnabled) {
                    if (LogType.isForNative(type)) {
                        result = LogType.addType(result, 1);
                    }
                    if (LogType.isForANR(type)) {
                        result = LogType.addType(result, 1048576);
                    }
                }
            }
            // When native support is on, the native and ANR bits are reported only if native code
            // accepts the line.
            if (CrashState.nativeEnabled && JNIBridge.nativeAddCachedInfo(name, line)) {
                if (LogType.isForNative(type)) {
                    result = LogType.addType(result, 1);
                }
                if (LogType.isForANR(type)) {
                    result = LogType.addType(result, 1048576);
                }
            }
            return result;
        }
    }

    /** Thread registration. */
    public static boolean registerThread(String name, Thread thread) {
        if (thread == null) {
            return false;
        }
        synchronized (threadInfos) {
            // Threads are keyed by their id cast to int, so a later registration of the same id
            // replaces the earlier one.
            int tid = (int) thread.getId();
            // A repeated id keeps its first place in threadIds; only the reference and the name
            // change.
            if (threadInfos.get(tid) == null) {
                threadIds.add(Integer.valueOf(tid));
            }
            // Only a weak reference is stored, so the registry does not keep a finished thread
            // reachable; writeThreadInfo skips it once it has been collected.
            WeakReference<Thread> reference = new WeakReference<>(thread);
            threadInfos.put(tid, new Object[]{reference, name});
            return true;
        }
    }

    public static int registerCurrentThread(int type, String name) {
        // A blank name falls back to the current thread's own name.
        if (FileUtil.isBlank(name)) {
            name = Thread.currentThread().getName();
        }
        int result = 0;
        // Native and ANR registration goes through native code on the calling thread; without
        // native support, a warning is logged and those bits stay out of the result.
        if (LogType.isForNative(type) || LogType.isForANR(type)) {
            if (CrashState.nativeEnabled) {
                synchronized (threadInfos) {
                    JNIBridge.nativeCmd(4, type, name, null);
                }
                // Example: a type with both the native and the ANR bit gives 1 | 0x100000; if the
                // Java bit is also set, 0x10 is added to that below.
                result = LogType.isForNative(type) ? 1 : 0;
                if (LogType.isForANR(type)) {
                    result |= 0x100000;
                }
            } else {
                String message = StringDecoder.decode("EAESABsAFxhTABxTGxIAUx0cB1MfHBIXFhdS");
                Logger.warn(StringDecoder.decode("EAESABsAFxg"), message, null);
            }
        }
        // Java registration records the current thread in the weak registry used by
        // writeThreadInfo.
        if (LogType.isForJava(type)) {
            registerThread(name, Thread.currentThread());
            result |= 0x10;
        }
        return result;
    }

    /** List utility methods. */
    public static ArrayList<String> splitToList(String commaSeparated) {
        if (FileUtil.isBlank(commaSeparated)) {
            return null;
        }
        // The split limit of 20 yields at most 20 pieces, with the last one holding the rest of
        // the string; blank pieces are dropped, and a blank input returns null instead of an empty
        // list.
        String[] pieces = commaSeparated.split(StringDecoder.decode("SA"), 20);
        ArrayList<String> result = new ArrayList<>();
        for (String item : pieces) {
            if (!FileUtil.isBlank(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static boolean listContains(List<String> list, String item) {
        // A blank item never matches; the list must not be null.
        if (FileUtil.isBlank(item)) {
            return false;
        }
        for (String element : list) {
            if (item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** Output methods. */
    public static void writeHeaderInfo(OutputStream stream, String charset) {
        synchronized (headerInfos) {
            for (String headerKey : headerKeys) {
                // Each header line has its own try, so a failure is written to the stream through
                // CrashHandler.writeException and the remaining keys are still written.
                try {
                    StringBuilder builder = new StringBuilder(11);
                    builder.append(headerKey);
                    builder.append(StringDecoder.decode("SVM"));
                    String headerInfo = headerInfos.get(headerKey);
                    if (headerInfo != null) {
                        builder.append(headerInfo);
                    }
                    builder.append(StringDecoder.decode("eQ"));
                    stream.write(builder.toString().getBytes(charset));
                } catch (Throwable e10) {
                    CrashHandler.writeException(e10, stream);
                }
            }
        }
    }

    public static void writeDumpFiles(OutputStream stream, String charset, ArrayList<String> requestedNames) {
        // A null request list selects Java-typed entries (log mode); otherwise only the named
        // entries are written.
        boolean logMode = requestedNames == null;
        boolean isReady = CrashHandler.isReady();
        // Total byte budget for all dump contents written in one call; length adds up the bytes
        // written so far.
        int max = 153600;

        synchronized (dumpFileInfos) {
            int length = 0;
            for (String dumpKey : dumpFileKeys) {
                int totalSize = 0;
                try {
                    totalSize = length;
                    Object[] dumpInfo = dumpFileInfos.get(dumpKey);
                    // Entries are visited in registration order, and those not selected are
                    // skipped.
                    if (requestedNames != null ? listContains(requestedNames, dumpKey) : LogType.isForJava(((Integer) dumpInfo[0]).intValue())) {
                        // writeKey decides whether the dump name is written as a line before the
                        // contents.
                        if (((Boolean) dumpInfo[3]).booleanValue()) {
                            stream.write((dumpKey + StringDecoder.decode("eQ")).getBytes(charset));

                        }
                        // The budget left for each file is at most 20480 bytes. Example: with
                        // 140000 bytes used, maxPiece = min(20480, 153600 - 140000) = 13600.
                        int size = length > max ? max : length;
                        length = size;
                        totalSize = length;
                        int maxPiece = Math.min(20480, max - size);
                        boolean isText = ((Boolean) dumpInfo[2]).booleanValue();
                        String filePath = (String) dumpInfo[1];
                        boolean deleteAfterWrite = ((Boolean) dumpInfo[4]).booleanValue();
                        // When CrashHandler is ready and the path lacks the given prefix, only a
                        // header that refers to the file is written and length does not grow;
                        // otherwise the contents are copied here.
                        if (isReady && !filePath.startsWith(StringDecoder.decode("XAMBHBBc"))) {
                            CrashHandler.writeHeader(stream, StringDecoder.decode("NTo_Ng"), filePath, maxPiece, isText, deleteAfterWrite);
                        } else {
                            // Text files and other files are written by different CrashHandler
                            // helpers, and the bytes each one returns are added to length.
                            length += isText ? CrashHandler.writeTextFile(stream, filePath, maxPiece) : CrashHandler.writeFileTail(stream, filePath, maxPiece);
                            totalSize = length;
                        }
                        // Files are deleted only in log mode while CrashHandler is not ready,
                        // after their contents have been copied.
                        if (deleteAfterWrite && logMode && !isReady) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                } catch (Throwable e10) {
                    // On a failure, length goes back to the last recorded total, so bytes counted
                    // for the failed step do not use up the budget.
                    length = totalSize;
                    CrashHandler.writeException(e10, stream);
                }
            }
            // When CrashHandler is ready, each requested name that is not registered gets a line
            // of its own.
            if (requestedNames != null && isReady) {
                for (String name : requestedNames) {
                    if (!listContains(dumpFileKeys, name)) {
                        CrashHandler.writeLine(stream, StringDecoder.decode("MCYgJzw-NyY-IzU6PzY"), name);
                    }
                }
            }
        }
    }

    /** Thread dumps. */
    public static void writeThreadInfo(OutputStream stream, String charset, String separator) {
        synchronized (threadInfos) {
            // The calling thread is looked up once, so the thread producing the dump can be left
            // out.
            Thread currentThread = Thread.currentThread();
            // Threads are dumped in registration order, and the separator follows each one.
            for (Integer tid : threadIds) {
                String threadName = null;
                Thread thread = null;
                try {
                    Object[] entry = threadInfos.get(tid);
                    // An id without an entry is skipped; threads that were collected are logged at
                    // debug level and skipped.
                    if (entry == null) {
                        continue;
                    }
                    thread = (Thread) ((WeakReference) entry[0]).get();
                    threadName = (String) entry[1];
                    if (thread == null) {
                        Logger.debug(new StringBuilder(StringDecoder.decode("JxsBFhIXU1s")).append(threadName).append(StringDecoder.decode("X1M")).append(tid).append(StringDecoder.decode("WlMbEgBTFgsaBxYXUg")).toString());
                        continue;
                    }
                    // The calling thread is not dumped
                    if (currentThread == thread) {
                        continue;
                    }
                } catch (Throwable e10) {
                    CrashHandler.writeException(e10, stream);
                }
                try {
                    // Writes a name header line, then a line with the thread's name, daemon mark,
                    // priority, id and state.
                    stream.write(String.format(Locale.US, StringDecoder.decode("JxsBFhIXUz0SHhZJU1RWAFR5"), threadName).getBytes(charset));
                    String daemonStr = thread.isDaemon() ? StringDecoder.decode("UxcSFh4cHQ") : "";
                    stream.write(String.format(Locale.US, StringDecoder.decode("UVYAUVYAUwMBGhxOVhdTBxoXTlYXU1YAeQ"), thread.getName(), daemonStr, Integer.valueOf(thread.getPriority()), tid, thread.getState().toString()).getBytes(charset));
                } catch (Throwable e10) {
                    CrashHandler.writeException(e10, stream);
                }
                try {
                    // A thread with no frames gets a fixed note; otherwise frames are written one
                    // per entry, with a terminator only between two frames.
                    StackTraceElement[] stackTrace = thread.getStackTrace();
                    if (stackTrace.length == 0) {
                        stream.write(StringDecoder.decode("U1NbHRxTAAcSEBhTFQESHhYAWg").getBytes(charset));
                    }
                    boolean first = true;
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        if (!first) {
                            stream.write(StringDecoder.decode("eQ").getBytes(charset));
                        }
                        stream.write(String.format(Locale.US, StringDecoder.decode("U1MSB1NWAA"), stackTraceElement.toString()).getBytes(charset));
                        first = false;
                    }
                } catch (Throwable e10) {
                    CrashHandler.writeException(e10, stream);
                }
                // Each thread is closed with a terminator and the caller's separator, so threads
                // are divided in the output.
                try {
                    stream.write(StringDecoder.decode("eQ").getBytes(charset));
                    stream.write(separator.getBytes(charset));
                } catch (Throwable e11) {
                    CrashHandler.writeException(e11, stream);
                }
            }
        }
    }

    /** Callback info output. */
    public static void writeCallbackInfo(OutputStream stream, String charset, String separator, ArrayList<String> requestedNames) {
        synchronized (callbackInfos) {
            for (String key : callbackKeys) {
                try {
                    Object[] info = callbackInfos.get(key);
                    int type = (Integer) info[0];
                    // The selection rule is the same as in writeDumpFiles: named entries if a list
                    // is given, otherwise Java-typed ones.
                    if (requestedNames != null ? listContains(requestedNames, key) : LogType.isForJava(type)) {
                        stream.write((key + StringDecoder.decode("eQ")).getBytes(charset));
                        String content;
                        // Entries with a native handle are rendered by native code; the others
                        // call the stored Callable or the dispatcher through buildCallbackContent.
                        if (0 != ((Long) info[2]).longValue()) {
                            content = JNIBridge.nativeGetCallbackInfo(key, ((Long) info[2]).longValue(), ((Integer) info[3]).intValue(), false);
                        } else {
                            content = buildCallbackContent(key, false).toString();
                        }
                        // Null or empty content is replaced by a fixed placeholder line, so each
                        // selected key has a body.
                        if (content == null || content.length() <= 0) {
                            stream.write(StringDecoder.decode("WxcSBxJTGgBTHQYfH1p5").getBytes(charset));
                        } else {
                            stream.write(content.getBytes(charset));
                        }
                    } else {
                        // Entries not selected skip the separator below, so only written entries
                        // are divided.
                        continue;
                    }
                } catch (Throwable e10) {
                    CrashHandler.writeException(e10, stream);
                }
                try {
                    stream.write(StringDecoder.decode("eQ").getBytes(charset));
                    stream.write(separator.getBytes(charset));
                } catch (Throwable e11) {
                    CrashHandler.writeException(e11, stream);
                }
            }
            // When CrashHandler is ready, requested names that are not registered are reported one
            // line each.
            if (requestedNames != null && CrashHandler.isReady()) {
                for (String name : requestedNames) {
                    if (!listContains(callbackKeys, name)) {
                        CrashHandler.writeLine(stream, StringDecoder.decode("MCYgJzw-MDI_PzEyMDg6PTU8"), name);
                    }
                }
            }
        }
    }

    /**
     * Never returns null or an empty builder; it expects the caller to hold the callbackInfos
     * lock, as getCallbackInfo and writeCallbackInfo do.
     */
    public static StringBuilder buildCallbackContent(String name, boolean flag) {
        StringBuilder output = new StringBuilder();
        try {
            Object[] info = callbackInfos.get(name);
            try {
                CharSequence text = null;
                // The stored Callable is used first; without one, CrashCallbackDispatcher supplies
                // the text for the name and flag.
                if (info != null) {
                    Callable<String> callbackBody = (Callable) info[1];
                    if (callbackBody != null) {
                        text = callbackBody.call();
                    } else {
                        text = CrashCallbackDispatcher.getCallbackInfo(name, flag);
                    }
                } else {
                    // An unregistered name produces a fixed message followed by the name, not an
                    // exception.
                    text = StringDecoder.decode("Jh0YHRwEHVMQEh8fERIQGElT") + name;
                }
                if (text != null) {
                    output.append(text);
                }
            } catch (Throwable e10) {
                output.append(StringDecoder.decode("KDc2MSY0LlMwEh8fERIQGFMcEBAGAQEWF1MdFgRTFgsQFgMHGhwdSXk"));
                output.append(Log.getStackTraceString(e10));
            }
        } catch (Throwable e11) {
        	FileUtil.logQuietly(e11);
        }
        try {
            // Output that is still empty here, for example a callback that returned null or "",
            // gets the same placeholder as writeCallbackInfo.
            if (output.length() == 0) {
                output.append(StringDecoder.decode("WxcSBxJTGgBTHQYfH1p5"));
            }
        } catch (Throwable e12) {
        	FileUtil.logQuietly(e12);
        }
        return output;
    }

    /** Cached info output. */
    public static void writeCachedInfo(OutputStream stream, String charset, String separator, ArrayList<String> requestedNames) {
        synchronized (cachedInfos) {
            for (String key : cachedInfoKeys) {
                Object[] info = cachedInfos.get(key);
                int linesNumInDefine = (Integer) info[0];
                int type = (Integer) info[1];
                List<String> buffer = (List) info[2];
                // Caches are selected the same way as dumps and callbacks.
                if (requestedNames != null ? listContains(requestedNames, key) : LogType.isForJava(type)) {
                    try {
                        // The header line shows the name, the number of lines held now and the
                        // configured maxLines.
                        stream.write(String.format(Locale.US, StringDecoder.decode("VgBTW1YXXFYXWnk"), key, Integer.valueOf(buffer.size()), Integer.valueOf(linesNumInDefine)).getBytes(charset));
                    } catch (Throwable e10) {
                        CrashHandler.writeException(e10, stream);
                    }
                    try {
                        // A write failure stops this cache's lines; the separator is still written
                        // in its own try block below.
                        for (String line : buffer) {
                            stream.write(line.getBytes(charset));
                            stream.write(StringDecoder.decode("eQ").getBytes(charset));
                        }
                    } catch (Throwable e11) {
                        CrashHandler.writeException(e11, stream);
                    }
                    try {
                        stream.write(StringDecoder.decode("eQ").getBytes(charset));
                        stream.write(separator.getBytes(charset));
                    } catch (Throwable e12) {
                        CrashHandler.writeException(e12, stream);
                    }
                }
            }
            if (requestedNames != null && CrashHandler.isReady()) {
                for (String name : requestedNames) {
                    if (!listContains(cachedInfoKeys, name)) {
                        CrashHandler.writeLine(stream, StringDecoder.decode("MCYgJzw-MDIwOzY3Oj01PA"), name);
                    }
                }
            }
        }
    }

    /** Single entry accessors. */
    public static String getCachedInfoText(String name) {
        StringBuilder output = new StringBuilder();
        synchronized (cachedInfos) {
            // The name must be registered, because the entry is read without a null check; the
            // output uses the same format as writeCachedInfo, without the separator.
            Object[] info = cachedInfos.get(name);
            int linesNumInDefine = ((Integer) info[0]).intValue();
            List<String> buffer = (List) info[2];
            output.append(String.format(Locale.US, StringDecoder.decode("VgBTW1YXXFYXWnk"), name, Integer.valueOf(buffer.size()), Integer.valueOf(linesNumInDefine)));
            for (String line : buffer) {
                output.append(line);
                output.append(StringDecoder.decode("eQ"));
            }
        }
        return output.toString();
    }

    public static String getDumpFileInfo(String key) {
        synchronized (dumpFileInfos) {
            Object[] info = dumpFileInfos.get(key);
            if (info != null) {
                String filePath = (String) info[1];
                boolean isText = ((Boolean) info[2]).booleanValue();
                boolean isPendingName = ((Boolean) info[3]).booleanValue();
                // Formats the path, the separator string and the isText and writeKey flags as 1 or
                // 0; an unknown key returns null.
                return String.format(Locale.US, StringDecoder.decode("VgBWAFYXVhc"), filePath, StringDecoder.decode("Ew"), Integer.valueOf(isText ? 1 : 0), Integer.valueOf(!isPendingName ? 0 : 1));
            }
            return null;
        }
    }

    /** Scheduled tasks. */
    public static boolean scheduleUpdateTask(boolean immediate) {
        // The task is never scheduled before CrashState reports the SDK as active.
        boolean started = CrashState.sdkActive;
        String tag = StringDecoder.decode("EAESABsAFxg");
        if (!started) {
            Logger.log(tag,
                    StringDecoder.decode("Jh0WCwNTHxwUUx0cB1MWHRIRHxYXX1MAGBoDUwYDFxIHFlMGHRYLA1MaHRUcUg"));
            return false;
        }
        // Scheduling happens only while CrashHandler is not ready and CrashState is not closing;
        // otherwise the result is false.
        if (!CrashHandler.isReady() && !CrashState.isClosing()) {
            int delay;
            if (immediate) {
                // An immediate request removes any pending run and posts the task with no delay.
                TaskScheduler.cancel(dumpTask);
                delay = 0;
            } else {
                // A delayed run needs the app in the foreground and a positive interval.
                if (!CrashState.isForegroundNotPaused()) {
                    Logger.log(tag,
                            StringDecoder.decode("IAccA1MGAxcSBxZTBh0WCwNTGh0VHFMaHVMREhAYFAEcBh0XUg"));
                    return false;
                }
                if (CrashConfig.getUpdateIntervalSeconds() <= 0) {
                    return false;
                }
                // A task that is already pending counts as scheduled, which avoids queuing the
                // same task twice.
                if (TaskScheduler.isPending(dumpTask)) {
                    return true;
                }
                // The interval is given in seconds. Example: 30 seconds gives a delay of 30000 ms.
                delay = CrashConfig.getUpdateIntervalSeconds() * 1000;
            }
            TaskScheduler.postDelayed(0, dumpTask, delay);
            return true;
        }
        return false;
    }

    public static void onTaskRun(int taskId) {
        String tag = StringDecoder.decode("EAESABsAFxg");
        // Id 202 runs the version check and id 201 the update; any other id is rejected by the
        // assert, or returns silently when assertions are disabled.
        if (taskId != 201) {
            if (taskId != 202) {
                assert false;
                return;
            }
            logEnvironmentInfo();
            String versionInfo = String.format(Locale.US, StringDecoder.decode("VgBcVgBcVgA"),
                    CrashConfig.getVersion(), CrashConfig.getSubVersion(), CrashConfig.getBuildSeq());
            // Loads the stored string (read only once) and passes it to native code before the
            // comparison.
            cachedProcessName = getProcessName();
            if (CrashState.nativeEnabled) {
                JNIBridge.set(128, cachedProcessName);
            }
            // A stored string that differs from the current version string is replaced with the
            // current one, so the next start compares equal.
            boolean changed = !versionInfo.equals(cachedProcessName);
            if (changed) {
                SafeFileWriter.write(CrashState.getBackupDirPath(), versionInfo);
            }
            // When the stored string has changed and version checking is on, the change is logged
            // and CrashState is marked dirty.
            if (changed && CrashConfig.isVersionCheckEnabled()) {
                Logger.log(tag,
                        String.format(Locale.US,
                        StringDecoder.decode("OgBTHRYEUwUWAQAaHB1TW1RWAFRTXk1TVFYAVFpfUxcWHxYHGh0UUxwfF1MABxIHAFMXEgcSUg"),
                        cachedProcessName, versionInfo));
                CrashState.markDirty();
            }
            return;
        }
        Logger.log(tag, StringDecoder.decode("MRYUGh1TBgMXEgcWUxodFRxTXV1d"));
        long startTime = System.currentTimeMillis();
        // The update command is sent only when both native flags are set; its duration is logged
        // either way.
        if (CrashState.nativeEnabled && nativeEnabled) {
            JNIBridge.nativeCmd(11, CrashConfig.getUpdateIntervalSeconds(), String.valueOf(CrashConfig.getUpdateFlags()), null);
        }
        Logger.log(tag,
                new StringBuilder(StringDecoder.decode("JgMXEgcWUxodFRxTBxwcGFM"))
                .append(System.currentTimeMillis() - startTime)
                .append(StringDecoder.decode("Ux4A")).toString());
        // Scheduling again with the normal delay makes the update repeat for as long as
        // scheduleUpdateTask's conditions hold.
        scheduleUpdateTask(false);
    }
}
