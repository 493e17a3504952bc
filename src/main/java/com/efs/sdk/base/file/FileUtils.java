/*
 * Static file helpers for the reporting code: byte and text reads and writes, recursive delete,
 * size and listing, a copy-then-delete move, and conversion between a LogTask and a one-line
 * record. Every I/O helper catches its own failures and logs them through EfsLog. It then returns
 * a fallback (false, an empty array or string, or nothing) rather than throwing, and it closes its
 * streams with closeQuietly.
 */
package com.efs.sdk.base.file;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import strings.codec.StringDecoder;
import com.efs.sdk.base.a.a.a_2;
import com.efs.sdk.base.task.LogTask;

/**
 * 文件处理工具类
 */
public final class FileUtils {

    /**
     * 使用字节的方式将内容写入到文件
     *
     * @param file   需要被写入的文件句柄
     * @param buffer 字节内容
     * @return 是否写入成功
     */
    public static boolean writeBytes(File file, byte[] buffer) {
        FileOutputStream stream = null;
        try {
            // FileOutputStream without append truncates, so an existing file is overwritten, not
            // extended.
            stream = new FileOutputStream(file);
            stream.write(buffer);
            stream.flush();
            return true;
        } catch (Throwable ignore) {
            EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dFRofFg"),
                    StringDecoder.decode("BAEaBxZTFRofFlMWAQEcAV9TFRofFh0SHhZTGgBT") + file.getName(), ignore);
            return false;
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * 递归删除文件夹下所有的文件
     *
     * @param file 文件句柄
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete fails on a non-empty directory; a
        // directory whose listing returns null is still passed to delete.
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 递归地获取文件夹的总大小
     *
     * @param file 目录句柄
     * @return 目录大小
     */
    public static long getTotalSize(File file) {
        long size = 0L;
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            // An unreadable directory counts as 0 bytes; for example, a tree with files of 10 and
            // 20 bytes plus an unreadable subfolder totals 30.
            if (files == null) {
                return 0L;
            }
            for (File f : files) {
                size += getTotalSize(f);
            }
        } else {
            size += file.length();
        }
        return size;
    }

    /**
     * 获取所有文件列表
     *
     * @param dir 目录句柄
     * @return 获取所有文件列表
     */
    public static List<File> listFilesRecursive(File dir) {
        // Only regular files are collected, depth first. A file passed in, or an empty or
        // unlistable directory, gives an immutable empty list, so callers must not add to that
        // result.
        if (dir.isFile()) {
            return Collections.emptyList();
        }
        final File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return Collections.emptyList();
        }
        List<File> result = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                result.add(file);
            } else {
                result.addAll(listFilesRecursive(file));
            }
        }
        return result;
    }

    /**
     * 以字节的方式读取文件的全部内容
     *
     * @param file 需要被读取的文件路径
     * @return 文件的字节内容
     */
    public static byte[] readBytes(String file) {
        byte[] buffer = new byte[0];
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The array is sized from available() and filled by one read call. On any failure the
            // method returns whatever buffer exists at that point, which is empty if the stream
            // never opened.
            buffer = new byte[fis.available()];
            fis.read(buffer);
        } catch (Exception e) {
            EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dFRofFg"),
                    StringDecoder.decode("ARYSF1MXEgcSUxYBARwB"), e);
        } finally {
            FileUtils.closeQuietly(fis);
        }
        return buffer;
    }

    /**
     * 从文件句柄中读取所有文本内容
     *
     * @param filePath 文件句柄
     * @return 所有文本内容
     */
    public static String readFileText(File filePath) {
        String result = "";
        if (!filePath.exists()) {
            return result;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            byte[] buffer = new byte[1024];
            int bytesRead;
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            // Bytes are accumulated in 1024-byte chunks and decoded once at the end with the
            // platform default charset; an error mid-read leaves result as the empty string.
            while ((bytesRead = fis.read(buffer)) > 0) {
                builder.write(buffer, 0, bytesRead);
            }
            result = new String(builder.toByteArray());
        } catch (Throwable ignore) {
            EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dFRofFg"),
                    StringDecoder.decode("ARYSF1MVGh8WUxYBARwB"), ignore);
        } finally {
            closeQuietly(fis);
        }
        return result;
    }

    /**
     * 插入txt文本到文件
     *
     * @param dest 文件句柄
     * @param txt  文本内容
     * @return 是否插入成功
     */
    public static boolean writeText(File dest, String txt) {
        // Encodes with the platform default charset, the same charset readFileText uses to decode.
        return writeBytes(dest, txt.getBytes());
    }


    /**
     * 读取文件的所有文本内容
     *
     * @param dest 文件句柄
     * @return 文本内容
     */
    public static String readText(File dest) {
        return readFileText(dest);
    }

    /**
     * 将一条记录行的String转化为LogTask
     * <p>
     * 字段数不为 7 时返回 null
     *
     * @param recordString 日志文件中的数据
     * @return LogTask对象
     */
    public static LogTask parseReportRecord(final String recordString) {
        // The decoded separator splits the line, and exactly seven fields are required. A tag that
        // contains the separator shifts the count, and the line is then rejected with null.
        final String[] params = recordString.split(StringDecoder.decode("LA"));
        if (params.length != 7) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXQYHGh9dFRofFg"),
                    StringDecoder.decode("NRofFlMdEh4WUxYBARwBX1MdEh4WUxoAUw") + recordString, null);
            return null;
        }
        final String name = params[0];
        final String tag = params[1];
        // Fields 2 and 3 must be decimal bytes in -128..127; anything else makes Byte.valueOf
        // throw NumberFormatException to the caller.
        final byte status = Byte.valueOf(params[2]);
        final byte type = Byte.valueOf(params[3]);
        final LogTask logTask = new LogTask(name, type);
        logTask.setTag(tag);
        logTask.setStatus(status);
        return logTask;
    }


    /**
     * 随机数生成器
     */
    public static final Random random = new Random();

    /**
     * 将 LogTask 转化为一行记录字符串
     */
    public static String toRecordString(LogTask logTask) {
        // Writes seven fields in the order logType, tag, status, version, pid, a random number
        // 0..9999 and a_2.b(). parseReportRecord reads fields 0 to 3 of such a line back as name,
        // tag, status and type.
        final String separator = StringDecoder.decode("LA");
        return logTask.header.logType
            + separator
            + logTask.header.tag
            + separator
            + logTask.header.status
            + separator
            + logTask.header.version
            + separator
            + ProcessUtils.getPid()
            + separator
            + random.nextInt(10000)
            + separator
            + a_2.b();
    }

    /**
     * 将一个文件的内容移动到另外一个文件
     *
     * @param src    源文件
     * @param target 目标文件
     */
    public static void moveFile(File src, File target) {
        // 0x80000 is 524288 bytes, a 512 KiB copy buffer.
        final int bufferSize = 0x80000;
        byte[] buffer = new byte[bufferSize];
        final File parent = target.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }

        // A directory target receives a file of the same name; for example, moving a.log to dir
        // gives dir/a.log.
        if (target.isDirectory()) {
            target = new File(target, src.getName());
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(target);
            while (true) {
                int bytesRead = fis.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                fos.write(buffer, 0, bytesRead);
            }
        } catch (Exception ignore) {
            EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dFRofFg"),
                    StringDecoder.decode("FgEBHAFTBBsWHVMQHAMK"), ignore);
            // Returning here also leaves behind whatever part of the target was already written.
            return;
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
        // Runs after the finally block only when the copy completed, so src is kept if the copy
        // failed; the caller still gets no failure signal.
        FileUtils.deleteRecursively(src);
    }

    /**
     * 安全关掉
     *
     * @param stream 流对象
     */
    public static void closeQuietly(Closeable stream) {
        // Null streams are ignored and close failures are only logged, so this can be called from
        // any finally block.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (Throwable t) {
            EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dFRofFg"),
                    StringDecoder.decode("ABIVFlMQHxwAFlMWAQEcAQ"), t);
        }
    }
}
