/*
 * Captures uncaught exceptions, keeps the ones whose stack trace matches the configured keywords
 * in a private SharedPreferences file, and uploads them later through StatReporter. register
 * installs the instance as the default handler and starts a background flush of entries saved by
 * earlier runs. uncaughtException saves the crash, then hands it to the handler that was in place
 * before. Each stored entry is a JSON object holding a short error line, runtime info plus the
 * full trace, and the session id. The remote app config decides both whether the handler is
 * installed and which traces are kept.
 */
package com.anythink.core.common.diagnostic;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.codec.StringDecoder;

import com.anythink.core.config.AppConfig2;
import com.anythink.core.config.ConfigManager;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.thread.TaskExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Field names of the stored JSON entry; saveCrash and the flush methods decode the same
     * literals inline rather than reading these fields.
     */
    public final String keyStack = StringDecoder.decode("EAESABssBwoDFg");

    public final String keyDetail = StringDecoder.decode("EAESABssHgAU");

    public final String keyApp = StringDecoder.decode("AwAaFw");

    /**
     * Fallback match text, used by shouldReport only when no config exists for the current app id.
     */
    public String keyword = StringDecoder.decode("EBweXRIdCgcbGh0Y");

    public static volatile CrashReporter instance;
    public Context context;

    public SharedPreferences prefs;
    /**
     * Handler that was the default before register ran; it receives each crash after it has been
     * saved. It stays null if register never ran or returned early on the config switch.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Context context) {
        this.context = context;
        // Crash entries live in their own preferences file because the flush reads and then clears
        // every key in it.
        prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsEAESABs"), Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field; the first caller's context is kept and
     * contexts passed later are ignored.
     */
    public static CrashReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter(context);
                }
            }
        }
        return instance;
    }

    public final void register() {
        AppConfig2 appConfig2;
        appConfig2 = ConfigManager.getInstance(context)
                .getConfig(InitManager.getInstance().getAppId());
        // Only an explicit switch value of 0 disables capture; a missing config still installs the
        // handler.
        if (appConfig2 != null && appConfig2.getCrashSwitch() == 0) {
            return;
        }

        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Entries persisted before an earlier process died are uploaded off the
                    // calling thread, since this does preference reads and reporting.
                    flushCachedCrashes(CrashReporter.this);
                }
            });
            // Skipping an existing CrashReporter keeps a second register call from making this
            // instance its own delegate, which would recurse without end.
            if (!((Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter))) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex == null) {
            return;
        }
        try {
            // Saving comes first and its failures are swallowed, so the previous handler still
            // gets the crash.
            saveCrash(ex);
        } catch (Throwable ignored) {
        }
        try {
            if (defaultHandler != null && defaultHandler != this && !(defaultHandler instanceof CrashReporter)) {
                // Termination is left to the previous handler; when none was captured the method
                // simply ends here.
                defaultHandler.uncaughtException(thread, ex);
                return;
            }
        } catch (Exception ignored) {
        }

    }

    private void saveCrash(Throwable e) {
        try {
            String stackTrace = stackTraceOf(e);
            // Traces that match no keyword are dropped here and never written.
            if (shouldReport(stackTrace)) {
                String err = extractErrorLine(stackTrace);
                final JSONObject crashMap;
                try {
                    crashMap = new JSONObject();
                    crashMap.put(StringDecoder.decode("EAESABssBwoDFg"), URLEncoder.encode(err));
                    // The detail field joins the JSON from collectRuntimeInfo and the full trace
                    // with a separator; both this and the error line are URL-encoded before
                    // storage.
                    crashMap.put(StringDecoder.decode("EAESABssHgAU"), URLEncoder.encode(collectRuntimeInfo() + StringDecoder.decode("eQ") + stackTrace));
                    crashMap.put(StringDecoder.decode("AwAaFw"), InitManager.getInstance().getSessionId());
                } catch (Exception ignored) {
                    return;
                }
                try {
                    // Keys are the current time in milliseconds plus a fixed suffix, so two
                    // crashes saved in the same millisecond share one key and the later one
                    // replaces the earlier.
                    String crashKey = System.currentTimeMillis() + StringDecoder.decode("LBABEgAb");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(crashKey, crashMap.toString());
                    // commit writes synchronously, which matters because the process is usually
                    // about to die when this runs.
                    editor.commit();
                } catch (Exception ignored) {
                } catch (Error ignored) {
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Decides from config which traces are kept. Example: keywords ["foo","bar"] keep a trace
     * containing bar; a switch of 0 rejects everything; an empty keyword setting accepts
     * everything; a setting that fails to parse as a JSON array falls through to false.
     */
    private boolean shouldReport(String stackTrace) {
        AppConfig2 appConfig2;
        appConfig2 = ConfigManager.getInstance(context)
                .getConfig(InitManager.getInstance().getAppId());
        if (appConfig2 != null) {
            if (appConfig2.getCrashSwitch() == 0) {
                return false;
            }
            String crashList = appConfig2.getCrashKeywords();
            try {
                if (TextUtils.isEmpty(crashList)) {
                    return true;
                }
                JSONArray arr = new JSONArray(crashList);
                for (int i = 0; i < arr.length(); i++) {
                    if (stackTrace.contains(arr.optString(i))) {
                        return true;
                    }
                }

            } catch (Throwable ignored) {
            }
        } else {
            if (stackTrace.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public static String stackTraceOf(Throwable t) {
        if (null == t) {
            return "";
        } else {
            StringWriter sw = null;
            PrintWriter pw = null;
            String ste;
            try {
                // The wrapper makes the loop start at t itself, so t and every cause in its chain
                // are checked; any UnknownHostException among them makes the method return an
                // empty trace.
                Throwable tt = new Throwable(AdUtils.getConfigValue(), t);
                while (tt != null) {
                    if (tt instanceof UnknownHostException) {
                        return "";
                    }
                    tt = tt.getCause();
                }
                sw = new StringWriter();
                pw = new PrintWriter(sw);
                // Only the original throwable is printed; the wrapper serves only the cause-chain
                // check.
                t.printStackTrace(pw);
                pw.flush();
                pw.close();
                sw.close();
                ste = sw.toString();
            } catch (Exception ignored) {
                return "";
            } finally {
                try {
                    if (sw != null) {
                        sw.close();
                    }

                    if (pw != null) {
                        sw.close();
                    }
                } catch (Throwable ignored) {
                }

            }
            return ste;
        }
    }

    private void uploadCachedCrashes() {
        Map<String, ?> crashMap = prefs.getAll();
        for (Object value : crashMap.values()) {
            String crashString = value != null ? value.toString() : "";
            if (TextUtils.isEmpty(crashString) == false) {
                try {
                    JSONObject crash = new JSONObject(crashString);
                    StatReporter.reportLog(
                            crash.optString(StringDecoder.decode("EAESABssBwoDFg")),
                            crash.optString(StringDecoder.decode("EAESABssHgAU")),
                            crash.optString(StringDecoder.decode("AwAaFw")));
                } catch (Exception ignored) {
                }
            }
        }
        if (crashMap.size() > 0) {
            prefs.edit().clear().commit();
        }
    }

    /**
     * Reports each stored JSON entry through StatReporter field by field, then clears the whole
     * file if it held anything, so entries that were empty or not valid JSON are discarded by that
     * clear rather than retried.
     */
    public static void flushCachedCrashes(CrashReporter reporter) {
        Map<String, ?> crashMap = reporter.prefs.getAll();
        for (Object value : crashMap.values()) {
            String crashString = value != null ? value.toString() : "";
            if (TextUtils.isEmpty(crashString) == false) {
                try {
                    JSONObject crash = new JSONObject(crashString);
                    StatReporter.reportLog(
                            crash.optString(StringDecoder.decode("EAESABssBwoDFg")),
                            crash.optString(StringDecoder.decode("EAESABssHgAU")),
                            crash.optString(StringDecoder.decode("AwAaFw")));
                } catch (Exception ignored) {
                }
            }
        }
        if (crashMap.size() > 0) {
            reporter.prefs.edit().clear().commit();
        }
    }

    /**
     * Builds a JSON snapshot: counts of threads whose names start with a fixed prefix, keyed by
     * name and state, their total, and memory figures. A failure before the memory step returns
     * the exception message instead of JSON.
     */
    private String collectRuntimeInfo() {
        try {
            Map<Thread, StackTraceElement[]> ths = Thread.getAllStackTraces();
            Map<String, Integer> counts = new HashMap<>(4);
            int sum = 0;
            for (Map.Entry<Thread, StackTraceElement[]> e : ths.entrySet()) {
                Thread t = e.getKey();
                String threadName = t.getName();
                if (threadName.startsWith(StringDecoder.decode("Eh0KBxsaHRg"))) {
                    // Threads with the same name and state share one counter; example: two such
                    // threads both RUNNABLE give that key the value 2, and sum becomes 2.
                    String key = threadName + StringDecoder.decode("Xg") + t.getState();
                    if (counts.containsKey(key)) {
                        counts.put(key, counts.get(key) + 1);
                    } else {
                        counts.put(key, 1);
                    }
                    sum++;
                }
            }
            JSONObject json = new JSONObject(counts);
            json.put(StringDecoder.decode("Eh0KBxsaHRgsBxsBFhIXLBAcBh0H"), sum);
            try {
                // Memory lookups have their own catch so a failure here still returns the thread
                // counts.
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("EhAHGgUaBwo"));
                Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                String unit = StringDecoder.decode("PjE");
                if (memoryInfoArray.length > 0) {
                    int memSize = memoryInfoArray[0].getTotalPss();
                    // getTotalPss reports kilobytes, so dividing by 1024 with integer truncation
                    // gives megabytes; example: 204800 becomes 200.
                    json.put(StringDecoder.decode("EgMDLB4WHhwBCg"), memSize / 1024 + unit);
                }
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // totalMem needs API 16; both values are bytes, so 4294967296 becomes 4096 after
                // dividing by 1048576.
                if (Build.VERSION.SDK_INT >= 16) {
                    json.put(StringDecoder.decode("AAoALAccBxIfLB4WHhwBCg"), (mi.totalMem / (1024 * 1024)) + unit);
                    json.put(StringDecoder.decode("AAoALBIFEhofLB4WHhwBCg"), (mi.availMem / (1024 * 1024)) + unit);
                }
            } catch (Throwable ignored) {
            }

            return json.toString();
        } catch (Throwable e) {
            return e.getMessage();
        }
    }

    /**
     * Returns the first case-insensitive match of a fixed pattern in the trace with two fixed
     * substrings removed, or an empty string when nothing matches or the regex throws.
     */
    public static String extractErrorLine(String trace) {
        String error = "";
        try {
            Pattern pattern = Pattern.compile(StringDecoder.decode("XVlMWzYLEBYDBxocHQ82AQEcAQ83FhIHG1o"), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(trace);
            if (matcher.find()) {
                error = matcher.group(0);
            }
            if (!TextUtils.isEmpty(error)) {
                error = error.replaceAll(StringDecoder.decode("MBIGABYXUxEKSQ"), "")
                        .replaceAll(StringDecoder.decode("Uw"), "");
            }
        } catch (Exception ignored) {
        }
        return error;
    }
}
