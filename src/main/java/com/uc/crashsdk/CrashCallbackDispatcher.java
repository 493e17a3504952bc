/*
 * Holds one optional ICrashClient and four size-capped lists of Bundle callbacks, and fans
 * crash-related events out to both. Each list is created lazily with double-checked locking on
 * lock, then guarded by synchronizing on the list itself, both when adding and while dispatching.
 * Dispatch methods call the client first, then each callback with a freshly built Bundle.
 * Exceptions are logged quietly so one failing receiver does not stop the rest, except that the
 * client calls in notifyAddCrashStats and getCallbackInfo are not wrapped and their exceptions
 * propagate to the caller.
 */
package com.uc.crashsdk;

import android.os.Bundle;
import android.webkit.ValueCallback;

import com.uc.crashsdk.export.ICrashClient;
import com.uc.crashsdk.util.FileUtil;
import com.uc.crashsdk.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public final class CrashCallbackDispatcher {

    /**
     * Most notify methods copy this into a local first, so a concurrent setCrashClient cannot
     * change it between the null check and the call.
     */
    public static ICrashClient crashClient = null;

    /**
     * Volatile so the unsynchronized null check in the double-checked creation sees a fully
     * constructed list.
     */
    public static volatile List<ValueCallback<Bundle>> crashCallbacks = null;

    public static volatile List<ValueCallback<Bundle>> processCallbacks = null;

    public static volatile List<ValueCallback<Bundle>> restartCallbacks = null;

    public static volatile List<ValueCallback<Bundle>> statsCallbacks = null;

    public static final Object lock = new Object();

    /**
     * Applies to each list separately. With 3, the fourth add to the same list returns false and
     * that callback is not registered.
     */
    public static int maxCallbacks = 3;

    public static void setCrashClient(ICrashClient client) {
        crashClient = client;
    }

    /**
     * Returns true only if the callback was appended. The same null callback or duplicate can be
     * added as long as the list is under maxCallbacks.
     */
    public static boolean addCrashCallback(ValueCallback<Bundle> callback) {
        if (crashCallbacks == null) {
            synchronized (lock) {
                if (crashCallbacks == null) {
                    crashCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        // Locking the list itself serializes adding with dispatch, so an add made during a
        // dispatch waits until every current callback has run.
        synchronized (crashCallbacks) {
            if (crashCallbacks.size() < maxCallbacks) {
                crashCallbacks.add(callback);
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as addCrashCallback, for logs produced by other processes.
     */
    public static boolean addProcessCallback(ValueCallback<Bundle> callback) {
        if (processCallbacks == null) {
            synchronized (lock) {
                if (processCallbacks == null) {
                    processCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        synchronized (processCallbacks) {
            if (processCallbacks.size() < maxCallbacks) {
                processCallbacks.add(callback);
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, for callbacks run by notifyCrashRestarting.
     */
    public static boolean addRestartCallback(ValueCallback<Bundle> callback) {
        if (restartCallbacks == null) {
            synchronized (lock) {
                if (restartCallbacks == null) {
                    restartCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        synchronized (restartCallbacks) {
            if (restartCallbacks.size() < maxCallbacks) {
                restartCallbacks.add(callback);
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, for callbacks run by notifyAddCrashStats.
     */
    public static boolean addStatsCallback(ValueCallback<Bundle> callback) {
        if (statsCallbacks == null) {
            synchronized (lock) {
                if (statsCallbacks == null) {
                    statsCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        synchronized (statsCallbacks) {
            if (statsCallbacks.size() < maxCallbacks) {
                statsCallbacks.add(callback);
                return true;
            }
        }
        return false;
    }

    /**
     * A blank path is logged and nobody is notified. Otherwise, the process argument matching
     * CrashState's current name routes to onLogGenerated and crashCallbacks, and a mismatch routes
     * to onClientProcessLogGenerated and processCallbacks.
     */
    public static void dispatchLogGenerated(String path, String process, String type) {
        if (FileUtil.isBlank(path)) {
            Logger.log(StringDecoder.decode("EAESABsAFxg"),
                    StringDecoder.decode("HB0_HBQ0Fh0WARIHFhdTFRofFlMdEh4WUxoAUx0GHx9S"), null);
            return;
        }
        boolean crashInCurrentProcess = CrashState.getProcessName().equals(process);
        if (crashClient != null) {
            File file = new File(path);
            try {
                if (crashInCurrentProcess) {
                    crashClient.onLogGenerated(file, type);
                } else {
                    crashClient.onClientProcessLogGenerated(process, file, type);
                }
            } catch (Throwable e) {
                FileUtil.logQuietly(e);
            }
        }
        // The list reference is read once here, so the loop below uses the same list it locked
        // even if the field is replaced later.
        List<ValueCallback<Bundle>> callbacks = crashInCurrentProcess ? crashCallbacks : processCallbacks;
        if (callbacks != null) {
            synchronized (callbacks) {
                for (ValueCallback<Bundle> callback : callbacks) {
                    try {
                        // A new Bundle per callback keeps one callback's changes to its bundle
                        // from reaching the next callback.
                        Bundle bundle = new Bundle();
                        bundle.putString(StringDecoder.decode("FRofFiMSBxs9Eh4W"), path);
                        // Only other-process logs carry the process name, since for the current
                        // process it equals the local name.
                        if (!crashInCurrentProcess) {
                            bundle.putString(StringDecoder.decode("AwEcEBYAAD0SHhY"), process);
                        }
                        bundle.putString(StringDecoder.decode("HxwUJwoDFg"), type);
                        callback.onReceiveValue(bundle);
                    } catch (Throwable e) {
                        FileUtil.logQuietly(e);
                    }
                }
            }
        }
    }

    /**
     * Returns the client's substitute file, or the original file when there is no client or the
     * client throws.
     */
    public static File notifyBeforeUpload(File file) {
        ICrashClient client = crashClient;
        if (client != null) {
            try {
                return client.onBeforeUploadLog(file);
            } catch (Throwable e) {
                FileUtil.logQuietly(e);
            }
        }
        return file;
    }

    /**
     * The client is notified before the restart callbacks, and each callback receives the same
     * debug flag in its own Bundle.
     */
    public static void notifyCrashRestarting(boolean isDebug) {
        ICrashClient client = crashClient;
        if (client != null) {
            try {
                client.onCrashRestarting(isDebug);
            } catch (Throwable e) {
                FileUtil.logQuietly(e);
            }
        }
        if (restartCallbacks == null) {
            return;
        }
        synchronized (restartCallbacks) {
            for (ValueCallback<Bundle> callback : restartCallbacks) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(StringDecoder.decode("GgA5EgUS"), isDebug);
                    callback.onReceiveValue(bundle);
                } catch (Throwable e) {
                    FileUtil.logQuietly(e);
                }
            }
        }
    }

    /**
     * The client call is outside any try, so a client exception skips every stats callback.
     */
    public static void notifyAddCrashStats(String processName, int crashNumber, int requestPolicy) {
        ICrashClient client = crashClient;
        if (client != null) {
            client.onAddCrashStats(processName, crashNumber, requestPolicy);
        }
        if (statsCallbacks == null) {
            return;
        }
        synchronized (statsCallbacks) {
            for (ValueCallback<Bundle> callback : statsCallbacks) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("AwEcEBYAAD0SHhY"), processName);
                    bundle.putInt(StringDecoder.decode("GBYK"), crashNumber);
                    bundle.putInt(StringDecoder.decode("EBwGHQc"), requestPolicy);
                    callback.onReceiveValue(bundle);
                } catch (Throwable e) {
                    FileUtil.logQuietly(e);
                }
            }
        }
    }

    /**
     * Returns "" when no client is set, and otherwise passes the client's value back unchanged.
     */
    public static String getCallbackInfo(String infoName, boolean isDebug) {
        ICrashClient client = crashClient;
        String callbackInfo = "";
        if (client != null) {
            callbackInfo = client.onGetCallbackInfo(infoName, isDebug);
        }
        return callbackInfo;
    }
}
