package app.ad.constant;

/**
 * The ad constants for every part of the app, and for the vendored ad SDK files, in one class.
 * Equal roles share one value: ad sources match the config's ad_source values, ad types match
 * its ad_type values, and reward scenes match the tips that RewardTipsManager shows for them.
 * The app ids are empty, so every ad manager leaves its SDK uninitialised.
 */
public final class AdConstants {
    private AdConstants() {
    }

    // App ids and names: empty, no SDK account is configured.
    public static final String APP_ID = "";
    public static final String APP_KEY = "";
    public static final String APP_NAME = "";
    public static final String appId = APP_ID;
    public static final String gdtAppId = APP_ID;
    public static final String FORMAT_1 = APP_NAME;
    public static final String FORMAT_2 = APP_ID;
    public static final String FORMAT_3 = APP_ID;
    public static final String FORMAT_4 = APP_ID;

    // Ad sources, as the config's ad_source gives them.
    public static final String SOURCE_DEFAULT = "0";
    public static final String SOURCE_KS = "1";
    public static final String SOURCE_GDT = "2";
    public static final String SOURCE_ANYTHINK = "3";
    public static final String FORMAT_7 = SOURCE_DEFAULT;
    public static final String KS_SOURCE = SOURCE_KS;
    public static final String GDT_SOURCE = SOURCE_GDT;
    public static final String AT_SOURCE = SOURCE_ANYTHINK;
    public static final String SOURCE_TOPON = SOURCE_ANYTHINK;
    public static final String SOURCE_AD = SOURCE_ANYTHINK;
    public static final String SOURCE_AD_MANAGER = SOURCE_ANYTHINK;
    public static final String SOURCE_ADMANAGER = SOURCE_KS;
    public static final String SOURCE_ADMANAGER2 = SOURCE_GDT;
    public static final String SOURCE_CONFIG2 = SOURCE_ANYTHINK;
    public static final String AD_SOURCE_PRIMARY = SOURCE_KS;
    public static final String AD_SOURCE_SECONDARY = SOURCE_GDT;
    public static final String AD_SOURCE_EXTRA = SOURCE_ANYTHINK;
    public static final String MODE_NONE = SOURCE_KS;
    public static final String MODE_INSERT = SOURCE_KS;
    public static final String MODE_FIRST = SOURCE_GDT;
    public static final String MODE_SECOND = SOURCE_GDT;
    public static final String MODE_THIRD = SOURCE_ANYTHINK;

    // Sources and platforms as the ad reports name them.
    public static final String AD_SOURCE = SOURCE_KS;
    public static final String PLATFORM = SOURCE_KS;
    public static final String reportSource = SOURCE_GDT;
    public static final String gdtPlatform = SOURCE_GDT;
    public static final String mode = SOURCE_GDT;
    public static final String AD_PROVIDER = SOURCE_GDT;
    public static final String REPORT_SHOW = "show";

    // Ad types, as the config's ad_type gives them.
    public static final String TYPE_REWARD = "1";
    public static final String TYPE_FULL = "2";
    public static final String TYPE_INTERSTITIAL = "3";
    public static final String TYPE_SPLASH = "4";
    public static final String TYPE_NATIVE = "5";
    public static final String TYPE_FEED = TYPE_NATIVE;
    public static final String TYPE_BANNER = "6";
    public static final String AD_TYPE = TYPE_REWARD;
    public static final String AD_TYPE_REWARD = TYPE_REWARD;
    public static final String AD_REWARD = TYPE_REWARD;
    public static final String typeRewardVideo = TYPE_REWARD;
    public static final String TXT_ADTYPE_VIDEO = TYPE_REWARD;
    public static final String LEVEL_HIGH = TYPE_REWARD;
    public static final String DEFAULT_AD_CODE = TYPE_REWARD;
    public static final String AD_TYPE_FULL = TYPE_FULL;
    public static final String AD_TYPE_FULL_SCREEN = TYPE_FULL;
    public static final String AD_FULL_SCREEN = TYPE_FULL;
    public static final String LEVEL_NONE = TYPE_FULL;
    public static final String AD_TYPE_INTERSTITIAL = TYPE_INTERSTITIAL;
    public static final String AD_INTERSTITIAL = TYPE_INTERSTITIAL;
    public static final String typeInterstitial = TYPE_INTERSTITIAL;
    public static final String TXT_ADTYPE_INTER = TYPE_INTERSTITIAL;
    public static final String AD_TYPE_SPLASH = TYPE_SPLASH;
    public static final String AD_SPLASH = TYPE_SPLASH;
    public static final String typeSplash = TYPE_SPLASH;
    public static final String TXT_ADTYPE_OPEN = TYPE_SPLASH;
    public static final String REPORT_SPLASH = TYPE_SPLASH;
    public static final String FILL_TYPE_MAIN = "main";

    // Request parameter values.
    public static final String FORMAT_MODE = LEVEL_HIGH;
    public static final String FORMAT_G = "1";

    // Reward scenes (media), each equal to the tip that RewardTipsManager shows for it.
    public static final String VIP = "vip";
    public static final String VIDEO = "video";
    public static final String VIDEO_BACK = "video_back";
    public static final String VIDEO_COMMENT = "video_comment";
    public static final String VIDEO_WECHAT = "video_wechat";
    public static final String MOVIE = "movie";
    public static final String MOVIE_COMMENT = "movie_comment";
    public static final String MOVIE_CONTINUE = "movie_continue";
    public static final String PHOTO_DOWN = "photo_down";
    public static final String PHOTO_SAVE = "photo_save";
    public static final String FRIEND_OPEN = "friend_open";
    public static final String FRIEND_RECEIVE = "friend_receive";
    public static final String ANCHOR = "anchor";
    public static final String AD_DEBLOCKING = VIP;
    public static final String REWARD_DEBLOCKING = VIP;
    public static final String AD_UNLOCK_VIDEO = VIDEO;
    public static final String AD_COMMENT = VIDEO_COMMENT;
    public static final String AD_WECHAT_SHARE = VIDEO_WECHAT;
    public static final String impressCount = MOVIE;
    public static final String UNLOCK_REWARD = MOVIE_CONTINUE;
    public static final String AD_PHOTO_OPEN = PHOTO_DOWN;
    public static final String AD_PHOTO_SAVE = PHOTO_SAVE;
    public static final String AD_OPEN_BOX = FRIEND_OPEN;
    public static final String AD_SHOW_DIALOG = FRIEND_RECEIVE;
    public static final String AD_ANCHOR_AVATAR = ANCHOR;
    public static final String AD_SCENE_TASK = "task";
    public static final String EXCLUDED_SOURCE = AD_SCENE_TASK;
    public static final String POSITION_HOME = "home";
    public static final String POSITION_REPLY = "reply";

    // Reward scenes (movie), each equal to the tip that ToastTipsManager shows for it.
    public static final String TIP_JUMP = "jump";
    public static final String TIP_DEBLOCKING = "deblocking";
    public static final String TIP_VIP = VIP;
    public static final String SCENE_PROGRESS_UNLOCK = TIP_DEBLOCKING;
    public static final String SCENE_SUPER_USER = TIP_VIP;

    // Preference keys and app events.
    public static final String KEY_CLOSE_COUNT = "close_count";
    public static final String SUPER_USER_NUMBERS = "super_user_numbers";
    public static final String EVENT_VIP_CHANGED = "vip_changed";
    public static final String DATA_CHANGED = EVENT_VIP_CHANGED;
    public static final String CACHE_APK_TYPE = ".apk";
    public static final String FILES_APK_TYPE = CACHE_APK_TYPE;

    // Vendored ad SDK files: JSON keys, query parameters and settings.
    public static final String KEY_SIZE_PARAMS = "size_params";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String SIZE_OBJECT_KEY = KEY_SIZE_PARAMS;
    public static final String WIDTH_KEY = KEY_WIDTH;
    public static final String HEIGHT_KEY = KEY_HEIGHT;
    public static final String KEY_POSITION = "position";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String KEY_TEMPLATE_TYPE = "template_type";
    public static final String KEY_ORIENTATION = "orientation";
    public static final String KEY_DENSITY = "density";
    public static final String URL_PARAM_TYPE = "type";
    public static final String USER_AGENT = "";
    public static final String COUNTRY_CODE = "";
    public static final String REGION_CODE = "";
    public static String co = "";
    public static String cp = "";
    public static boolean networkStateEnabled = true;
    public static final int MODE_PRIMARY = 1;
    public static final int PLAY_TYPE_FULL = 1;
    public static final int CALLBACK_TYPE_TIME = 1;
    public static final int CALLBACK_TYPE_PERCENT = 2;
    public static final int MAX_AGE = 0;
    public static final int MIN_AGE = 0;
    public static final int BATCH_SIZE = 10;
    public static final int RETRY_LIMIT = 3;
}
