package app.api.base;

import android.text.TextUtils;

import com.android.media.App;
import com.android.movie.entity.ChannelInfo;

import app.session.AppHelper;

/**
 * Parameters every media request carries.
 */
public final class CommonParams {
    private CommonParams() {
    }

    /** The channel's site id, or empty text when the app has no channel info. */
    public static String getSiteId() {
        ChannelInfo info = AppHelper.getInstance().getChannelInfo(App.getInstance().getContext());
        return info == null || TextUtils.isEmpty(info.getSite_id()) ? "" : info.getSite_id();
    }
}
