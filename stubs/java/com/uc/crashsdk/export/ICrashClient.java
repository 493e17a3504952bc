// Stand-in for the crash SDK's ICrashClient: the app's hooks into crash-log upload, restarts, stats and callback info.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onLogGenerated(File file, String logType);

    void onClientProcessLogGenerated(String processName, File file, String logType);

    File onBeforeUploadLog(File file);

    void onCrashRestarting(boolean isDebug);

    void onAddCrashStats(String processName, int crashNumber, int requestPolicy);

    String onGetCallbackInfo(String infoName, boolean isDebug);
}
