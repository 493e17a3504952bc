/*
 * Turns UnzipUtility's numeric result codes into thrown IOExceptions, and offers a lazily created
 * singleton and a recursive file-deletion helper.
 */
package com.anythink.expressad.util;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import strings.codec.StringDecoder;

public class UnzipHelper {

    public static volatile UnzipHelper instance;

    /**
     * Double-checked locking on the class, with the volatile field making the published instance
     * visible to other threads.
     */
    public static UnzipHelper getInstance() {

        if (instance == null) {
            synchronized (UnzipHelper.class) {
                if (instance == null) {
                    instance = new UnzipHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Extracts a zip file specified by the zipFilePath to a directory specified by
     * destDirectory (will be created if does not exists)
     */
    public static void unzip(String zipFilePath, String destDirectory) throws IOException {
        // Empty or null paths are rejected before any file work, with a decoded message.
        if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(destDirectory)) {
            throw new IOException(StringDecoder.decode("CRoDNRofFiMSBxtTHAFTFxYABzcaARYQBxwBClMaAFMdBh8f"));
        }
        UnzipUtility unzipUtility = new UnzipUtility();
        int code = unzipUtility.unzip(zipFilePath, destDirectory);
        // Any nonzero code (-1, 1, 2 or 3 from UnzipUtility) is reported in the message, for
        // example "unzip failed: 2".
        if (code != 0) {
            throw new IOException("unzip failed: " + code);
        }
    }

    /**
     * Deletes children before their directory, depth-first.
     */
    private void deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        }
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
        } else {
            File[] fileList = fileOrDirectory.listFiles();
            for (File child : fileList) {
                File file = new File(child.getAbsolutePath());
                deleteRecursively(file);
            }
            fileOrDirectory.delete();
        }
    }
}
