package app.media.video.base;

/**
 * The video list's view contract: the media BaseView.
 */
public interface BaseView extends app.base.BaseView {
}
