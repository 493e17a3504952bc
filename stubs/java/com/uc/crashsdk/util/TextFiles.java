// Stand-in for the crash SDK's text file helper: writes a string to a path.
package com.uc.crashsdk.util;

import java.io.File;

public class TextFiles {
    public static boolean write(String path, String text) {
        return FileUtil.writeString(new File(path), text);
    }
}
