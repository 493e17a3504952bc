/*
 * Declares the view callback that receives a loaded list of videos.
 */
package app.video.list.view;

import com.android.media.comment.bean.VideoInfo;

import app.media.video.base.BaseView;

import java.util.List;

public interface VideoListView extends BaseView {

    void showVideoList(List<VideoInfo> videos);
}
