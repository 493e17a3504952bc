package app.callback;

/**
 * Receives either a success payload or an error code with message.
 */
public interface ApiCallback {


    /**
     * API successful callback
     *
     * @param data Successful data returned
     */
    void onApiSuccess(Object data);

    /**
     * API error callback
     *
     * @param code Error code returned
     * @param msg  Error message returned
     */
    void onApiError(int code, String msg);

}
