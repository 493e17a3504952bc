package app.user.view;

import app.base.BaseView;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.user.bean.Anchor;

import java.util.List;

/**
 * What UserMediaPresenter hands its screens: an anchor's profile and a page of its videos.
 */
public interface UserView extends BaseView {

    void showUserInfo(Anchor anchor);

    void showUserMedias(List<VideoInfo> medias);
}
