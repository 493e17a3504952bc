package app.api.callback;

/**
 * Result of a media API call. onError and onFailure are the same event under the two names the
 * callers use: onError passes it on to onFailure.
 */
public abstract class ResultCallback {

    public abstract void onSuccess(Object data);

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
    }
}
