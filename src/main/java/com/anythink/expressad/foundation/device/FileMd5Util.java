/*
 * Hashes a file by memory-mapping it and feeding the mapping to one static MessageDigest created
 * in the static initializer, then renders the hash as lowercase hex. The hex helpers also work on
 * any byte array. Every file hash goes through that single digest instance, and digest() resets it
 * after each file.
 */
package com.anythink.expressad.foundation.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.codec.StringDecoder;

/**
 * md5与hex转换算法
 */
public class FileMd5Util {

    public static String TAG = "SameFileMD5";
    /**
     * Indexed by a nibble value from 0 to 15, giving the lowercase hex digit for it.
     */
    public static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Stays null if the algorithm lookup fails. In that case digest.update throws inside
     * getFileMd5, the exception is caught, and the method returns "".
     */
    public static MessageDigest digest = null;
    static {
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode("PjdG"));
        } catch (NoSuchAlgorithmException e) {
            System.err.println(com.anythink.expressad.foundation.device.FileMd5Util.class.getName() + StringDecoder.decode("lvvultT4lv_lltfCm8fWnM__PhYAABIUFjcaFBYAB5fL_pXn3JX_8j43RiYHGh9d"));
            e.printStackTrace();
        }
    }

    /**
     * md5 digest for whole file.
     *
     * @param fileName file fullpath
     * @return md5 value.
     */
    public static String getFileMd5(String fileName) throws IOException {
        File file = new File(fileName);
        return getFileMd5(file);
    }

    /**
     * Maps the file read-only from offset 0 for file.length() bytes. Any failure while opening,
     * mapping or hashing is logged and yields "". Only an IOException from close() in the finally
     * block reaches the caller.
     */
    public static String getFileMd5(File file) throws IOException {
        String result = "";
        FileInputStream in = null;
        try {
            MappedByteBuffer byteBuffer = null;
            in = new FileInputStream(file);
            byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            digest.update(byteBuffer);

            // digest() also resets the shared digest, so the next call starts from an empty state.
            byte[] md5Bytes = digest.digest();
            result = toHexString(md5Bytes, md5Bytes.length);
        } catch (Exception e) {
            Logger.e(TAG, StringDecoder.decode("NTo_NlM2KzA2Iyc6PD0"), e);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return result;
    }

    public static String toHexString(byte[] b) {
        return toHexString(b, b.length);
    }

    /**
     * Converts only the first `bytes` entries. A count larger than b.length throws
     * ArrayIndexOutOfBoundsException. For example, {0x1F, (byte) 0xA0} with a count of 2 gives
     * "1fa0".
     */
    public static String toHexString(byte[] b, int bytes) {
        StringBuffer sb = new StringBuffer(bytes * 2);
        for (int i = 0; i < bytes; i++) {
            appendHex(b[i], sb);
        }
        return sb.toString();
    }

    /**
     * hex 是16进制
     */
    public static void appendHex(byte b, StringBuffer sb) {
        // Masking before the shift drops the sign extension. For b = (byte) 0xA0, which is -96, (b
        // & 0xf0) >> 4 is 10, giving 'a', and b & 0x0f is 0, giving '0'.
        sb.append(HEX_DIGITS[(b & 0xf0) >> 4]).append(HEX_DIGITS[b & 0x0f]);
    }

}
