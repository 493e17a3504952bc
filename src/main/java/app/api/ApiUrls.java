package app.api;

/**
 * The media app's endpoints for the ad layer, under the app's api_host setting.
 */
public final class ApiUrls {
    private static final ApiUrls instance = new ApiUrls();

    public static ApiUrls getInstance() {
        return instance;
    }

    /** Ad events are sent to the host itself, with GET. */
    public String getHost() {
        return app.net.request.ApiUrls.getInstance().getHost();
    }

    /** Site statistics (task downloads), sent with GET. */
    public String getDownloadUrl() {
        return getHost() + "site/stat";
    }
}
