package app.download;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import com.android.media.App;

import java.io.File;

import strings.codec.StringDecoder;

/**
 * 下载管理器
 */
public final class DownloadManager {

    public static volatile DownloadManager instance;
    public DownloadListener2 listener;
    public String savePath;
    public String currentUrl;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    public String getMimeType(File file) {
        String fileName = file.getName();
        String extension = fileName.substring(fileName.lastIndexOf(StringDecoder.decode("XQ")) + 1, fileName.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public String getDownloadDir(Context context) {
        return context.getExternalFilesDir(StringDecoder.decode("IBgaHVw3HAQdHxwSF1w"))
                .getAbsolutePath();
    }

    public void initDownloader(Application application) {
        DownloadMgrInitialParams.InitCustomMaker downloader = FileDownloader.setupOnApplicationOnCreate(application);
        FileDownloadUrlConnection.Configuration downloaderConfig = new FileDownloadUrlConnection.Configuration();
        downloaderConfig.connectTimeout(15000);
        downloaderConfig.readTimeout(15000);
        downloader.connectionCreator(new FileDownloadUrlConnection.Creator(downloaderConfig));
        downloader.connectionCountAdapter(new FileDownloadHelper.ConnectionCountAdapter() {
            @Override
            public int determineConnectionCount(int downloadId, String url, String path, long totalLength) {
                return 3;
            }
        });
        downloader.commit();
    }

    public void openFile(Context context, File targerFile) {
        if (context == null) {
            return;
        }

        if (targerFile == null || !targerFile.exists()) {
            return;
        }

        try {
            Intent intent = new Intent(StringDecoder.decode("Eh0XARwaF10aHQcWHQddEhAHGhwdXSU6NiQ"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + StringDecoder.decode("XSMBHAUaFxYB"),
                        targerFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri,
                        StringDecoder.decode("EgMDHxoQEgcaHB1cBR0XXRIdFwEcGhddAxIQGBIUFl4SARAbGgUW"));
            } else {
                Uri uri = Uri.fromFile(targerFile);
                String mimetype = getMimeType(targerFile);
                intent.setDataAndType(uri, mimetype);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public boolean isCurrentUrl(String url) {
        if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(url)) {
            return false;
        }

        return currentUrl.equals(url);
    }

    public boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public DownloadManager setListener(DownloadListener2 listener) {
        this.listener = listener;
        return instance;
    }

    public void setCurrentUrl(String currentUrl) {
        if (currentUrl == null) {
            this.currentUrl = null;
        } else {
            this.currentUrl = new StringBuilder(currentUrl).toString();
        }
    }

    public void launchApp(Context context, String packageName) {
        // 判断包名为空，不做跳转
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // 判断上下文为空，不做跳转
        if (context == null) {
            return;
        }

        // 包管理器
        PackageManager packageManager = context.getPackageManager();

        // 判断包名是否已经安装
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                // 应用未安装
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 跳转App
        try {
            // 跳转App
            Intent launchApp = packageManager.getLaunchIntentForPackage(packageName);
            if (launchApp != null) {
                launchApp.addCategory(StringDecoder.decode("Eh0XARwaF10aHQcWHQddEBIHFhQcAQpdPzImPTA7NiE"));
                launchApp.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchApp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(String url) {
        downloadWithPath(url, savePath);
    }

    public void downloadWithPath(final String url, String path) {
        savePath = path;

        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(0,
                        StringDecoder.decode("FxwEHR8cEhdTAxIHG1MaAFMWHgMHCg"),
                        url);
            }
            return;
        }

        if (TextUtils.isEmpty(savePath)) {
            savePath = getDownloadDir(App.getInstance().getContext());
        }

        final BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(savePath, true);
        task.setListener(new FileDownloadListener() {
            @Override
            public void error(BaseDownloadTask task, Throwable throwable) {
                String mesage = throwable.getLocalizedMessage();
                if (StringDecoder.decode("BxoeFhwGBw").equals(mesage)) {
                    downloadWithPath(task.getUrl(), savePath);
                } else {
                    if (listener != null) {
                        listener.onError(task.getId(), throwable.getLocalizedMessage(), task.getUrl());
                    }
                }
            }

            @Override
            public void blockComplete(BaseDownloadTask task) {
                String path =  task.getPath() + File.separator + task.getFilename();
                final File targetFile = new File(path);

                if (listener != null) {
                    listener.onFinish(targetFile, task.getUrl());
                } else {
                    openFile(App.getInstance().getContext(), targetFile);
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.onPause(task.getUrl());
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                String path = task.getPath() + File.separator + task.getFilename();
                final File targetFile = new File(path);

                if (listener != null) {
                    listener.onFinish(targetFile, task.getUrl());
                } else {
                    openFile(App.getInstance().getContext(), targetFile);
                }
            }

            @Override
            public void retry(BaseDownloadTask task, Throwable throwable, int soFarBytes, int totalBytes) {

            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int percent = (int) (((float) soFarBytes / (float) totalBytes) * 100f);
                if (listener != null) {
                    listener.onProgress(percent, task.getUrl());
                }
            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int percent = (int) (((float) soFarBytes / (float) totalBytes) * 100f);
                if (percent < percent) {
                    percent = 0;
                }

                if (listener != null) {
                    listener.onStart(percent, task.getUrl());
                }
            }

            @Override
            public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                int percent = (int) (((float) soFarBytes / (float) totalBytes) * 100f);
                if (percent < percent) {
                    percent = 0;
                }
                if (listener != null) {
                    listener.onConnection(percent, task.getUrl());
                }
            }

        });

        task.start();
    }

}
