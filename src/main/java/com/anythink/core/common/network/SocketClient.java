/*
 * Holds one process-wide TCP socket to an endpoint read from the app config and frames requests
 * onto it. send connects lazily whenever the socket is missing, not connected or closed. It then
 * writes a 7-byte header and the payload from a reusable buffer. readByte blocks, up to the
 * 60-second read timeout, for a one-byte reply. closeQuietly drops the socket so the next send
 * starts fresh. Each method that touches the socket locks the instance, and SendTask holds that
 * same lock across a whole send-and-read.
 */
package com.anythink.core.common.network;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.task.TaskExecutor;
import com.anythink.core.config.AppConfig;
import com.anythink.core.config.ConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import strings.codec.StringDecoder;

public final class SocketClient {

    public static SocketClient instance;

    public final int headerFlag = 0;

    public final int headerLength = 7;

    public final int successCode = 1;

    public final String tag = SocketClient.class.getSimpleName();

    /**
     * Null until the first send, and reset to null on close, because a closed Socket cannot be
     * connected again.
     */
    public Socket socket = null;

    /**
     * This buffer only grows and is reused across sends; it is shared state, guarded by the
     * instance lock.
     */
    public byte[] sendBuffer = null;

    public byte[] readBuffer = new byte[1];

    /**
     * The endpoint from the most recent config read; SendTask uses it in failure reports.
     */
    public String host;

    public int port;

    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    private void connect() throws IOException {
        synchronized (this) {
            if (this.socket == null) {
                this.socket = new Socket();
                // The read timeout is 60000 ms, so readByte throws SocketTimeoutException after a
                // minute with no reply; connecting waits up to 30000 ms.
                this.socket.setSoTimeout(60000);
            }
            // If the app has no config, no connect is attempted and the socket stays unconnected.
            AppConfig appConfigB = ConfigManager.getInstance(InitManager.getInstance().getContext()).getAppConfig(InitManager.getInstance().getAppId());
            if (appConfigB != null) {
                this.host = appConfigB.getSocketHost();
                this.port = appConfigB.getSocketPort();
                this.socket.connect(new InetSocketAddress(this.host, this.port), 30000);
            }
        }
    }

    private synchronized int readByte() throws IOException {
        InputStream inputStream = this.socket.getInputStream();
        // End of stream is raised as a SocketException, so SendTask treats a peer that closed the
        // connection as lost and retries once.
        if (inputStream.read(this.readBuffer, 0, 1) == -1) {
            throw new SocketException(StringDecoder.decode("IBwQGBYHXTodAwYHIAcBFhIeUwEWEhdTHxYdFAcbU05TXkJS"));
        }
        byte[] buffer = this.readBuffer;
        byte value = buffer[0];
        // The slot is cleared after each read. The signed byte widens to int, so a reply of 0xFF
        // comes back as -1.
        buffer[0] = 0;
        return value;
    }

    private void close() {
        synchronized (this) {
            try {
                if (this.socket != null) {
                    this.socket.close();
                    this.socket = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    private boolean isConnected() {
        Socket socket = this.socket;
        // True only when a socket exists, has connected and has not been closed, which is the same
        // test send uses.
        return (socket == null || !socket.isConnected() || this.socket.isClosed()) ? false : true;
    }

    public static int readByteFrom(SocketClient socketClient) throws IOException {
        return socketClient.readByte();
    }

    public static void sendRequestOn(SocketClient socketClient, BaseRequest baseRequest) throws IOException {
        socketClient.send(baseRequest);
    }

    private void enqueue(BaseRequest baseRequest, BaseRequest.Callback callback) {
        SendTask sendTask = new SendTask(this, baseRequest, callback);
        TaskExecutor.getInstance().execute(sendTask, 4);
    }

    private void send(BaseRequest baseRequest) throws IOException {
        synchronized (this) {
            // A reconnect happens only when the socket is absent, was never connected or has been
            // closed.
            if (!(this.socket != null && this.socket.isConnected() && !this.socket.isClosed())) {
                synchronized (this) {
                    if (this.socket == null) {
                        this.socket = new Socket();
                        this.socket.setSoTimeout(60000);
                    }
                    AppConfig appConfigB = ConfigManager.getInstance(InitManager.getInstance().getContext()).getAppConfig(InitManager.getInstance().getAppId());
                    if (appConfigB != null) {
                        this.host = appConfigB.getSocketHost();
                        this.port = appConfigB.getSocketPort();
                        this.socket.connect(new InetSocketAddress(this.host, this.port), 30000);
                    }
                }
            }
            byte[] bArrBytes = baseRequest.toBytes();
            // A null or empty payload writes nothing to the socket.
            if (bArrBytes != null) {
                int length = bArrBytes.length;
                if (bArrBytes.length != 0) {
                    // 7-byte header: two fixed bytes, the request type, then the big-endian payload length
                    int i = length + 7;
                    if (this.sendBuffer == null || this.sendBuffer.length < i) {
                        this.sendBuffer = new byte[i];
                    }
                    this.sendBuffer[0] = 0;
                    this.sendBuffer[1] = 3;
                    // Only the low 8 bits of the type are kept.
                    this.sendBuffer[2] = (byte) baseRequest.getType();
                    this.sendBuffer[3] = (byte) ((length >>> 24) & 255);
                    this.sendBuffer[4] = (byte) ((length >>> 16) & 255);
                    this.sendBuffer[5] = (byte) ((length >>> 8) & 255);
                    this.sendBuffer[6] = (byte) ((length >>> 0) & 255);
                    System.arraycopy(bArrBytes, 0, this.sendBuffer, 7, bArrBytes.length);
                    OutputStream outputStream = this.socket.getOutputStream();
                    // Only the first i bytes are written, because the buffer may be longer from an
                    // earlier, larger request.
                    outputStream.write(this.sendBuffer, 0, i);
                    outputStream.flush();
                }
            }
        }
    }

    /**
     * Errors from close are swallowed; the reference is cleared only when close returns normally.
     */
    public static void closeQuietly(SocketClient socketClient) {
        synchronized (socketClient) {
            try {
                if (socketClient.socket != null) {
                    socketClient.socket.close();
                    socketClient.socket = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    public static String getHost(SocketClient socketClient) {
        return socketClient.host;
    }

    public static int getPort(SocketClient socketClient) {
        return socketClient.port;
    }
}
