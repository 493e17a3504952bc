// Stand-in for the AnyThink SDK's StringRequest (a request with an optional text body whose reply body is read as UTF-8 text): only the members the SDK files use.
package com.anythink.expressad.foundation.network.download;

import com.anythink.expressad.foundation.net.retry.TransferListener;
import com.anythink.expressad.foundation.request.Callback;
import com.anythink.expressad.foundation.request.Response2;

public class StringRequest extends BodyRequest<String> {
    public StringRequest(int method, String url, String body, Callback<String> callback) { super(method, url, body, callback); }
    @Override
    public Response2<String> parseNetworkResponse(TransferListener response) {
        return Response2.success(new String(response.data, java.nio.charset.StandardCharsets.UTF_8), response);
    }
}
