/*
 * Carries out one request/reply exchange on the shared SocketClient: it writes the framed request,
 * then blocks for a single reply byte. Holding the client's monitor for the whole exchange keeps
 * concurrent tasks from interleaving writes and replies. A SocketException on the first attempt
 * closes the socket so that send reconnects, and the exchange is retried once. Any other failure,
 * a failed retry or a reply other than 1 closes the socket, passes the message, stack trace and
 * endpoint to request.onTrackResult, and then calls callback.onFailure.
 */
package com.anythink.core.common.network;

import com.anythink.core.common.util.AndroidUtils;
import com.anythink.core.common.util.task.BaseTask;

import java.net.SocketException;

import strings.codec.StringDecoder;

public final class SendTask extends BaseTask {

    public final SocketClient socketClient;

    public final BaseRequest request;

    public final BaseRequest.Callback callback;

    public SendTask(SocketClient socketClient, BaseRequest baseRequest, BaseRequest.Callback callback) {
        this.socketClient = socketClient;
        this.request = baseRequest;
        this.callback = callback;
    }

    @Override // com.anythink.core.common.util.task.BaseTask
    public final void runTask() {
        String failureMessage = StringDecoder.decode("IRYAAxwdABZTNgEBHAFTMBwXFkk");
        Throwable th;
        // Both attempts and the reply read happen under this lock; SocketClient's own methods lock
        // on the same object, so the nested locks are reentrant.
        synchronized (this.socketClient) {
        try {
            try {
                SocketClient.sendRequestOn(this.socketClient, this.request);
                int iReadByteFrom = SocketClient.readByteFrom(this.socketClient);
                // A reply byte of 1 means success; any other value, including -1 for a 0xFF byte,
                // becomes a failure carrying that number.
                if (iReadByteFrom != 1) {
                    throw new Exception(failureMessage.concat(String.valueOf(iReadByteFrom)));
                }
                if (this.callback != null) {
                    this.callback.onSuccess(this.request);
                }
                return;
            } catch (SocketException unused) {
                // the connection was lost: reopen it and try once more
                SocketClient.closeQuietly(this.socketClient);
                SocketClient.sendRequestOn(this.socketClient, this.request);
                int iReadByteFrom = SocketClient.readByteFrom(this.socketClient);
                if (iReadByteFrom != 1) {
                    throw new Exception(failureMessage.concat(String.valueOf(iReadByteFrom)));
                }
                if (this.callback != null) {
                    this.callback.onSuccess(this.request);
                }
                return;
            }
        } catch (Throwable t) {
            th = t;
            SocketClient.closeQuietly(this.socketClient);
        }
        }
        // This runs after the lock is released; host and port hold the last endpoint read from
        // config, or null and 0 if no connect was ever attempted.
        this.request.onTrackResult("", th.getMessage() + StringDecoder.decode("Xw") + AndroidUtils.joinArray(th.getStackTrace()), SocketClient.getHost(this.socketClient), SocketClient.getPort(this.socketClient));
        BaseRequest.Callback callback = this.callback;
        if (callback != null) {
            callback.onFailure(th);
        }
    }
}
