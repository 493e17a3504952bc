/*
 * Turns a NetworkError into a readable message by switching on its numeric code, with the CODE_
 * constants naming the handled values. For codes 6 and 7, the message can carry the sub-status
 * taken from the error's detail.
 */
package com.anythink.expressad.foundation.network.status;

import com.anythink.expressad.foundation.network.http.error.NetworkError;

import strings.codec.StringDecoder;

public final class ErrorMessages {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_NEG_2 = -2;

    /**
     * 根据网络错误对象构造错误描述。
     *
     * @param error 网络错误对象
     * @return 错误描述
     */
    public static String describeError(NetworkError error) {
        // out is assigned in every switch branch and in the catch, so a message is returned on
        // every path without throwing.
        String out;
        try {
            // A null error gets the same message as code 1 and as the exception fallback below.
            if (error == null) {
                return StringDecoder.decode("PRYHBBwBGFMWAQEcAV8_HBIXUxUSGh8WFw");
            }

            int errorCode = error.code;

            // Zero means no sub-status. It stays 0 when detail is null, and a detail statusCode of
            // 0 is treated the same way.
            int subErrorCode = 0;
            if (error.detail != null) {
                subErrorCode = error.detail.statusCode;
            }

            switch (errorCode) {
                case CODE_1:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8_HBIXUxUSGh8WFw");
                    break;

                case CODE_2:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV86XDxTFgsQFgMHGhwd");
                    break;

                case CODE_3:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8HGh4WHAYHUxYLEBYDBxocHQ");
                    break;

                case CODE_4:
                    out = StringDecoder.decode("PRYHBBwBGFMGHRgdHAQdUxYBARwB");
                    break;

                case CODE_5:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAZzP_xsHBwMAUxoAUx0cB1MEHAEYXwMfFhIAFlMQGxYQGFMKHAYBUwMbHB0WUwcaHhY");
                    break;

                case CODE_6:
                    // Example: code 6 with detail.statusCode 503 gives the longer message followed
                    // by "503". With no detail, or with statusCode 0, the shorter message is used
                    // and no number is added.
                    if (subErrorCode != 0) {
                        out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8DHxYSABZTEBsWEBhTAAcSBxZTEBwXFg") + subErrorCode;
                    } else {
                        out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8DHxYSABZTEBsWEBhT");
                    }
                    break;

                case CODE_7:
                    // Same split as code 6, using this case's own pair of messages.
                    if (subErrorCode != 0) {
                        out = StringDecoder.decode("JxsWUwAWAQUWAVMBFgcGAR0AUxIdUxYLEBYDBxocHVMABxIHFlMQHBcWUw") + subErrorCode;
                    } else {
                        out = StringDecoder.decode("JxsWUwAWAQUWAVMBFgcGAR0AUxIdUxYLEBYDBxocHVM");
                    }
                    break;

                case CODE_8:
                    out = StringDecoder.decode("MBIAB1MWCxAWAwcaHB1fUwEWBwYBHVMXEgcSUxASHVQHUxEWUxASAAcWF1MQHAEBFhAHHwo");
                    break;

                case CODE_10:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8AHBAYFgdTBxoeFhwGB1MWCxAWAwcaHB0");
                    break;

                // Codes 9 and 12 fall through to one shared message.
                case CODE_9:
                case CODE_12:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8XGgAQHB0dFhAHFhdTHRYHBBwBGFMWCxAWAwcaHB0");
                    break;

                case CODE_11:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAZzP_wAAHwNTFgsQFgMHGhwd");
                    break;

                case CODE_NEG_2:
                    out = StringDecoder.decode("PRYHBBwBGFMaAFMQEh0QFh8WFw");
                    break;

                // Code 2 and every code without its own case, such as 13, 14 and 15, get this
                // message.
                default:
                    out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV86XDxTFgsQFgMHGhwd");
                    break;
            }

        } catch (Exception e) {

            // Any exception while reading the error gives the code-1 message and prints the stack
            // trace instead of propagating.
            out = StringDecoder.decode("PRYHBBwBGFMWAQEcAV8_HBIXUxUSGh8WFw");
            e.printStackTrace();
        }

        return out;
    }
}
