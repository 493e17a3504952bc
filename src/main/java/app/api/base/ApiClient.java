package app.api.base;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The media API client: a form POST (or a GET with the params in the query) on the io scheduler,
 * the body parsed with Gson into the given type. The observable is raw, so callers subscribe with
 * the type they asked for.
 */
@SuppressWarnings("rawtypes")
public final class ApiClient {

    private static final ApiClient instance = new ApiClient();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static ApiClient getInstance() {
        return instance;
    }

    public Observable request(String url, Type type, Map<String, String> params) {
        return post(url, type, params, null);
    }

    public Observable request(String url, Type type, Map<String, String> params, Map<String, String> headers) {
        return post(url, type, params, headers);
    }

    public Observable post(String url, Type type, Map<String, String> params, Map<String, String> headers) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) body.add(e.getKey(), e.getValue());
            }
        }
        return call(new Request.Builder().url(url).post(body.build()), type, headers);
    }

    public Observable get(String url, Type type, Map<String, String> params) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) query.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return call(new Request.Builder().url(query.build()), type, null);
    }

    private Observable call(Request.Builder builder, Type type, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        }
        Request request = builder.build();
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                return gson.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
