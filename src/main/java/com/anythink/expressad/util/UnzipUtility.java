/*
 * Extracts every entry of a zip file under a destination directory and reports the outcome as a
 * code instead of an exception: -1 for a null argument, 1 for a missing file, 2 for a rejected
 * entry, 3 for an IOException, and 0 otherwise. Each entry is checked by name against two decoded
 * prefixes, and its canonical path must start with the destination before anything is written.
 * writeStreamToFile separately copies a ZipInputStream's current entry into one file.
 */
package com.anythink.expressad.util;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import strings.codec.StringDecoder;

public final class UnzipUtility {
    public static final String TAG = "UnzipUtility";
    /**
     * Size of the buffer to read/write data
     */
    public static final int BUFFER_SIZE = 4096;

    /**
     * 解压缩
     *
     * @param zipFilePath  压缩文件位置
     * @param destDirPath  输出目的地
     */
    public static int unzip(String zipFilePath, String destDirPath) {
        if (zipFilePath == null || destDirPath == null) {
            return -1;
        }
        String putBackSlash = StringDecoder.decode("XA");
        String target1 = StringDecoder.decode("XV0");
        String target2 = StringDecoder.decode("XV1c");
        String strTAG = StringDecoder.decode("Jh0JGgMmBxofGgcK");
        // Appends the decoded putBackSlash string when missing, so each output path is destDirPath
        // plus that string plus the entry name, and the later startsWith check uses the same form.
        if (!destDirPath.endsWith(putBackSlash)) {
            destDirPath += putBackSlash;
        }
        File file = new File(zipFilePath);
        if (!file.exists()) {
            return 1;
        }
        // Stays 0 unless an IOException is caught; the early returns of 1 and 2 bypass it.
        int r = 0;
        //开始unzip整个文件
        InputStream inputStream = null;
        FileOutputStream output = null;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(file);
            for (Enumeration entries = zipfile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry == null) {
                    return 2;
                }
                String name = entry.getName();
                //Check for invalid entries
                if (TextUtils.isEmpty(name) || name.startsWith(target1) || name.startsWith(target2)) {
                    return 2;
                }
                File outputFile = new File(destDirPath + name);

                String outFilePath = "";
                try {
                    // A failure here is swallowed and leaves the path empty, which the next check
                    // turns into code 2.
                    outFilePath = outputFile.getCanonicalPath();
                } catch (IOException ioEx) {
                }

                // An entry is rejected unless its resolved path begins with destDirPath as passed
                // in. Files extracted before a rejected entry remain on disk.
                if (TextUtils.isEmpty(outFilePath)
                        || outFilePath.startsWith(target1) || outFilePath.startsWith(target2) || !outFilePath.startsWith(destDirPath)) {
                    return 2;
                }
                // Directory entries only create folders; file entries first get any missing parent
                // directories.
                if (entry.isDirectory()) {
                    outputFile.mkdirs();
                    continue;
                } else {
                    if (!outputFile.getParentFile().exists()) {
                        outputFile.getParentFile().mkdirs();
                    }
                }
                output = new FileOutputStream(outputFile);
                inputStream = zipfile.getInputStream(entry);
                // Copies in 1024-byte chunks and flushes after each write.
                byte[] buffer = new byte[1024];
                int res = 0;
                while ((res = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    output.write(buffer, 0, res);
                    output.flush();
                }
                inputStream.close();
                output.close();
            }
            zipfile.close();
        } catch (IOException ex) {
            Logger.d(strTAG, ex.getMessage());
            r = 3;
        } finally {
            // Also runs after the early returns of 2. Close failures are logged rather than
            // thrown, so the return code is unchanged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    Logger.d(strTAG, ioe.getMessage());
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioe) {
                    Logger.d(strTAG, ioe.getMessage());
                }
            }
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException ioe) {
                    Logger.d(strTAG, ioe.getMessage());
                }
            }
        }
        return r;
    }

    /**
     * Writes the contents of an InputStream to a target file.
     *
     * @param inputStream Where to read the file.
     * @param target      Where to write to.
     */
    public static void writeStreamToFile(final ZipInputStream inputStream, final String target)
            throws IOException {

        File targetFile = new File(target);
        // Creates missing parent directories before opening the target, so a nested path can be
        // written.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }

        final int BUFFER_SIZE = 4096;
        BufferedOutputStream bos = null;

        try {
            bos = new BufferedOutputStream(new FileOutputStream(targetFile));
            byte[] dataBuffer = new byte[BUFFER_SIZE];
            int bytesRead = 0;

            // read returns -1 at the end of the current entry, so only that entry's bytes are
            // copied.
            while ((bytesRead = inputStream.read(dataBuffer)) != -1) {
                bos.write(dataBuffer, 0, bytesRead);
            }
        } catch (IOException e) {
            throw new IOException(e);
        } finally {

            // Closing the buffered stream flushes its remaining bytes to the file, whether the
            // copy succeeded or threw.
            if (bos != null)
                bos.close();
        }
    }

}
