// Stand-in for the AnyThink SDK's PutRequest (a StringRequest sent by the dispatcher's Put path): only the members the SDK files use.
package com.anythink.expressad.foundation.network.download;

public class PutRequest extends StringRequest {
    public PutRequest(int method, String url, String body, com.anythink.expressad.foundation.request.Callback<String> callback) { super(method, url, body, callback); }
}
