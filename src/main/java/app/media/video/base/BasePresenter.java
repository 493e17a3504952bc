package app.media.video.base;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.shortvideo.bean.VideoData;

import java.util.List;

import app.util.StringUtil;

/**
 * Media presenter for video lists: mixes ad items into a loaded page before handing it on.
 */
public class BasePresenter extends app.base.BasePresenter<BaseView> {

    /** The server's ad item config is usable when it places ads at a positive interval. */
    public boolean isAdConfigValid(VideoData.AdItemConfig config) {
        return config != null && StringUtil.parseIntOr(config.getShow_index(), 0) > 0;
    }

    /** Puts an ad item (item type 2) after every showIndex videos, then hands the list on. */
    @SuppressWarnings("unchecked")
    public void insertAdItem(int type, String showIndex, List list) {
        int every = StringUtil.parseIntOr(showIndex, 0);
        if (every > 0) {
            for (int i = every; i <= list.size(); i += every + 1) {
                VideoInfo ad = new VideoInfo();
                ad.setItemType(2);
                list.add(i, ad);
            }
        }
        onVideoListLoaded(type, list);
    }

    public void onVideoListLoaded(int type, List videos) {
    }
}
