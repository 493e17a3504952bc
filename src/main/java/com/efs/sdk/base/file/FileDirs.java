/*
 * Resolves the on-disk layout under one app-private root: a per-ai directory, fixed-name files and
 * subdirectories beneath it, and a per-pid directory under one of those. Every accessor goes
 * through getBaseDir, which caches the root in baseDir on first use and creates the ai directory
 * if it is absent. Because of that cache, dirName has to be set before the first lookup for it to
 * take effect.
 */
package com.efs.sdk.base.file;

import android.content.Context;

import java.io.File;

import strings.codec.StringDecoder;

/**
 * efs 用到的一系列文件目录
 */
public class FileDirs {

    /**
     * Read only by getRootDir; once baseDir is cached, changing it through setDirName no longer
     * moves what getBaseDir returns.
     */
    public static String dirName = "efs";

    public static void setDirName(String dirName2) {
        dirName = dirName2;
    }


    public static File baseDir;

    public static File getDataFile(Context context, String ai) {
        // Only the parent directories are created here, not the file itself, so callers must
        // create or check the file.
        return new File(getBaseDir(context, ai), StringDecoder.decode("FhUALBAcHRUaFA"));
    }

    public static File getCacheFile(Context context, String ai) {
        return new File(getBaseDir(context, ai), StringDecoder.decode("FhUALBUfHAQ"));
    }


    public static File getSubDir(Context context, String ai) {
        final File baseDir = getBaseDir(context, ai);
        final File dir = new File(baseDir, StringDecoder.decode("ARYSFwo"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 以当前进程 pid 命名的子目录，不存在时创建
     */
    public static File getProcessDir(Context context, String ai) {
        final File subDir = getSubDir(context, ai);
        // Each process gets its own directory named by its pid; for example, pid 4321 gives a
        // child named 4321 inside the getSubDir directory.
        final File dir = new File(subDir, String.valueOf(ProcessUtils.getPid()));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPendingDir(Context context, String ai) {
        final File baseDir = getBaseDir(context, ai);
        final File dir = new File(baseDir, StringDecoder.decode("BgMfHBIX"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * 得到根目录下以 ai 命名的子目录，不存在时创建
     *
     * @param context 上下文
     * @param ai      子目录名
     * @return 子目录
     */
    public static File getBaseDir(Context context, String ai) {
        // 根目录只在第一次使用时获取
        if (baseDir == null) {
            synchronized (FileDirs.class) {
                if (baseDir == null) {
                    baseDir = getRootDir(context);
                }
            }
        }
        final File result = new File(baseDir, ai);
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

    /**
     * @param context 上下文
     * @return 文件夹根目录
     */
    public static File getRootDir(Context context) {
        File dir = context.getDir(dirName, Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    public static File getTempFile(Context context, String ai) {
        return new File(getBaseDir(context, ai), StringDecoder.decode("FhUALBAABw"));
    }
}
