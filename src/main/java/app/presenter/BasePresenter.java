/*
 * Holds the state every presenter shares: the attached view, a lazily created
 * CompositeSubscription that collects request subscriptions, a loading flag, and three static
 * switches read by all instances. Subclasses call attachView, register each request with
 * addSubscription and build parameters with buildParams. clearSubscriptions cancels everything
 * still pending.
 */
package app.presenter;

import android.text.TextUtils;

import app.session.AppHelper;

import app.session.UserSession;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public class BasePresenter {



    public BaseView view;


    /**
     * Stays null until the first addSubscription creates it.
     */
    public CompositeSubscription subscriptions;

    public boolean loading = false;


    /**
     * This flag is static, so changing it affects every presenter at once.
     */
    public static boolean cacheEnabled;


    public static boolean logEnabled;


    public static boolean retryEnabled;

    public void attachView(BaseView v) {
        view = v;
    }


    public void addSubscription(Subscription s) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(s);
    }


    public void clearSubscriptions() {
        if (null != subscriptions) {
            // Once unsubscribed, a CompositeSubscription unsubscribes anything added later, so
            // requests made afterwards through this presenter are cancelled at once.
            subscriptions.unsubscribe();
        }
    }

    public Map<String, String> buildParams() {
        // A new map is built on each call, so callers can add their own entries without affecting
        // other requests.
        Map<String, String> params = new HashMap<>();
        // Both device entries come from getDeviceId, so they carry the same value under two keys.
        String androidId = AppHelper.getInstance().getDeviceId();
        params.put(StringDecoder.decode("FgIGGgMeFh0H"), androidId);
        String deviceId = AppHelper.getInstance().getDeviceId();
        params.put(StringDecoder.decode("Gh4WGh8"), deviceId);
        // The user id and token are added only when non-empty, so a session without them sends
        // neither key.
        if(!TextUtils.isEmpty(UserSession.getInstance().getUserId())){
            String userId = UserSession.getInstance().getUserId();
            params.put(StringDecoder.decode("BgAWARoX"), userId);
        }
        if(!TextUtils.isEmpty(UserSession.getInstance().getToken())){
            String token = UserSession.getInstance().getToken();
            params.put(StringDecoder.decode("BxwYFh0"), token);
        }
        String packageName = AppHelper.getInstance().getPackageName();
        params.put(StringDecoder.decode("AxIQGBIUFiwdEh4W"),packageName);
        return params;
    }


    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
