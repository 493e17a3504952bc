/*
 * Downloads a URL into a target file. The body is streamed into a temp file whose path is the
 * target path plus a decoded suffix, and on success the temp file is renamed onto the target.
 * getResponseBody writes the stream to disk, reporting progress and stopping on cancel.
 * parseNetworkResponse then checks the temp file and performs the rename. If the target already
 * has exactly the advertised length, no bytes are copied: the target is moved to the temp path and
 * reported complete, so the same rename finishes the job.
 */
package com.anythink.expressad.foundation.network.download;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.request.AdTracker;
import com.anythink.expressad.foundation.request.NetworkResponse;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import com.anythink.expressad.foundation.network.request.response.HttpResponse;
import com.anythink.expressad.foundation.net.retry.TransferListener;
import com.anythink.expressad.foundation.network.status.ConfigItemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

import strings.codec.StringDecoder;

public class FileDownload extends AdTracker<Void> {
    public static final String TAG = FileDownload.class.getSimpleName();
    public File target;
    public File tempFile;

    @Override
    public final Response2<Void> parseNetworkResponse(TransferListener response) {
        if (!isCanceled()) {
            if (this.tempFile.canRead() && this.tempFile.length() > 0) {
                if (this.tempFile.renameTo(this.target)) {
                    return Response2.success(null, response);
                }
                return Response2.error(new NetworkError(4, response));
            }
            return Response2.error(new NetworkError(4, response));
        }
        return Response2.error(new NetworkError(-2, response));
    }

    public FileDownload(File target, String url) {
        super(url);
        this.target = target;
        this.tempFile = new File(String.valueOf(this.target) + StringDecoder.decode("XQceAw"));
    }

    @Override
    public final byte[] getResponseBody(HttpResponse networkResponse, NetworkResponse progressListener) throws IOException {
        long contentLength = 0;
        String contentSize = ConfigItemUtils.getValue(networkResponse.getHeaders(), StringDecoder.decode("MBwdBxYdB14_Fh0UBxs"));
        if (!TextUtils.isEmpty(contentSize)) {
            contentLength = Long.valueOf(contentSize).longValue();
        }
        if (contentLength <= 0) {
            Logger.warn(TAG, StringDecoder.decode("IRYAAxwdABZTFxwWAB1UB1MDARYAFh0HUzAcHQcWHQdePxYdFAcbUg"));
        }
        // Example: with a header of 5000 and a 5000-byte target, the download is skipped. A
        // 4000-byte target, or a header of 0, rewrites the temp file from scratch.
        if (contentLength <= 0 || this.target.length() != contentLength) {
            // The file is opened with a decoded mode string. setLength(0) clears bytes left by an
            // earlier attempt, so writing starts at offset 0.
            RandomAccessFile randomAccessFile = new RandomAccessFile(this.tempFile.getAbsolutePath(), StringDecoder.decode("AQQ"));
            randomAccessFile.setLength(0);
            InputStream stream = null;
            try {
                stream = networkResponse.getContent();
                // When the header flag check passes, the stream is wrapped for gzip decompression,
                // unless it already is a GZIPInputStream.
                if (ConfigItemUtils.isFlagEnabled(networkResponse.getHeaders()) && !(stream instanceof GZIPInputStream)) {
                    stream = new GZIPInputStream(stream);
                }
                byte[] cacheBlock = new byte[6144];
                long len = 0;
                while (true) {
                    int numRead = stream.read(cacheBlock);
                    if (numRead == -1) {
                        break;
                    }
                    randomAccessFile.write(cacheBlock, 0, numRead);
                    len += (long) numRead;
                    // Progress is posted after each chunk of up to 6144 bytes. Cancellation is
                    // checked after the write, and parseNetworkResponse then reports -2.
                    progressListener.postProgress(this, contentLength, len);
                    if (isCanceled()) {
                        progressListener.postCancel(this);
                        break;
                    }
                }
            } finally {
                // A failure to close the stream is logged, not rethrown, and the file is closed
                // either way.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        Logger.error(TAG, e.getMessage());
                    }
                }
                randomAccessFile.close();
            }
        } else {
            // Already complete: move it to the temp path so parseNetworkResponse renames it back.
            this.target.renameTo(this.tempFile);
            progressListener.postProgress(this, contentLength, contentLength);
        }
        return null;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
