// Stand-in for the crash SDK's configuration: the settings its Java half reads, kept as plain static fields.
package com.uc.crashsdk;

import com.uc.crashsdk.util.FileUtil;

public class CrashConfig {
    public static boolean enabled = true, debugEnabled, debugLogEnabled, debugMode, foregroundCheckEnabled = true, versionCheckEnabled = true;
    public static String crashLogDir, crashCacheDir, basePath;
    public static String version = "", subVersion = "", buildSeq = "", appKey = "", channelId = "", buildNumber = "", deviceId = "";
    public static long restartInterval = -1;
    public static int updateIntervalSeconds = 0, updateFlags = 0;

    static String under(String dir, String name) {
        return dir != null ? dir : FileUtil.getDataDir() + "/crashsdk/" + name + "/";
    }

    public static String getCrashLogDir() { return under(crashLogDir, "logs"); }

    public static String getCrashCacheDir() { return under(crashCacheDir, "cache"); }

    public static String getBasePath() { return under(basePath, "base"); }

    public static boolean isEnabled() { return enabled; }

    public static boolean isDebugEnabled() { return debugEnabled; }

    public static boolean isDebugLogEnabled() { return debugLogEnabled; }

    public static boolean isDebugMode() { return debugMode; }

    public static boolean isForegroundCheckEnabled() { return foregroundCheckEnabled; }

    public static boolean isVersionCheckEnabled() { return versionCheckEnabled; }

    public static long getRestartInterval() { return restartInterval; }

    public static int getUpdateIntervalSeconds() { return updateIntervalSeconds; }

    public static int getUpdateFlags() { return updateFlags; }

    public static String getVersion() { return version; }

    public static String getSubVersion() { return subVersion; }

    public static String getBuildSeq() { return buildSeq; }

    public static String getAppKey() { return appKey; }

    public static String getChannelId() { return channelId; }

    public static String getBuildNumber() { return buildNumber; }

    public static String getDeviceId() { return deviceId; }
}
