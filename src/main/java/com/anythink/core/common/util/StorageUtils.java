/*
 * Chooses a directory for cached files. It prefers the app-specific external directory, then a
 * package-named folder under the shared external root when permission and more than 30 MB of free
 * space allow, and otherwise the internal files directory. A location counts as writable only if a
 * random subfolder can be created in it and then deleted. resolveName maps a URL to a file name
 * through HashUtil.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.UUID;

import strings.codec.StringDecoder;

public final class StorageUtils {
    public static File getCacheDir(Context context) {
        File cacheDir = null;
        // The app-specific external directory is only tried from API 18 on; any error leaves
        // cacheDir null for the next fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                File mediaDir = context.getExternalFilesDir(null);
                if (mediaDir != null) {
                    cacheDir = getWritableDir(mediaDir);
                }
            } catch (Throwable e) {
            }
        }
        if (cacheDir == null && hasRequiredPermission(context)) {
            String externalPath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + context.getPackageName();
            File external = new File(externalPath);
            cacheDir = getWritableDir(external);
            // Even a writable shared folder is discarded unless storage is in the expected state
            // with more than 30 MB free.
            if (!hasEnoughExternalSpace()) {
                cacheDir = null;
            }
        }
        // The internal directory is the last fallback, so the method never returns null.
        if (cacheDir == null) {
            File internal = new File(context.getFilesDir().getAbsoluteFile().getAbsolutePath());
            cacheDir = internal;
        }
        return cacheDir;
    }

    /**
     * Checks one fixed permission for this app; a null context, a denial or an exception all give
     * false.
     */
    public static boolean hasRequiredPermission(Context context) {
        if (context != null) {
            boolean perminssion = false;
            try {
                int result = context.getPackageManager().checkPermission(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSQhOic2LDYrJzYhPTI_LCAnPCEyNDY"), context.getPackageName());
                if (result == PackageManager.PERMISSION_GRANTED) {
                    perminssion = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return perminssion;
        }
        return false;
    }

    public static boolean isExternalStorageAvailable() {
        final String extrnalState = Environment.getExternalStorageState();
        // Compares the storage state with a fixed expected value; any other state counts as
        // unavailable.
        if (StringDecoder.decode("HhwGHQcWFw").equals(extrnalState)) {
            return true;
        }
        return false;
    }

    public static long getAvailableExternalBytes() {
        final String extrnalState = Environment.getExternalStorageState();
        if (StringDecoder.decode("HhwGHQcWFw").equals(extrnalState)) {
            try {
                File file = Environment.getExternalStorageDirectory();
                final StatFs statfs = new StatFs(file.getPath());
                final long size = statfs.getBlockSize();
                final long available = statfs.getAvailableBlocks();
                // Both factors are long, so the product does not overflow int: 4096-byte blocks ×
                // 1,000,000 blocks = 4,096,000,000 bytes.
                return available * size;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
            }
        }
        // Returns 0 when storage is in another state or StatFs fails, so hasEnoughExternalSpace
        // then reports false.
        return 0;
    }

    public static File getWritableDir(File parentDir) {
        // A random UUID name makes a clash with an existing folder unlikely; mkdirs fails when the
        // parent cannot be written.
        File tryDir = new File(parentDir, String.valueOf(UUID.randomUUID()));
        if (tryDir.exists()) {
            tryDir.delete();
        }

        if (tryDir.mkdirs()) {
            tryDir.delete();
            return parentDir.getAbsoluteFile();
        }
        return null;
    }

    public static boolean hasEnoughExternalSpace() {
        boolean available = isExternalStorageAvailable();
        if (available) {
            // 30 * 1024 * 1024 = 31,457,280 bytes, and free space must be strictly greater.
            available = getAvailableExternalBytes() > 30 * 1024 * 1024;
        }
        return available;
    }

    public static String resolveName(String urlStr) {
        return HashUtil.hash(urlStr);
    }
}
