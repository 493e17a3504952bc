// Stand-in for the crash SDK's JNIBridge; its native library is not had, so each call answers 0, false or null (callers reach it only when CrashState.nativeEnabled).
package com.uc.crashsdk;

public class JNIBridge {
    public static long set(int key, boolean value) { return nativeSet(key, value ? 1 : 0, null, null); }

    public static long set(int key, long value) { return nativeSet(key, value, null, null); }

    public static long set(int key, String value) { return nativeSet(key, 0, value, null); }

    public static long cmd(int key) { return nativeCmd(key, 0, null, null); }

    public static long nativeSet(int key, long value, String text, Object[] args) { return 0; }

    public static long nativeCmd(int key, long value, String text, Object[] args) { return 0; }

    public static void nativeSetForeground(boolean foreground) { }

    public static boolean nativeChangeState(String state, String line, boolean reopen) { return false; }

    public static void nativeAddHeaderInfo(String key, String value) { }

    public static int nativeAddDumpFile(String name, String path, boolean isText, boolean writeKey, int type, boolean delete) { return 0; }

    public static int nativeAddCallbackInfo(String name, int type, long callback, int arg) { return 0; }

    public static String nativeGetCallbackInfo(String name, long callback, int arg, boolean flag) { return null; }

    public static int nativeCreateCachedInfo(String name, int maxLines, int type) { return 0; }

    public static boolean nativeAddCachedInfo(String name, String line) { return false; }

    public static int nativeOpenFile(String path) { return -1; }

    public static void nativeCloseFile(int fd) { }

    public static boolean nativeLockFile(int fd, boolean lock) { return false; }

    public static boolean nativeIsCrashing() { return false; }
}
