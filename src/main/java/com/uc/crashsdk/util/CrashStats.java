/*
 * Collects crash and usage counters as key/value records, keeps them in small text files under the
 * configured base path, and uploads them to a statistics server. StatRecord is the unit of data:
 * appendPair writes each field as key, separator, value and terminator, parseMap reads that format
 * back, and load checks each segment's section name. Scheduling methods queue numbered DelayedTask
 * objects; runTask handles codes 301 to 303, and runLockedTask handles 351 to 354, the codes that
 * scheduleFlagTask, scheduleReport and scheduleSendReport pass to CrashState.withFileLock together
 * with recordLock, eventLock or taskLock. sendReport is the single upload path, and callers keep
 * or rewrite their records when it fails. State shared across calls includes recordsByKey, the
 * extraInfo map copied into new records, the lazily built stepNames table and the startedOnce and
 * scanning flags.
 */
package com.uc.crashsdk.util;

import android.os.Build;
import android.os.Process;
import android.util.SparseArray;

import strings.codec.StringDecoder;

import com.uc.crashsdk.CrashConfig;
import com.uc.crashsdk.CrashHandler;
import com.uc.crashsdk.CrashInfoRegistry;
import com.uc.crashsdk.CrashState;
import com.uc.crashsdk.JNIBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 崩溃统计
 */
public class CrashStats {
    /**
     * One statistics record: a section name, an optional last-report time and process id, and a
     * map of string fields. load replaces its contents from serialized text, serialize writes it
     * back, and addLong and merge update counters that are held as decimal strings.
     */
    public static final class StatRecord {
        /**
         * Section name. load requires the serialized section to match it, except when it is null;
         * in that case load adopts whatever section the text holds.
         */
        public String key;
        /**
         * Read and written only when hasTiming is set; zero means not recorded, and serialize then
         * omits the field.
         */
        public long lastTime = 0;
        public int pid = 0;
        /**
         * Enables the time and pid fields in both load and serialize; without it, those field
         * names stay in values like any other field.
         */
        public boolean hasTiming = false;
        /**
         * merge refuses to change the record unless this is set; put and addLong ignore it.
         */
        public boolean writable = false;
        /**
         * Replaced wholesale by load and by runTask after a successful upload, so a reference
         * taken earlier stops reflecting the record.
         */
        public Map<String, String> values = new HashMap<String, String>();

        public StatRecord(String key, boolean hasTiming, boolean writable) {
            this.key = key;
            this.hasTiming = hasTiming;
            this.writable = writable;
        }

        public final String get(final String key) {
            return this.values.get(key);
        }

        /**
         * A missing field reads as an empty string, which lets saveReportRecord concatenate fields
         * without null checks.
         */
        public final String getOrEmpty(final String key) {
            final String val = get(key);
            return val == null ? "" : val;
        }

        public final void put(final String key, final String val) {
            this.values.put(key, val);
        }

        public final void addLong(final String key, long val) {
            // Worked cases: a stored 98 plus 1 gives 99. A stored 100 plus 5 gives 105, which
            // exceeds 100, so 5 is stored. A stored 2 plus -7 gives -5, which is stored as 0. The
            // current value comes from FileUtil.parseLongSafe on the stored string.
            final long total = parseLong(key) + val;
            // 累加结果不超过100时取非负的累加值，超过100时以本次增量重新计数
            if (total <= 100) {
                if (total < 0) {
                    val = 0;
                } else {
                    val = total;
                }
            }
            put(key, String.valueOf(val));
        }

        private long parseLong(final String key) {
            return FileUtil.parseLongSafe(get(key));
        }

        /**
         * Returns false and leaves the record unchanged for a blank group or a section-name
         * mismatch. Otherwise lastTime, pid, key and values are all replaced, so fields absent
         * from the text are lost.
         */
        public final boolean load(final String group) {
            // 解析组
            if (FileUtil.isBlank(group)) {
                return false;
            }

            // 解析映射表
            String groupKey = null;
            int pid = 0;
            long lastTime = 0;
            final Map<String, String> extras = new HashMap<String, String>();
            // Only items that split into exactly one key and one value survive parseMap, and a
            // repeated key keeps its last value.
            final Map<String, String> results = parseMap(group);
            for (final String key : results.keySet()) {
                final String val = results.get(key);
                if (key.equals(StringDecoder.decode("Hwc"))) {
                    groupKey = val;
                } else if (hasTiming && key.equals(StringDecoder.decode("BgM"))) {
                    // The time and pid fields are recognised only for timed records; in other
                    // records they land in extras and are written back verbatim.
                    lastTime = FileUtil.parseLongSafe(val);
                } else if (hasTiming && key.equals(StringDecoder.decode("AxoX"))) {
                    pid = (int)FileUtil.parseLongSafe(val);
                } else {
                    extras.put(key, val);
                }
            }

            // 核对
            final String expectedKey = this.key;
            // A null expected key accepts any section, including text with no section field. In
            // that case key becomes null and serialize later returns null.
            if (expectedKey != null && !expectedKey.equals(groupKey)) {
                // 分区名不符
                return false;
            }

            // 赋值
            this.lastTime = lastTime;
            this.pid = pid;
            this.key = groupKey;
            this.values = extras;
            return true;
        }

        /**
         * 合并记录
         *
         * @param patch 要合并的记录
         * @return true表示已合并；false表示记录只读，未合并
         */
        public final boolean merge(final StatRecord patch) {
            // Read-only records, such as those built by loadRecords, are left untouched, and the
            // refusal is logged with the section name.
            if (!this.writable) {
                Logger.log(StringDecoder.decode("EAESABsAFxg"),
                        String.format(Locale.US, StringDecoder.decode("JBI6BxYeU1RWAFRTGgBTHRwHUx4WARQSER8WUg"), this.key),
                        null);
                return false;
            }
            // Fields are taken from the patch one at a time; fields present only in this record
            // are kept.
            for (final String key : patch.values.keySet()) {
                // putExtraInfo builds its keys with this same prefix, so extra information
                // overwrites the field instead of being summed.
                if (key.startsWith(StringDecoder.decode("ECw"))) {
                    // 带此前缀的都以字符串方式合并
                    put(key, patch.get(key));
                } else {
                    // 尝试作为长整数合并，如果有效才以这种方式合并
                    final long curr = patch.parseLong(key);
                    // A non-zero value below 100, negative ones included, is added through
                    // addLong. A non-zero value of 100 or more is dropped and the existing field
                    // stays. A value that parses to zero replaces the field as text. Example: this
                    // record holds 3 and the patch holds 4, giving 7; if the patch holds 250, the
                    // field stays 3.
                    if (curr != 0) {
                        if (curr < 100) {
                            addLong(key, curr);
                        }
                    } else {
                        // 非整数作为新字符串合并
                        put(key, patch.get(key));
                    }
                }
            }
            return true;
        }

        /**
         * 序列化
         *
         * @param deviceInfo 表示是否要写设备基础信息
         * @param basicInfo 为true时不写入时间和pid
         * @param writePid 为true时写入当前进程的pid
         * @return null 表示放弃这条
         */
        public final String serialize(boolean deviceInfo, boolean basicInfo, boolean writePid) {
            // A record without a section name yields null; buildRecordText appends whatever this
            // returns.
            if (this.key == null) {
                return null;
            }

            final StringBuilder text = new StringBuilder();
            // LN closes both the device block and the record, separating segments within a body or
            // file.
            final String LN = StringDecoder.decode("eQ");

            // 基础设备信息
            final String KEY = StringDecoder.decode("Hwc");
            // The device block is its own segment under the same section field name, with a fixed
            // section value and values taken from CrashConfig, CrashInfoRegistry, CrashHandler,
            // Build and this class.
            if (deviceInfo) {
                appendString(text, KEY, StringDecoder.decode("BhA"));
                appendString(text, StringDecoder.decode("AwEW"), CrashConfig.getDeviceId());
                appendString(text, StringDecoder.decode("AxgU"), CrashInfoRegistry.packageName);
                appendString(text, StringDecoder.decode("ARwe"), Build.VERSION.RELEASE);
                appendString(text, StringDecoder.decode("EQEX"), Build.BRAND);
                appendString(text, StringDecoder.decode("HhwXFh8"), Build.MODEL);
                appendLong(text, StringDecoder.decode("ABcY"), Build.VERSION.SDK_INT);
                appendString(text, StringDecoder.decode("EAMG"), CrashHandler.getCpuAbi());
                appendString(text, StringDecoder.decode("GxcE"), CrashHandler.getSummary());
                // Total memory is written twice: as the raw number and in formatSize's rounded
                // form.
                final long mem = CrashStats.getTotalMemory();
                appendLong(text, StringDecoder.decode("ARIe"), mem);
                appendString(text, StringDecoder.decode("EgESHg"), CrashStats.formatSize(mem));
                appendString(text, StringDecoder.decode("EAUWAQ"), StringDecoder.decode("QF1BXUNdRw"));
                appendString(text, StringDecoder.decode("EAAWAg"), StringDecoder.decode("QUJDQkNGQkZDR0ZG"));
                appendString(text, StringDecoder.decode("EAcSFA"), StringDecoder.decode("ARYfFhIAFg"));
                appendString(text, StringDecoder.decode("EgUWAQ"), CrashInfoRegistry.getVersionName());
                appendString(text, StringDecoder.decode("BRYB"), CrashConfig.getChannelId());
                appendString(text, StringDecoder.decode("AAUWAQ"), CrashConfig.getAppKey());
                appendString(text, StringDecoder.decode("ABYC"), CrashConfig.getBuildNumber());
                // One of two fixed values is written, chosen by CrashState.shouldReportForeground.
                if (CrashState.shouldReportForeground()) {
                    appendString(text, StringDecoder.decode("FAEX"), StringDecoder.decode("FRQ"));
                } else {
                    appendString(text, StringDecoder.decode("FAEX"), StringDecoder.decode("ERQ"));
                }
                appendString(text, StringDecoder.decode("HAA"), StringDecoder.decode("Eh0XARwaFw"));
                text.append(LN);
            }

            // 基础统计
            appendString(text, KEY, this.key);
            appendMap(text, this.values);
            // basicInfo drops the timing fields even for timed records. buildRecordText sets it
            // whenever device information is requested, and runTask uses it to keep time and pid
            // out of the uploaded body.
            if (this.hasTiming && !basicInfo) {
                if (this.lastTime != 0) {
                    appendString(text, StringDecoder.decode("BgM"), String.valueOf(this.lastTime));
                }

                // 写入pid
                final String PID_VALUE_FORMAT = StringDecoder.decode("Vhc");
                final String PID_KEY = StringDecoder.decode("AxoX");
                // writePid stamps the current process id, which runTask later compares with
                // Process.myPid(); otherwise the previously loaded pid is kept when it is
                // non-zero.
                if (writePid) {
                    appendString(text, PID_KEY, String.format(Locale.US, PID_VALUE_FORMAT, Process.myPid()));
                } else if (this.pid != 0) {
                    appendString(text, PID_KEY, String.format(Locale.US, PID_VALUE_FORMAT, this.pid));
                }
            }

            return text.append(LN).toString();
        }
    }

    /**
     * Passed to withFileLock for task 351 and held by recordEvent and by runTask code 302 around
     * the timed record file; code 302 also reads and sets startedOnce under it.
     */
    public static final Object recordLock = new Object();

    /**
     * Extra fields copied into each new record. The map is also its own lock and guards
     * extraCount.
     */
    public static final Map<String, String> extraInfo = new HashMap<String, String>();

    /**
     * Number of distinct keys in extraInfo, capped at 20 by putExtraInfo and changed only while
     * holding extraInfo.
     */
    public static int extraCount = 0;

    /**
     * Records keyed by the value recordStat writes into each record's key field. recordStat and
     * processDirectory fill it, and processDirectory clears it after a successful upload or
     * write-back.
     */
    public static final Map<String, StatRecord> recordsByKey = new HashMap<String, StatRecord>();

    /**
     * Held by recordStat while it edits recordsByKey, and passed to withFileLock when
     * scheduleReport queues task 352, which reads and clears the same map.
     */
    public static final Object eventLock = new Object();

    /**
     * Passed to withFileLock by both tasks that touch the backup record file, 353 and 354.
     */
    public static final Object taskLock = new Object();

    /**
     * Maps the step numbers passed to recordStat to field names. It is built once, on the first
     * recordStat call, under its own lock.
     */
    public static final SparseArray<String> stepNames = new SparseArray<String>();

    /**
     * 是否已经启动
     */
    public static boolean startedOnce = false;

    /**
     * 是否正在扫描
     */
    public static boolean scanning = false;

    /**
     * Guards the loading and replacing of serverUrl.
     */
    public static final Object serverUrlLock = new Object();

    /**
     * Cached upload base URL. Null or blank means not yet loaded, and getServerUrl then reads it
     * from the URL file.
     */
    public static String serverUrl = null;

    /**
     * Rounds size/1024 to the nearest whole multiple of 1024. For 3,000,000: 3,000,000/1024 =
     * 2929, then (2929 + 512)/1024 = 3. Sizes below 524288 would round to 0 (524287 gives (511 +
     * 512)/1024 = 0), so a fixed string is returned for them instead.
     */
    public static String formatSize(long size) {
        if (size < 524288L) {
            return StringDecoder.decode("RkJBPg");
        }
        long rounded = (size / 1024L + 512L) / 1024L;
        return String.format(Locale.US, StringDecoder.decode("Vhc0"), rounded);
    }

    /**
     * parseMap splits on these same two strings, so a key or value containing either of them does
     * not survive a round trip.
     */
    public static void appendPair(StringBuilder builder, String key, String value) {
        builder.append(key);
        builder.append(StringDecoder.decode("Tg"));
        builder.append(value);
        builder.append(StringDecoder.decode("Ew"));
    }

    /**
     * Items of length 0 or 1 are skipped. Items that do not contain the key separator exactly once
     * are dropped. An empty value after the separator is kept, and a later duplicate key
     * overwrites an earlier one.
     */
    public static Map parseMap(String text) {
        Map map = new HashMap<String, String>();
        for (String item : text.split(StringDecoder.decode("Ew"))) {
            if (item.length() > 1) {
                String[] pair = item.split(StringDecoder.decode("Tg"), 3);
                if (pair.length == 2) {
                    map.put(pair[0], pair[1]);
                }
            }
        }
        return map;
    }

    /**
     * Queues flag mode 2 after 2 s on the timed queue and stat code 1 after 70 s; each call is
     * skipped when its own precondition fails.
     */
    public static void scheduleInitialTasks() {
        scheduleTimedTask(2, 2000L);
        scheduleStatTask(1, 70000L);
    }

    /**
     * Reflects the flag that crash-record mode 1 sets when it starts.
     */
    public static boolean isRunning() {
        return scanning;
    }

    /**
     * Mode 1 makes task 351 record the current crash modes, and task 351 refuses it while scanning
     * is set.
     */
    public static void scheduleFirstScan() {
        scheduleTimedTask(1, 2000L);
    }

    /**
     * Mode 3 makes task 351 write fixed values in place of the current crash modes.
     */
    public static void scheduleImmediateCheck() {
        scheduleTimedTask(3, 0L);
    }

    /**
     * Mode 4 only uploads or keeps what is already in the crash-record file, without adding a
     * record for this process.
     */
    public static void scheduleCleanup() {
        scheduleTimedTask(4, 0L);
    }

    /**
     * Task 303 runs scheduleReport(false), so it does nothing while the native layer reports a
     * crash in progress.
     */
    public static void postReportTask() {
        if (!CrashConfig.isEnabled()) {
            return;
        }
        TaskScheduler.post(1, new DelayedTask(303));
    }

    public static byte[] getKeyBytes() {
        return new byte[]{0x00, 0x00, 0x00, 0x00};
    }

    public static long getTotalMemory() {
        return readTotalMemory();
    }

    /**
     * Timed record file shared by recordEvent and runTask code 302, both under recordLock.
     */
    public static String getRecordPath() {
        String base = CrashConfig.getBasePath();
        String RECORD_NAME = StringDecoder.decode("AwVdBBI");
        return base + RECORD_NAME;
    }

    /**
     * Backup record file shared by saveReportRecord and task 354, both queued with taskLock.
     */
    public static String getBackupRecordPath() {
        String base = CrashConfig.getBasePath();
        String RECORD_NAME = StringDecoder.decode("EBcHXQQS");
        return base + RECORD_NAME;
    }

    /**
     * Takes the lines that FileUtil.readLines returns with a limit of 2 and parses the first one
     * that contains the label, after stripping the characters matched by the pattern. A parse
     * failure or no match returns 0, which formatSize reports as its fixed small-size string.
     */
    public static long readTotalMemory() {
        for (String line : FileUtil.readLines(new File(StringDecoder.decode("XAMBHBBcHhYeGh0VHA")), 2)) {
            if (!line.contains(StringDecoder.decode("PhYeJxwHEh9J"))) {
                continue;
            }
            try {
                return Long.parseLong(line.replaceAll(StringDecoder.decode("LzdY"), ""));
            } catch (NumberFormatException e) {
                FileUtil.logQuietly(e);
            }
            // Only the first matching line is tried; after a failed parse the loop stops.
            break;
        }
        return 0L;
    }

    /**
     * Loads the URL only while the cached value is blank, using the debug or release default as
     * the fallback passed to FileUtil.readFileOrDefault. Later calls return the cached value until
     * setServerUrl changes it.
     */
    public static String getServerUrl() {
        if (FileUtil.isBlank(serverUrl)) {
            synchronized (serverUrlLock) {
                String defaultUrl = StringDecoder.decode("GwcHAwBJXFwWAQEfHBRdBh4WHRRdEBweXBIDGlwQARIAGwAXGFwfHBQQHB8fFhAH");
                String url = CrashConfig.isDebugMode()
                        ? StringDecoder.decode("GwcHAwBJXFwWAQEfHBQcAF0GHhYdFF0QHB5cEgMaXBABEgAbABcYXB8cFBAcHx8WEAc")
                        : defaultUrl;
                serverUrl = FileUtil.readFileOrDefault(CrashState.getUrlFile(), url, true);
            }
        }
        return serverUrl;
    }

    public static void appendLong(StringBuilder builder, String key, long value) {
        appendPair(builder, key, String.valueOf(value));
    }

    public static void scheduleSecondaryTask() {
        scheduleStatTask(2, 0L);
    }

    public static void scheduleLateTask() {
        scheduleStatTask(3, 0L);
    }

    public static void appendString(StringBuilder builder, String key, String value) {
        appendPair(builder, key, value);
    }

    /**
     * Queues task 301 on scheduler queue 1, and task 301 calls scheduleFlagTask with the same
     * mode. Nothing is queued when CrashConfig.isEnabled() is false.
     */
    public static void scheduleTimedTask(int mode, long delayMs) {
        if (!CrashConfig.isEnabled()) {
            return;
        }
        TaskScheduler.schedule(1, new DelayedTask(301, new Object[]{mode}), delayMs);
    }

    /**
     * Merges up to 30 stored records into recordsByKey by their key field, uploads the whole map
     * with device information on the first record, and then empties the file. Returns true in
     * every case, so task 352's result says nothing about delivery.
     */
    public static boolean processDirectory(String directory) {
        final File file = new File(directory);
        final ArrayList<StatRecord> fileRecords = loadRecords(file, StringDecoder.decode("EAAH"), 30);
        for (final StatRecord record : fileRecords) {
            final String key = record.get(StringDecoder.decode("AwEQ"));
            // Records without a key field are dropped and are not written back.
            if (FileUtil.isBlank(key)) {
                continue;
            }

            // 获取并累加
            StatRecord previous = recordsByKey.get(key);
            // merge changes previous only when it was created writable, as recordStat's records
            // are; a record taken from the file is read-only, so merging into it is refused and
            // logged.
            if (previous != null) {
                previous.merge(record);
            } else {
                // 放入映射表
                recordsByKey.put(key, record);
            }
        }

        // 上报
        StringBuilder fileRecordText = buildRecordText(recordsByKey.values(), true, false);
        boolean sendReport = sendReport(CrashHandler.getUuid(), fileRecordText.toString());

        // 上报失败时将内存映射表写回文件，上报或写入成功后清空内存
        FileUtil.clearFile(file);
        // The map is cleared when the upload succeeded; otherwise it is cleared only once writing
        // it back to the emptied file succeeds, so unsent data stays in memory if both fail.
        if (sendReport || FileUtil.writeString(file, buildRecordText(recordsByKey.values(), false, true).toString())) {
            recordsByKey.clear();
        }
        return true;
    }

    /**
     * Field order follows the HashMap's iteration order, not insertion order.
     */
    public static void appendMap(StringBuilder builder, Map map) {
        for (String key : (Set<String>) map.keySet()) {
            appendPair(builder, key, (String) map.get(key));
        }
    }

    /**
     * Under recordLock, raises the named counter in the timed record file by one. If the stored
     * section does not match, load leaves the record empty, and the file is rewritten with counts
     * starting from this event.
     */
    public static void recordEvent(String name) {
        synchronized (recordLock) {
            File file = new File(getRecordPath());
            StatRecord record = new StatRecord(StringDecoder.decode("AwU"), true, true);
            String content = FileUtil.readFileToString(file);
            if (!FileUtil.isBlank(content)) {
                record.load(content);
            }
            record.addLong(name, 1L);
            // A second counter is raised on every event, alongside the named one.
            record.addLong(StringDecoder.decode("EgYZBQ"), 1L);
            // Written without device information and without stamping the pid, so the pid stored
            // by runTask code 302 is kept.
            FileUtil.writeString(file, record.serialize(false, false, false));
        }
    }

    /**
     * Handles the file-locked task codes: 351 scans the crash-record file, 352 runs
     * processDirectory, 353 runs saveReportRecord and 354 uploads the backup file. Unknown codes
     * return false.
     */
    public static boolean runLockedTask(final int action, final Object[] arguments) {
        switch (action) {
            case 351: {
                assert (arguments != null);
                String path = (String)arguments[0];
                int mode = (Integer)arguments[1];
                // Only one mode-1 run is allowed: a request made while scanning is set returns
                // false.
                if (mode == 1) {
                    if (scanning) {
                        return false;
                    }
                    scanning = true;
                }
                File file = new File(path);
                String RECORD_NAME = StringDecoder.decode("EAED");
                // Up to 100 stored records are read, and only segments whose section equals
                // RECORD_NAME are kept.
                ArrayList<StatRecord> records = loadRecords(file, RECORD_NAME, 100);

                // Mode 4 adds nothing for this process, so with an empty file nothing is uploaded.
                if (mode != 4) {
                    // 构造当前进程的记录
                    StatRecord curr = new StatRecord(RECORD_NAME, false, false);
                    String KEY_MODE_RETAIL = StringDecoder.decode("FgcW");
                    String KEY_MODE = StringDecoder.decode("Fgc");
                    String VALUE_NUL = StringDecoder.decode("Qg");
                    // Mode 1 stores the current crash modes, mode 3 stores VALUE_NUL for both, and
                    // mode 2 sets a different field instead.
                    if (mode == 1) {
                        curr.put(KEY_MODE, String.valueOf(CrashState.getCrashMode()));
                        curr.put(KEY_MODE_RETAIL, String.valueOf(CrashState.getDetailedCrashMode()));
                    } else if (mode == 3) {
                        curr.put(KEY_MODE, VALUE_NUL);
                        curr.put(KEY_MODE_RETAIL, VALUE_NUL);
                    } else if (mode == 2) {
                        curr.put(StringDecoder.decode("GwMF"), VALUE_NUL);
                    }

                    String process = CrashState.getProcessName();
                    curr.put(StringDecoder.decode("AwEQ"), process);
                    // The main process gets VALUE_NUL; other processes get a different fixed
                    // value.
                    String MAIN_FLAG_VALUE = !CrashState.isMainProcess() ? StringDecoder.decode("Qw") : VALUE_NUL;
                    curr.put(StringDecoder.decode("Gh4D"), MAIN_FLAG_VALUE);
                    copyExtraInfo(curr);
                    // Inserted first because buildRecordText attaches device information only to
                    // the first record.
                    records.add(0, curr);
                }

                if (!records.isEmpty()) {
                    StringBuilder content = buildRecordText(records, true, false);
                    boolean dispatched = sendReport(CrashHandler.getUuid(), content.toString());
                    // The file is emptied whether or not the upload worked. On failure, all
                    // records, including the new one, are written back without device information.
                    FileUtil.clearFile(file);
                    if (!dispatched) {
                        // 上报失败时写回文件
                        FileUtil.writeString(file, buildRecordText(records, false, true).toString());
                    }
                }
                return true;
            }
            case 352: {
                assert (arguments != null);
                return processDirectory((String)arguments[0]);
            }
            // scheduleSendReport supplies the arguments uuid, body, anr and jniCrash in that
            // order.
            case 353: {
                assert (arguments != null);
                return saveReportRecord((String)arguments[0], (String)arguments[1],
                        (Boolean)arguments[2], (Boolean)arguments[3]);
            }
            case 354: {
                assert (arguments != null);
                String path = (String)arguments[0];
                File file = new File(path);
                final StringBuilder content = buildRecordText(
                        loadRecords(file, StringDecoder.decode("EAAH"), 30), true, false);
                final boolean dispatched = sendReport(CrashHandler.getUuid(), content.toString());
                // Unlike 352, the file is kept when the upload fails, so the same records are sent
                // again by the next scheduleReport.
                if (dispatched) {
                    // 成功上报后清除记录
                    FileUtil.clearFile(file);
                }
                return dispatched;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Delays the once-per-process code 0 run by 700 s when CrashState reports a launch mark, and
     * by 70 s otherwise.
     */
    public static void scheduleUpload() {
        long delay;
        if (CrashState.hasLaunchMark()) {
            delay = 700000L;
        } else {
            delay = 70000L;
        }
        scheduleStatTask(0, delay);
    }

    /**
     * Only the main process queues task 302, on scheduler queue 0. Unlike scheduleTimedTask, this
     * does not check CrashConfig.isEnabled().
     */
    public static void scheduleStatTask(int mode, long delayMs) {
        if (!CrashState.isMainProcess()) {
            return;
        }
        TaskScheduler.schedule(0, new DelayedTask(302, new Object[]{mode}), delayMs);
    }

    /**
     * 添加额外的统计信息
     *
     * @param key 名称
     * @param val 值
     * @return 添加结果，true：成功；false：失败，超限等
     */
    public static boolean putExtraInfo(final String key, final String val) {
        // A null key makes replaceAll throw, which is caught and reported as false; a blank value
        // is stored as an empty string.
        final String K;
        final String V;
        try {
            // The prefix marks the key as extra information, which merge then copies as text
            // instead of adding.
            K = StringDecoder.decode("ECw") + key.replaceAll(StringDecoder.decode("KC1DXkoSXgkyXileLC4"), StringDecoder.decode("Xg"));
            V = FileUtil.isBlank(val) ? "" : val.replaceAll(StringDecoder.decode("KBNOLg"), StringDecoder.decode("Xg"));
        } catch (Throwable e) {
            FileUtil.logQuietly(e);
            return false;
        }
        synchronized (extraInfo) {
            // The cap of 20 applies to new keys only, so replacing the value of an existing key
            // succeeds even with 20 keys stored.
            if (extraInfo.get(K) == null) {
                if (extraCount >= 20) {
                    // 个数上限20个
                    return false;
                }
                ++extraCount;
            }
            extraInfo.put(K, V);
            return true;
        }
    }

    /**
     * Queues two file-locked tasks: 352 merges and uploads the regular record file under
     * eventLock, and 354 uploads the backup file under taskLock. Both are skipped when immediate
     * is false and the native layer reports a crash in progress.
     */
    public static void scheduleReport(boolean immediate) {
        if (logIfCrashing(immediate, StringDecoder.decode("EAESABtTFxYHEhofUwYDHxwSFw"))) {
            return;
        }

        // 记录（常规）
        String reportPath = CrashConfig.getBasePath() + StringDecoder.decode("FwddBBI");
        CrashState.withFileLock(eventLock, reportPath, new DelayedTask(352, new Object[]{reportPath}));

        // 记录（备份）
        String backupPath = getBackupRecordPath();
        CrashState.withFileLock(taskLock, backupPath, new DelayedTask(354, new Object[]{backupPath}));
    }

    /**
     * Counts occurrences per uuid and body in the backup file. The matching record, or a new one
     * seeded with the current extra information, has its first counter raised by one, plus a
     * second counter when anr is set and a third when jniCrash is set. The whole list is rewritten
     * without device information, and the write result is returned.
     */
    public static boolean saveReportRecord(final String uuid, final String body, final boolean anr, final boolean jniCrash) {
        final File file = new File(getBackupRecordPath());
        final String RECORD_NAME = StringDecoder.decode("EAAH");
        final ArrayList<StatRecord> records = loadRecords(file, RECORD_NAME, 30);
        final String combined = uuid + body;
        final String KEY_TYPE = StringDecoder.decode("BwoD");
        final String KEY_KEY = StringDecoder.decode("AwEQ");

        // 查找已有的同名记录
        StatRecord found = null;
        for (final StatRecord record : records) {
            // Records are matched on the concatenation of both fields, with a missing field
            // treated as empty.
            if (combined.equals(record.getOrEmpty(KEY_KEY) + record.getOrEmpty(KEY_TYPE))) {
                found = record;
                break;
            }
        }
        if (found == null) {
            // A new record is writable while loaded ones are read-only; only merge checks this
            // flag.
            found = new StatRecord(RECORD_NAME, false, true);
            found.put(KEY_KEY, uuid);
            found.put(KEY_TYPE, body);
            copyExtraInfo(found);
            records.add(found);
        }
        // Through addLong, a count past 100 restarts at the increment: adding 1 to a stored 100
        // stores 1.
        found.addLong(StringDecoder.decode("EB0H"), 1L);
        if (anr) {
            found.addLong(StringDecoder.decode("Hxoe"), 1L);
        }
        if (jniCrash) {
            found.addLong(StringDecoder.decode("AAoG"), 1L);
        }
        return FileUtil.writeString(file, buildRecordText(records, false, false).toString());
    }

    /**
     * Copies under the extraInfo lock so that a concurrent putExtraInfo cannot change the map
     * during iteration; later changes to extraInfo do not reach records created earlier.
     */
    public static void copyExtraInfo(final StatRecord record) {
        synchronized (extraInfo) {
            for (final String name : extraInfo.keySet()) {
                record.put(name, extraInfo.get(name));
            }
        }
    }

    /**
     * Mode 1 is the crash-record mode that stores the current crash modes and is guarded by the
     * scanning flag.
     */
    public static void scheduleCrashTask(boolean immediate) {
        scheduleFlagTask(1, immediate);
    }

    /**
     * Returns true, and logs a warning naming the action, only when the native layer is enabled,
     * immediate is false and JNIBridge reports a crash in progress; callers then skip their work.
     */
    public static boolean logIfCrashing(boolean immediate, String action) {
        if (CrashState.nativeEnabled && !immediate && JNIBridge.nativeIsCrashing()) {
            String message = StringDecoder.decode("PRIHGgUWUxoAUxABEgAbGh0UX1MAGBoDUwAHEgdTFRwBUw") + action;
            Logger.warn(StringDecoder.decode("EAESABsAFxg"), message);
            return true;
        }
        return false;
    }

    /**
     * Queues task 351 for the crash-record file under recordLock, passing the path and mode.
     * Passing immediate as true bypasses the crash-in-progress check.
     */
    public static void scheduleFlagTask(int mode, boolean immediate) {
        if (logIfCrashing(immediate, StringDecoder.decode("EAESABtTARIHFg"))) {
            return;
        }

        String path = CrashConfig.getBasePath() + StringDecoder.decode("EAFdBBI");
        CrashState.withFileLock(recordLock, path, new DelayedTask(351, new Object[]{path, mode}));
    }

    /**
     * 数据上报
     *
     * @param uuid 基本信息，上报服务所需
     * @param body 消息主体，首行为基本信息，数据所需
     */
    public static boolean sendReport(String uuid, String body) {
        // An empty body counts as delivered, so callers treat it as sent and clear their files.
        if (FileUtil.isBlank(body)) {
            return true;
        }

        // The body is converted with the platform default charset.
        byte[] encrypt = body.getBytes();

        // 尝试加密，若有任何问题使用未加密的数据
        boolean cipher;
        try {
            // 组建密钥
            byte[] data = new byte[16];
            CryptoUtil.putBytesAt(data, 0, CryptoUtil.getMagicBytes());
            CryptoUtil.putBytesAt(data, 4, getKeyBytes());
            CryptoUtil.putBytesAt(data, 8, CrashInfoRegistry.getMagicBytes());
            CryptoUtil.putBytesAt(data, 12, SystemInfo.getDeviceBytes());
            // A null result or any exception leaves the body unencrypted, and cipher then keeps
            // the encryption parameter out of the URL.
            byte[] result = CryptoUtil.encrypt(encrypt, data);

            // 加密成功
            if (result != null) {
                encrypt = result;
                cipher = true;
            } else {
                cipher = false;
            }
        } catch (Throwable t) {
            FileUtil.logQuietly(t);
            cipher = false;
        }

        // 拼装上报的参数
        String type = uuid;
        // A null uuid is replaced by a fixed value, so the signature and the query always carry a
        // type.
        if (type == null) {
            type = StringDecoder.decode("Bh0YHRwEHQ");
        }
        String PRODUCT;
        if (CrashConfig.isDebugMode()) {
            PRODUCT = StringDecoder.decode("RxYSRxZHQhJASkpA");
        } else {
            PRODUCT = StringDecoder.decode("QUsWFUJEQkBAR0QX");
        }

        String time = String.valueOf(System.currentTimeMillis());

        // The signature hashes product, type and time with a fixed suffix. Only the last 8 hex
        // characters go into the URL, next to the same time, type and product in plain form.
        String sign = FileUtil.digestHex(PRODUCT + type + time + StringDecoder.decode("MgMDMBsYUEFDQkc"));
        String url = null;
        if (sign != null) {
            String merge = sign.substring(sign.length() - 8, sign.length());
            StringBuilder builder = new StringBuilder();
            builder.append(getServerUrl());
            builder.append(StringDecoder.decode("TBAbGE4"));
            builder.append(merge);
            builder.append(StringDecoder.decode("VQUdHE4"));
            builder.append(time);
            builder.append(StringDecoder.decode("VQYGGhdO"));
            builder.append(type);
            builder.append(StringDecoder.decode("VRIDA04"));
            builder.append(PRODUCT);

            if (cipher) {
                builder.append(StringDecoder.decode("VRYdEE4SFgA"));
            }
            url = builder.toString();
        }
        if (url == null) {
            return false;
        }

        // Success needs a non-null response that contains a fixed marker; anything else returns
        // false.
        byte[] retData = CryptoUtil.postBytes(url, encrypt);
        if (retData == null) {
            return false;
        }
        String ret = new String(retData);
        if (ret.contains(StringDecoder.decode("ARYHEBwXFk5D"))) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches the task codes that run without a file lock: 301 forwards the mode to
     * scheduleFlagTask, 302 updates and may upload the timed record file, and 303 runs
     * scheduleReport.
     */
    public static void runTask(final int action, final Object[] arguments) {
        switch (action) {
            case 301: {
                assert (arguments != null);
                int mode = (Integer)arguments[0];
                scheduleFlagTask(mode, false);
                return;
            }
            case 302: {
                assert (arguments != null);
                // 保护运行
                synchronized (recordLock) {
                    // Holding recordLock keeps this run apart from recordEvent, which edits the
                    // same file, and protects startedOnce.
                    int code = (Integer)arguments[0];
                    // Code 0 runs at most once per process.
                    if (code == 0) {
                        if (startedOnce) {
                            return;
                        }
                        startedOnce = true;
                    }

                    // 指定进程且带有该标记时不处理
                    if (CrashInfoRegistry.processName.equals(StringDecoder.decode("QV1D")) &&
                            CrashState.hasFlag(0x10000000)) {
                        return;
                    }

                    final File file = new File(getRecordPath());
                    final String content = FileUtil.readFileToString(file);
                    final StatRecord current = new StatRecord(StringDecoder.decode("AwU"), true, true);
                    if (!FileUtil.isBlank(content)) {
                        current.load(content);
                    }

                    // 仅在非[进入]模式或者pid不同时负责处理。
                    boolean entryMode =
                            code == 0 &&
                            (current.pid == Process.myPid());
                    // Every write at the end of this task stamps Process.myPid(), so a code 0 run
                    // is skipped when a process with this same id already wrote the file.
                    if (entryMode) {
                        return;
                    }

                    // 更新当前值
                    if (code == 0) {
                        // Code 0 and code 2 each raise a shared counter plus a counter of their
                        // own; code 1 raises a different counter.
                        current.addLong(StringDecoder.decode("AwU"), 1);
                        current.addLong(StringDecoder.decode("FRkF"), 1);
                    } else if (code == 1) {
                        current.addLong(StringDecoder.decode("GwMF"), 1);
                    } else if (code == 2) {
                        current.addLong(StringDecoder.decode("AwU"), 1);
                        current.addLong(StringDecoder.decode("HQMF"), 1);
                    }

                    // 距上次上报超过8小时才上报
                    final String uuid = CrashHandler.getUuid();
                    boolean dispatched = false;
                    // 8 * 60 * 60 * 1000 = 28,800,000 ms. A record that was never uploaded
                    // (lastTime 0) is sent at once, and because lastTime moves only on success, a
                    // failed upload is tried again on the next run.
                    if (current.lastTime == 0 || System.currentTimeMillis() - current.lastTime >= 8 * 60 * 60 * 1000) {
                        // 消息内容中不必含pid
                        final String body = current.serialize(true, true, false);
                        // Serialized with device information and in basic mode, so time and pid
                        // stay out of the body.
                        dispatched = sendReport(uuid, body);
                    }

                    // After a successful upload the counters start over, and the time and pid mark
                    // that upload.
                    if (dispatched) {
                        // 清空并更新标记（含pid）
                        current.values = new HashMap<String, String>();
                        current.lastTime = System.currentTimeMillis();
                        current.pid = Process.myPid();
                    }

                    // 同步进程区块
                    final String block = current.serialize(false, false, true);
                    // The file is written even when nothing was sent, which keeps the raised
                    // counters for the next attempt.
                    FileUtil.writeString(file, block);
                }
                return;
            }
            case 303: {
                scheduleReport(false);
                return;
            }
            default: {
                assert (false);
                return;
            }
        }
    }

    /**
     * Updates the cache and persists the URL with LN appended to the same file that getServerUrl
     * reads.
     */
    public static void setServerUrl(String url) {
        synchronized (serverUrlLock) {
            serverUrl = url;
            TextFiles.write(CrashState.getUrlFile(), serverUrl + StringDecoder.decode("eQ"));
        }
    }

    /**
     * Concatenates serialized records. The first record gets the device block when deviceInfo is
     * set, and deviceInfo also switches every record to basic mode, so an upload body carries no
     * timing fields. For example, three records with deviceInfo true yield one device block
     * followed by three record segments.
     */
    public static StringBuilder buildRecordText(final Iterable<StatRecord> fileRecords, boolean deviceInfo, boolean writePid) {
        // 构建分区段的上报内容，仅首条写入设备信息
        final StringBuilder content = new StringBuilder();
        boolean base = true;
        for (final StatRecord record : fileRecords) {
            if (base) {
                content.append(record.serialize(deviceInfo, deviceInfo, writePid));
                base = false;
            } else {
                content.append(record.serialize(false, deviceInfo, writePid));
            }
        }
        return content;
    }

    /**
     * 输出统计KEY记录
     *
     * @param KEY 标识
     * @param key 步骤编号
     * @param value 当前的值
     */
    public static void recordStat(final String KEY, final int key, final int value) {
        // Sets one step field of the record for KEY to value, overwriting rather than adding. The
        // record is created on first use, writable and with the current extra information, and
        // stays in recordsByKey until processDirectory clears it. Nothing happens when CrashConfig
        // is disabled.
        if (!CrashConfig.isEnabled()) {
            return;
        }
        synchronized (eventLock) {
            StatRecord record = recordsByKey.get(KEY);
            if (record == null) {
                // 创建记录
                record = new StatRecord(StringDecoder.decode("EAAH"), false, true);
                // 更新缓存
                recordsByKey.put(KEY, record);
                // 复制额外信息到记录
                copyExtraInfo(record);
            }
            synchronized (stepNames) {
                // The table is filled only while it is empty, so this runs on the first call and
                // the table stays fixed afterwards.
                if (stepNames.size() == 0) {
                    // 首次，初始化步骤名表
                    putStepName(100, StringDecoder.decode("AwU"));
                    putStepName(102, StringDecoder.decode("GwMF"));
                    putStepName(1, StringDecoder.decode("Eh8f"));
                    putStepName(2, StringDecoder.decode("EhUU"));
                    putStepName(101, StringDecoder.decode("EhEU"));
                    putStepName(3, StringDecoder.decode("GRUU"));
                    putStepName(4, StringDecoder.decode("GREU"));
                    putStepName(7, StringDecoder.decode("HRUU"));
                    putStepName(8, StringDecoder.decode("HREU"));
                    putStepName(27, StringDecoder.decode("HRIVFA"));
                    putStepName(28, StringDecoder.decode("HRIRFA"));
                    putStepName(9, StringDecoder.decode("HRsc"));
                    putStepName(10, StringDecoder.decode("BhIB"));
                    putStepName(29, StringDecoder.decode("Bh8e"));
                    putStepName(30, StringDecoder.decode("BhgH"));
                    putStepName(31, StringDecoder.decode("BhYH"));
                    putStepName(32, StringDecoder.decode("BgEA"));
                    putStepName(11, StringDecoder.decode("BhUU"));
                    putStepName(12, StringDecoder.decode("BhEU"));
                    putStepName(40, StringDecoder.decode("Eh0V"));
                    putStepName(41, StringDecoder.decode("Eh0R"));
                    putStepName(42, StringDecoder.decode("Eh0QFQ"));
                    putStepName(43, StringDecoder.decode("Eh0QEQ"));
                    putStepName(13, StringDecoder.decode("HwYD"));
                    putStepName(14, StringDecoder.decode("HwYV"));
                    putStepName(15, StringDecoder.decode("HxYV"));
                    putStepName(200, StringDecoder.decode("HwcV"));
                    putStepName(16, StringDecoder.decode("HxIV"));
                    putStepName(22, StringDecoder.decode("HxIQ"));
                    putStepName(23, StringDecoder.decode("HxIG"));
                    putStepName(17, StringDecoder.decode("Hx8V"));
                    putStepName(18, StringDecoder.decode("HwYf"));
                    putStepName(19, StringDecoder.decode("HwYR"));
                    putStepName(20, StringDecoder.decode("HwYQ"));
                    putStepName(21, StringDecoder.decode("HwYG"));
                    putStepName(24, StringDecoder.decode("HwkQ"));
                    putStepName(201, StringDecoder.decode("HxYQ"));
                    putStepName(25, StringDecoder.decode("HwEQ"));
                    putStepName(26, StringDecoder.decode("HwAA"));
                }
            }

            final String name = stepNames.get(key);
            // An unknown step number is logged and its value ignored, but the record's key field
            // is still written.
            if (name == null) {
                Logger.log(StringDecoder.decode("EAESABsAFxg"),
                        StringDecoder.decode("HhIDUxgWClMaAFMdHAdTABYHUwQaBxtJUw") + key, null);
            }

            // 更新记录
            record.put(StringDecoder.decode("AwEQ"), KEY);
            // 存在时才写入
            if (name != null) {
                record.put(name, String.valueOf(value));
            }
        }
    }

    /**
     * Returns false when disabled; otherwise returns CrashState.withFileLock's result for task 353
     * on the backup file under taskLock, the same lock that task 354 uses.
     */
    public static boolean scheduleSendReport(final String uuid, final String body, final boolean anr, final boolean jniCrash) {
        if (!CrashConfig.isEnabled()) {
            return false;
        }

        String path = getBackupRecordPath();
        return CrashState.withFileLock(taskLock, path, new DelayedTask(353, new Object[]{uuid, body, anr, jniCrash}));
    }

    public static void putStepName(int step, String name) {
        stepNames.put(step, name);
    }

    /**
     * @param directory 记录文件
     * @param key 记录分区名
     * @param count 最大条目数
     */
    public static ArrayList<StatRecord> loadRecords(final File directory, final String key, int count) {
        // Each line becomes a read-only record without timing. Blank lines and lines with another
        // section name are dropped, so the list can be shorter than the number of lines read.
        final ArrayList<String> lines = FileUtil.readLines(directory, count);
        final ArrayList<StatRecord> fileRecords = new ArrayList<StatRecord>();
        for (final String line : lines) {
            // 分割并加入
            final StatRecord record = new StatRecord(key, false, false);
            if (record.load(line)) {
                fileRecords.add(record);
            }
        }
        return fileRecords;
    }
}
