/*
 * Answers whether an app or an APK file's package is installed, and starts an app by its package,
 * all through the context's PackageManager. isArchiveInstalled passes the name from
 * getArchivePackageName into isPackageInstalled. An unreadable archive yields an empty name, so
 * that path ends in false. Failures are caught and turned into false, an empty string or no action
 * instead of being thrown.
 */
package com.anythink.china.common.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

public final class PackageUtil {
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }

        try {
            // A successful lookup means installed. The GET_UNINSTALLED_PACKAGES flag also lets
            // apps uninstalled with their data kept be found.
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getArchivePackageName(Context context, File file) {
        if (context == null || file == null) {
            return "";
        }

        String packageName = "";

        try {
            // getPackageArchiveInfo returns null for a file it cannot parse. The
            // NullPointerException on the next line is then caught below, and the empty default is
            // returned.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            packageName = info.packageName;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return packageName;
    }

    public static boolean isArchiveInstalled(Context context, File file) {
        if (context == null || file == null) {
            return false;
        }

        String packageName = getArchivePackageName(context, file);
        if (!TextUtils.isEmpty(packageName)) {
            return isPackageInstalled(context, packageName);
        }

        return false;
    }

    public static void launchApp(Context context, String packageName) {

        try {
            // A package without a launchable activity gives a null intent, and nothing is started.
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
