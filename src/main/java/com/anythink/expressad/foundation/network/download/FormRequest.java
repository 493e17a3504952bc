/*
 * Builds a multipart form request for uploads. setDefaultHeaders puts the fixed boundary into the
 * content-type header. writeBody streams each FormPart as a boundary-delimited section, copying
 * its stream in 1024-byte chunks or writing its byte array, and ends with a closing boundary.
 * getBodyBytes separately renders the params map as text sections. parseNetworkResponse decodes
 * the reply bytes into a String using a charset taken from the response headers.
 */
package com.anythink.expressad.foundation.network.download;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.request.AdTracker;
import com.anythink.expressad.foundation.request.Callback;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import com.anythink.expressad.foundation.network.multipart.FormPart;
import com.anythink.expressad.foundation.net.retry.TransferListener;
import com.anythink.expressad.foundation.network.status.ConfigItemUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public class FormRequest extends AdTracker<String> {

    public static final String TAG = FormRequest.class.getSimpleName();

    /**
     * A single boundary per request, shared by the header and the section separators. Per the
     * multipart format, part content must not contain it.
     */
    public String boundary = StringDecoder.decode("Xl5eXl5eXl5eOhlGFhpHOD5EOD5EEhZDOD5EEDtBEhZDOhlGNhVC");

    public Map<String, String> params;

    public FormPart[] parts;

    public FormRequest(int method, String url, Map<String, String> params, FormPart[] parts, Callback<String> callback) {
        super(method, url, callback);
        this.params = params;
        this.parts = parts;
    }

    @Override
    public final void writeBody(OutputStream outputStream) {
        String sCrlf = StringDecoder.decode("fnk");
        String sTwoHyphens = StringDecoder.decode("Xl4");
        DataOutputStream ds = (DataOutputStream) outputStream;
        try {
            if (this.parts != null) {
                for (FormPart part : this.parts) {
                    // Each section header is a disposition line built from the part's file name
                    // and name, then a type line with its content type. getBytes uses the platform
                    // default charset.
                    String sContentType = new StringBuilder(StringDecoder.decode("MBwdBxYdB143GgADHAAaBxocHUlTFRwBHl4XEgcSSB0SHhZOUQ")).append(part.getFileName()).append(StringDecoder.decode("UUgVGh8WHRIeFk5R")).append(part.getName()).append(StringDecoder.decode("UX55")).toString();
                    String sTail = new StringBuilder(StringDecoder.decode("MBwdBxYdB14nCgMWSVM")).append(part.getContentType()).append(StringDecoder.decode("fnl-eQ")).toString();
                    ds.write((sTwoHyphens + this.boundary + sCrlf + sContentType + sTail).getBytes());
                    // Stream-backed parts are copied and then closed. Data-backed parts write the
                    // whole array, whatever length says.
                    if (part.getStream() != null) {
                        byte[] dataBuffer = new byte[1024];
                        int byteRead = 0;
                        try {
                        while (true) {
                            int readLength = part.getStream().read(dataBuffer);
                            if (readLength == -1) {
                                break;
                            }
                            ds.write(dataBuffer, 0, readLength);
                            byteRead += readLength;
                            if (this.callback != null) {
                                // Arguments go as (part length, bytes sent so far). For a
                                // 3000-byte file this gives (3000,1024), (3000,2048), then
                                // (3000,3000).
                                this.callback.onProgress(part.getLength(), byteRead);
                            }
                        }
                        } finally {
                            // Because the stream is closed here, a stream-backed FormPart can be
                            // written only once.
                            part.getStream().close();
                        }
                    } else {
                        ds.write(part.getData(), 0, part.getData().length);
                    }
                    ds.write(sCrlf.getBytes());
                }
            }
            ds.writeBytes(new StringBuilder(String.valueOf(sTwoHyphens)).append(this.boundary).append(StringDecoder.decode("Xl5-eQ")).toString());
            ds.flush();
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            if (this.callback != null) {
                this.callback.onError(new NetworkError(2, (TransferListener) null));
            }
        } finally {
            try {
                ds.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final byte[] getBodyBytes() {
        StringBuilder sb = new StringBuilder();
        String sCrlf = StringDecoder.decode("fnk");
        String sTwoHyphens = StringDecoder.decode("Xl4");
        for (Map.Entry<String, String> param : this.params.entrySet()) {
            sb.append(sTwoHyphens);
            sb.append(this.boundary);
            sb.append(sCrlf);
            sb.append(new StringBuilder(String.valueOf(StringDecoder.decode("MBwdBxYdB143GgADHAAaBxocHUlTFRwBHl4XEgcSSFMdEh4WTlE"))).append(param.getKey()).append(StringDecoder.decode("UX55fnk")).toString());
            sb.append(param.getValue());
            sb.append(sCrlf);
        }
        return sb.toString().getBytes();
    }

    @Override
    public final void setDefaultHeaders() {
        super.setDefaultHeaders();
        Map<String, String> header = new HashMap<>();
        // The header value is a decoded prefix followed by the boundary, matching the separators
        // written in the body.
        header.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), new StringBuilder(String.valueOf(StringDecoder.decode("HgYfBxoDEgEHXBUcAR5eFxIHEkhTERwGHRcSAQpO"))).append(this.boundary).toString());
        putHeaders(header);
    }

    @Override
    public final Response2<String> parseNetworkResponse(TransferListener response) {
        try {
            return Response2.success(new String(response.data, ConfigItemUtils.extractValue(response.headers)), response);
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, e.getMessage());
            return Response2.error(new NetworkError(8, response));
        }
    }
}
