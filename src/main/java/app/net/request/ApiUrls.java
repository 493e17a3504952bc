package app.net.request;

import com.android.media.App;
import com.brooch.disproof.criticism.R;

/**
 * The movie app's endpoints, under the base address from the api_host setting (res/values/strings.xml).
 */
public final class ApiUrls {

    private static final ApiUrls instance = new ApiUrls();

    public static ApiUrls getInstance() {
        return instance;
    }

    public String getHost() {
        return App.getInstance().getString(R.string.api_host);
    }

    /** User info, answered with UserInfo. */
    public String getUrlOne() {
        return getHost() + "user/info";
    }

    /** App config, answered with AppConfig. */
    public String getUrlTwo() {
        return getHost() + "app/config";
    }

    /** Current user, answered with UserInfo. */
    public String getUrlThree() {
        return getHost() + "user/current";
    }

    /** Unlock state of a video, answered with Deblocking. */
    public String getUrlFour() {
        return getHost() + "video/unlock";
    }

    /** Unlock with the user's remaining count, answered with Deblocking. */
    public String getUrlFive() {
        return getHost() + "user/deblocking";
    }

    /** Anchor details, answered with AnchorDetails. */
    public String getUrlSix() {
        return getHost() + "anchor/details";
    }

    /** Reward tasks, answered with a list of RewardTask. */
    public String getUrlSeven() {
        return getHost() + "task/list";
    }

    /** Videos, answered with a list of Video. */
    public String getUrlEight() {
        return getHost() + "video/list";
    }

    /** Unlock progress of a video, answered with Deblocking. */
    public String getUrlNine() {
        return getHost() + "video/deblocking";
    }

    /** Ad events, sent with GET. */
    public String getAssetUrl() {
        return getHost() + "ad/event";
    }
}
