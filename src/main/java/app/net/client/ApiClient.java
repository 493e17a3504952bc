/*
 * Sends POST requests through one shared OkHttp client and wraps each reply in a Response object.
 * post hands its arguments to RequestUtils.buildRequest and passes the finished request to
 * execute, which runs the call synchronously on the calling thread. The client is built when an
 * ApiClient is constructed, from a builder made at class load, so builder settings must be in
 * place before getInstance is first called.
 */
package app.net.client;

import app.net.util.Logger;
import app.net.util.RequestUtils;

import com.supercell.brawlstars.data.Response;
import com.common.http.net.exception.NullResonseListenerException;

import java.io.IOException;
import java.util.Map;

import strings.codec.StringDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiClient {

    public static ApiClient instance;

    public static OkHttpClient client;
    /**
     * Created during class initialization, so the value of Logger.enabled at that moment decides
     * whether this builder turns proxies off.
     */
    public static OkHttpClient.Builder clientBuilder = RequestUtils.newClientBuilder();
    /**
     * Locks on the class object so that concurrent first calls create only one instance.
     */
    public static ApiClient getInstance(){
        synchronized (ApiClient.class) {
            if (instance == null) instance = new ApiClient();
            return instance;
        }
    }

    public ApiClient() {
        client = clientBuilder.build();
    }

    /**
     * signed forces a JSON body; otherwise json picks JSON or form encoding. build goes both to
     * request building, where it decides the extra parameter on form bodies, and to execute, where
     * it picks how the body is read.
     */
    public Response post(String url, Map<String,String> params, Map<String,String> headers, boolean signed, boolean json, boolean build) throws IOException, NullResonseListenerException {

        return execute(RequestUtils.buildRequest(url, params, headers, signed, json, build), build);
    }

    /**
     * Blocks until the server answers, and network IOExceptions propagate; a null request is
     * logged at level 4 (error) and yields null instead of a Response.
     */
    public final Response execute(Request request, boolean build) throws IOException{
        if (request == null) {
            Logger.logAtLevel(StringDecoder.decode("FgEBHAFTARYCBhYAB1MaAFMdBh8f"), 4);
            return null;
        }
        okhttp3.Response originalResponse = client.newCall(request).execute();

        Response response = null;
        // Only 2xx replies go through toResponse and are logged; other status codes fall through
        // to the fallback below.
        if(originalResponse.isSuccessful()){
            String data;
            if (build) {
                data = RequestUtils.readStream(originalResponse.body().byteStream());
            } else {
                data = originalResponse.body().string();
            }
            response = RequestUtils.toResponse(originalResponse.code(), data);
            Logger.info(StringDecoder.decode("GwcHA0k") + data);
        }
        // For non-success codes the body string and status code are copied straight into a new
        // Response.
        if (response == null) {
            response = new Response();
            response.body = originalResponse.body().string();
            response.code = originalResponse.code();
        }
        // The raw OkHttp response is attached so callers keep its status line and headers; its
        // body has already been consumed by one of the reads above.
        response.response = originalResponse;
        return response;
    }
}
