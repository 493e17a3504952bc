/*
 * Runs one HttpLoader request on the executor. runTask reports the start to the loader's callback
 * and calls request with the loader's URL. request configures an HttpURLConnection from the
 * loader's request type and headers, honours the canceled flag, sends the body for type 1 and
 * branches on the status code, calling itself again for a redirect it accepts. A 200 body is read
 * line by line and passed to handleResponse, which either unwraps a JSON envelope or hands over
 * the raw text before notifyFinish. Failures become notifyError or notifyTimeout calls, and each
 * opened connection is disconnected in finally.
 */
package com.anythink.core.common.http;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.diagnostic.Constants;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.task.BaseTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

import strings.codec.StringDecoder;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public final class RequestTask extends BaseTask {
    /**
     * Passed to every callback so the caller can match each outcome to its load call.
     */
    public final int requestId;
    public final HttpLoader loader;

    public RequestTask(final HttpLoader loader, final int id) {
        this.loader = loader;
        this.requestId = id;
    }

    /**
     * request handles its own exceptions and errors, so these handlers mainly cover onLoadStart or
     * getUrl throwing. Unlike request's handlers, they call the callback directly and skip
     * onFailed.
     */
    @Override
    public final void runTask() {

        final String msg = StringDecoder.decode("SkpKSg");

        try {

            if (this.loader.callback != null) {
                this.loader.callback.onLoadStart(this.requestId);
            }

            this.request(loader.getUrl());
        } catch (final java.lang.OutOfMemoryError cause0) {
            System.gc();

            String message = cause0.getMessage();

            if (cause0.getMessage() != null) {
                message = cause0.getMessage();
            }

            if (this.loader.callback != null) {
                this.loader.callback.onLoadError(this.requestId, message, ErrorCode.getErrorCode(msg, msg, cause0.getMessage()));
            }

        } catch (final java.lang.StackOverflowError cause0) {
            final VirtualMachineError err = cause0;
            System.gc();

            String message = err.getMessage();

            if (err.getMessage() != null) {
                message = err.getMessage();
            }

            if (this.loader.callback != null) {
                this.loader.callback.onLoadError(this.requestId, message, ErrorCode.getErrorCode(msg, msg, err.getMessage()));
            }
        } catch (final Exception cause0) {
            String message = cause0.getMessage();

            if (cause0.getMessage() != null) {
                message = cause0.getMessage();
            }

            if (this.loader.callback != null) {
                this.loader.callback.onLoadError(this.requestId, message, ErrorCode.getErrorCode(msg, msg, cause0.getMessage()));
            }
        }
    }

    /**
     * Each redirect it follows is a nested call with its own connection and finally block.
     */
    private void request(final String address) {

        final String msg = StringDecoder.decode("SkpKSg");
        HttpURLConnection conn = null;

        try {
            URL url = null;

            url = new URL(address);
            conn = (HttpURLConnection) url.openConnection();

            int method = this.loader.getRequestType();

            // anything other than 1 or 2 falls back to 2
            if ((method != 2) && (method != 1)) {
                method = 2;
            }

            // For type 1, input and output are enabled, a decoded method name is set and caching
            // is turned off.
            if (method == 1) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod(StringDecoder.decode("IzwgJw"));
                conn.setUseCaches(false);
            }

            // Only type 2 turns off the connection's own redirect handling, so for type 2, status
            // codes 301, 302 and 307 reach the switch below.
            if (method == 2) {
                conn.setInstanceFollowRedirects(false);
            }

            final Map<String, String> headers = this.loader.getHeaders();

            if ((headers != null) && (headers.size() > 0)) {

                for (final String k : headers.keySet()) {
                    conn.addRequestProperty(k, headers.get(k));
                }
            }

            // Checked after setup but before connect, so a canceled request opens no network
            // exchange; finally still disconnects.
            if (this.loader.canceled) {
                this.loader.notifyCanceled(this.requestId);
                return;
            }

            final InitManager mgr = InitManager.getInstance();

            // This extra header is added only when InitManager reports the decoded module as
            // enabled, with its value taken from AdUtils.getConfigValue.
            if (mgr.hasEnabledModule(StringDecoder.decode("BhI"))) {
                conn.addRequestProperty(StringDecoder.decode("JgAWAV4yFBYdBw"), AdUtils.getConfigValue());
            }

            // 60 * 1000 = 60,000 ms, for both the connect and the read timeout.
            conn.setConnectTimeout(60 * 1000);
            conn.setReadTimeout(60 * 1000);

            conn.connect();

            // The body is written after connect(); a null body means nothing is sent.
            if (method == 1) {
                final byte[] body = this.loader.getBody();

                if (body != null) {
                    final OutputStream os = conn.getOutputStream();
                    os.write(body);
                    os.flush();
                    os.close();
                }
            }

            final int code = conn.getResponseCode();

            switch (code) {
                case 302:
                case 301:
                case 307:

                    // redirects are followed manually
                    if (this.loader.canceled) {
                        this.loader.notifyCanceled(this.requestId);
                    } else {
                        final String location = conn.getHeaderField(StringDecoder.decode("PxwQEgcaHB0"));

                        // Only a Location whose lowercase form starts with a decoded prefix is
                        // followed. Otherwise an error is reported that carries a decoded code,
                        // the status code and the server's response message.
                        if ((location != null) && (location.toLowerCase().startsWith(StringDecoder.decode("GwcHAw")))) {
                            this.request(location);
                        } else {
                            this.loader.notifyError(this.requestId, StringDecoder.decode("OwcHA1MBFgADHB0XUwAHEgcGAFMQHBcWUxoAUw").concat(String.valueOf(code)), ErrorCode.getErrorCode(StringDecoder.decode("SkpKQw"), String.valueOf(code), conn.getResponseMessage()));
                        }
                    }
                    break;
                // Cancellation is checked again once the status arrives, so a request canceled
                // mid-flight skips reading the body.
                case 200: {
                    if (this.loader.canceled) {
                        this.loader.notifyCanceled(this.requestId);
                    } else {
                        final InputStream input = HttpLoader.getResponseStream(conn);
                        final InputStreamReader reader = new InputStreamReader(input);
                        final BufferedReader in = new BufferedReader(reader);

                        final StringBuilder builder = new StringBuilder();

                        // readLine strips line terminators, so a body of "a\nb" becomes "ab".
                        for (String line = in.readLine(); line != null; line = in.readLine()) {

                            builder.append(line);
                        }

                        in.close();
                        reader.close();

                        if (input != null) {
                            input.close();
                        }

                        final RequestTask task = this;
                        // A parsing exception thrown here propagates to the catch blocks below and
                        // becomes a notifyError.
                        task.handleResponse(builder.toString(), conn);
                    }
                }
                break;
                // Any other status, including other 2xx codes, is reported as an error carrying
                // that code.
                default:
                    this.loader.notifyError(this.requestId, StringDecoder.decode("OwcHA1MBFgADHB0XUwAHEgcGAFMQHBcWUxoAUw").concat(String.valueOf(code)), ErrorCode.getErrorCode(StringDecoder.decode("SkpKQw"), String.valueOf(code), conn.getResponseMessage()));
                    break;
            }

        } catch (final UnknownHostException e) {
            // For an unknown host or a refused connection, the onError hook runs first, then
            // notifyError, which also calls onFailed, so both subclass hooks see the failure.
            final AdError err = ErrorCode.getErrorCode(msg, msg, e.getMessage());
            this.loader.onError(err);
            this.loader.notifyError(this.requestId, StringDecoder.decode("Jh0YHRwEHTscAAc2CxAWAwcaHB0"), ErrorCode.getErrorCode(msg, msg, e.getMessage()));

            new StringBuilder(StringDecoder.decode("Jh0YHRwEHTscAAc2CxAWAwcaHB1T")).append(e.toString());

        } catch (final ConnectException e) {
            final AdError err = ErrorCode.getErrorCode(msg, msg, e.getMessage());
            this.loader.onError(err);
            this.loader.notifyError(this.requestId, StringDecoder.decode("MBwdHRYQB1MWAQEcAV0"), ErrorCode.getErrorCode(msg, msg, e.getMessage()));

            new StringBuilder(StringDecoder.decode("GwcHA1MQHB0dFhAHUxYBARwBUlM")).append(e.toString());
        } catch (final ConnectTimeoutException e) {
            // Only this path goes through notifyTimeout. SocketTimeoutException below uses
            // notifyError with the same decoded message instead.
            this.loader.notifyTimeout(this.requestId, e);
        } catch (final SocketTimeoutException e) {
            this.loader.notifyError(this.requestId, StringDecoder.decode("MBwdHRYQB1MHGh4WHAYHXQ"), ErrorCode.getErrorCode(msg, msg, e.getMessage()));
        } catch (final java.lang.OutOfMemoryError e) {
            System.gc();

            String errorMsg = e.getMessage();

            if (e.getMessage() != null) {
                errorMsg = e.getMessage();
            }

            this.loader.notifyError(this.requestId, errorMsg, ErrorCode.getErrorCode(msg, msg, e.getMessage()));
        } catch (final java.lang.StackOverflowError cause0) {
            final VirtualMachineError err = cause0;
            System.gc();

            String message = err.getMessage();

            if (err.getMessage() != null) {
                message = err.getMessage();
            }

            this.loader.notifyError(this.requestId, message, ErrorCode.getErrorCode(msg, msg, err.getMessage()));
        } catch (java.lang.Error cause) {
            java.lang.Error error = cause;
            System.gc();

            String message = error.getMessage();

            if (error.getMessage() != null) {
                message = error.getMessage();
            }

            this.loader.notifyError(this.requestId, message, ErrorCode.getErrorCode(msg, msg, error.getMessage()));
        } catch (final Exception cause) {
            String message = cause.getMessage();

            if (cause.getMessage() != null) {
                message = cause.getMessage();
            }

            this.loader.notifyError(this.requestId, message, ErrorCode.getErrorCode(msg, msg, cause.getMessage()));
        } finally {

            // Runs on every exit, including the canceled return and after a nested redirect call
            // returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * A JSON loader trims and parses the body and reads an integer at a decoded key; optInt gives
     * 0 when the key is missing, which counts as success. On success, the DATA object's text, or
     * "{}" when it is absent, goes to parseResponse and then notifyFinish. Invalid JSON throws
     * here and is reported through request's catch blocks.
     */
    private void handleResponse(final String res, final HttpURLConnection conn) throws Exception {
        if (this.loader.isJsonResponse()) {
            final RequestTask task = this;
            final String json = res.trim();

            final JSONObject ret = new JSONObject(json);
            final int code = ret.optInt(StringDecoder.decode("EBwXFg"));

            if (code == 0) {

                final JSONObject data = ret.optJSONObject(Constants.ResponseKeys.DATA);
                final JSONObject realData = (data == null ? new JSONObject() : data);

                final HttpLoader httpLoader = task.loader;
                final String realDataString = realData.toString();

                conn.getHeaderFields();

                Object result = httpLoader.parseResponse(realDataString);
                task.loader.notifyFinish(task.requestId, result);
            } else {
                // A nonzero code, for example 5, is reported with the whole JSON text and "5" as
                // the error's second argument.
                task.loader.notifyError(task.requestId, json, ErrorCode.getErrorCode(StringDecoder.decode("SkpKQg"), String.valueOf(code), json));
            }

        } else {
            HttpLoader httpLoader = this.loader;
            conn.getHeaderFields();
            Object result = httpLoader.parseResponse(res);
            this.loader.notifyFinish(this.requestId, result);
        }
    }
}
