/*
 * Static helpers for file I/O, running external commands, and holding the app's context and
 * directory paths. init(Context) stores the context and reads the data, source and native-library
 * directories from ApplicationInfo. loadInfo runs two external commands at most once, guarded by a
 * volatile flag plus a lock, caches procPath and procInfo, and then hands them to the native layer
 * through syncNativeInfo. scheduleCheck queues a delayed task carrying WHAT_LOAD_INFO, the same
 * code that handleWhat routes to loadInfo. The read and write helpers catch every Throwable,
 * report it through logThrowable, and return "", null, false or a partial list instead of
 * throwing.
 */
package com.uc.crashsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.uc.crashsdk.CrashConfig;
import com.uc.crashsdk.CrashState;
import com.uc.crashsdk.JNIBridge;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;

import strings.codec.StringDecoder;

public class FileUtil {

    /**
     * These three paths are set only by init and stay null until it runs.
     */
    public static String dataDir = null;
    public static String sourceDir = null;
    public static String nativeLibraryDir = null;

    /**
     * A second init overwrites this after logging a warning.
     */
    public static Context appContext = null;

    /**
     * Both stay null when a command fails or its output lacks the expected shape; the getters turn
     * blank values into "".
     */
    public static String procPath = null;
    public static String procInfo = null;
    /**
     * This is volatile so that the unlocked first check in loadInfo sees the write made inside the
     * synchronized block; once it is true, the commands never run again.
     */
    public static volatile boolean initialized = false;
    public static final Object lock = new Object();

    private static final int WHAT_LOAD_INFO = 800;
    public static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Copies in 512 KiB chunks. If tar is an existing directory, the copy is written inside it
     * under src's name. The parent is created first, IOException reaches the caller, and both
     * streams are closed in finally.
     */
    public static void copyFile(File src, File tar) throws IOException {
        int bytesRead;
        final byte[] buffer = new byte[512 * 1024];
        FileInputStream fis = null;
        OutputStream fos = null;
        try {
            File parentDir = tar.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            if (tar.isDirectory()) {
                tar = new File(tar, src.getName());
            }

            fis = new FileInputStream(src);
            fos = new FileOutputStream(tar);
            while ((bytesRead = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
    }

    /**
     * Truncates the file to zero length through writeString; a failure is only logged.
     */
    public static void clearFile(File file) {
        writeString(file, "");
    }

    /**
     * Returns "" for a missing file, a read error or an empty file alike, and decodes with the
     * platform default charset.
     */
    public static String readFileToString(File file) {
        String result = "";
        if (!file.exists()) {
            return result;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] head = new byte[256];
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            int readLen;
            while ((readLen = inputStream.read(head)) > 0) {
                byteStream.write(head, 0, readLen);
            }
            result = new String(byteStream.toByteArray());
        } catch (Throwable e) {
            logThrowable(e, false);
        } finally {
            closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * Reads at most 64 bytes and logs errors.
     */
    public static String readHead64(File file) {
        return readHead(file, 64, true);
    }

    /**
     * Returns null for a missing file or on error; the buffer is sized from file.length() at the
     * moment of the call.
     */
    public static byte[] readBytes(File file) {
        byte[] result = null;
        if (!file.exists()) {
            return result;
        }
        FileInputStream inputStream = null;
        try {
            byte[] buffer = new byte[(int) file.length()];
            inputStream = new FileInputStream(file);
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);
            result = buffer;
        } catch (Throwable e) {
            logThrowable(e, false);
        } finally {
            closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * Returns false when Build.TAGS is null, otherwise whether the tags contain the encoded
     * substring.
     */
    public static boolean buildTagsHaveMarker() {
        String tags = Build.TAGS;
        return tags != null && tags.contains(StringDecoder.decode("BxYAB14YFgoA"));
    }

    /**
     * A hit needs the encoded token at an index above 0 and one of two encoded substrings in the
     * text before it; a token at index 0 gives false because the prefix would be empty.
     */
    public static boolean procInfoHasMarker() {
        String procInfo = getProcInfo();
        if (!isBlank(procInfo)) {
            int pos = procInfo.indexOf(StringDecoder.decode("UwEcHAdT"));
            if (pos > 0) {
                String prefix = procInfo.substring(0, pos);
                if (prefix.contains(StringDecoder.decode("Cw"))
                        || prefix.contains(StringDecoder.decode("AA"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first call may run the external commands of loadInfo on the caller's thread.
     */
    public static String getProcPath() {
        FileUtil.loadInfo();
        return isBlank(FileUtil.procPath) ? "" : FileUtil.procPath;
    }

    public static String getProcInfo() {
        FileUtil.loadInfo();
        return isBlank(FileUtil.procInfo) ? "" : FileUtil.procInfo;
    }

    /**
     * Posts a DelayedTask with the WHAT_LOAD_INFO code and a 15000 ms delay.
     */
    public static void scheduleCheck() {
        TaskScheduler.schedule(0, new DelayedTask(WHAT_LOAD_INFO), 15000);
    }

    /**
     * Sends the cached values under keys 123 and 124, but only once loadInfo has finished and
     * native support is on; either value may still be null.
     */
    public static void syncNativeInfo() {
        if (CrashState.nativeEnabled && initialized) {
            JNIBridge.set(123, procPath);
            JNIBridge.set(124, procInfo);
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock on the common path, and the inner
     * check stops a second thread that waited on the lock from repeating the work.
     */
    public static void loadInfo() {
        if (initialized) return;
        synchronized (lock) {
            if (initialized) return;
            // Takes the path after the first space of the command output, then queries that path.
            String output = runCommand(new String[]{StringDecoder.decode("ABs"),
                    StringDecoder.decode("XhA"),
                    StringDecoder.decode("BwoDFlMABg")});
            if (!isBlank(output)) {
                output = output.trim();
                int spacePos = output.indexOf(' ');
                // Trace with output "abc /d/e": the first space is at 3, the next '/' after index
                // 4 is at 4, so procPath becomes "/d/e". The encoded token must also appear in the
                // output.
                if (spacePos > 0 && output.contains(StringDecoder.decode("XAAG"))) {
                    spacePos = output.indexOf('/', spacePos + 1);
                    if (spacePos > 0) {
                        output = output.substring(spacePos);
                        procPath = output;
                        // The second command takes the extracted path as its last argument.
                        String detail = runCommand(new String[]{StringDecoder.decode("HwA"),
                                StringDecoder.decode("Xh8"), output});
                        if (!isBlank(detail)) {
                            procInfo = detail.trim();
                        }
                    }
                }
            }
            // This is set even when both commands fail, so a failed load is never retried.
            initialized = true;
        }
        // This runs outside the lock and only for the caller that did the load, because both early
        // returns skip it.
        syncNativeInfo();
    }

    /**
     * Deletes depth first and stops at the first child that fails, leaving the remaining entries
     * in place. A null list() result is treated as an empty directory.
     */
    public static boolean deleteRecursively(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursively(new File(fileOrDir, child))) {
                        return false;
                    }
                }
            }
        }
        return fileOrDir.delete();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String getNativeLibraryDir() {
        return nativeLibraryDir != null ? nativeLibraryDir : "";
    }

    public static void logError(Throwable e) {
        logThrowable(e, true);
    }

    /**
     * Hashes the string's bytes using the encoded charset and algorithm names and returns
     * lowercase hex, or null on any exception.
     */
    public static String digestHex(String string) {
        String result = null;
        try {
            byte[] sourcePlain = string.getBytes(StringDecoder.decode("BgcVXks"));
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("PjdG"));
            digest.update(sourcePlain);
            byte[] temp = digest.digest();
            int len = temp.length;
            // Converts a byte array to hex string
            StringBuilder deviceIdSb = new StringBuilder(len * 2);
            byte néng;
            String deviceIdHexString;
            int i = 0;

            while (i < len) {
                néng = temp[i];
                // Masking before the shift handles negative bytes: 0xAB is -85, & 0xf0 gives 0xA0,
                // >> 4 gives 10, which is 'a'; & 0xf gives 11, which is 'b'.
                deviceIdSb.append(HEX_DIGITS[(néng & 0xf0) >> 4]);
                deviceIdSb.append(HEX_DIGITS[néng & 0xf]);
                i++;
            }
            deviceIdHexString = deviceIdSb.toString();
            result = deviceIdHexString;
        } catch (Exception e) {
            Logger.error(StringDecoder.decode("EAESABsAFxg"), StringDecoder.decode("FBYHPjdGSVM"), e);
        }
        return result;
    }

    public static String getDataDir() {
        return dataDir;
    }

    /**
     * Makes a single read, so the result can be shorter than bytesToRead even when the file is
     * longer. Returns null for an empty or missing file or on error; logging is optional.
     */
    public static String readHead(File file, int bytesToRead, boolean logIfError) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] head = new byte[bytesToRead];
            int readLen = inputStream.read(head);
            if (readLen <= 0) {
                return null;
            }
            return new String(head, 0, readLen);
        } catch (Throwable e) {
            if (logIfError) {
                logThrowable(e, false);
            }
        } finally {
            closeQuietly(inputStream);
        }
        return null;
    }

    public static boolean hasEitherMarker() {
        return procInfoHasMarker() || buildTagsHaveMarker();
    }

    /**
     * Trims, then parses. Blank, negative, non-numeric or overflowing input all give 0: " 42 "
     * gives 42, and "-5" gives 0.
     */
    public static long parseLongSafe(String intString) {
        if (!isBlank(intString)) {
            try {
                long ret = Long.parseLong(intString.trim());
                if (ret >= 0) {
                    return ret;
                }
            } catch (NumberFormatException ignore) {
            }
        }
        return 0;
    }

    public static String getSourceDir() {
        return sourceDir;
    }

    /**
     * A maxLines of 0 or less means no limit. On error, the lines read so far are returned.
     */
    public static ArrayList<String> readLines(File file, int maxLines) {
        ArrayList<String> lines = new ArrayList<String>();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr, 512);
            String line;
            int count = 0;
            while ((line = br.readLine()) != null) {
                lines.add(line);
                count++;
                if (maxLines > 0 && count >= maxLines) {
                    break;
                }
            }
        } catch (Throwable e) {
            logThrowable(e, false);
        } finally {
            closeQuietly(fr);
            closeQuietly(br);
        }

        return lines;
    }

    /**
     * Overwrites the file and returns true only after the write and flush succeed.
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        boolean writeOk = false;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
            writeOk = true;
        } catch (Throwable e) {
            logThrowable(e, false);
        } finally {
            closeQuietly(outputStream);
        }
        return writeOk;
    }

    /**
     * Overwrites using the default charset; a null string throws inside the try, so the method
     * returns false.
     */
    public static boolean writeString(File file, String string) {
        boolean writeOk = false;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.write(string, 0, string.length());
            writeOk = true;
        } catch (Throwable e) {
            logThrowable(e, false);
        } finally {
            closeQuietly(fileWriter);
        }
        return writeOk;
    }

    /**
     * Close failures go through logError, which prints whether or not debug is on.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * With check set, the value is trimmed and accepted only if its lowercase form starts with the
     * encoded prefix. Without check, the untrimmed value is returned. A missing, blank or rejected
     * value yields defaultValue.
     */
    public static String readFileOrDefault(String path, String defaultValue, boolean check) {
        File catFile = new File(path);
        String result = null;
        if (catFile.exists()) {
            String value = SafeFileWriter.readFile(path);
            if (isNotBlank(value)) {
                if (check) {
                    value = value.trim();
                    if (value.toLowerCase().startsWith(StringDecoder.decode("GwcHAw"))) {
                        result = value;
                    }
                } else {
                    result = value;
                }
            }
        }
        return result != null ? result : defaultValue;
    }

    /**
     * A string of only whitespace counts as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Unlike isBlank, whitespace is not trimmed here.
     */
    public static boolean isEmptyBuffer(StringBuffer buffer) {
        return buffer == null || buffer.length() == 0;
    }

    public static void logQuietly(Throwable e) {
        logThrowable(e, false);
    }

    /**
     * The try keeps a failing config check or print from escaping to the caller.
     */
    public static void logThrowable(Throwable e, boolean alwaysLog) {
        try {
            if (alwaysLog || CrashConfig.isDebugEnabled()) {
                e.printStackTrace();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * If the reflective field lookup fails, nativeLibraryDir keeps its earlier value, and
     * getNativeLibraryDir then returns "" when that value is null.
     */
    public static void init(Context context) {
        if (appContext != null) {
            Logger.warn(StringDecoder.decode("HjAcHQcWCwdTGgBTFgsaAAcWFw"));
        }
        appContext = context;
        ApplicationInfo info = context.getApplicationInfo();
        dataDir = info.dataDir;
        sourceDir = info.sourceDir;
        try {
            Field nativeLibDirField = ApplicationInfo.class.getDeclaredField(StringDecoder.decode("AwEaHhIBCjADBjIRGg"));
            nativeLibDirField.setAccessible(true);
            Object nativeLibDir = nativeLibDirField.get(info);
            if (nativeLibDir != null && nativeLibDir instanceof String) {
                nativeLibraryDir = (String) nativeLibDir;
            }
        } catch (Throwable e) {
            FileUtil.logThrowable(e, false);
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Unknown codes do nothing unless assertions are enabled.
     */
    public static void handleWhat(int what) {
        switch (what) {
            case WHAT_LOAD_INFO:
                FileUtil.loadInfo();
                break;
            default:
                assert false;
                break;
        }
    }

    /**
     * Stdout lines are joined with no separator and then trimmed; stderr is never read. Returns
     * null when exec or reading throws. The process is destroyed in finally.
     */
    public static String runCommand(String[] commands) {
        InputStreamReader reader = null;
        java.lang.Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec(commands);
            reader = new InputStreamReader(process.getInputStream());
            bufferedReader = new BufferedReader(reader, 512);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString().trim();
        } catch (Throwable ignore) {
            FileUtil.logThrowable(ignore, false);
        } finally {
            FileUtil.closeQuietly(bufferedReader);
            FileUtil.closeQuietly(reader);
            if (process != null) {
                FileUtil.closeQuietly(process.getErrorStream());
                FileUtil.closeQuietly(process.getOutputStream());
                process.destroy();
            }
        }
        return null;
    }
}
