// Stand-in for the GDT SDK's PluginPaths: where the plugin manager keeps its plugin, info, update and lock files, and the file helpers it uses.
package com.qq.e.comm.managers.plugin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PluginPaths {
    static File root;

    static File dir(Context context) {
        root = context.getDir("gdt_plugin", Context.MODE_PRIVATE);
        return root;
    }

    public static File getPluginFile(Context context) { return new File(dir(context), "gdt_plugin.jar"); }

    public static File getInfoFile(Context context) { return new File(dir(context), "gdt_plugin.info"); }

    public static File getUpdatePluginFile(Context context) { return new File(dir(context), "update.jar"); }

    public static File getUpdateInfoFile(Context context) { return new File(dir(context), "update.info"); }

    public static File getLockFile(Context context) { return new File(dir(context), "update.lock"); }

    public static File getOptimizedDir(Context context) {
        File f = new File(dir(context), "oat");
        f.mkdirs();
        return f;
    }

    public static void prepare() {
        if (root != null) root.mkdirs();
    }

    public static void writeInfo(String text, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    public static void writeMarker(String text, File file) throws IOException {
        writeInfo(text, file);
    }

    public static boolean copyStream(InputStream in, File file) throws IOException {
        try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        }
    }

    public static boolean sameFile(File a, File b) {
        try {
            return a.getCanonicalPath().equals(b.getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }
}
