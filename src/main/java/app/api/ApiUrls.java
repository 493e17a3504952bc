package app.api;

import com.android.media.App;
import com.brooch.disproof.criticism.R;

/**
 * The media app's endpoints, under the base address from the api_host setting
 * (res/values/strings.xml).
 */
public final class ApiUrls {

    private static final ApiUrls instance = new ApiUrls();

    public static ApiUrls getInstance() {
        return instance;
    }

    public String getHost() {
        return App.getInstance().getContext().getString(R.string.api_host);
    }

    /** App config, answered with AppConfigBean. */
    public String getCartUrl() { return getHost() + "app/config"; }
    /** Anchor (movie) details, answered with AnchorDetails. */
    public String getFeedbackUrl() { return getHost() + "movie/details"; }
    /** Unlock progress of a movie, answered with Deblocking. */
    public String getCouponUrl() { return getHost() + "movie/deblocking"; }
    /** Movie list, answered with a list of Movie. */
    public String getAddressUrl() { return getHost() + "movie/list"; }
    /** Silent unlock of a movie. */
    public String getNoticeUrl() { return getHost() + "movie/unlock"; }
    /** Girl-friend page, answered with GrilsBean. */
    public String getPaymentUrl() { return getHost() + "friend/girls"; }
    /** Contact card, answered with IntetionBeam. */
    public String getSearchUrl() { return getHost() + "friend/intention"; }
    /** An anchor's videos of one kind, answered with a list of VideoInfo. */
    public String getConfigUrl() { return getHost() + "anchor/videos"; }
    /** An anchor's videos of the other kind, answered with a list of VideoInfo. */
    public String getOrderUrl() { return getHost() + "anchor/medias"; }
    /** Short videos of a channel, answered with VideoData. */
    public String getRefreshUrl() { return getHost() + "video/list"; }
    /** An anchor's profile (Anchor), or videos searched by keyword (VideoData). */
    public String getUserUrl() { return getHost() + "anchor/info"; }
    /** Reward tasks, answered with a list of RewardTask. */
    public String getAvatarUrl() { return getHost() + "task/list"; }
    /** User info, answered with UserInfo. */
    public String getSettingsUrl() { return getHost() + "user/info"; }
    /** Like a video, answered with LikeInfo. */
    public String getTokenUrl() { return getHost() + "video/like"; }
    /** Comment (ad report), answered with LikeInfo. */
    public String getVersionUrl() { return getHost() + "video/comment"; }
    /** One video's info, answered with VideoInfo. */
    public String getLogoutUrl() { return getHost() + "video/info"; }
    /** The current user's profile, answered with UserInfo. */
    public String getProfileUrl() { return getHost() + "user/profile"; }
    /** Site statistics (task downloads), sent with GET. */
    public String getDownloadUrl() { return getHost() + "site/stat"; }
    /** Photo albums, answered with a list of Photo. */
    public String getPhotoUrl() { return getHost() + "photo/list"; }
    /** An album's download (pan) info, answered with PhotoPan. */
    public String getPhotoPanUrl() { return getHost() + "photo/pan"; }
}
