/*
 * Uploads one LogTask and returns the response, optionally deleting the task's file on success.
 * Header fields and the task length are copied into an options object, and the body type then
 * picks the path. Type 0 posts the in-memory data with a built URL, one parameter and three
 * headers. Type 1 passes the task's file to a separate call, and any other type sends nothing and
 * returns a newly constructed HttpResponse.
 */
package com.efs.sdk.base.dispatch2;

import androidx.annotation.NonNull;

import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.task.LogHeader;
import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.a.a.a_2;
import com.efs.sdk.base.a.a.d_2;
import com.efs.sdk.base.a.a.c_2;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.http.impl.HttpRequest;
import com.efs.sdk.base.http.impl.HttpRequestBuilder;
import com.efs.sdk.base.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public final class HttpRequestSender implements RecordUploader {
    @Override
    @NonNull
    public final HttpResponse sendRequest(LogTask logTask, boolean deleteOnSuccess) {
        c_2 options = c_2.a();
        LogHeader header = logTask.header;
        options.d = header.tag;
        options.e = header.status;
        options.g = header.version;
        options.h = header.logType;
        options.l = logTask.getLength();
        // The config version is read once and used by both upload paths.
        String version = ConfigManager.getInstance().getVersion(false);
        HttpResponse httpResponse;
        int bodyType = logTask.header.bodyType;
        if (bodyType == 0) {
            a_2 apiClient = a_2.a();
            byte[] body = logTask.data;
            boolean flag = logTask.state.flag;
            String buildSignedParams = options.b();
            String buildUrl = a_2.a(version, options);
            if (apiClient.a) {
                EfsLog.logInfo(StringDecoder.decode("FhUAXQMLXRIDGg"), StringDecoder.decode("BgMfHBIXUxEGFRUWAVMVGh8WX1MGAR9TGgBT").concat(String.valueOf(buildUrl)));
            }
            // The only request parameter is the signed string built from the options.
            Map<String, String> params = new HashMap<>(1);
            params.put(StringDecoder.decode("BAMYXhsWEhcWAQ"), buildSignedParams);
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder(buildUrl).setParams(params);
            HttpRequest httpRequest = httpRequestBuilder.request;
            httpRequest.body = body;
            httpRequest.asFile = true;
            // The headers carry options.h (copied from header.logType), the task length as a
            // decimal string and the state flag as true or false.
            httpResponse = httpRequestBuilder.addHeader(StringDecoder.decode("BwoDFg"), options.h).addHeader(StringDecoder.decode("ABoJFg"), "" + options.l).addHeader(StringDecoder.decode("FR8cBCwfGh4aBw"), Boolean.toString(flag)).addListener(d_2.a()).build().post();
        } else if (1 == bodyType) {
            httpResponse = a_2.a().a(version, options, logTask.file, logTask.state.flag);
        } else {
            httpResponse = new HttpResponse();
        }
        // The file is deleted only when the response reports success and the caller asked for it.
        // This also holds for type 0, whose body came from memory.
        if (httpResponse.succ && deleteOnSuccess) {
            FileUtils.deleteRecursively(logTask.file);
        }
        return httpResponse;
    }
}
