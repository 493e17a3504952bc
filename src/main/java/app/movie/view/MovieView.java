package app.movie.view;

import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Video;

import java.util.List;

import app.presenter.BaseView;

/**
 * View for the movie screen, adding anchor details, video lists and unlock results to the base
 * callbacks.
 */
public interface MovieView extends BaseView {


    /**
     * Shows the anchor details
     */
    void showAnchorDetails(AnchorDetails data);

    /**
     * Shows the loaded videos
     */
    void showVideos(List<Video> videos);

    /**
     * Unlocking returns results
     *
     * @param deblocking Unlocking result data
     */
    void showDeblockingSuccess(Deblocking deblocking);


}
