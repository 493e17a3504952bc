package app.common.core.photo.contract;

import app.base.BaseView;

import com.android.media.picture.bean.Photo;
import com.android.media.picture.bean.PhotoPan;

import java.util.List;

/**
 * What PhotoPresenter hands its screens: the album list and one album's download info.
 */
public interface IPhotoView extends BaseView {

    void showPhotoList(List<Photo> photos);

    void showPhotoPan(PhotoPan photoPan);
}
