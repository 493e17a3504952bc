package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import com.android.media.App;
import com.android.media.task.data.RewardTask;
import com.android.media.task.widget.TaskActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import strings.codec.StringDecoder;

/**
 * The pending reward task (an app to download and try) and the state of its download. While a
 * task is pending, a reward request opens TaskActivity instead of an ad.
 */
public final class TaskManager {
    /** Selects the app's external cache folder in listFiles. */
    public static final String EXTERNAL_CACHE_PATH = "cache";
    /** Selects the app's external files folder in listFiles. */
    public static final String EXTERNAL_FILES_PATH = "files";

    private static volatile TaskManager instance;

    private RewardTask currentTask;
    /** The id TaskActivity was last opened with, as text; null until a task is launched. */
    private String taskId;
    private boolean started;
    private boolean finished;
    private int position = -1;
    private int closeType = View.VISIBLE;
    private List<String> cacheFiles = new ArrayList<>();
    private List<String> externalFiles = new ArrayList<>();
    private final List<String> apkFiles = new ArrayList<>();
    private final Set<String> ignored = new HashSet<>();

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    public void setCurrentTask(RewardTask task) {
        this.currentTask = task;
        this.started = false;
        this.finished = false;
        this.position = -1;
    }

    public RewardTask getCurrentTask() {
        return currentTask;
    }

    public boolean hasTask() {
        return currentTask != null;
    }

    public String getTaskId() {
        return taskId;
    }

    public void launchTask() {
        launchTaskAt(0);
    }

    /** Opens TaskActivity for the current task; source is its task id (the extra RewardAdManager also fills). */
    public void launchTaskAt(int source) {
        taskId = String.valueOf(source);
        Context context = App.getInstance().getContext();
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra(StringDecoder.decode("ABAWHRY-HBcWHw"), source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCacheFiles(List<String> files) {
        this.cacheFiles = files;
    }

    public List<String> getCacheFiles() {
        return cacheFiles;
    }

    public void setExternalFiles(List<String> files) {
        this.externalFiles = files;
    }

    public List<String> getExternalFiles() {
        return externalFiles;
    }

    public void addApkFile(String path) {
        if (!TextUtils.isEmpty(path) && !apkFiles.contains(path)) {
            apkFiles.add(path);
        }
    }

    public List<String> getApkFiles() {
        return apkFiles;
    }

    public void ignore(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            ignored.add(packageName);
        }
    }

    public boolean isIgnored(String packageName) {
        return ignored.contains(packageName);
    }

    /** The paths of the files in the app's external cache or files folder whose names end with suffix. */
    public List<String> listFiles(String folder, String suffix) {
        List<String> result = new ArrayList<>();
        Context context = App.getInstance().getContext();
        File dir = EXTERNAL_CACHE_PATH.equals(folder) ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(suffix)) {
                    result.add(file.getAbsolutePath());
                }
            }
        }
        return result;
    }

    /** The package name inside an APK file, or null when it can't be read. */
    public String getPackageNameOfPath(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageInfo info = App.getInstance().getContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    /** The network firm id of an ad, as the reward tag. */
    public String toTypeString(int networkFirmId) {
        return String.valueOf(networkFirmId);
    }
}
