/*
 * Picks a download directory, builds file paths inside it, and reports free space and storage
 * permission. getDownloadDir takes the application context from getContext. It prefers the app's
 * external files directory when ensureWritableDir shows it can create a subdirectory there, and
 * otherwise uses the internal files directory. getDownloadPath appends a hashed key to that
 * directory. The size methods multiply StatFs block size by available block count and return 0 on
 * any failure.
 */
package com.anythink.china.common.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.HashUtil;

import java.io.File;
import java.util.UUID;

import strings.codec.StringDecoder;

public final class StorageUtil {
    public static final String DOWNLOAD_DIR = "anythink_myoffer_download";

    /**
     * Uses the external files dir when it is writable, otherwise falls back to the internal files dir.
     * */
    public static String getDownloadDir() {
        Context context = getContext();
        if (context == null) return null;

        File downloadDir = null;
        // The same decoded subdirectory name is used under both the external and the internal
        // root, so only the root differs between the two cases.
        String downloadSubDir = StringDecoder.decode("Eh0KBxsaHRgsHgocFRUWASwXHAQdHxwSFw");

        // The external directory is only tried on API 18 and above. Below that, or if any step
        // throws, downloadDir stays null and the internal branch runs.
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                downloadDir = context.getExternalFilesDir(null);

                if (downloadDir != null) {
                    downloadDir = ensureWritableDir(downloadDir);
                    if (downloadDir != null) {
                        // The subdirectory is only named here, not created, so it may not exist
                        // yet when the path is returned.
                        downloadDir = new File(downloadDir, downloadSubDir);
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        if (downloadDir == null) {
            String internalPath = context.getFilesDir().getAbsoluteFile() + File.separator + downloadSubDir;
            downloadDir = new File(internalPath);
        }

        return downloadDir.getAbsolutePath();
    }

    public static long getExternalAvailableSize() {
        String sdMemoryStatus = Environment.getExternalStorageState();
        long blockSize, blockCount;
        // External space is counted only when the storage state equals the same decoded constant
        // that isExternalStorageMounted compares against; otherwise the result is 0.
        if (StringDecoder.decode("HhwGHQcWFw").equals(sdMemoryStatus)) {
            try {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                blockSize = sf.getBlockSize();
                blockCount = sf.getAvailableBlocks();
            } catch (Exception e1) {
                e1.printStackTrace();
                return 0;
            } catch (Error e2) {
                return 0;
            }
            // Both factors are long, so the product is computed in 64 bits. For example, 4096-byte
            // blocks times 1,000,000 free blocks gives 4,096,000,000 bytes.
            return blockCount * blockSize;
        }

        return 0;
    }

    public static long getInternalAvailableSize() {
        long blockSize, blockCount;
        try {
            File internalDir = Environment.getDataDirectory();
            StatFs sf = new StatFs(internalDir.getPath());
            blockSize = sf.getBlockSize();
            blockCount = sf.getAvailableBlocks();
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        } catch (Error e2) {
            return 0;
        }
        return blockCount * blockSize;
    }

    public static Context getContext() {
        try {
            // Returns the application context, not the stored context itself. If InitManager has
            // no context yet, the resulting NullPointerException is caught and null is returned.
            return InitManager.getInstance().getContext().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return StringDecoder.decode("HhwGHQcWFw").equals(state);
    }

    public static boolean hasStoragePermission() {
        Context context = getContext();
        if (context == null) return false;

        boolean hasPermission = false;
        try {
            PackageManager pm = context.getPackageManager();
            // Checks the permission for this app's own package. Any exception leaves hasPermission
            // false.
            int permission = pm.checkPermission(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSQhOic2LDYrJzYhPTI_LCAnPCEyNDY"), context.getPackageName());
            if (permission == PackageManager.PERMISSION_GRANTED) hasPermission = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return hasPermission;
    }

    public static boolean isExternalStorageEnough() {
        // 100 × 1024 × 1024 = 104,857,600 bytes. The test is strictly greater than, and it is
        // false whenever external space reports 0.
        long sizeMB = 100 * 1024 * 1024;
        return getExternalAvailableSize() > sizeMB;
    }

    public static String getSafeFileName(String key) {
        // The file name is HashUtil's hash of the key rather than the key itself.
        return HashUtil.hash(key);
    }

    public static String getDownloadPath(String key) {
        String dir = getDownloadDir();

        // The directory is null only when no context is available, and then there is no path
        // either.
        if (dir != null) {
            return dir + File.separator + getSafeFileName(key);
        }

        return null;
    }

    /**
     * Tests writability by creating and then deleting a randomly named subdirectory of base. It
     * returns base's absolute file if mkdirs succeeds and null if it fails. The random UUID name
     * keeps the probe from colliding with real entries, and any existing entry with that name is
     * deleted first.
     */
    public static File ensureWritableDir(File base) {

        File result = null;

        File downloadDir = null;

        String mappingDirectoryName = UUID.randomUUID() + "";
        downloadDir = new File(base, mappingDirectoryName);
        if (downloadDir.exists()) {
            downloadDir.delete();
        }

        if (downloadDir.mkdirs()) {
            downloadDir.delete();
            result = base.getAbsoluteFile();
        }

        return result;
    }

}
