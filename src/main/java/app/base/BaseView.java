package app.base;

/**
 * What a media presenter tells its view; the tag says which request the call is about.
 */
public interface BaseView {

    void showLoading(String tag, String msg);

    void showError(String tag, int code, String msg);

    void complete(String tag);
}
