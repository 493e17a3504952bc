/*
 * Supplies a persistent device identifier. getId first checks the in-memory value, then reads it
 * from a file under the SDK root directory, and if both are empty it generates a random UUID and
 * saves it. Double-checked locking on the class, together with the volatile field, means
 * concurrent first callers in one process create only one id.
 */
package com.efs.sdk.base.file;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

import strings.codec.StringDecoder;

public class DeviceIdStore {
    public static volatile String cachedId = "";

    public static String getId(Context context) {
        if (TextUtils.isEmpty(cachedId)) {
            synchronized (DeviceIdStore.class) {
                // The assignment inside the condition caches whatever readIdFile returns,
                // including null; isEmpty treats null as empty, so a missing or unreadable file
                // falls through to creating a new id.
                if (TextUtils.isEmpty(cachedId) && TextUtils.isEmpty(cachedId = readIdFile(context))) {
                    cachedId = createIdFile(context);
                }
            }
        }
        return cachedId;
    }

    public static String readIdFile(Context context) {
        String dId = null;
        try {
            File fileRoot = FileDirs.getRootDir(context);
            File uuidFile = new File(fileRoot, StringDecoder.decode("FhUAGhc"));
            if (uuidFile.exists()) {
                dId = FileUtils.readText(uuidFile);
            }
        } catch (Exception e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("FBYHUwYGGhdTFgEBHAE"), e);
        }
        // Null when the file does not exist or reading it threw.
        return dId;
    }

    public static String createIdFile(Context context) {
        String dId = "";
        int i = 0;
        // Up to three attempts; if every one throws, dId stays "" and that is written and
        // returned, so a later getId call tries again.
        while (i < 3) {
            try {
                dId = UUID.randomUUID().toString();
                if (!TextUtils.isEmpty(dId)) {
                    break;
                }
            } catch (Throwable th) {
            }
            i++;
        }
        try {
            // Write to a pid-suffixed file first, then rename it to the final name.
            File fileRoot = FileDirs.getRootDir(context);
            // Adding the process id keeps processes that create the file at the same time from
            // writing the same temporary file before the rename moves it into place.
            File file = new File(fileRoot, StringDecoder.decode("FhUAGhc") + Process.myPid());
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileUtils.writeText(file, dId);
            if (file.renameTo(new File(fileRoot, StringDecoder.decode("FhUAGhc")))) {
                file.delete();
            }
        } catch (Exception e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("ABIFFlMGBhoXU1Q") + dId + StringDecoder.decode("VFMWAQEcAQ"), e);
        }
        return dId;
    }
}
