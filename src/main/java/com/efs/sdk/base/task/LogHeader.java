/*
 * Header metadata for a log task. Defaults are version 2, in-memory body type 0, status 1 and
 * length 0, plus a default tag that LogTask.isTagged compares against.
 */
package com.efs.sdk.base.task;

import strings.codec.StringDecoder;

public final class LogHeader {
    public String tag = StringDecoder.decode("HRwdFg");
    public byte version = 2;
    public int bodyType = 0;
    public int status = 1;
    public long length = 0;
    public int flags = 1;
    public String logType;

    public LogHeader(String logType, byte version) {
        this.logType = logType;
        // Only versions 1 to 3 are accepted; for example, 0 or 4 throws IllegalArgumentException
        // with the version appended to the message.
        if (0 >= version || 3 < version) {
            throw new IllegalArgumentException(StringDecoder.decode("HxwUUwMBHAccEBwfUxUfEhRTGh0FEh8aF1NJUw") + version);
        }
        this.version = version;
    }
}
