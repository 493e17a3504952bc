package com.efs.sdk.base.file;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import strings.codec.StringDecoder;

/**
 * 压缩 GZIP 工具类
 */
public final class GzipUtils {

    /**
     * 对 byte[] 数据进行 gzip 压缩，返回压缩结果 byte[]
     *
     * @param data 要压缩的 byte[] 数据
     * @return 返回压缩结果 byte[]，出错时返回 null
     */
    public static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
            gzipOut.write(data);
            // close() writes the gzip trailer, so it has to come before toByteArray; reading
            // earlier gives an incomplete stream.
            gzipOut.close();
            byte[] compressed = bos.toByteArray();
            bos.flush();
            bos.close();
            return compressed;
        } catch (Exception e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("FAkaA1MWAQEcAQ"), e);
            // Callers must handle null.
            return null;
        }
    }

}
