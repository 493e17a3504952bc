package app.api.base;

import app.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request parameters and headers of the media API, for callers outside a presenter.
 */
public final class CommonParams {

    public static Map<String, String> getParams() {
        return new BasePresenter().getParams();
    }

    public static Map<String, String> getExtendedParams() {
        return getParams();
    }

    public static Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public static Map<String, String> getDefaultHeaders() {
        return getHeaders();
    }
}
