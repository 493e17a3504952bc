// Stand-in for the AnyThink SDK's PostRequest (a StringRequest sent by the dispatcher's Post path): only the members the SDK files use.
package com.anythink.expressad.foundation.network.download;

public class PostRequest extends StringRequest {
    public PostRequest(int method, String url, String body, com.anythink.expressad.foundation.request.Callback<String> callback) { super(method, url, body, callback); }
}
