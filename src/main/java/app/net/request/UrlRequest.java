package app.net.request;

import app.net.client.ApiClient;

import com.google.gson.Gson;
import com.supercell.brawlstars.data.Response;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Posts through ApiClient on the io scheduler and parses the body with Gson into the given type.
 */
public final class UrlRequest {

    private static final Gson gson = new Gson();

    public static UrlRequest newInstance() {
        return new UrlRequest();
    }

    /**
     * The three flags are ApiClient.post's signed, json and build. The observable is raw, so
     * callers subscribe with the type they asked for.
     */
    @SuppressWarnings("rawtypes")
    public Observable request(String url, Type type, Map<String, String> params, boolean signed, boolean json, boolean build) {
        return Observable.fromCallable(() -> {
            Response response = ApiClient.getInstance().post(url, params, null, signed, json, build);
            return gson.fromJson(response.body, type);
        }).subscribeOn(Schedulers.io());
    }
}
