/*
 * Starts a fresh download of an ad's APK package and turns the download outcome into calls on a
 * caller-supplied status listener. download notifies onStart, records the start time and reports
 * the event before the download library is set up. It then builds one task that is tagged with the
 * ad info and saves to the ad's download path. The task's listener turns a finished task into
 * onInstalled or onError, and failures are also reported with a result message.
 */
package com.kwad.sdk.core.webview.apkdownload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.storage.WebViewReporter;
import com.kwad.sdk.packages.kwai.ApkAdInfo;
import com.kwad.sdk.utils.SdkUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import strings.codec.StringDecoder;

public final class ApkDownloadHelper {
    public interface ApkStatusListener {
        void onStart(ApkAdInfo apkAdInfo);
        void onInstalled(ApkAdInfo apkAdInfo);
        void onError(ApkAdInfo apkAdInfo);
    }

    /**
     * The listener must be non-null because onStart is called on it synchronously before the
     * download begins; packageUrl and downloadPath are taken straight from apkAdInfo.
     */
    public static void download(Context context, final ApkAdInfo apkAdInfo, @NonNull final ApkStatusListener apkStatusListener) {
        Logger.d(StringDecoder.decode("OwoRARoXNxwEHR8cEhcWAQ"), StringDecoder.decode("ARYDHAEHOwoRARoXSVMXHAQdHxwSF1hYWAYBH1M") + apkAdInfo.packageUrl);
        apkStatusListener.onStart(apkAdInfo);
        apkAdInfo.setDownloadStartTime(System.currentTimeMillis());
        WebViewReporter.reportDownload(apkAdInfo, 1);
        // setup runs before getImpl so that the downloader is bound to the context SdkUtils
        // derives from the one passed in.
        FileDownloader.setup(SdkUtils.getContext(context));
        FileDownloader.getImpl();
        // Forced re-download means a file already at downloadPath is downloaded again rather than
        // reused, and the tag lets the error callback recover the ad info from the task.
        FileDownloader.getImpl().create(apkAdInfo.packageUrl)
                .setTag(apkAdInfo)
                .setPath(apkAdInfo.downloadPath)
                .setForceReDownload(true)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected final void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // Only status -3 counts as success here; any other status on completion is
                        // treated as a failure and reported with the status number appended to the
                        // message.
                        if (task.getStatus() == -3) {
                            apkStatusListener.onInstalled(apkAdInfo);
                        } else {
                            apkStatusListener.onError(apkAdInfo);
                            WebViewReporter.reportDownloadResult(apkAdInfo, 0, 1, StringDecoder.decode("BxIAGF0UFgcgBxIHBgBbWk4") + task.getStatus());
                        }
                    }

                    @Override
                    protected final void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        WebViewReporter.reportDownloadResult(apkAdInfo, 0, 1, e.getMessage());
                        // The ad info is read back from the task tag set above, which is the same
                        // object as apkAdInfo.
                        apkStatusListener.onError((ApkAdInfo) task.getTag());
                    }
                }).start();
    }
}
