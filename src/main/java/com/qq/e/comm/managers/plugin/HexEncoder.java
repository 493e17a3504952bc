/*
 * Converts a byte array to text by splitting each byte into its high and low four-bit halves and
 * appending the matching entries of a sixteen-entry digit table, two entries per byte, in input
 * order.
 */
package com.qq.e.comm.managers.plugin;

import strings.codec.StringDecoder;

public class HexEncoder {

    /**
     * Indexed by a four-bit value from 0 to 15, so it must keep exactly sixteen entries.
     */
    public static final String hexDigits[] = {StringDecoder.decode("Qw"), StringDecoder.decode("Qg"), StringDecoder.decode("QQ"), StringDecoder.decode("QA"), StringDecoder.decode("Rw"), StringDecoder.decode("Rg"),
            StringDecoder.decode("RQ"), StringDecoder.decode("RA"), StringDecoder.decode("Sw"), StringDecoder.decode("Sg"), StringDecoder.decode("Eg"), StringDecoder.decode("EQ"), StringDecoder.decode("EA"), StringDecoder.decode("Fw"),
            StringDecoder.decode("Fg"), StringDecoder.decode("FQ")};

    public static String toHexString(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i];
            // Shifts negative bytes into 0..255, so -1 becomes 255 and gives halves 15 and 15
            // instead of negative indexes.
            if (val < 0) {
                val += 256;
            }
            int d1 = val / 16;
            int d2 = val % 16;
            result.append(hexDigits[d1] + hexDigits[d2]);
        }
        return result.toString();
    }
}
