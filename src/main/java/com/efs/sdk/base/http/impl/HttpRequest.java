/*
 * Holds one HTTP call as public mutable fields and, when run as a Task, hands it to the shared
 * HTTP utility from HttpEnv. The method field must be set before execute, since it alone picks the
 * call.
 */
package com.efs.sdk.base.http.impl;

import androidx.annotation.Nullable;

import com.efs.sdk.base.http.HttpEnv;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.id.thread.Task;

import java.io.File;
import java.util.Map;

import strings.codec.StringDecoder;

public final class HttpRequest implements Task {
    public String url;
    public String method;
    public Map<String, String> params;
    public Map<String, String> headers;
    public byte[] body;
    public boolean asFile = false;
    public File file;

    @Nullable
    @Override
    public final Object execute() {
        // A null method throws NullPointerException at equals; any name other than the two checked
        // ones is logged and gives null.
        String method = this.method;
        if (method.equals(StringDecoder.decode("FBYH"))) {
            return HttpEnv.getInstance().getHttpUtil().get(url, params);
        } else if (method.equals(StringDecoder.decode("AxwABw"))) {
            // A non-empty body wins over file, and asFile only chooses how that body is posted; a
            // null or empty body posts the file field, even when it is null.
            if (body != null && body.length > 0) {
                if (asFile) {
                    return HttpEnv.getInstance().getHttpUtil().postAsFile(url, params, body);
                } else {
                    return HttpEnv.getInstance().getHttpUtil().post(url, params, body);
                }
            } else {
                return HttpEnv.getInstance().getHttpUtil().post(url, params, file);
            }
        } else {
            EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dGwcHAw"), new StringBuilder(StringDecoder.decode("ARYCBhYAB1MdHAdTAAYDAxwBB1MeFgcbHBdTVA")).append(method).append(StringDecoder.decode("VA")).toString(), null);
            return null;
        }
    }
}
