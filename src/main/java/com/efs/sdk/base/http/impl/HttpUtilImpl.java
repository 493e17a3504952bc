/*
 * Sends HTTP requests through HttpURLConnection and wraps each outcome in an HttpResponse instead
 * of throwing. Every request starts from openConnection, which applies fixed timeouts and the
 * caller's headers. The request methods then set the method and extra properties, write any body,
 * and hand the connection to readResponse, which records the status code and reads the body into a
 * string. An unknown host sets code -2, a socket timeout sets -3, and any other failure is only
 * logged. get makes up to three attempts, the post methods make one, and every path disconnects in
 * a finally block.
 */
package com.efs.sdk.base.http.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.codec.StringDecoder;

import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.http.IHttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;

/**
 * Holds no fields, so the single instance kept in Holder can serve all callers.
 */
public final class HttpUtilImpl implements IHttpUtil {
    public static HttpUtilImpl getInstance() {
        return Holder.getInstance();
    }

    /**
     * Configures the connection but does not connect; callers set the method and extra properties
     * before any I/O starts.
     */
    public static HttpURLConnection openConnection(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 15 s and each read up to 10 s. A stall past either limit
        // raises SocketTimeoutException, which the request methods turn into code -3.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setDoInput(true);
        // Output is enabled for every connection, including the one get uses, so all requests
        // share one setup.
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setUseCaches(false);
        // A null map is treated as no headers, so callers may pass null.
        if (headers == null) {
            headers = Collections.emptyMap();
        }
        // Caller headers go on first. A property the request methods set afterwards under the same
        // key replaces the caller's value.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return httpURLConnection;
    }

    /**
     * Ignores a null connection, which is what the finally blocks hold when openConnection itself
     * failed.
     */
    public static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
            try {
                // Fetching the stream after disconnect may throw. Everything is swallowed so
                // cleanup cannot replace the outcome already recorded.
                FileUtils.closeQuietly(httpURLConnection.getInputStream());
            } catch (Throwable unused) {
            }
        }
    }

    public static final class Holder {
        /**
         * Created when Holder is first initialized; JVM class initialization ensures this happens
         * once, even across threads.
         */
        public static final HttpUtilImpl instance = new HttpUtilImpl();

        public static HttpUtilImpl getInstance() {
            return instance;
        }
    }

    @Override // com.efs.sdk.base.http.IHttpUtil
    @NonNull
    public final HttpResponse get(String url, Map<String, String> headers) {
        String suffix = StringDecoder.decode("VFMWAQEcAQ");
        String prefix = StringDecoder.decode("FBYHUwEWAgYWAAdTVA");
        String tag = StringDecoder.decode("FhUAXQYHGh9dGwcHAw");
        HttpResponse httpResponse = new HttpResponse();
        // readResponse catches its own errors, so once connect returns the loop always breaks.
        // Only failures while opening, configuring or connecting lead to another attempt. The same
        // response object carries across attempts, so a -2 or -3 set earlier survives a later
        // attempt that fails some other way.
        for (int i = 0; i < 3; i++) {
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = openConnection(url, headers);
                httpURLConnection.setRequestMethod(StringDecoder.decode("NDYn"));
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setRequestProperty(StringDecoder.decode("MBwdHRYQBxocHQ"), StringDecoder.decode("EB8cABY"));
                httpURLConnection.connect();
                httpResponse = readResponse(httpURLConnection);
                break;
            } catch (UnknownHostException e) {
                httpResponse.setHttpCode(-2);
                EfsLog.logError(tag, prefix + url + StringDecoder.decode("VFMWAQEcAZzP_1MeEgoRFlMdFgcEHAEYUxoAUxcaABAcHR0WEAc"), e);
            } catch (SocketTimeoutException e2) {
                httpResponse.setHttpCode(-3);
                EfsLog.logError(tag, StringDecoder.decode("AxwAB1MVGh8WU1Q") + url + suffix, e2);
            } catch (Throwable th) {
                EfsLog.logError(tag, prefix + url + suffix, th);
            } finally {
                // Also runs on break, so the connection from the successful attempt is released
                // too.
                disconnectQuietly(httpURLConnection);
            }
        }
        // Set even after three failed attempts, so callers can always tell which URL the result
        // belongs to.
        httpResponse.setReqUrl(url);
        return httpResponse;
    }

    /**
     * Returns a fresh, empty response for a null connection.
     */
    public static HttpResponse readResponse(HttpURLConnection httpURLConnection) {
        HttpResponse httpResponse = new HttpResponse();
        if (httpURLConnection != null) {
            InputStream inputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                // getResponseCode sends the request if needed and waits for the status. The status
                // is stored before the body is read, so it is kept if the read fails.
                // HttpURLConnection's getInputStream throws for error statuses, which leaves data
                // unset while the code remains.
                int responseCode = httpURLConnection.getResponseCode();
                httpResponse.setHttpCode(responseCode);
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                // available() only sizes the buffer; the loop reads until -1 either way. For
                // example, a 3000-byte body takes three reads of at most 1024 bytes.
                byteArrayOutputStream = new ByteArrayOutputStream(inputStream.available());
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // Decodes the bytes with the platform default charset.
                httpResponse.data = byteArrayOutputStream.toString();
            } catch (Throwable th) {
                EfsLog.logError(StringDecoder.decode("FhUAXQYHGh9dGwcHAw"), StringDecoder.decode("FBYHUwEWAAMcHQAWUxYBARwB"), th);
            } finally {
                FileUtils.closeQuietly(inputStream);
                FileUtils.closeQuietly(byteArrayOutputStream);
            }
        }
        return httpResponse;
    }

    @Override // com.efs.sdk.base.http.IHttpUtil
    @NonNull
    public final HttpResponse post(@NonNull String url, @Nullable Map<String, String> headers, @NonNull File file) {
        // Passes a null body so that postMultipart takes its file branch.
        return postMultipart(url, headers, file, null);
    }

    @Override // com.efs.sdk.base.http.IHttpUtil
    @NonNull
    public final HttpResponse post(@NonNull String url, @Nullable Map<String, String> headers, @NonNull byte[] body) {
        String suffix = StringDecoder.decode("VFMWAQEcAQ");
        String tag = StringDecoder.decode("FhUAXQYHGh9dGwcHAw");
        HttpResponse httpResponse = new HttpResponse();
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        // A single attempt with no retry, unlike get.
        try {
            httpURLConnection = openConnection(url, headers);
            httpURLConnection.setRequestMethod(StringDecoder.decode("IzwgJw"));
            httpURLConnection.setRequestProperty(StringDecoder.decode("MBwdHRYQBxocHQ"), StringDecoder.decode("EB8cABY"));
            outputStream = httpURLConnection.getOutputStream();
            // The whole array is written before readResponse, so the status is requested only once
            // the body is complete.
            outputStream.write(body);
            httpResponse = readResponse(httpURLConnection);
        } catch (UnknownHostException e) {
            httpResponse.setHttpCode(-2);
            EfsLog.logError(tag, StringDecoder.decode("AxwAB1MXEgcSUwccU1Q") + url + StringDecoder.decode("VFMWAQEcAZzP_1MeEgoRFlMdFgcEHAEYUxoAUxcaABAcHR0WEAc"), e);
        } catch (SocketTimeoutException e2) {
            httpResponse.setHttpCode(-3);
            EfsLog.logError(tag, StringDecoder.decode("AxwAB1MVGh8WU1Q") + url + suffix, e2);
        } catch (Throwable th) {
            EfsLog.logError(tag, StringDecoder.decode("AxwAB1MXEgcSU1Q") + url + suffix, th);
        } finally {
            // The stream is closed after readResponse has finished, and the connection is released
            // after that.
            FileUtils.closeQuietly(outputStream);
            disconnectQuietly(httpURLConnection);
        }
        httpResponse.setReqUrl(url);
        return httpResponse;
    }

    @Override // com.efs.sdk.base.http.IHttpUtil
    @NonNull
    public final HttpResponse postAsFile(String url, Map<String, String> headers, byte[] body) {
        // Passes a null file so that postMultipart sends the byte array as the part payload.
        return postMultipart(url, headers, null, body);
    }

    @NonNull
    public static HttpResponse postMultipart(@NonNull String url, @Nullable Map<String, String> headers, @Nullable File file, @Nullable byte[] body) {
        String suffix = StringDecoder.decode("VFMWAQEcAQ");
        String prefix = StringDecoder.decode("AxwAB1MVGh8WU1Q");
        String tag = StringDecoder.decode("FhUAXQYHGh9dGwcHAw");
        HttpResponse httpResponse = new HttpResponse();
        HttpURLConnection httpURLConnection = null;
        FileInputStream fileInputStream = null;
        OutputStream outputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            httpURLConnection = openConnection(url, headers);
            httpURLConnection.setRequestMethod(StringDecoder.decode("IzwgJw"));
            httpURLConnection.setRequestProperty(StringDecoder.decode("MBwdHRYQBxocHQ"), StringDecoder.decode("EB8cABY"));
            httpURLConnection.setRequestProperty(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("HgYfBxoDEgEHXBUcAR5eFxIHEkgRHAYdFxIBCk5eXl5eJBYROBoHNRwBHjEcBh0XEgEKI0MhFQkfFUBBGiEcPhseEQ"));
            outputStream = httpURLConnection.getOutputStream();
            // Writes go straight to the connection, so their order is the body's byte order. Each
            // branch writes a part header and separator before its payload, then the shared tail
            // follows.
            dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.writeBytes(StringDecoder.decode("Xl5eXl5eJBYROBoHNRwBHjEcBh0XEgEKI0MhFQkfFUBBGiEcPhseEX55"));
            String separator = StringDecoder.decode("fnk");
            // When both are given, body wins and file is ignored. A file that does not exist
            // counts as absent.
            if (body != null) {
                dataOutputStream.writeBytes(StringDecoder.decode("MBwdBxYdB143GgADHAAaBxocHUlTFRwBHl4XEgcSSB0SHhZOURUaHxZRSBUaHxYdEh4WTlEVUX55"));
                dataOutputStream.writeBytes(separator);
                dataOutputStream.write(body, 0, body.length);
            } else if (file != null && file.exists()) {
                dataOutputStream.writeBytes(StringDecoder.decode("MBwdBxYdB143GgADHAAaBxocHUlTFRwBHl4XEgcSSB0SHhZOURUaHxZRSBUaHxYdEh4WTlE") + file.getName() + StringDecoder.decode("UX55"));
                dataOutputStream.writeBytes(separator);
                fileInputStream = new FileInputStream(file);
                // Copies the file in 4096-byte chunks, so large files are never held in memory at
                // once.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    dataOutputStream.write(buffer, 0, read);
                }
            } else {
                // Nothing to send: the response is returned without a request URL.
                return httpResponse;
            }
            // Reached only from the two payload branches, so the closing lines always follow a
            // payload.
            dataOutputStream.writeBytes(separator);
            dataOutputStream.writeBytes(StringDecoder.decode("Xl5eXl5eJBYROBoHNRwBHjEcBh0XEgEKI0MhFQkfFUBBGiEcPhseEV5efnk"));
            // Reading the response flushes the finished body and waits for the server's status.
            httpResponse = readResponse(httpURLConnection);
        } catch (UnknownHostException e) {
            httpResponse.setHttpCode(-2);
            EfsLog.logError(tag, prefix + url + StringDecoder.decode("VFMWAQEcAZzP_1MeEgoRFlMdFgcEHAEYUxoAUxcaABAcHR0WEAc"), e);
        } catch (SocketTimeoutException e2) {
            httpResponse.setHttpCode(-3);
            EfsLog.logError(tag, prefix + url + suffix, e2);
        } catch (Throwable th) {
            EfsLog.logError(tag, prefix + url + suffix, th);
        } finally {
            // Also runs on the early return, so the connection and any opened streams are released
            // even when nothing was sent.
            disconnectQuietly(httpURLConnection);
            FileUtils.closeQuietly(outputStream);
            FileUtils.closeQuietly(dataOutputStream);
            FileUtils.closeQuietly(fileInputStream);
        }
        httpResponse.setReqUrl(url);
        return httpResponse;
    }
}
