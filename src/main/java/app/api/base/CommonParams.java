package app.api.base;

import android.text.TextUtils;

import com.android.media.App;
import com.android.movie.entity.ChannelInfo;

import app.base.BasePresenter;
import app.session.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The common request parameters and headers of the media API, for callers outside a presenter.
 */
public final class CommonParams {

    public static Map<String, String> getParams() {
        return new BasePresenter().getParams();
    }

    public static Map<String, String> getExtendedParams() {
        return getParams();
    }

    public static Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public static Map<String, String> getDefaultHeaders() {
        return getHeaders();
    }

    /** The channel's site id, or empty text when the app has no channel info. */
    public static String getSiteId() {
        ChannelInfo info = AppHelper.getInstance().getChannelInfo(App.getInstance().getContext());
        return info == null || TextUtils.isEmpty(info.getSite_id()) ? "" : info.getSite_id();
    }
}
