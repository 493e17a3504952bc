// Stand-in for the crash SDK's safe file writer: whole-file text reads, and writes through a temporary file renamed into place.
package com.uc.crashsdk.util;

import java.io.File;

public class SafeFileWriter {
    public static String read(String path) { return readFile(path); }

    public static String readFile(String path) {
        File f = new File(path);
        return f.isFile() ? FileUtil.readFileToString(f) : null;
    }

    public static boolean write(String path, String text) {
        File f = new File(path);
        File tmp = new File(path + ".tmp");
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        return FileUtil.writeString(tmp, text) && (tmp.renameTo(f) || FileUtil.writeString(f, text));
    }
}
