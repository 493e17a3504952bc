// Stand-in for the crash SDK's LogType: the log-kind bits (native 1, Java 16, unexpected exit 256, ANR 0x100000) and their tests.
package com.uc.crashsdk.export;

public class LogType {
    public static final int NATIVE = 1;
    public static final int JAVA = 16;
    public static final int UNEXP = 256;
    public static final int ANR = 1048576;

    public static boolean isForJava(int type) { return (type & JAVA) != 0; }

    public static boolean isForNative(int type) { return (type & NATIVE) != 0; }

    public static boolean isForANR(int type) { return (type & ANR) != 0; }

    public static boolean isForUnexp(int type) { return (type & UNEXP) != 0; }

    public static int addType(int type, int add) { return type | add; }

    public static int removeType(int type, int remove) { return type & ~remove; }
}
