/*
 * Prepares a task's plugin file before loading and reports the result through the environment
 * callback. prepareUpdate sets the task state that picks a branch in run. State 2 has the
 * repository supply a destination file and copies the plugin URL's content into it. State 3
 * downloads from the resolved URL, then either accepts the file by its expected hash or hands it
 * to the update callback's applyPatch. Failures go through failUpdate and cancellations through
 * cancel, and both success and failure end in notifyReady.
 */
package com.kwai.sodler.lib;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;
import com.kwai.sodler.lib.core.Task;
import com.kwai.sodler.lib.core.Updater;
import com.kwai.sodler.lib.ext.PluginError;
import com.kwai.sodler.lib.model.PluginInfo;

import java.io.File;

import strings.codec.StringDecoder;

/**
 * 插件更新器，负责插件的下载更新工作
 */
public final class PluginUpdater implements Updater {
    public final Context mContext;
    /**
     * Set through setCallback and needed only on the state-3 patch route; when it is null there,
     * applyPatch throws UpdateError 2008.
     */
    public Callback updateCallback;

    public PluginUpdater(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Returns the same task, with the outcome in its state: 1 means ready with a plugin path, -4
     * failed, -7 canceled, and other states from prepareUpdate pass through unchanged.
     * notifyProgress fires once before preparation starts.
     */
    @Override // com.kwai.sodler.lib.core.Updater
    public final Task run(@NonNull Task task) {
        new StringBuilder(StringDecoder.decode("IAcSAQdTBgMXEgcWX1MaF1NOUw")).append(task.getId());
        task.setAction(StringDecoder.decode("JgMXEgcW"));
        notifyProgress(task);
        String decode = StringDecoder.decode("MBIdUx0cB1MUFgdTBxYeA1MVGh8WX1MWAQEcAVNOUw");
        String tag = StringDecoder.decode("IBwXHxYBXQYDFxIHFg");
        prepareUpdate(task);
        if (task.isCanceled()) {
            cancel(task);
            return task;
        }
        if (task.getState() == 2) {
            try {
                // Both download branches prepare storage first, and a failure there is reported as
                // code 2005.
                task.getEnvironment().getRepository().prepareStorage();
            } catch (Throwable th3) {
                SodlerLogger.e(tag, th3);
                failUpdate(task, new PluginError.UpdateError(th3, 2005));
                return task;
            }
            final File download;
            try {
                // The repository returns the destination file for the plugin URL, with false as
                // its second argument. The contents are then copied into that file. A failure in
                // the download call is reported as code 2003, and a failure in the copy as code
                // 2004.
                download = task.getEnvironment().getRepository().download(task.getPluginUrl(), false);
            } catch (Throwable th2) {
                StringBuilder sb = new StringBuilder(decode);
                sb.append(th2.getLocalizedMessage());
                SodlerLogger.e(tag, th2);
                failUpdate(task, new PluginError.UpdateError(th2, 2003));
                return task;
            }
            if (task.isCanceled()) {
                cancel(task);
                return task;
            }
            try {
                FileUtils.copyFile(this.mContext, task.getPluginUrl(), download);
                task.setPluginPath(download.getAbsolutePath());
                task.setState(1);
                notifyReady(task);
                return task;
            } catch (Throwable th) {
                SodlerLogger.e(tag, th);
                failUpdate(task, new PluginError.UpdateError(th, 2004));
                return task;
            }
        } else if (task.getState() == 3) {
            try {
                task.getEnvironment().getRepository().prepareStorage();
            } catch (Throwable th5) {
                SodlerLogger.e(tag, th5);
                failUpdate(task, new PluginError.UpdateError(th5, 2005));
                return task;
            }
            File file3;
            try {
                // Downloads from the URL set by applyUpdateInfo, using the timeout from the
                // environment config.
                file3 = task.getEnvironment().getRepository().download(task.getDownloadUrl(), task.getEnvironment().getConfig().getTimeout());
            } catch (Throwable th4) {
                StringBuilder sb = new StringBuilder(decode);
                sb.append(th4.getLocalizedMessage());
                SodlerLogger.e(tag, th4);
                failUpdate(task, new PluginError.UpdateError(th4, 2003));
                return task;
            }
            // an already downloaded file with the expected hash is used as is
            if (task.getExpectedHash() != null && file3.exists() && TextUtils.equals(HashUtils.getFileHash(file3), task.getExpectedHash())) {
                task.setPluginPath(file3.getAbsolutePath());
                task.setState(1);
                notifyReady(task);
                return task;
            }
            // Without an expected hash, or on a hash mismatch, the file goes to applyPatch. The
            // path and state 1 are recorded only if the patch returns normally.
            try {
                applyPatch(task, file3);
                task.setPluginPath(file3.getAbsolutePath());
                task.setState(1);
                notifyReady(task);
                return task;
            } catch (PluginError.CancelError unused) {
                cancel(task);
                return task;
            } catch (PluginError.UpdateError e) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode("NxwEHR8cEhdTAx8GFBodUxUSGh9fUxYBARwBU05T"));
                sb.append(e.getLocalizedMessage());
                SodlerLogger.e(tag, e);
                task.setError(e);
                failUpdate(task, e);
                return task;
            }
        } else {
            // States other than 2 and 3, such as -2 or -3 from prepareUpdate, are reported as they
            // are, with no download.
            notifyReady(task);
        }
        return task;
    }

    @Override // com.kwai.sodler.lib.core.Updater
    public final Updater setCallback(Callback callback) {
        this.updateCallback = callback;
        return this;
    }

    /**
     * Sets state -4, stores the error and calls task.cleanup(). It then uses the same notifyReady
     * as success, so the callback must tell the two apart by state.
     */
    private void failUpdate(Task task, PluginError.UpdateError updateError) {
        new StringBuilder(StringDecoder.decode("HB02AQEcAVMABxIHFlNOUw")).append(task.getState());
        task.setState(-4);
        task.setError(updateError);
        task.cleanup();
        notifyReady(task);
    }

    public static void notifyReady(Task task) {
        new StringBuilder(StringDecoder.decode("HB0jHAAHJgMXEgcWUwAHEgcWU05T")).append(task.getState());
        task.getEnvironment().getCallback().notifyReady(task);
    }

    public static void cancel(Task task) {
        new StringBuilder(StringDecoder.decode("HB0wEh0QFh8WF1MABxIHFlNOUw")).append(task.getState());
        task.setState(-7);
        task.getEnvironment().getCallback().notifyCancel(task);
    }

    public static void notifyProgress(Task task) {
        new StringBuilder(StringDecoder.decode("HB0jARYmAxcSBxZTAAcSBxZTTlM")).append(task.getState());
        task.getEnvironment().getCallback().notifyProgress(task);
    }

    /**
     * Clears the task's cache when a reset is requested. An up-to-date task gets state 2 and the
     * resolved version. Otherwise the installer prepares the task when no cached file exists, and
     * applyUpdateInfo sets the state. Any exception here, including one from a null resolve result
     * on the up-to-date route, is caught and turned into state -2 with UpdateError 2006, not
     * rethrown.
     */
    private Task prepareUpdate(Task task) {
        if (task.shouldResetCache()) {
            task.getEnvironment().getRepository().clearCache(task.getId());
        }
        try {
            if (task.isUpToDate()) {
                PluginInfo resolve = PluginResolver.resolve(task);
                task.setState(2);
                task.setVersion(resolve.version);
            } else {
                if (!task.isUpToDate() && task.getCachedFile() == null) {
                    task.getEnvironment().getInstaller().prepare(task);
                }
                if (TextUtils.isEmpty(task.getId())) {
                    applyUpdateInfo(-1, task);
                } else {
                    applyUpdateInfo(0, task);
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("IRYCBhYAB1MBFh4cBxZTAx8GFBodUxodFRxTFRIaH19TFgEBHAFTTlM"));
            sb.append(e.toString());
            String decode = StringDecoder.decode("IBwXHxYBXQYDFxIHFg");
            SodlerLogger.w(decode, sb.toString());
            SodlerLogger.e(decode, e);
            task.setState(-2);
            task.setError(new PluginError.UpdateError(e, 2006));
        }
        return task;
    }

    /**
     * With i 0 and a resolved plugin, it sets state 3 and copies the URL, check values and version
     * onto the task. With i 0 but nothing resolved, or with i -1, the state becomes -3; any other
     * i leaves it unchanged. Example: an empty task id leads to -1, then -3, then run's final
     * branch calls notifyReady.
     */
    @TargetApi(11)
    private void applyUpdateInfo(int i, @NonNull Task task) {
        if (i == 0) {
            PluginInfo resolve = PluginResolver.resolve(task);
            if (resolve != null) {
                new StringBuilder(StringDecoder.decode("NxwEHR8cEhdTHRYEUwMfBhQaHV9TBRYBABocHVNOUw")).append(resolve.version).append(StringDecoder.decode("X1MGAR9TTlM")).append(resolve.downloadUrl);
                task.setState(3);
                task.setDownloadUrl(resolve.downloadUrl);
                task.setCheckValue(resolve.checkValue);
                task.setDownloadHash(resolve.checkMark);
                task.setVersion(resolve.version);
                return;
            }
        } else if (i != -1) {
            return;
        }
        task.setState(-3);
    }

    /**
     * Times the callback's patch and logs the elapsed milliseconds with Log.v. Exceptions from the
     * callback propagate unchanged, and the elapsed-time log is skipped then.
     */
    private void applyPatch(Task task, File file) throws PluginError.UpdateError, PluginError.CancelError {
        long currentTimeMillis = System.currentTimeMillis();
        Log.v(StringDecoder.decode("IBwXHxYBXQYDFxIHFg"), StringDecoder.decode("AAcSAQdTFxwEHR8cEhdJ") + task.getId());
        Callback callback = this.updateCallback;
        if (callback == null) {
            throw new PluginError.UpdateError(StringDecoder.decode("BgMXEgcWUw"), 2008);
        }
        callback.applyPatch(task, file);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        Log.v(StringDecoder.decode("IBwXHxYBXQYDFxIHFg"), StringDecoder.decode("FRodGgAbUxccBB0fHBIXSQ") + task.getId() + StringDecoder.decode("UxAcAAdJ") + currentTimeMillis2);
    }
}
