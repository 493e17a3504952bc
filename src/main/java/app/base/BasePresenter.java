package app.base;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * The media presenters' base: the attached view, the requests' subscriptions and one loading flag;
 * the common request parameters are app.presenter.BasePresenter's.
 */
public class BasePresenter<V extends BaseView> extends app.presenter.BasePresenter {

    public V view;
    private Handler handler;

    public void attachView(V v) {
        view = v;
    }

    /** Drops the view and ends the requests still running. */
    public void detachView() {
        view = null;
        clearSubscriptions();
    }

    public Map<String, String> getParams() {
        return buildParams();
    }

    public Map<String, String> createParams() {
        return buildParams();
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public Map<String, String> getRequestConfig() {
        return getHeaders();
    }

    public Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
