// Stand-in for the AnyThink SDK's Logger (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class Logger {
    public static void d(java.lang.String p0, java.lang.String p1) { }
    public static void debug(java.lang.String p0, java.lang.String p1) { }
    public static void e(java.lang.String p0, java.lang.String p1) { }
    public static void e(java.lang.String p0, java.lang.String p1, java.lang.Object p2) { }
    public static void error(java.lang.String p0, java.lang.String p1) { }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.Object p2) { }
    public static void exception(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void i(java.lang.String p0, java.lang.String p1) { }
    public static void info(java.lang.String p0, java.lang.String p1) { }
    public static void log(java.lang.String p0, java.lang.String p1) { }
    public static void logError(java.lang.String p0, java.lang.String p1) { }
    public static void logThrowable(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void logWarning(java.lang.String p0, java.lang.String p1) { }
    public static void verbose(java.lang.String p0, java.lang.String p1) { }
    public static void warn(java.lang.String p0, java.lang.String p1) { }
    public static void warn(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
}
