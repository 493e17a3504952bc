package app.presenter;

/**
 * Common callbacks every presenter view must accept for loading and errors.
 */
public interface BaseView {

    /**
     * Shows the loading state
     *
     */
    void showLoading();

    /**
     * Shows an error
     *
     * @param type Error type code
     * @param msg  Error message
     */
    void showError(int type, String msg);

}
